/*
 * Routes many unrelated callback interfaces through one class. The int `kind`, set by the
 * constructor, picks a branch inside some methods, and the untyped `target` is cast to whatever
 * each method needs. Calling a method on an instance whose target has another type fails with a
 * ClassCastException, so each instance is only usable through the interfaces that match how it was
 * built. The measurement methods form one path: checkForeground and checkSession decide whether a
 * session has expired, and both end in startNewSession. The Retrofit callbacks update an activity
 * held in target, with kind 26, kind 28 or any other kind choosing which activity type it is.
 */
package app.dispatch;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.ContentProviderClient;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import insets.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.AppUtils;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.cyviza.apartment.Api.ChatResponse;
import com.cyviza.apartment.Api.SuiteDetail;
import com.cyviza.apartment.Api.TowerResponse;
import com.cyviza.apartment.Api.TowerSuitesResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActChatList;
import com.cyviza.apartment.activity.ActSuiteList;
import com.cyviza.apartment.activity.Global;

import delegate.ChargeState;
import delegate.DefaultDelegate;
import delegate.Delegate;
import delegate.NullDelegate;

import events.AdsImageTransform;

import json.ReportRowHolder;
import json.WriterOptions;

import com.cyviza.apartment.helper.HelperView;

import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import content.ClickCallback;

import menu.AdsHolder;
import menu.DelayedAction;
import menu.DialogButtonListener;
import menu.MenuDispatcher;
import menu.MenuEntry;

import measurement.AnalyticsEventSender;
import app.callback.CallbackHandler;
import measurement.EventListener;
import measurement.EventLogger;
import measurement.Flags;
import measurement.LoggerHolder;
import measurement.MeasurementCore;
import measurement.MeasurementImpl;
import measurement.SessionState;
import measurement.Status;
import measurement.StatusFactory;
import io.github.inflationx.viewpump.FallbackViewCreator;

import popup.MenuActionListener;

import apartment.ui.MultiTypeAdapter2;

import insets.AmountWatcher;
import insets.InsetsImpl;
import insets.SuitClickListener;

import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Response;

import model.SuitItem;

import callback.ResultCallback;
import observer.Observer;
import query.ResultHandler;
import supplier.Supplier;
import inflate.ViewFactory;
import pool.Throttle;
import id.Durations;
import text.TextFormatter;
import listener.Callback;
import app.apartment.callbacks.PermissionDialogClickListener;

/**
 * The `kind` switches in onCreateView, onFailure and onResponse read `kind`. The other methods
 * ignore it and rely only on the runtime type of target.
 */
public final class CallbackDispatcher implements SuitClickListener, ChargeState, ResultCallback, Observer, MenuActionListener, ResultHandler, EventListener, FallbackViewCreator, retrofit2.Callback, ClickCallback {
    /**
     * Fixed at construction. The values set in this class are 5, 7, 9, 17, 19 and 21, or whatever
     * a caller passes. The switches also test 13, 26 and 28.
     */
    public final int kind;
    /**
     * Its type depends on the constructor used. Only getDelegate may replace it later, when it is
     * null.
     */
    public Object target;
    /**
     * Volatile, so a write from one thread is seen by reads on other threads without a lock.
     */
    public static volatile CallbackDispatcher instance;


    /**
     * kind 19 wraps a provider client for the URI. acquireUnstableContentProviderClient returns
     * null when no provider matches, which is why close and queryProvider both check for null.
     */
    public CallbackDispatcher(Context context, Uri uri) {
        this.kind = 19;
        this.target = context.getContentResolver().acquireUnstableContentProviderClient(uri);
    }

    /**
     * Kind 5 gets a ConcurrentHashMap with initial capacity 16, and kind 7 gets a Throttle. Every
     * other kind gets a HashSet, which is the set getItems later locks and exposes.
     */
    public CallbackDispatcher(int kind) {
        this.kind = kind;
        switch (kind) {
            case 5:
                this.target = new ConcurrentHashMap(16);
                return;
            case 7:
                // TimeUnit.MINUTES is an enum constant, so this null check always passes. The
                // throttle is built from Durations.DEFAULT, not from the unit.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(TimeUnit.MINUTES, "timeUnit");
                this.target = new Throttle(Durations.DEFAULT);
                return;
            default:
                this.target = new HashSet();
                return;
        }
    }

    /**
     * Leaves target null. The boolean only selects this overload. getDelegate depends on that null
     * to create its DefaultDelegate lazily.
     */
    public CallbackDispatcher(int kind, boolean unused) {
        this.kind = kind;
    }

    /**
     * Uses kind 17 and keeps the handler as target. The SDK is given a new Callback that wraps
     * this dispatcher.
     */
    public CallbackDispatcher(AppMeasurementSdk appMeasurementSdk, CallbackHandler callbackHandler) {
        this.kind = 17;
        this.target = callbackHandler;
        appMeasurementSdk.a(new Callback(1, this));
    }


    /**
     * General form, used by fromString (kind 21) and by callers that supply their own target, such
     * as an activity for the Retrofit callbacks.
     */
    public CallbackDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 9, where the target is a TextFormatter bound to the given view.
     */
    public CallbackDispatcher(TextView view) {
        kind = 9;
        target = new TextFormatter(view);
    }

    /**
     * Only a string of exactly one character is mapped through StatusFactory. For null, empty or
     * longer input, such as "ab", TextUtils.isEmpty or the length test leads to
     * Status.UNINITIALIZED. The result always has kind 21 with the status as target.
     */
    public static CallbackDispatcher fromString(String str) {
        Status status;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            status = Status.UNINITIALIZED;
        } else {
            status = StatusFactory.fromChar(str.charAt(0));
        }
        return new CallbackDispatcher(21, status);
    }

    /**
     * Removes only callbacks and messages whose token is this holder, which are the ones
     * scheduleNext posts. The menu item is not used.
     */
    @Override
    public void cancelPending(AdsHolder adsHolder, MenuItem menu) {
        MenuDispatcher menuDispatcher = (MenuDispatcher) this.target;
        menuDispatcher.handler.removeCallbacksAndMessages(adsHolder);
    }

    /**
     * Nothing happens unless the stored session has expired at the current wall-clock time. Expiry
     * marks a start as pending, and an immediate new session starts only if this process reports
     * foreground importance.
     */
    public void checkForeground() {
        MeasurementCore measurementCore = (MeasurementCore) this.target;
        measurementCore.ensureInitialized();
        MeasurementImpl core = measurementCore.core;
        SessionState sessionState = core.session;
        MeasurementImpl.requireSession(sessionState);
        boolean isExpired = sessionState.isExpired(System.currentTimeMillis());
        if (!isExpired) {
            return;
        }
        MeasurementImpl.requireSession(core.session);
        SessionState session = core.session;
        // The flag is set before the foreground test. A background process keeps the start
        // pending, and the next checkSession sees the flag and calls startNewSession.
        session.sessionStarted.set(true);
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // getMyMemoryState fills the passed object with the state of the calling process, so
        // importance describes this app.
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        boolean isForeground = runningAppProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        if (!isForeground) {
            return;
        }
        LoggerHolder logger = core.logger;
        MeasurementImpl.requireLogger(logger);
        logger.logger.info("Detected application was in foreground");
        long timeNow = System.currentTimeMillis();
        long elapsedRealtime;
        // The elapsed-realtime value is passed only when the ELAPSED_TIME flag is on. Otherwise 0
        // is sent to the event logger.
        if (core.config.isEnabled(null, Flags.ELAPSED_TIME)) {
            elapsedRealtime = SystemClock.elapsedRealtime();
        } else {
            elapsedRealtime = 0L;
        }
        startNewSession(timeNow, elapsedRealtime);
    }

    /**
     * Must run off the main thread, because assertNotMainThread is called first. An expired
     * session sets the pending flag and starts the session manager. The activity time is then
     * always updated. A pending flag, whether set here or earlier by checkForeground, leads to
     * startNewSession, which clears it.
     */
    public void checkSession(long timeNow, long elapsedRealtime) {
        MeasurementCore measurementCore = (MeasurementCore) this.target;
        measurementCore.ensureInitialized();
        measurementCore.assertNotMainThread();
        MeasurementImpl core = measurementCore.core;
        SessionState sessionState = core.session;
        MeasurementImpl.requireSession(sessionState);
        boolean isExpired = sessionState.isExpired(timeNow);
        if (isExpired) {
            MeasurementImpl.requireSession(core.session);
            core.session.sessionStarted.set(true);
            core.getSessionManager().start();
        }
        MeasurementImpl.requireSession(core.session);
        // Written after the expiry test, so expiry is judged against the previous activity time
        // and not against this call's time.
        core.session.lastActivity.set(timeNow);
        // Returning here means no session events are logged when nothing expired and no start is
        // pending.
        boolean started = core.session.sessionStarted.get();
        if (!started) return;

        startNewSession(timeNow, elapsedRealtime);
    }

    /**
     * Releases the provider client from the URI constructor. The null check covers the case where
     * no provider was found.
     */
    @Override
    public void close() {
        ContentProviderClient connection = (ContentProviderClient) this.target;
        if (connection != null) {
            ContentProviderClient connection2 = connection;
            connection2.release();
        }
    }

    @Override
    public void onNegative(Dialog dialog) {
        dialog.dismiss();
    }

    /**
     * Type 5 gets the shared NullDelegate.NONE. Any other type gets a single DefaultDelegate,
     * created on first use and kept in target, so later calls return the same object.
     */
    @Override
    public Delegate getDelegate(int type) {
        if (type == 5) {
            NullDelegate none = NullDelegate.NONE;
            return none;
        } else {
            DefaultDelegate def = (DefaultDelegate) this.target;
            if (def == null) {
                target = new DefaultDelegate();
            }
            DefaultDelegate def2 = (DefaultDelegate) this.target;
            return def2;
        }
    }

    /**
     * Builds a new AdsImageTransform on each call. It uses the Context from the supplier in
     * target, the class's VERSION constant and a fixed name string.
     */
    @Override
    public Object get() {
        Supplier supplier = (Supplier) this.target;
        Context it = (Context) supplier.get();
        int version = Integer.valueOf(AdsImageTransform.VERSION);
        return new AdsImageTransform(version, it, "com.google.android.datatransport.events");
    }


    /**
     * Locks the same set object that writers are expected to lock. The result is an unmodifiable
     * view, not a copy, so later additions show through it.
     */
    public Set getItems() {
        synchronized ((HashSet) this.target) {
            Set unmodifiableSet = Collections.unmodifiableSet((HashSet) this.target);
            return unmodifiableSet;
        }
    }

    /**
     * Only a null or empty namespace is accepted, and any other value throws
     * IllegalStateException. The error is forwarded with the fixed origin "auto" and name "_err",
     * so the eventName argument is dropped.
     */
    @Override
    public void logError(String namespace, String eventName, Bundle bundle) {
        AnalyticsEventSender client = (AnalyticsEventSender) this.target;
        boolean isEmpty = TextUtils.isEmpty(namespace);
        if (!isEmpty) {
            IllegalStateException illegalState = new IllegalStateException("Unexpected call on client side");
            throw illegalState;
        }
        client.logError("auto", "_err", bundle);
    }

    /**
     * Passes all five arguments unchanged to the EventLogger in target.
     */
    @Override
    public void logEvent(String pluginId, int level, Throwable throwable, byte[] bytes, Map map) {
        ((EventLogger) this.target).logEvent(pluginId, level, throwable, bytes, map);
    }

    /**
     * Kind 13 delegates to ViewFactory.create with the ViewFactory in target. Every other kind
     * uses target as a LayoutInflater.Factory, but only when attributes are present. With null
     * attributes it returns null so the caller can fall back to its own creation.
     */
    @Override
    public View onCreateView(View view, String name, Context context, AttributeSet attributeSet) {
        switch (this.kind) {
            case 13:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                View createdView = ViewFactory.create((ViewFactory) this.target, view, name, attributeSet);
                return createdView;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(name, "name");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                View createdView2 = null;
                if (attributeSet != null) {
                    createdView2 = ((LayoutInflater.Factory) this.target).onCreateView(name, context, attributeSet);
                }
                return createdView2;
        }
    }

    /**
     * Insets equal to the last ones seen return at once, with no layout pass. Otherwise a top
     * inset above zero, such as 24, keeps drawing on, and willNotDraw is true only with no top
     * inset and no background. Unconsumed insets are then offered to children in index order.
     */
    @Override
    public AmountWatcher onApplyWindowInsets(View view, final AmountWatcher amountWatcher) {
        InsetsImpl insets = amountWatcher.impl;
        CoordinatorLayout layout = (CoordinatorLayout) this.target;
        boolean isEqual = Objects.equals(layout.B, amountWatcher);
        if (isEqual) return amountWatcher;

        layout.B = amountWatcher;
        int systemWindowInset = amountWatcher.getSystemWindowInsetTop();
        boolean hasTopInset = systemWindowInset > 0;
        layout.C = hasTopInset;
        layout.setWillNotDraw(!hasTopInset && layout.getBackground() == null);
        AmountWatcher result = amountWatcher;
        if (!insets.isConsumed()) {
            int childCount = layout.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = layout.getChildAt(i);
                // Only children that fit system windows and have a behavior take part. Each
                // behavior receives the result left by the previous one.
                if (child.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior() != null) {
                    androidx.core.view.WindowInsetsCompat dispatched = ((CoordinatorLayout.LayoutParams) child.getLayoutParams()).getBehavior().onApplyWindowInsets(layout, child, result);
                    // A result that is not an AmountWatcher is still checked for consumption, but
                    // it is not passed on to later children.
                    if (dispatched instanceof AmountWatcher) {
                        result = (AmountWatcher) dispatched;
                    }
                    // The first behavior that consumes the insets stops the loop, and later
                    // children never see them.
                    if (dispatched.isConsumed()) {
                        break;
                    }
                }
            }
        }
        // A new layout pass is requested on every change, even when no child handled the insets.
        layout.requestLayout();
        return result;
    }

    /**
     * Every branch logs the throwable through HelperView first. Kind 26 and the default branch
     * dismiss the loading dialog and show a long snackbar. Kind 28 only dismisses the dialog.
     */
    @Override
    public void onFailure(Call apiCall, Throwable th) {
        switch (this.kind) {
            case 26:
                HelperView.logError("onFailure ||| ", th);
                ActAddApartmentTab tab = (ActAddApartmentTab) this.target;
                tab.loadingDialog.dismiss();
                // The message comes from the error_server resource, and the snackbar is anchored
                // to the tab's view pager.
                Snackbar bar = Snackbar.make(tab.viewPager, tab.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                bar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                bar.show();
                return;
            case 28:
                HelperView.logError("onFailure ||| ", th);
                ((ActChatList) this.target).loadingDialog.dismiss();
                return;
            default:
                HelperView.logError("onFailure ||| ", th);
                ActSuiteList list = (ActSuiteList) this.target;
                list.loadingDialog.dismiss();
                RelativeLayout view = (RelativeLayout) list.binding.rootLayout;
                // The suite-list snackbar uses a fixed literal message, not a resource, and is
                // anchored to the binding's root layout.
                Snackbar bar2 = Snackbar.make(view, "\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0633\u0631\u0648\u0631", Snackbar.LENGTH_LONG);
                bar2.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                bar2.show();
                return;
        }
    }

    /**
     * The outcome depends on kind, then on the HTTP result, then on whether there is a body, then
     * on the status field in the body. Kind 26 is the add-apartment screen, kind 28 the chat list,
     * and any other kind the suite list.
     */
    @Override
    public void onResponse(Call apiCall, final Response apiResponse) {
        int kind = this.kind;
        int index = 0;
        switch (kind) {
            case 26: {
                boolean isSuccessful = apiResponse.isSuccessful();
                if (isSuccessful) {
                    TowerResponse body = (TowerResponse) apiResponse.body();
                    ActAddApartmentTab tab = (ActAddApartmentTab) this.target;
                    if (body != null) {
                        int status = body.getStatus();
                        // Status and message are stored on the activity before branching, and the
                        // branches read them back from there.
                        tab.responseStatus = status;
                        String message = body.getMessage();
                        tab.extraText = message;
                        int i = tab.responseStatus;
                        // Status 1 dismisses the dialog, sets Global.isInitialized, finishes the
                        // activity and then shows the message on the view pager. Status 200
                        // requests a new auth token through Global and leaves the dialog up. Any
                        // other status dismisses the dialog and shows the server's message.
                        if (i == 1) {
                            tab.loadingDialog.dismiss();
                            Global.isInitialized = true;
                            tab.finish();
                            String msg = tab.extraText;
                            Snackbar bar4 = Snackbar.make(tab.viewPager, msg, Snackbar.LENGTH_LONG);
                            bar4.setAction("\u062a\u0634\u06a9\u0631", null);
                            bar4.show();
                        } else if (i == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            tab.loadingDialog.dismiss();
                            String str2 = tab.extraText;
                            Snackbar bar5 = Snackbar.make(tab.viewPager, str2, Snackbar.LENGTH_LONG);
                            bar5.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                            bar5.show();
                        }
                    } else {
                        // A successful HTTP response with no body is treated like a server error.
                        // It is logged and the error_server snackbar is shown.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        tab.loadingDialog.dismiss();
                        Snackbar bar6 = Snackbar.make(tab.viewPager, tab.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar6.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                        bar6.show();
                    }
                } else {
                    // A non-2xx response takes the same dialog and snackbar path as a null body,
                    // but logs through AppUtils.
                    AppUtils.log("failedToGetAPI ||| ");
                    ActAddApartmentTab tab = (ActAddApartmentTab) this.target;
                    tab.loadingDialog.dismiss();
                    Snackbar bar7 = Snackbar.make(tab.viewPager, tab.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    bar7.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    bar7.show();
                }
                return;
            }
            // A body replaces the adapter each time. It is a MultiTypeAdapter2 of type 1 holding
            // the response data, with the activity as extra, and a new vertical
            // LinearLayoutManager. The status goes into userCount.
            case 28: {
                ActChatList list = (ActChatList) this.target;
                boolean isSuccessful2 = apiResponse.isSuccessful();
                if (isSuccessful2) {
                    ChatResponse response = (ChatResponse) apiResponse.body();
                    if (response != null) {
                        int status2 = response.getStatus();
                        list.userCount = status2;
                        ArrayList itemList = response.getData();
                        MultiTypeAdapter2 adapter = new MultiTypeAdapter2(1);
                        adapter.items = itemList;
                        adapter.extra = list;
                        list.chatList.setHasFixedSize(false);
                        LinearLayoutManager layoutManager = new LinearLayoutManager(list);
                        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                        list.chatList.setLayoutManager(layoutManager);
                        list.chatList.setAdapter(adapter);
                        list.loadingDialog.dismiss();
                    } else {
                        // With no body, the status stored from an earlier response decides. Only
                        // 200 requests a token and closes the dialog.
                        int status = list.userCount;
                        if (status == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                            list.loadingDialog.dismiss();
                        }
                    }
                } else {
                    // A non-2xx response only logs and dismisses the dialog.
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    list.loadingDialog.dismiss();
                }
                return;
            }
            default: {
                ActSuiteList suiteList = (ActSuiteList) this.target;
                // items is the activity's own suites list. Rows added below go straight into the
                // list that showSuites receives.
                ArrayList items = suiteList.suites;
                boolean isSuccessful3 = apiResponse.isSuccessful();
                if (isSuccessful3) {
                    TowerSuitesResponse response2 = (TowerSuitesResponse) apiResponse.body();
                    if (response2 != null) {
                        // The response status goes into selectedSuiteIndex and the message into
                        // towerName. These field names do not match their contents, but the
                        // branches below read them by these names.
                        suiteList.selectedSuiteIndex = response2.getStatus();
                        suiteList.towerName = response2.getMessage();
                        suiteList.towerCode = response2.getTowerName();
                        suiteList.isLockTower = response2.getIsLockTower();

                        // A missing tower name becomes "" and missing data becomes an empty list.
                        // The log line and the size-based loop below can then run without null
                        // checks.
                        if (suiteList.towerCode == null) {
                            suiteList.towerCode = "";
                        }

                        ArrayList data = response2.getData();
                        suiteList.rawSuites = data;
                        if (data == null) {
                            suiteList.rawSuites = new ArrayList();
                        }

                        // For example, status 1, message "ok", an empty name and 3 suites give
                        // "dataStatus ||| 1||| message dataok|| tower name : || data count :3".
                        String textData = "dataStatus ||| " + suiteList.selectedSuiteIndex + "||| message data" + suiteList.towerName + "|| tower name : " + suiteList.towerCode + "|| data count :" + suiteList.rawSuites.size();
                        AppUtils.log(textData);

                        // A locked tower shows the header and whatever suites the list already
                        // holds, because no new rows are added in this branch. It ends with an
                        // indefinite snackbar that stays until dismissed.
                        if (suiteList.isLockTower == 1) {
                            String towerCode = suiteList.towerCode;
                            if (towerCode != null) {
                                if (towerCode.equals("")) {
                                    suiteList.towerCode = "\u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u0646\u0627\u0645 \u0646\u062f\u0627\u0631\u062f!";
                                }
                            } else {
                                suiteList.towerCode = "\u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u0646\u0627\u0645 \u0646\u062f\u0627\u0631\u062f!";
                            }

                            ((TextView) suiteList.binding.towerNameText).setText(suiteList.towerCode);
                            ((TextView) suiteList.binding.towerCodeText).setText(suiteList.getResources().getString(R.string.suit_tower_code) + " " + suiteList.towerId);

                            ActSuiteList.showSuites(suiteList, items);
                            ActSuiteList.updateEmptyState(suiteList);
                            suiteList.loadingDialog.dismiss();

                            String msg2 = "\u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u062a\u0648\u0633\u0637 \u0645\u062f\u06cc\u0631 \u0645\u062d\u062f\u0648\u062f \u0634\u062f\u0647 \u0627\u0633\u062a";
                            RelativeLayout view = (RelativeLayout) suiteList.binding.rootLayout;
                            Snackbar mb = Snackbar.make(view, msg2, Snackbar.LENGTH_INDEFINITE);
                            mb.setAction("\u067e\u06cc\u063a\u0627\u0645", null);
                            mb.show();
                        } else {
                            // Status 1 converts every SuiteDetail into a SuitItem and appends it.
                            // Rows already in the list are kept, so the list grows with each
                            // successful call.
                            int status = suiteList.selectedSuiteIndex;
                            if (status == 1) {
                                while (index < suiteList.rawSuites.size()) {
                                    SuitItem suitItem = new SuitItem();
                                    SuiteDetail detail = (SuiteDetail) suiteList.rawSuites.get(index);

                                    // Each getter is copied one to one into the field of the same
                                    // name.
                                    suitItem.title = detail.getTitle();
                                    suitItem.malekName = detail.getMalekName();
                                    suitItem.sakenName = detail.getSakenName();
                                    suitItem.suiteId = detail.getSuiteId();
                                    suitItem.personCount = detail.getPersonCount();
                                    suitItem.floor = detail.getFloor();
                                    suitItem.isEmpty = detail.getIsEmpty();
                                    suitItem.parkingCount = detail.getParkingCount();
                                    suitItem.area = detail.getArea();
                                    suitItem.malekNumber = detail.getMalekNumber();
                                    suitItem.sakenNumber = detail.getSakenNumber();
                                    suitItem.bedSaken = detail.getBedSaken();
                                    suitItem.bedSakenSettle = detail.getBedSakenSettle();
                                    suitItem.bedMalek = detail.getBedMalek();
                                    suitItem.bedMalekSettle = detail.getBedMalekSettle();
                                    suitItem.sakenDefaultCharge = detail.getSakenDefaultCharge();
                                    suitItem.malekDefaultCharge = detail.getMalekDefaultCharge();
                                    suitItem.block = detail.getBlock();
                                    // The row and its role dialog read these names.
                                    suitItem.name = suitItem.subjectName = detail.getTitle();
                                    // userName, billAmount and residentName are filled from the
                                    // owner-name, resident-name and suite-id getters. They are not
                                    // filled from getters that match their own names.
                                    suitItem.userName = detail.getMalekName();
                                    suitItem.billAmount = detail.getSakenName();
                                    suitItem.residentName = detail.getSuiteId();

                                    items.add(suitItem);

                                    index++;
                                }
                                // An empty or missing name gets the same fixed placeholder used in
                                // the locked branch before the header text is set.
                                if (suiteList.towerCode != null) {
                                    String towerCode = suiteList.towerCode;
                                    if (towerCode.equals("")) {
                                        suiteList.towerCode = "\u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u0646\u0627\u0645 \u0646\u062f\u0627\u0631\u062f!";
                                    }
                                } else {
                                    suiteList.towerCode = "\u0633\u0627\u062e\u062a\u0645\u0627\u0646 \u0646\u0627\u0645 \u0646\u062f\u0627\u0631\u062f!";
                                }

                                ((TextView) suiteList.binding.towerNameText).setText(suiteList.towerCode);
                                ((TextView) suiteList.binding.towerCodeText).setText(suiteList.getResources().getString(R.string.suit_tower_code) + " " + suiteList.towerId);

                                // The list is shown first, then the empty state is refreshed, then
                                // the dialog is closed.
                                ActSuiteList.showSuites(suiteList, items);
                                ActSuiteList.updateEmptyState(suiteList);
                                suiteList.loadingDialog.dismiss();
                            } else if (status == 200) {
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                // Any other status shows the server's message, which is held in
                                // towerName.
                                suiteList.loadingDialog.dismiss();

                                String s = suiteList.towerName;
                                RelativeLayout view = (RelativeLayout) suiteList.binding.rootLayout;
                                Snackbar bar3 = Snackbar.make(view, s, Snackbar.LENGTH_LONG);
                                bar3.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                                bar3.show();
                            }
                        }
                    } else {
                        // A null body or a non-2xx response here only logs. The loading dialog
                        // stays open in both cases.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                return;
            }
        }
    }

    /**
     * Builds a ReportRowHolder from the WriterOptions in target, writes the value, finishes the
     * document and flushes. The text is read after the try block, so an IOException returns
     * whatever was written before the failure, possibly an empty string.
     */
    public String toJson(Object obj) {
        final StringWriter writer = new StringWriter();
        try {
            final WriterOptions options = (WriterOptions) this.target;
            ReportRowHolder report = new ReportRowHolder(writer, options.indent, options.newline, options.space, options.serializeNulls);
            report.writeValue(obj);
            report.finish();
            report.writer.flush();
        } catch (IOException e) {
        }
        String writtenString = writer.toString();
        return writtenString;
    }

    /**
     * Dismisses the dialog before asking for both storage permissions in one request with code
     * 1002. The permission result callback must check for that code.
     */
    @Override
    public void onPositive(Dialog dialog) {
        dialog.dismiss();
        String[] askPermission = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        ((PermissionDialogClickListener) this.target).detail.requestPermissions(askPermission, 1002);
    }

    /**
     * A null token clears every pending callback on the handler, including any earlier delayed
     * step. It then searches for the entry whose holder is this exact object, compared by
     * identity.
     */
    @Override
    public void scheduleNext(AdsHolder adsHolder, DialogButtonListener dialog) {
        MenuDispatcher menuDispatcher = (MenuDispatcher) this.target;
        menuDispatcher.handler.removeCallbacksAndMessages(null);
        ArrayList entries = menuDispatcher.entries;
        int size = entries.size();
        int i2;
        for (i2 = 0; i2 < size; i2++) {
            MenuEntry e = (MenuEntry) entries.get(i2);
            boolean b = adsHolder == e.holder;
            if (b) {
                break;
            }
        }
        // no entry holds this menu
        if (i2 == size) {
            return;
        }

        // The following entry is chosen, or null when the match is last. For example, with three
        // entries and a match at index 2, next is 3, so null is posted.
        int next = i2 + 1;
        final MenuEntry menuEntry;
        if (next < entries.size()) {
            menuEntry = (MenuEntry) entries.get(next);
        } else {
            menuEntry = null;
        }

        // Runs 200 ms from now on the uptime clock. The holder is the token, so cancelPending can
        // remove exactly this action.
        long time = SystemClock.uptimeMillis() + 200;
        menuDispatcher.handler.postAtTime(new DelayedAction(this, menuEntry, dialog, adsHolder, 0), adsHolder, time);
    }

    /**
     * Does nothing while measurement is disabled. Otherwise it records activity, derives the
     * session id and logs the session-start events. It also clears the pending flag so
     * checkSession does not start the same session twice.
     */
    public void startNewSession(long timeNow, long elapsedRealtime) {
        MeasurementCore measurementCore = (MeasurementCore) this.target;

        measurementCore.ensureInitialized();

        MeasurementImpl core = measurementCore.core;
        boolean isEnabled = core.isMeasurementEnabled();
        if (isEnabled) {
            SessionState sessionState = core.session;
            MeasurementImpl.requireSession(sessionState);
            sessionState.lastActivity.set(timeNow);
            // The log uses a fresh elapsedRealtime reading, not the parameter, which
            // checkForeground may have set to 0.
            long sessionStartRealtime = SystemClock.elapsedRealtime();
            LoggerHolder logger = core.logger;
            MeasurementImpl.requireLogger(logger);
            String infoWithValueText = "Session started, time";
            logger.logger.infoWithValue(infoWithValueText, sessionStartRealtime);
            // The session id is the wall time in whole seconds, truncated. For example, timeNow
            // 12,345,678 ms gives id 12,345.
            long sessionId = timeNow / 1000;
            Long boxedSessionId = sessionId;
            AnalyticsEventSender client = core.events;
            MeasurementImpl.requireEvents(client);
            String auto = "auto";

            String textSessionId = "_sid";
            // The id is set as the "_sid" property and also written to the local session state, so
            // both hold the same value.
            client.setSessionId(timeNow, boxedSessionId, auto, textSessionId);
            MeasurementImpl.requireSession(sessionState);

            sessionState.sessionId.set(sessionId);
            sessionState.sessionStarted.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong(textSessionId, sessionId);
            MeasurementImpl.requireEvents(client);

            String text_S = "_s";

            // The "_s" event carries the session id under the same "_sid" key.
            client.logEventWithParams(timeNow, elapsedRealtime, bundle, auto, text_S);
            String appInstanceId = sessionState.appInstanceId.get();
            boolean hasAppInstanceId = !TextUtils.isEmpty(appInstanceId);
            // The "_ssr" event is logged only when a non-empty app instance id is stored. The id
            // is sent under "_ffr".
            if (hasAppInstanceId) {
                Bundle bundleS = new Bundle();
                bundleS.putString("_ffr", appInstanceId);
                MeasurementImpl.requireEvents(client);
                client.logEventWithParams(timeNow, elapsedRealtime, bundleS, auto, "_ssr");
            }
        }

    }

    /**
     * Returns null when no provider was found, and also when the remote call throws
     * RemoteException, which is logged as a warning. The selection is always the single
     * placeholder "query = ?". args is passed in the projection position and columns as the
     * selection arguments bound to that placeholder.
     */
    @Override
    public Cursor queryProvider(Uri query, String[] args, String[] columns) {
        ContentProviderClient connection = (ContentProviderClient) this.target;
        boolean b = connection == null;
        if (b) return null;

        try {
            Uri query2 = query;
            String textQueryString = "query = ?";
            String[] args2 = args;
            String[] columns2 = columns;
            Cursor connection2 = connection.query(query2, args2, textQueryString, columns2, null, null);
            return connection2;
        } catch (RemoteException e) {
            String textFont = "FontsProvider";
            String textUnableContentProvider = "Unable to query the content provider";
            Log.w(textFont, textUnableContentProvider, e);
            return null;
        }
    }
}
