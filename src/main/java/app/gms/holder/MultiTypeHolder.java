/*
 * Bundles many unrelated helpers into one final class, whose untyped fields first and second hold
 * different objects depending on which constructor built the instance and the kind it records. The
 * groups are: Realm lookups and one write for messages, charges, accounts, subjects and cities;
 * RecyclerView bookkeeping for per-holder flag records and an int array of span positions; a lock
 * file and a guarded database open; a Play services availability cache and string lookup; Retrofit
 * callbacks for a settlement request and a contract key request; Crashlytics report handling;
 * Glide encode and decode callbacks; and a linked task queue guarded by wait and notify. Only
 * toString, onResponse and onFailure read kind. Every other method casts first and second to the
 * types it expects, so it must only be called on a holder built for that use.
 */
package app.gms.holder;

import model.StoredChargeSummary;
import com.cyviza.apartment.helper.HelperView;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.Rect;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.gms.common.api.Status;
import com.cyviza.apartment.Api.CreateResponse;
import com.cyviza.apartment.Api.RsaResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import contract.ContractRequest;
import contract.Digester;

import model.AdvertItem;
import util.AppUtils;
import model.DialogItem;
import model.GiftData;
import model.ImageItem;
import model.MessageItem;
import model.ScoreData;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import app.ui.InvoiceFragment2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.nio.channels.spi.AbstractInterruptibleChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

import com.cyviza.apartment.realm.RealmCities;
import com.cyviza.apartment.realm.RealmAccount;
import com.cyviza.apartment.realm.RealmAdminCharge;
import com.cyviza.apartment.realm.RealmScoreGifts;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmMessage;
import com.cyviza.apartment.realm.RealmScoreData;
import com.cyviza.apartment.realm.RealmTowerSubject;


import app.dialog.GradualSettlementFragment;

import u3.a0_2;

import u5.y_2;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ExceptionCatchingInputStream;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.recyclerview.widget.RecyclerView;
import v1.c1_2;
import v1.e1_2;
import v1.f1_2;
import v1.g1_2;


/**
 * Implementing all these callback interfaces lets one instance be passed wherever any of them is
 * expected. Which interface method does useful work depends on what the constructor stored,
 * because each method casts the two fields to its own types.
 */
public final class MultiTypeHolder
    implements SuccessContinuation,
        Callback,
        Continuation,
        OnCompleteListener,
        ResourceEncoder,
        Downsampler.DecodeCallbacks,
        e2.b_2 {

    /**
     * Fixed by each constructor. toString switches on 13 and 16, onResponse and onFailure on 4,
     * and every other method ignores it.
     */
    public final int kind;
    /**
     * Holds the main object for the current use, for example the Realm instance, the int position
     * array, the SimpleArrayMap of records, the queue head, the lock path or the wrapped delegate.
     * Methods reassign it only for the array, the queue and the lock.
     */
    public Object first;
    /**
     * Holds the partner object, for example the monitor object, the queue tail, the open lock
     * channel, the span item list, the LongSparseArray or the cached account list that
     * saveSettings reloads.
     */
    public Object second;

    /**
     * Leaves both fields null and ignores flag. This suits holders whose methods start from null,
     * such as ensureCapacity, which allocates the array, and enqueue, which links the first task.
     */
    public MultiTypeHolder(int kind, boolean flag) {
        this.kind = kind;
    }

    public MultiTypeHolder(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The argument order is swapped against the three-argument constructor: obj goes to second and
     * obj2 to first.
     */
    public MultiTypeHolder(Object obj, Object obj2, int kind, boolean flag) {
        this.kind = kind;
        this.second = obj;
        this.first = obj2;
    }

    /**
     * Fills both fields according to kind. The default label comes before the other cases, but
     * Java still matches 18, 19 and 22 exactly, and every kind not listed, including 9 and 10
     * which return early, is handled by its own label or falls to the two Rects.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.first = new AtomicInteger();
                this.second = new AtomicInteger();
                return;
            case 10:
                // Kind 10 keeps two synchronized weak maps that notifyListeners copies. onComplete
                // on a kind 12 holder removes finished sources from the second map.
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            default:
                this.first = new Rect();
                this.second = new Rect();
                return;
            case 18:
                // Whatever this shared instance is, resolveAvailability calls its b method only
                // when neither the cache nor a larger cached zero decides the answer.
                r5.e_2 apiAvailability = r5.e_2.e;
                this.first = new SparseIntArray();
                this.second = apiAvailability;
                return;
            case 19:
                // Every Realm query and write in this class goes through this one instance, which
                // the holder keeps for its lifetime. The list in second is later replaced by
                // saveSettings.
                this.first = Realm.getInstance(Global.realm);
                this.second = new ArrayList();
                return;
            case 22:
                this.first = new SimpleArrayMap(0);
                this.second = new LongSparseArray();
                return;
        }
    }

    /**
     * Kind 3, used by startWork. The Kotlin null checks throw with the given parameter names
     * before anything is stored.
     */
    public MultiTypeHolder(r2.d processor, s9.s_2 taskExecutor) {
        this.kind = 3;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(processor, "processor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(taskExecutor, "workTaskExecutor");
        this.first = processor;
        this.second = taskExecutor;
    }

    /**
     * Kind 5. The extras argument is not kept.
     */
    public MultiTypeHolder(String str, com.bumptech.glide.g glide, s5.d extras) {
        this.kind = 5;
        this.second = str;
        this.first = glide;
    }

    /**
     * Kind 12, the onComplete listener. requireNonNull throws before second is set, so a holder is
     * never built with a null owner.
     */
    public MultiTypeHolder(MultiTypeHolder owner, TaskCompletionSource taskSource) {
        this.kind = 12;
        this.first = taskSource;
        Objects.requireNonNull(owner);
        this.second = owner;
    }

    /**
     * Kind 28. The dispatcher is not kept. It starts with a zero block count and a false flag for
     * tryBlock and unblock.
     */
    public MultiTypeHolder(androidx.activity.x_2 dispatcher) {
        this.kind = 28;
        this.first = new AtomicInteger(0);
        this.second = new AtomicBoolean(false);
    }

    /**
     * Kind 29, used by lockFile. The lock path is the given path plus ".lck", for example
     * "/db/app.db" gives "/db/app.db.lck". second stays null until a channel is opened.
     */
    public MultiTypeHolder(String str) {
        this.kind = 29;
        this.first = str.concat(".lck");
    }

    public MultiTypeHolder(u.d helper) {
        this.kind = 13;
        this.second = helper;
    }

    /**
     * Kind 16. addField appends "name=value" entries to the list in first, and toString prints
     * them after second's simple class name.
     */
    public MultiTypeHolder(Object obj) {
        this.kind = 16;
        this.second = obj;
        this.first = new ArrayList();
    }

    /**
     * Kind 0. It wraps the binder as a platform Messenger or a q5.e_2 according to its interface
     * descriptor, so exactly one field is non-null. Any other descriptor, including null, is
     * logged and fails with RemoteException.
     */
    public MultiTypeHolder(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor;
        this.kind = 0;
        interfaceDescriptor = iBinder.getInterfaceDescriptor();
        if (Objects.equals(interfaceDescriptor, "android.os.IMessenger")) {
            this.first = new Messenger(iBinder);
            this.second = null;
        } else if (Objects.equals(interfaceDescriptor, "com.google.android.gms.iid.IMessengerCompat")) {
            this.second = new q5.e_2(iBinder);
            this.first = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceDescriptor)));
            throw new RemoteException();
        }
    }

    /**
     * Kind 17. It keeps the Resources and the package that owns the given library string, so
     * getStringResourceByName resolves names inside that package rather than the app's.
     */
    public MultiTypeHolder(Context context) {
        this.kind = 17;
        y_2.g(context);
        Resources resources = context.getResources();
        this.first = resources;
        this.second = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Kind 24, the factory behind b(String). first is the delegate factory that actually opens
     * files, and second the helper whose a and b flags drive configuration.
     */
    public MultiTypeHolder(w1.o_2 openHelper, e2.b_2 delegate) {
        this.kind = 24;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(delegate, "actual");
        this.second = openHelper;
        this.first = delegate;
    }

    /**
     * Kind 2. second is a private Object used only as the monitor that containsWork, getWorkSpec
     * and getWorkSpecOrNull share.
     */
    public MultiTypeHolder(q2.h_2 workSpecStore) {
        this.kind = 2;
        this.first = workSpecStore;
        this.second = new Object();
    }

    /**
     * Kind 21. The single e1_2 instance is created once and reused by findFocusable and
     * isViewAccepted, which overwrite its fields on every call.
     */
    public MultiTypeHolder(f1_2 callback) {
        this.kind = 21;
        this.first = callback;
        e1_2 boundFlags = new e1_2();
        boundFlags.a = 0;
        this.second = boundFlags;
    }

    /**
     * Walks the children from fromIndex toward toIndex, excluding toIndex, and writes the parent
     * and child bounds into the shared holder before each test. The first child that passes the
     * preferred flags is returned at once. Otherwise the last child in walk order that passes the
     * acceptable flags is returned, or null. For example, walking 0 to 3 with children 1 and 2
     * acceptable and none preferred returns child 2. Equal indices return null.
     */
    public final View findFocusable(int fromIndex, int toIndex, int preferredBoundFlags, int acceptableBoundFlags) {
        e1_2 boundFlags = (e1_2) this.second;
        f1_2 callback = (f1_2) this.first;
        int parentStart = callback.n();
        int parentEnd = callback.b();
        // The step follows the direction of the range, so a descending walk from 4 to -1 visits 4,
        // 3, 2, 1, 0.
        int next = toIndex > fromIndex ? 1 : -1;
        View acceptableMatch = null;
        for (; fromIndex != toIndex; fromIndex += next) {
            View child = callback.m(fromIndex);
            int childStart = callback.c(child);
            int childEnd = callback.p(child);
            boundFlags.b = parentStart;
            boundFlags.c = parentEnd;
            boundFlags.d = childStart;
            boundFlags.e = childEnd;
            // A zero flag set skips that test entirely, so passing 0 for preferred makes the
            // method return only acceptable matches.
            if (preferredBoundFlags != 0) {
                boundFlags.a = preferredBoundFlags;
                if (boundFlags.a()) {
                    return child;
                }
            }
            if (acceptableBoundFlags != 0) {
                boundFlags.a = acceptableBoundFlags;
                if (boundFlags.a()) {
                    // Later matches overwrite earlier ones, which is why the result is the last
                    // acceptable child rather than the first.
                    acceptableMatch = child;
                }
            }
        }
        return acceptableMatch;
    }

    /**
     * Same bounds setup as findFocusable for a single view, tested with one fixed flag set instead
     * of caller-given flags.
     */
    public final boolean isViewAccepted(View view) {
        e1_2 boundFlags = (e1_2) this.second;
        f1_2 callback = (f1_2) this.first;
        int parentStart = callback.n();
        int parentEnd = callback.b();
        int childStart = callback.c(view);
        int childEnd = callback.p(view);
        boundFlags.b = parentStart;
        boundFlags.c = parentEnd;
        boundFlags.d = childStart;
        boundFlags.e = childEnd;
        boundFlags.a = 24579;
        return boundFlags.a();
    }

    /**
     * Reads the store's map directly, under the same monitor the two lookups use, so a check never
     * interleaves with them.
     */
    public final boolean containsWork(y2.j_2 id) {
        boolean containsKey;
        synchronized (this.second) {
            containsKey = ((q2.h_2) this.first).a.containsKey(id);
        }
        return containsKey;
    }

    /**
     * Identical to getWorkSpecOrNull except for the null check on id and the store method called
     * (d here, e there).
     */
    public final r2.i_2 getWorkSpec(y2.j_2 id) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(id, "id");
        synchronized (this.second) {
            return ((q2.h_2) this.first).d(id);
        }
    }

    public final r2.i_2 getWorkSpecOrNull(y2.j_2 id) {
        synchronized (this.second) {
            return ((q2.h_2) this.first).e(id);
        }
    }

    /**
     * Clears one flag bit on the holder's record and returns the info stored for it: slot b for 4
     * and slot c for 8. It returns null if the holder has no record or the bit is already clear. A
     * flag other than 4 or 8 throws only after the bit matched and was cleared. Example: flags 12,
     * clear 4 leaves 8 and returns b with the record kept; clearing 8 then leaves 0, so the record
     * is removed and recycled.
     */
    public final RecyclerView.ItemAnimator.ItemHolderInfo clearFlags(RecyclerView.ViewHolder holder, int flag) {
        SimpleArrayMap infoRecords = (SimpleArrayMap) this.first;
        int index = infoRecords.indexOfKey(holder);
        if (index >= 0) {
            g1_2 record = (g1_2) infoRecords.valueAt(index);
            if (record != null) {
                int flags = record.a;
                if ((flags & flag) != 0) {
                    int remaining = record.a = flags & ~flag;
                    RecyclerView.ItemAnimator.ItemHolderInfo info;
                    // info is read before the record is reset below, so the returned object
                    // survives the record going back to the pool.
                    if (flag == 4) {
                        info = record.b;
                    } else {
                        if (flag != 8) {
                            throw new IllegalArgumentException("Must provide flag PRE or POST");
                        }
                        info = record.c;
                    }
                    // Recycle the record once neither PRE nor POST info is left.
                    if ((remaining & 0xc) == 0) {
                        // The record's fields are emptied before g1_2.d.b receives it, so a reused
                        // record carries no stale infos or flags.
                        infoRecords.removeAt(index);
                        record.a = 0;
                        record.b = null;
                        record.c = null;
                        g1_2.d.b(record);
                    }
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * Kind handled by the Crashlytics controller in second. With false, it deletes the cached
     * reports that match the controller's filter in one directory and every file in three more,
     * resolves the controller's q source, and returns an already finished task. With true, it
     * resolves the data-collection source and chains onto the task in first. A null argument
     * throws on unboxing.
     */
    @Override
    public final Task then(Object obj) {
        Boolean send = (Boolean) obj;
        s8.q_2 controller = (s8.q_2) this.second;
        if (!send) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null);
            }
            y8.d fileStore = controller.g_2;
            s8.g filter = s8.q_2.r;
            for (File file : y8.d.e(((File) fileStore.q).listFiles(filter))) {
                file.delete();
            }
            y8.d reportStore = ((y8.b_2) controller.m.c).b;
            y8.b_2.b(y8.d.e(((File) reportStore.s).listFiles()));
            y8.b_2.b(y8.d.e(((File) reportStore.t).listFiles()));
            y8.b_2.b(y8.d.e(((File) reportStore.u).listFiles()));
            // trySetResult leaves an already completed source untouched instead of throwing, so
            // repeated calls are harmless.
            controller.q.trySetResult(null);
            return Task.forResult(null);
        }
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null);
        }
        boolean sendDevelopmentReports = send;
        s8.y_2 dataCollectionSettings = controller.b;
        if (!sendDevelopmentReports) {
            throw new IllegalStateException("An invalid data collection token was used.");
        }
        ((TaskCompletionSource) dataCollectionSettings.e).trySetResult(null);
        // The continuation runs on the controller's e.a executor once the task in first succeeds,
        // and receives this holder.
        return ((Task) this.first).onSuccessTask(controller.e.a, new ra.i_2(11, this));
    }

    @Override
    public final void onComplete(Task task) {
        ((Map) ((MultiTypeHolder) this.second).second).remove((TaskCompletionSource) this.first);
    }

    /**
     * Increments the block count and returns true only while the flag in second is false. Each
     * true result must later be matched by one unblock call.
     */
    public final boolean tryBlock() {
        synchronized (this) {
            if (!((AtomicBoolean) this.second).get()) {
                ((AtomicInteger) this.first).incrementAndGet();
                return true;
            }
        }
        return false;
    }

    /**
     * Appends through the node's c link. The head and tail are both null when empty and both set
     * after the first add. A head without a tail means the links are broken and throws. notifyAll
     * wakes any thread waiting in awaitHead.
     */
    public final synchronized void enqueue(vd.i_2 task) {
        vd.i_2 tail = (vd.i_2) this.second;
        if (tail != null) {
            tail.c = task;
            this.second = task;
        } else {
            if ((vd.i_2) this.first != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            this.second = task;
            this.first = task;
        }
        notifyAll();
    }

    /**
     * Removes and returns the head, or null when empty. When the removed node was the last one,
     * the tail is cleared too, so the next enqueue takes the empty-list branch.
     */
    public final synchronized vd.i_2 pollHead() {
        vd.i_2 head = (vd.i_2) this.first;
        if (head != null && (this.first = head.c) == null) {
            this.second = null;
        }
        return head;
    }

    /**
     * Waits once, for at most 1000 ms. wait releases this monitor so enqueue can run meanwhile.
     * Because the check is not repeated, a timeout or early wake-up returns null, and callers must
     * handle null.
     */
    public final synchronized vd.i_2 awaitHead() throws InterruptedException {
        if ((vd.i_2) this.first == null) {
            wait(1000);
        }
        return pollHead();
    }

    /**
     * Scans the LongSparseArray from the end and removes only the first slot, counting from the
     * end, that holds this exact holder object. It then drops and recycles the holder's flag
     * record, if any.
     */
    public final void removeViewHolder(RecyclerView.ViewHolder holder) {
        LongSparseArray oldChangedHolders = (LongSparseArray) this.second;
        int index = oldChangedHolders.size() - 1;
        while (index >= 0) {
            if (holder != oldChangedHolders.valueAt(index)) {
                index--;
                continue;
            }
            // The slot is marked deleted, so the arrays are compacted later rather than shifted
            // now.
            oldChangedHolders.removeAt(index);
            break;
        }
        g1_2 viewHolderInfo = (g1_2) ((SimpleArrayMap) this.first).remove(holder);
        if (viewHolderInfo != null) {
            viewHolderInfo.a = 0;
            viewHolderInfo.b = null;
            viewHolderInfo.c = null;
            g1_2.d.b(viewHolderInfo);
        }
    }

    /**
     * Deletes i2 positions starting at i. Later values shift left and the freed tail is set to -1.
     * Span items inside [i, i+i2) are dropped and later ones move down by i2. Example with length
     * 12 and removeGap(2,3): values from 5 to 11 move to 2 to 8, and 9 to 11 become -1. An item at
     * 3 is removed and one at 7 becomes 4. Nothing happens if the array is null or i is past its
     * end.
     */
    public final void removeGap(int i, int i2) {
        ArrayList arrayList;
        int[] iArr = (int[]) this.first;
        if (iArr != null && i < iArr.length) {
            int i3 = i + i2;
            // Growing to hold i+i2 keeps the copy's source start inside the array. The array is
            // reread afterwards because ensureCapacity may replace it.
            ensureCapacity(i3);
            int[] iArr2 = (int[]) this.first;
            System.arraycopy(iArr2, i3, iArr2, i, (iArr2.length - i) - i2);
            int[] iArr3 = (int[]) this.first;
            Arrays.fill(iArr3, iArr3.length - i2, iArr3.length, -1);
            arrayList = (ArrayList) this.second;
            if (arrayList != null) {
                // The loop runs backwards so that removing an item does not shift the ones not yet
                // visited.
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    c1_2 spanItem = (c1_2) ((ArrayList) this.second).get(size);
                    int i4 = spanItem.o;
                    if (i4 >= i) {
                        if (i4 < i3) {
                            ((ArrayList) this.second).remove(size);
                        } else {
                            spanItem.o = i4 - i2;
                        }
                    }
                }
            }
        }
    }

    /**
     * Only bit 1 is cleared. The record stays in the map even if its flags reach zero, unlike
     * clearFlags.
     */
    public final void clearPrimaryFlag(RecyclerView.ViewHolder holder) {
        g1_2 record;
        record = (g1_2) ((SimpleArrayMap) this.first).get(holder);
        if (record == null) {
            return;
        }
        record.a &= ~1;
    }

    /**
     * Creates a pooled record on first use for this holder. Storing into slot c with bit 8 is what
     * clearFlags(holder, 8) later reads and clears.
     */
    public final void setCallbackFlags(RecyclerView.ViewHolder holder, RecyclerView.ItemAnimator.ItemHolderInfo info) {
        SimpleArrayMap infoRecords = (SimpleArrayMap) this.first;
        g1_2 record = (g1_2) infoRecords.get(holder);
        if (record == null) {
            record = g1_2.a();
            infoRecords.put(holder, record);
        }
        record.c = info;
        record.a |= 8;
    }

    /**
     * Wraps the processor, the id, false and the reason in a z2.i_2 and hands it to the executor
     * held in the task executor's p field. Nothing runs on the calling thread.
     */
    public final void startWork(r2.i_2 workSpecId, int reason) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(workSpecId, "workSpecId");
        s9.s_2 taskExecutor = (s9.s_2) this.second;
        z2.i_2 startWorkRunnable = new z2.i_2(
                (r2.d) this.first,
                workSpecId,
                false,
                reason);
        ((w1.t_2) taskExecutor.p).execute(startWorkRunnable);
    }

    /**
     * Mirrors tryBlock under the same monitor. The decrement happens before the check, so an extra
     * call leaves the count negative when it throws.
     */
    public final void unblock() {
        synchronized (this) {
            ((AtomicInteger) this.first).decrementAndGet();
            if (((AtomicInteger) this.first).get() < 0) {
                throw new IllegalStateException("Unbalanced call to unblock() detected.");
            }
        }
    }

    // Highest MessageID among the tower's undeleted messages, as text.
    public final String getMessageIdByTower(String str) {
        RealmQuery query = ((Realm) this.first).where(RealmMessage.class);
        query.equalTo("TowerID", str);
        // isDeleted is compared as the text "0", so rows storing any other text are left out.
        query.equalTo("isDeleted", "0");
        // The maximum is computed with the aggregate matching the column type.
        Number number = query.max("MessageID");
        try {
            // max gives null when the tower has no undeleted messages, and the method then returns
            // "0". Because max runs before the try, query errors reach the caller and only the
            // conversion is guarded.
            if (number == null) {
                return "" + String.valueOf(Integer.valueOf(0));
            }
            return "" + number;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return "";
        }
    }

    /**
     * Maps every undeleted message of the tower into a MessageItem, in Realm's result order. It
     * returns an empty list when none match, or the items built so far if reading a row throws.
     */
    public final ArrayList listMessagesByTower(String str) {
        ArrayList collection = new ArrayList();
        RealmQuery query = ((Realm) this.first).where(RealmMessage.class);
        query.equalTo("TowerID", str);
        query.equalTo("isDeleted", "0");
        RealmResults results = query.findAll();
        RealmResults ordered = results;
        try {
            Iterator iterator = ordered.iterator();
            while (iterator.hasNext()) {
                RealmMessage record0 = (RealmMessage) iterator.next();
                MessageItem e5 = new MessageItem();
                e5.messageId = String.valueOf(record0.getMessageID());
                e5.title = record0.getTitle();
                // The file value goes into both imageUrl and note.
                e5.imageUrl = e5.note = record0.getFile();
                e5.description = record0.getMessage();
                e5.dateString = record0.getSendDate();
                e5.towerId = record0.getTowerID();
                e5.roleCode = record0.getMessageBy();
                e5.isDeleted = record0.getIsDeleted();
                e5.read = record0.getShow();
                collection.add(e5);
            }
            return collection;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return collection;
        }
    }

    /**
     * Same mapping as listMessagesByTower but filtered by id and without copying the shown state,
     * so read keeps its default.
     */
    public final ArrayList listMessagesById(int i) {
        ArrayList collection = new ArrayList();
        RealmQuery query = ((Realm) this.first).where(RealmMessage.class);
        query.equalTo("MessageID", i);
        query.equalTo("isDeleted", "0");
        RealmResults results = query.findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                RealmMessage record0 = (RealmMessage) iterator.next();
                MessageItem e5 = new MessageItem();
                e5.messageId = String.valueOf(record0.getMessageID());
                e5.title = record0.getTitle();
                e5.imageUrl = e5.note = record0.getFile();
                e5.description = record0.getMessage();
                e5.dateString = record0.getSendDate();
                e5.towerId = record0.getTowerID();
                e5.roleCode = record0.getMessageBy();
                e5.isDeleted = record0.getIsDeleted();
                collection.add(e5);
            }
            return collection;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return collection;
        }
    }

    /**
     * Only the image URL of each matching picture row is copied into the returned items.
     */
    public final ArrayList listExpIncomes(String str) {
        ArrayList arrayList = new ArrayList();
        RealmQuery query = ((Realm) this.first).where(RealmAdminExpensesPicture.class);
        query.equalTo("ExpIncID", str);
        RealmResults results = query.findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                RealmAdminExpensesPicture record0 = (RealmAdminExpensesPicture) iterator.next();
                ImageItem gz = new ImageItem();
                record0.getExpIncID();
                record0.getImagesID();
                gz.url = record0.getImagesUrl();
                arrayList.add(gz);
            }
            return arrayList;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return arrayList;
        }
    }

    /**
     * Lists every stored gift with its title, required points, image and id, without filtering.
     */
    public final ArrayList listEntries() {
        ArrayList arrayList = new ArrayList();
        RealmResults results = ((Realm) this.first).where(RealmScoreGifts.class).findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                RealmScoreGifts record0 = (RealmScoreGifts) iterator.next();
                GiftData li = new GiftData();
                record0.getStatus();
                li.header = record0.getTitle();
                li.requiredPoints = record0.getScore();
                li.imageUrl = record0.getImgUrl();
                li.id = record0.getGiftID();
                arrayList.add(li);
            }
            return arrayList;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return arrayList;
        }
    }

    /**
     * Lists every stored score entry, with each item starting unselected.
     */
    public final ArrayList listNotices() {
        ArrayList arrayList = new ArrayList();
        RealmResults results = ((Realm) this.first).where(RealmScoreData.class).findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                RealmScoreData record0 = (RealmScoreData) iterator.next();
                ScoreData k0 = new ScoreData();
                k0.selected = false;
                record0.getWalletID();
                k0.requestDate = record0.getCreateDate();
                k0.score = record0.getInScore();
                k0.statusDetail = record0.getDetailText();
                k0.title = record0.getOprationType();
                k0.code = record0.getDetailCode();
                record0.getAccountID();
                record0.getUserMobileModify();
                record0.getSendTime();
                record0.getDeliveryTime();
                k0.status = record0.getStatus();
                k0.accountBalance = record0.getAccountBalance();
                record0.getOutScore();
                arrayList.add(k0);
            }
            return arrayList;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return arrayList;
        }
    }

    /**
     * Lists every stored account. saveSettings reloads this list to fill fields the caller leaves
     * empty.
     */
    public final ArrayList listAccounts() {
        ArrayList arrayList = new ArrayList();
        RealmResults results = ((Realm) this.first).where(RealmAccount.class).findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                RealmAccount record0 = (RealmAccount) iterator.next();
                AdvertItem e5 = new AdvertItem();
                e5.name = record0.getFullname();
                e5.mobile = record0.getMobile();
                e5.towerId = record0.getTowerID();
                e5.suiteId = record0.getSuiteID();
                e5.role = record0.getRole();
                e5.timestamp = record0.getDateLogin();
                e5.enabled = record0.getIsLogout();
                arrayList.add(e5);
            }
            return arrayList;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return arrayList;
        }
    }

    public final ArrayList listSubjectsByType(String str) {
        ArrayList arrayList = new ArrayList();
        RealmQuery query = ((Realm) this.first).where(RealmTowerSubject.class);
        query.equalTo("SubjectType", str);
        RealmResults results = query.findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                RealmTowerSubject record0 = (RealmTowerSubject) iterator.next();
                DialogItem y0 = new DialogItem();
                y0.value = record0.getSubjectType();
                y0.colorHex = record0.getColor();
                y0.name = record0.getTitle();
                y0.id = record0.getSubjectID();
                // The tower id is stored as extraIcon and then copied to detail, so both names
                // carry the same value.
                y0.extraIcon = record0.getTowerID();
                // The income subject list (ExpenseAdapter2, DialogClickListener) reads these names.
                y0.title = y0.name;
                y0.color = y0.colorHex;
                y0.code = y0.value;
                y0.detail = y0.extraIcon;
                arrayList.add(y0);
            }
            return arrayList;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return arrayList;
        }
    }

    /**
     * Returns the name of every stored city, in Realm's result order.
     */
    public final ArrayList listNames() {
        ArrayList arrayList = new ArrayList();
        RealmResults results = ((Realm) this.first).where(RealmCities.class).findAll();
        try {
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                arrayList.add(((RealmCities) iterator.next()).getName());
            }
            return arrayList;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return arrayList;
        }
    }

    /**
     * Returns the id of the first city with that exact name, or 0 when none matches. A result of 0
     * therefore cannot tell a missing name from a city whose id is 0.
     */
    public final int getAccountIdByName(String str) {
        new ArrayList<>();
        RealmQuery query = ((Realm) this.first).where(RealmCities.class);
        query.equalTo("name", str);
        RealmCities record0 = (RealmCities) query.findFirst();
        if (record0 == null) {
            return 0;
        }
        return record0.getId();
    }

    /**
     * Gets the client's minimum version and returns a cached answer if there is one. Otherwise it
     * looks, under the cache's lock, for any larger cached version whose result was 0. If one
     * exists the answer is 0; if not, the object in second computes it. The answer is cached for
     * this version. Example: the cache holds {5: 0}, so a request for 3 returns 0 without asking.
     */
    public final int resolveAvailability(Context context, s5.c_2 client) {
        y_2.g(context);
        y_2.g(client);
        int minVersion = client.a();
        int cached = getCachedAvailability(minVersion);
        if (cached != -1) {
            return cached;
        }
        SparseIntArray sparseIntArray = (SparseIntArray) this.first;
        synchronized (sparseIntArray) {
            int result = 0;
            int i = 0;
            while (true) {
                if (i >= sparseIntArray.size()) {
                    result = -1;
                    break;
                }
                int keyAt = sparseIntArray.keyAt(i);
                // The comparison is strictly greater, so a cached 0 for the same version is
                // handled earlier by the cache lookup and never reaches this scan.
                if (keyAt > minVersion && sparseIntArray.get(keyAt) == 0) {
                    break;
                }
                i++;
            }
            if (result == -1) {
                result = ((r5.e_2) this.second).b(context, minVersion);
            }
            // The answer is stored even when it was inferred from a larger version, so later calls
            // for this version skip the scan.
            sparseIntArray.put(minVersion, result);
            return result;
        }
    }

    /**
     * Copies both maps under their own locks, then works on the copies, so completing task sources
     * never happens while a map lock is held.
     */
    public final void notifyListeners(boolean force, Status status) {
        Map pending = (Map) this.first;
        HashMap pendingCopy;
        synchronized (pending) {
            pendingCopy = new HashMap<>(pending);
        }
        Map taskSources = (Map) this.second;
        HashMap taskSourcesCopy;
        synchronized (taskSources) {
            taskSourcesCopy = new HashMap<>(taskSources);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingCopy.entrySet()) {
            if (force || (Boolean) entry.getValue()) {
                throw new ClassCastException();
            }
        }
        // Fails every task source whose flag is true, or all of them when force is set, with an
        // exception built from status. trySetException has no effect on sources that already
        // finished.
        for (Map.Entry entry : (Set<Map.Entry>) taskSourcesCopy.entrySet()) {
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((TaskCompletionSource) entry.getKey()).trySetException(new s5.e_2(status));
        }
    }

    /**
     * Opens i2 slots at i, filled with -1. Values from i onward shift right and whatever passes
     * the end is dropped. Span items at or after i move up by i2. Example: insertGap(2,3) moves
     * old slot 2 to 5 and an item at 6 to 9. Nothing happens if the array is null or i is past its
     * end.
     */
    public final void insertGap(int i, int i2) {
        ArrayList arrayList;
        int[] iArr = (int[]) this.first;
        if (iArr != null && i < iArr.length) {
            ensureCapacity(i + i2);
            int[] iArr2 = (int[]) this.first;
            // The copy length is the array length minus i minus i2, so the last i2 values fall off
            // rather than overflowing.
            System.arraycopy(iArr2, i, iArr2, i + i2, (iArr2.length - i) - i2);
            Arrays.fill((int[]) this.first, i, i + i2, -1);
            arrayList = (ArrayList) this.second;
            if (arrayList != null) {
                for (int size = arrayList.size() - 1; size >= 0; size--) {
                    c1_2 spanItem = (c1_2) ((ArrayList) this.second).get(size);
                    int i3 = spanItem.o;
                    if (i3 >= i) {
                        spanItem.o = i3 + i2;
                    }
                }
            }
        }
    }

    /**
     * Returns the first undeleted message with that id, or null when there is none or the read
     * fails. The file value is not copied, so imageUrl and note stay empty.
     */
    public final MessageItem findMessageById(int i) {
        try {
            RealmQuery query = ((Realm) this.first).where(RealmMessage.class);
            query.equalTo("MessageID", i);
            query.equalTo("isDeleted", "0");
            RealmMessage record0 = (RealmMessage) query.findFirst();
            if (record0 == null) {
                return null;
            }
            MessageItem e5 = new MessageItem();
            e5.towerId = record0.getTowerID();
            e5.isDeleted = record0.getIsDeleted();
            e5.dateString = record0.getSendDate();
            e5.title = record0.getTitle();
            e5.roleCode = record0.getMessageBy();
            e5.messageId = String.valueOf(record0.getMessageID());
            e5.description = record0.getMessage();
            record0.getFile();
            e5.read = record0.getShow();
            return e5;
        } catch (Exception e) {
            AppUtils.log("save to db :" + e);
            return null;
        }
    }

    public final MessageItem findMessageByIdAndDeleted(int i, int i0) {
        try {
            RealmQuery query = ((Realm) this.first).where(RealmMessage.class);
            query.equalTo("MessageID", i);
            // The deleted state is matched as text, for example i0 = 1 matches "1".
            query.equalTo("isDeleted", String.valueOf(i0));
            RealmMessage record0 = (RealmMessage) query.findFirst();
            if (record0 == null) {
                return null;
            }
            MessageItem e5 = new MessageItem();
            e5.towerId = record0.getTowerID();
            e5.isDeleted = record0.getIsDeleted();
            e5.dateString = record0.getSendDate();
            e5.title = record0.getTitle();
            e5.roleCode = record0.getMessageBy();
            e5.messageId = String.valueOf(record0.getMessageID());
            e5.description = record0.getMessage();
            record0.getFile();
            return e5;
        } catch (Exception e) {
            AppUtils.log("save to db :" + e);
            return null;
        }
    }

    /**
     * The stored charge's month number, title and expiry day count (DeadTime), or three nulls
     * when no charge has that id.
     */
    public final callbacks.ValueTriple loadCharge(String chargeId) {
        // There is no try here, so Realm errors reach the caller, unlike the other lookups.
        RealmQuery query = ((Realm) this.first).where(RealmAdminCharge.class);
        query.equalTo("ChargeID", chargeId);
        RealmAdminCharge record = (RealmAdminCharge) query.findFirst();
        if (record == null) {
            return new callbacks.ValueTriple(null, null, null);
        }
        return new callbacks.ValueTriple(record.getMonth(), record.getTitle(), record.getDeadTime());
    }

    /**
     * Fills title, total price and show date from the matching charge. An error while reading is
     * logged, and the summary is returned with whatever was set before it.
     */
    public final StoredChargeSummary loadChargeById(String str) {
        StoredChargeSummary chargeSummary = new StoredChargeSummary(21);
        RealmQuery query = ((Realm) this.first).where(RealmAdminCharge.class);
        query.equalTo("ChargeID", str);
        RealmAdminCharge record0 = (RealmAdminCharge) query.findFirst();
        try {
            chargeSummary.title = record0.getTitle();
            record0.getChargeID();
            record0.getID();
            chargeSummary.totalPrice = record0.getTotalPriceExp();
            chargeSummary.showDate = record0.getShowDate();
            record0.getYear();
            record0.getMonth();
            record0.getDeadTime();
            return chargeSummary;
        } catch (Exception e) {
            AppUtils.log(e.getMessage());
            return chargeSummary;
        }
    }

    /**
     * Creates an empty marker file with the name in first inside the directory held by the store
     * in second. An existing file is left as it is. An IOException is only logged.
     */
    public final void createMarkerFile() {
        String name = (String) this.first;
        try {
            y8.d fileStore = (y8.d) this.second;
            new File((File) fileStore.q, name).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(name), e);
        }
    }

    // Counts the tower's messages whose isShow is null or false.
    public final int countUnshownByTower(String str) {
        RealmQuery query = ((Realm) this.first).where(RealmMessage.class);
        query.equalTo("TowerID", str);
        RealmResults results = query.findAll();
        RealmQuery subQuery = results.where();
        subQuery.isNull("isShow").or();
        subQuery.equalTo("isShow", Boolean.FALSE);
        return subQuery.findAll().size();
    }

    /**
     * The builder is sized for str, one separator character and the value's text. A null value
     * appears as "null". The entries are what toString prints for kind 16.
     */
    public final void addField(String str, Object obj) {
        int length = str.length();
        String s = String.valueOf(obj);
        int length1 = s.length();
        String field = a2.a_2.q(new StringBuilder(length + 1 + length1), str, "=", s);
        ((ArrayList) this.first).add(field);
    }

    /**
     * Saves one account built from e5. Each text field, the role, the login time and the logout
     * state take e5's value when it is non-empty, non-zero or non-null. Otherwise they fall back
     * to the first stored account's value, or to "", 0 or false when nothing is stored. Example:
     * an empty name with a stored account named "A" saves "A". It returns false if any step fails.
     */
    public final boolean saveSettings(AdvertItem e5) {
        Realm realm = (Realm) this.first;
        RealmAccount e80 = new RealmAccount();
        // The stored list is reloaded into second before the transaction, so the fallbacks see the
        // accounts as they were before this write.
        this.second = listAccounts();
        // A caller's own open transaction makes beginTransaction throw; that one stays the caller's.
        boolean callersTransaction = realm.isInTransaction();
        try {
            realm.beginTransaction();
            String name = e5.name;
            if (name != null && !name.equals("")) {
                e80.setFullname(e5.name);
            } else if (((ArrayList) this.second).isEmpty()) {
                e80.setFullname("");
            } else {
                e80.setFullname(((AdvertItem) ((ArrayList) this.second).get(0)).name);
            }
            String address = e5.mobile;
            if (address != null && !address.equals("")) {
                e80.setMobile(e5.mobile);
            } else if (((ArrayList) this.second).isEmpty()) {
                e80.setMobile("");
            } else {
                e80.setMobile(((AdvertItem) ((ArrayList) this.second).get(0)).mobile);
            }
            String color = e5.towerId;
            if (color != null && !color.equals("")) {
                e80.setTowerID(e5.towerId);
            } else if (((ArrayList) this.second).isEmpty()) {
                e80.setTowerID("");
            } else {
                e80.setTowerID(((AdvertItem) ((ArrayList) this.second).get(0)).towerId);
            }
            String description = e5.suiteId;
            if (description != null && !description.equals("")) {
                e80.setSuiteID(e5.suiteId);
            } else if (((ArrayList) this.second).isEmpty()) {
                e80.setSuiteID("");
            } else {
                e80.setSuiteID(((AdvertItem) ((ArrayList) this.second).get(0)).suiteId);
            }
            int price = e5.role;
            if (price != 0) {
                e80.setRole(price);
            } else if (((ArrayList) this.second).isEmpty()) {
                e80.setRole(0);
            } else {
                e80.setRole(((AdvertItem) ((ArrayList) this.second).get(0)).role);
            }
            long code = e5.timestamp;
            if (code != 0L) {
                e80.setDateLogin(code);
            } else if (((ArrayList) this.second).isEmpty()) {
                e80.setDateLogin(0L);
            } else {
                e80.setDateLogin(((AdvertItem) ((ArrayList) this.second).get(0)).timestamp);
            }
            Boolean active = e5.enabled;
            if (active != null) {
                e80.setIsLogout(active);
            } else if (((ArrayList) this.second).isEmpty()) {
                e80.setIsLogout(false);
            } else {
                e80.setIsLogout(((AdvertItem) ((ArrayList) this.second).get(0)).enabled);
            }
            // copyToRealmOrUpdate lets a matching stored account be overwritten instead of added
            // as a duplicate.
            realm.copyToRealmOrUpdate(e80);
            realm.commitTransaction();
            return true;
        } catch (Exception e) {
            // A failure after beginTransaction cancels the write, so the partly built account is
            // discarded and the Realm does not stay in a write.
            if (realm.isInTransaction() && !callersTransaction) {
                realm.cancelTransaction();
            }
            AppUtils.log("save to db :" + e);
            return false;
        }
    }

    /**
     * Kind 13 prints the first nine entries of v from the object in first, then the object itself.
     * Kind 16 prints something like "Name{a=1, b=2}". Every other kind falls back to Object's
     * form.
     */
    @Override
    public final String toString() {
        switch (this.kind) {
            case 13: {
                u.f_2 variable = (u.f_2) this.first;
                String s = "[ ";
                if (variable != null) {
                    for (int i4 = 0; i4 < 9; i4++) {
                        s = u.e_2.b(s).append(((u.f_2) this.first).v[i4]).append(" ").toString();
                    }
                }
                return s + "] " + (u.f_2) this.first;
            }
            case 16: {
                StringBuilder stringBuilder0 = new StringBuilder(100);
                stringBuilder0.append(this.second.getClass().getSimpleName());
                stringBuilder0.append('{');
                ArrayList arrayList0 = (ArrayList) this.first;
                int size = arrayList0.size();
                for (int i1 = 0; i1 < size; i1++) {
                    stringBuilder0.append((String) arrayList0.get(i1));
                    if (i1 < size - 1) {
                        stringBuilder0.append(", ");
                    }
                }
                stringBuilder0.append('}');
                return stringBuilder0.toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Sets the stream's mark limit to its full buffer length, under the stream's lock.
     */
    @Override
    public final void onObtainBounds() {
        RecyclableBufferedInputStream pool = (RecyclableBufferedInputStream) this.first;
        pool.fixMarkLimit();
    }

    /**
     * Kind 4 handles the settlement request and every other kind the contract key request. The
     * fragment, or the contract request and its Digester, come from the fields as the constructor
     * stored them.
     */
    @Override
    public final void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 4: {
                String balanceType = (String) this.first;
                GradualSettlementFragment fragment = (GradualSettlementFragment) this.second;
                if (response.isSuccessful()) {
                    CreateResponse body = (CreateResponse) response.body();
                    if (body != null) {
                        fragment.pendingIndex = body.getStatus();
                        fragment.label = body.getMessage();
                        ((ActDashboard) fragment.hostActivity).loadingDialog.dismiss();
                        // Status 1 marks the dashboard's data as changed. It then either reloads
                        // the admin invoices, when the fragment has an invoice helper, or flags
                        // the receipt helper's balances and refreshes it. After that it goes back
                        // and shows the server's message.
                        if (fragment.pendingIndex == 1) {
                            ActDashboard dashboard = (ActDashboard) fragment.hostActivity;
                            dashboard.dataChanged = true;
                            dashboard.isFromResult = false;
                            if (fragment.invoiceHelper != null) {
                                dashboard.chargeId = fragment.chargeId;
                                ((ActDashboard) fragment.getActivity()).invoicesChanged = true;
                                fragment.invoiceHelper.fetchInvoices("getAdminInvoices");
                            } else {
                                ((ActDashboard) fragment.getActivity()).dataChanged = true;
                                // balanceType "1" flags only the primary balance, "2" only the
                                // secondary, and any other value flags both.
                                if (balanceType.equals(String.valueOf(1))) {
                                    fragment.receiptHelper.primaryBalance = "1";
                                } else if (balanceType.equals(String.valueOf(2))) {
                                    fragment.receiptHelper.secondaryBalance = "1";
                                } else {
                                    InvoiceFragment2 receiptHelper = fragment.receiptHelper;
                                    receiptHelper.primaryBalance = "1";
                                    receiptHelper.secondaryBalance = "1";
                                }
                                fragment.receiptHelper.onResume();
                            }
                            ((ActDashboard) fragment.getActivity()).onBackPressed();
                            ActDashboard host = (ActDashboard) fragment.hostActivity;
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, fragment.label, Snackbar.LENGTH_LONG, "\u062a\u0648\u062c\u0647", null);
                        } else {
                            ActDashboard host = (ActDashboard) fragment.hostActivity;
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, fragment.label, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631",
                                    null);
                        }
                    } else {
                        Log.e("AppLog", "ProblemAtEndPoint");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                return;
            }
            default: {
                ContractRequest holder = (ContractRequest) this.second;
                ActContracts activity = holder.activity;
                if (response.isSuccessful()) {
                    RsaResponse body = (RsaResponse) response.body();
                    if (body != null) {
                        int status = body.getStatus();
                        // The key text is taken from every non-null body, but hasKey and the
                        // digester's onReady follow only status 1.
                        holder.keyText = body.getRsa();
                        if (status == 1) {
                            holder.hasKey = true;
                            ((Digester) this.first).onReady();
                        } else {
                            Snackbar snackbar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_rsa), Snackbar.LENGTH_LONG);
                            snackbar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                            snackbar.show();
                        }
                    } else {
                        Snackbar snackbar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        snackbar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                        snackbar.show();
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    Snackbar snackbar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    snackbar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    snackbar.show();
                }
                return;
            }
        }
    }

    /**
     * Kind 4 closes the loading dialog and the fragment's activity before showing a fixed
     * send-failure message. Every other kind shows the server error message on the contract
     * screen.
     */
    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (this.kind) {
            case 4: {
                HelperView.logError("onFailure ||| ", t);
                GradualSettlementFragment fragment = (GradualSettlementFragment) this.second;
                ((ActDashboard) fragment.hostActivity).loadingDialog.dismiss();
                fragment.getActivity().finish();
                ActDashboard host = (ActDashboard) fragment.hostActivity;
                HelperView.showSnackbar(ActDashboard.contentDashboardView,
                        "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u0633\u0631\u0648\u0631",
                        Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                return;
            }
            default: {
                HelperView.logError("onFailure ||| ", t);
                ActContracts activity = ((ContractRequest) this.second).activity;
                Snackbar snackbar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                snackbar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                snackbar.show();
                return;
            }
        }
    }

    /**
     * A null array is created with max(i, 10) + 1 slots, all -1, so i = 3 gives 11. An array too
     * short for i doubles until its length exceeds i, so length 11 with i = 30 grows to 22, then
     * 44. Old values are copied and the new tail is set to -1.
     */
    public final void ensureCapacity(int i) {
        int[] iArr = (int[]) this.first;
        if (iArr == null) {
            int[] iArr2 = new int[Math.max(i, 10) + 1];
            this.first = iArr2;
            Arrays.fill(iArr2, -1);
        } else if (i >= iArr.length) {
            int length = iArr.length;
            while (length <= i) {
                length *= 2;
            }
            int[] iArr3 = new int[length];
            int[] iArr4 = (int[]) this.first;
            System.arraycopy(iArr4, 0, iArr3, 0, iArr4.length);
            this.first = iArr3;
            int[] iArr5 = (int[]) this.first;
            Arrays.fill(iArr5, iArr4.length, iArr5.length, -1);
        }
    }

    /**
     * Opens and locks the file only while second is null, so repeated calls are no-ops until
     * b(String) closes the channel and clears second. Parent directories are created first.
     * FileChannel.lock blocks until the exclusive lock is granted. On any failure the channel is
     * closed and cleared, and an IllegalStateException naming the path is thrown.
     */
    public final void lockFile() throws IOException {
        String path = (String) this.first;
        if ((FileChannel) this.second == null) {
            try {
                File file = new File(path);
                File parentFile = file.getParentFile();
                if (parentFile != null) {
                    parentFile.mkdirs();
                }
                FileChannel channel = new FileOutputStream(file).getChannel();
                this.second = channel;
                if (channel != null) {
                    channel.lock();
                }
            } catch (Throwable e) {
                AbstractInterruptibleChannel openChannel = (FileChannel) this.second;
                if (openChannel != null) {
                    openChannel.close();
                }
                this.second = null;
                throw new IllegalStateException(a2.a_2.p("Unable to lock file: '", path, "'."), e);
            }
        }
    }

    /**
     * Opens a database through the delegate in first while holding a ReentrantLock and, when
     * present, the lock file of a kind 29 holder. The path is resolved by the helper's context
     * unless it is ":memory:". If the helper is not configured yet, it runs configuration with the
     * b flag set so nested use is caught. Otherwise it sets the synchronous mode and runs the
     * helper's other steps.
     */
    @Override
    public final e2.a_2 b(String fileName) {
        try {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fileName, "fileName");
            w1.o_2 openHelper = (w1.o_2) this.second;
            if (!fileName.equals(":memory:")) {
                fileName = openHelper.c.a.getDatabasePath(fileName).getAbsolutePath();
                kotlin.jvm.internal.Intrinsics.checkNotNull(fileName);
            }
            int lockSucceeded = 1;
            // The process lock is requested only when the helper is neither configured nor
            // initializing and the file is not in memory.
            x1.a_2 copyLock = new x1.a_2(fileName, !openHelper.a && !openHelper.b && !fileName.equals(":memory:"));
            ReentrantLock threadLock = copyLock.a;
            threadLock.lock();
            MultiTypeHolder processLock = copyLock.b;
            Throwable failure;
            lockFailed: {
                if (processLock != null) {
                    try {
                        processLock.lockFile();
                    } catch (Throwable e) {
                        failure = e;
                        lockSucceeded = 0;
                        break lockFailed;
                    }
                }
                openFailed: {
                    e2.a_2 database;
                    try {
                        if (openHelper.b) {
                            throw new IllegalStateException("Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?");
                        }
                        database = ((e2.b_2) this.first).b(fileName);
                        // The b flag is set only during w1.o_2.a and reset in finally, so the
                        // recursion check above fires for nested opens but not after a failed
                        // configuration.
                        if (!openHelper.a) {
                            try {
                                openHelper.b = true;
                                w1.o_2.a(openHelper, database);
                            } finally {
                                openHelper.b = false;
                            }
                        } else {
                            // Write-ahead logging gets synchronous NORMAL and every other journal
                            // mode gets FULL.
                            if (openHelper.c.g == w1.q_2.WRITE_AHEAD_LOGGING) {
                                c6.h_2.r(database, "PRAGMA synchronous = NORMAL");
                            } else {
                                c6.h_2.r(database, "PRAGMA synchronous = FULL");
                            }
                            w1.o_2.b(database);
                            openHelper.d.t(database);
                        }
                    } catch (Throwable e) {
                        // An open failure still closes the lock channel, which releases the file
                        // lock. The original error is then rethrown and stored as failure, or the
                        // close error replaces it.
                        try {
                            if (processLock != null) {
                                AbstractInterruptibleChannel channel = (FileChannel) processLock.second;
                                if (channel != null) {
                                    try {
                                        channel.close();
                                    } finally {
                                        processLock.second = null;
                                    }
                                }
                            }
                            throw e;
                        } catch (Throwable closeError) {
                            failure = closeError;
                            break openFailed;
                        }
                    }
                    // On success the channel is closed too, so the file lock is held only while
                    // the database is opened and configured. The thread lock is released just
                    // before returning.
                    if (processLock != null) {
                        try {
                            AbstractInterruptibleChannel channel = (FileChannel) processLock.second;
                            if (channel != null) {
                                try {
                                    channel.close();
                                } finally {
                                    processLock.second = null;
                                }
                            }
                        } catch (Throwable e) {
                            failure = e;
                            break openFailed;
                        }
                    }
                    threadLock.unlock();
                    return database;
                }
            }
            try {
                // A lock-file failure is wrapped in the message about the database path. An open
                // or configuration failure is rethrown as it was. The thread lock is released in
                // finally either way.
                if (lockSucceeded != 0) {
                    throw failure;
                }
                throw new IllegalStateException("Unable to open database '" + fileName
                        + "'. Was a proper path / name used in Room's database builder?", failure);
            } finally {
                threadLock.unlock();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Takes the bitmap from the drawable resource and wraps it in a BitmapResource tied to the
     * pool in first, so the BitmapEncoder in second can write it to file. Any resource that does
     * not hold a BitmapDrawable fails the cast.
     */
    @Override
    public final boolean encode(Object obj, File file, Options options) {
        Resource resource = (Resource) obj;
        return ((BitmapEncoder) this.second).encode(new BitmapResource(((BitmapDrawable) resource.get()).getBitmap(), (BitmapPool) this.first), file, options);
    }

    /**
     * If the input stream recorded an IOException during decoding, the decoded bitmap goes back to
     * the pool for reuse and the exception is rethrown without being declared.
     */
    @Override
    public final void onDecodeComplete(BitmapPool bitmapPool, Bitmap bitmap) {
        try {
            IOException exception = ((ExceptionCatchingInputStream) this.second).getException();
            if (exception != null) {
                if (bitmap != null) {
                    bitmapPool.put(bitmap);
                }
                throw exception;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * -1 marks a version not cached yet, which resolveAvailability treats as needing a lookup.
     */
    public final int getCachedAvailability(int i) {
        SparseIntArray cache = (SparseIntArray) this.first;
        synchronized (cache) {
            return cache.get(i, -1);
        }
    }

    /**
     * getIdentifier returns 0 for a name not found in the package, and this method then returns
     * null instead of throwing.
     */
    public final String getStringResourceByName(String s) {
        String packageName = (String) this.second;
        Resources resources = (Resources) this.first;
        int identifier = resources.getIdentifier(s, "string", packageName);
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Keeps the array's size but sets every position to -1, and drops the span item list.
     */
    public final void reset() {
        int[] iArr2 = (int[]) this.first;
        if (iArr2 != null) {
            Arrays.fill(iArr2, -1);
        }
        this.second = null;
    }

    /**
     * Passes task through when it did not succeed or its bundle lacks "google.messenger". Otherwise
     * data is sent again through rpc and that result is chained.
     */
    @Override
    public final Object then(Task task) {
        q5.c_2 rpc = (q5.c_2) this.first;
        Bundle data = (Bundle) this.second;
        if (!task.isSuccessful()) {
            return task;
        }
        BaseBundle bundle = (Bundle) task.getResult();
        return bundle != null && bundle.containsKey("google.messenger") ? rpc.d(data).onSuccessTask(f.m_2.q, l6.a0_2.u) : task;
    }

    /**
     * Always chooses TRANSFORMED, so Glide writes the transformed resource rather than the source
     * data.
     */
    @Override
    public final EncodeStrategy getEncodeStrategy(Options options) {
        return EncodeStrategy.TRANSFORMED;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Decodes the source with ImageDecoder, a platform API available from API level 28, at the
     * given size. The drawable is wrapped in an a0_2 with tag 2 only when it is animated. Any
     * other drawable type fails with an IOException naming it.
     */
    public static a0_2 decodeAnimatedImage(ImageDecoder.Source source, int width, int height, Options options) throws IOException {
        Drawable decodeDrawable = ImageDecoder.decodeDrawable(source, new t3.c_2(width, height, options));
        if (decodeDrawable instanceof AnimatedImageDrawable) {

            return new a0_2(2, (AnimatedImageDrawable) decodeDrawable);
        }
        throw new IOException("Received unexpected drawable type for animated image, failing: " + decodeDrawable);
    }

}
