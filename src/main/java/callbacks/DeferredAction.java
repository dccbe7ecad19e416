/*
 * Wraps four deferred actions in one Function0, chosen by kind and fed by owner and argument. Kind
 * 0 maps each alternative name to the index of the element that declares it. Kind 1 drops a
 * network request from SharedNetworkState and unregisters the shared callback once no request
 * remains. Kind 2 removes a listener from a StateTracker, and any other kind cancels a work item
 * by id and then reschedules. invoke returns that map for kind 0 and Unit for every other kind.
 */
package callbacks;

import android.net.ConnectivityManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.collections.MapsKt;

import constraints.ConstraintListener;
import constraints.ConstraintWatcher;

import kotlin.Unit;

import descriptors.Kinds;
import descriptors.TypeDescriptor;

import kotlin.jvm.functions.Function0;

import jsonformat.AlternativeNames;
import jsonformat.JsonFormat;

import logging.WorkLogger;

import netconstraints.NetworkConstraintTags;
import netconstraints.SharedNetworkState;

import kotlin.jvm.internal.Intrinsics;

import storage.WorkStore;

import tasks.WorkCanceller;

import trackers.StateTracker;

import work.ConstraintRequest;

import workrt.SchedulerHelper;
import workrt.WorkRuntime;

public final class DeferredAction implements Function0 {
    public final int kind;
    /**
     * Cast per kind to TypeDescriptor, ConstraintRequest, ConstraintWatcher or WorkRuntime, and
     * argument is cast the same way; a mismatch between kind and the stored objects throws
     * ClassCastException.
     */
    public final Object owner;

    public final Object argument;

    /**
     * Under the tracker's lock, stopTracking runs only when this call really removed the listener
     * and left the list empty, so removing an absent listener stops nothing.
     */
    private Object removeListener() {
        ConstraintWatcher callbackHolder = (ConstraintWatcher) this.owner;
        ConstraintListener callback = (ConstraintListener) this.argument;
        StateTracker voter = callbackHolder.tracker;
        synchronized (voter.lock) {
            if (voter.listeners.remove(callback) && voter.listeners.isEmpty()) {
                voter.stopTracking();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                TypeDescriptor elementDesc = (TypeDescriptor) this.owner;
                JsonFormat json = (JsonFormat) this.argument;
                Map map = new LinkedHashMap();
                AdsImageTransform.verify(json, elementDesc);
                int elementCount = elementDesc.elementCount();
                for (int index = 0; index < elementCount; index++) {
                    Iterable annotations = elementDesc.annotationsAt(index);
                    ArrayList initialList = new ArrayList();
                    for (Object obj : annotations) {
                        if (obj instanceof AlternativeNames) {
                            initialList.add(obj);
                        }
                    }
                    // Only an element with exactly one AlternativeNames annotation contributes
                    // names; an element with none, or with two or more, is skipped.
                    AlternativeNames alternativeNames = (AlternativeNames) (initialList.size() == 1 ? initialList.get(0) : null);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String str : names) {
                                String str2 = Intrinsics.areEqual(elementDesc.getKind(), Kinds.ENUM) ? "enum value" : "property";
                                // A name already in the map, whether from an earlier element or
                                // from earlier in this same array, aborts with
                                // UnknownFieldException naming both elements; for example names
                                // {a, b} on element 0 and {b} on element 2 fail on b, citing
                                // elements 0 and 2.
                                if (map.containsKey(str)) {
                                    String str3 = "The suggested name '" + str + "' for " + str2 + " " + elementDesc.nameAt(index) + " is already one of the names for " + str2 + " " + elementDesc.nameAt(((Number) MapsKt.getValue(map, str)).intValue()) + " in " + elementDesc;
                                    Intrinsics.checkNotNullParameter(str3, "message");
                                    throw new UnknownFieldException(str3);
                                }
                                map.put(str, Integer.valueOf(index));
                            }
                        }
                    }
                }
                // With no names at all, MapsKt's empty map is returned; otherwise the
                // LinkedHashMap keeps names in element and array order.
                if (map.isEmpty()) {
                    return MapsKt.emptyMap();
                }
                return map;
            case 1:
                ConstraintRequest networkRequest = (ConstraintRequest) this.owner;
                ConnectivityManager connManager = (ConnectivityManager) this.argument;
                synchronized (SharedNetworkState.lock) {
                    Map requests = SharedNetworkState.requests;
                    requests.remove(networkRequest);
                    // The removal, this emptiness check and the teardown all run under the lock.
                    // Only the removal that empties the map unregisters the callback and clears
                    // pendingState, lastState and registered.
                    if (requests.isEmpty()) {
                        WorkLogger.get().debug(NetworkConstraintTags.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connManager.unregisterNetworkCallback(SharedNetworkState.callback);
                        SharedNetworkState.pendingState = null;
                        SharedNetworkState.lastState = null;
                        SharedNetworkState.registered = false;
                    }
                }
                return unit;
            case 2:
                return removeListener();
            default:
                WorkRuntime workManagerImpl = (WorkRuntime) this.owner;
                final UUID workId = (UUID) this.argument;
                WorkStore workDatabase = workManagerImpl.database;
                Intrinsics.checkNotNullExpressionValue(workDatabase, "getWorkDatabase(...)");
                // cancelWork runs inside a transaction. If it throws, endTransaction still runs in
                // finally without setTransactionSuccessful having been called, and the exception
                // also skips the scheduling below.
                workDatabase.beginTransaction();
                try {
                    String uuid = workId.toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                    WorkCanceller.cancelWork(workManagerImpl, uuid);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
                // Scheduling runs only after the transaction has ended, using the runtime's
                // configuration, store and scheduler list.
                SchedulerHelper.schedule(workManagerImpl.configuration, workManagerImpl.database, workManagerImpl.schedulers);
                break;

        }

        return unit;
    }

    public DeferredAction(Object startMonitor, int kind, Object obj) {
        this.kind = kind;
        this.owner = startMonitor;
        this.argument = obj;
    }
}
