/*
 * Implements, in one class, callbacks and small helpers for several parts of the app: Retrofit
 * replies for the insurance, expense, income, transfer and charge screens; image-loader fetcher
 * callbacks; a disk-cache key built from a pooled MessageDigest and kept in an LruCache; a grouped
 * linked map; a keyed, counted lock table; a JSON installation record guarded by a cross-process
 * file lock; analytics event routing and development-platform detection; and window-insets
 * handling for a ViewPager. Each constructor fixes kind and fills the two state fields for one
 * role. The grouped-map methods addToBucket, pollFromBucket and removeEldest all relink one node
 * list, whose head sentinel sits in primary and whose key-to-node map sits in secondary.
 * getOrComputeDigest falls back to digestToHex, and both installation-file methods resolve their
 * path through getInstallationFile. A handler returned by acquireFileLock is ended with
 * releaseFileLock.
 */
package app.callback;

import com.cyviza.apartment.helper.HelperView;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowInsetsAnimation;
import android.widget.ArrayAdapter;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.load.data.DataFetcher;
import com.cyviza.apartment.Api.CreateResponse;
import com.cyviza.apartment.Api.ImageResponse;
import com.cyviza.apartment.Api.InsuranceType;
import com.cyviza.apartment.Api.ResidentAccount;
import com.cyviza.apartment.Api.ResultListResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.Api.UnpaidCharge;
import com.cyviza.apartment.Api.ChargeListResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import apartment.ui.InsuranceAdapter;
import app.ui.StringCallbackWrapperAlt;
import app.charge.ChargeFragment4;
import app.charge.ChargeFragment6;
import util.AppUtils;
import contract.ContractRequest;
import contract.Digester;
import com.cyviza.apartment.market.bazar.util.IabHelper;
import core.AppInstance;
import app.dialog.InvoiceListDialog;
import app.dialog.InvoicesFragment;
import diskcache.LockEntry;
import diskcache.LockPool;
import diskcache.PooledDigest;
import app.apartment.callbacks.CallbackDispatcher;
import dispatch.CrashlyticsCallback;
import factory.ExecutorFactory;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import app.callbacks.TaggedCallback;
import app.ui.AddExpenseFragment;
import app.ui.AddIncomeFragment;
import app.ui.AddTransferFragment;
import app.ui.ApiResponseHandler2;
import app.ui.ChargeInfoListener;
import app.ui.DashboardClickListener;
import app.ui.ExpenseItem;
import app.ui.ExpenseUploadCallback;
import app.ui.FileUploadCallback;
import app.ui.callbacks.KeyedBundleCallback;
import app.ui.StringCallbackWrapper;
import androidx.core.graphics.Insets;
import ui.HostActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import installation.InstallationEntry;
import model.SuiteInvoice;
import model.InvoiceItem;
import linkedmap.Key;
import linkedmap.LinkedNode;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import loader.LoadRequest;
import pools.DigestPool;
import com.google.android.material.snackbar.Snackbar;
import status.RegistrationStatus;
import text.ChargeTextBuilder;
import support.ResourceResolver;
import upload.UploadRequest;
import util.HexUtil;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serving many unrelated callback roles. kind picks the role, and the types held in
 * primary and secondary depend on it: kind 4 holds a FileChannel and a FileLock, 5 two
 * Insets, 21 a Rect and the ViewPager. Methods cast without checking kind, so calling one
 * outside its role throws ClassCastException.
 */
public final class CallbackHandler implements Digester, Callback, DataFetcher.DataCallback, UploadRequest, OnApplyWindowInsetsListener {
    // Selects which of the behaviours below this instance provides.
    public final int kind;
    /**
     * First slot of role state: for example the FileChannel for kind 4, the lower Insets for kind
     * 5, the head node of the grouped map, the lock map for kind 22, the LruCache for kind 23, or
     * the reply callback for the network kinds. It is not final because some roles assign it after
     * construction, as getInstallationFile does.
     */
    public Object primary;
    /**
     * Second slot of role state: the owning fragment or adapter for the network kinds, the
     * FileLock for kind 4, the key-to-node HashMap of the grouped map, the LockPool for kind 22,
     * or the AppInstance read by the installation-file methods.
     */
    public Object secondary;

    /**
     * Leaves primary null. Roles built this way either never read primary or have it assigned
     * afterwards; onResultReady, for one, expects a String there.
     */
    public CallbackHandler(int kind, Object secondary) {
        this.kind = kind;
        this.secondary = secondary;
    }

    /**
     * Takes an exclusive lock on generatefid.lock in the app's files directory, so only one
     * process at a time runs the guarded work. channel.lock() blocks until any other holder
     * releases it. On success the result is a kind-4 handler to hand to releaseFileLock. On any
     * failure the error is logged, whatever was opened is released and closed, and null is
     * returned, so callers must handle null and carry on without the lock.
     */
    public static CallbackHandler acquireFileLock(Context context) {
        FileChannel channel = null;
        FileLock lock = null;
        try {
            File lockFile = new File(context.getFilesDir(), "generatefid.lock");
            RandomAccessFile raf = new RandomAccessFile(lockFile, "rw");
            channel = raf.getChannel();
            // OverlappingFileLockException here means this same JVM already holds a lock on the
            // file, since file locks belong to the whole process rather than to a thread.
            lock = channel.lock();
            // The boolean argument is not read; this overload stores channel as primary and lock
            // as secondary.
            return new CallbackHandler(channel, lock, 4, false);
        } catch (IOException | Error | OverlappingFileLockException e) {
            Log.e("CrossProcessLock", "encountered error while creating and acquiring the lock, ignoring", e);
            // Cleanup runs in reverse order of acquisition, lock first and then channel. Each step
            // ignores its own IOException, so the other step still runs.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    private void swallowFailure(Call call, Throwable throwable) {
    }

    private void ignoreFailure(Call call, Throwable throwable) {
    }

    private void suppressFailure(Call call, Throwable throwable) {
    }

    /**
     * Builds the disk-cache key string. The key feeds its bytes into a pooled MessageDigest, and
     * each digest byte becomes two hex characters, high nibble first. The digest is borrowed from
     * the DigestPool in secondary and handed back in the finally block even when hashing throws,
     * so no pool entry is lost.
     */
    public String digestToHex(com.bumptech.glide.load.Key key) {
        DigestPool pool = (DigestPool) this.secondary;
        PooledDigest pooledDigest = (PooledDigest) pool.acquire();
        try {
            MessageDigest messageDigest = pooledDigest.digest;
            // digest() completes the hash and resets the MessageDigest, so the pooled instance
            // starts clean for the next caller.
            key.updateDiskCacheKey(messageDigest);
            byte[] digestBytes = messageDigest.digest();
            char[] buffer = HexUtil.BUFFER;
            // HexUtil.BUFFER is a single shared char array, so both the fill and the String copy
            // run under its monitor. Without that, two threads could interleave characters from
            // different keys.
            synchronized (buffer) {
                for (int i = 0; i < digestBytes.length; i++) {
                    byte b = digestBytes[i];
                    // Masking with 0xFF stops sign extension of negative bytes. For byte 0xAB
                    // (-85), (b & 0xFF) >>> 4 is 10 and b & 0x0F is 11, which picks the digits at
                    // indexes 10 and 11. Without the mask, -85 >>> 4 would be a huge out-of-range
                    // index.
                    buffer[i * 2] = HexUtil.HEX_DIGITS[(b & 0xFF) >>> 4];
                    buffer[(i * 2) + 1] = HexUtil.HEX_DIGITS[b & 0x0F];
                }
                // The String copies the buffer before the monitor is released, so later callers
                // that overwrite the buffer cannot change the returned value.
                return new String(buffer);
            }
        } finally {
            pool.release(pooledDigest);
        }
    }

    /**
     * Receives the outcome of an earlier step through the UploadRequest interface. On success it
     * uploads the second attachment of the AddExpenseFragment held by the ExpenseUploadCallback in
     * secondary, tagged with the String id in primary. Kind 9 stops there when no second
     * attachment exists. Other kinds chain the upload to a MultiCallback(19, this) or, when there
     * is no second file, close the add-expense screen. A false outcome does nothing in either
     * branch.
     */
    @Override
    public void onResultReady(boolean success) {
        switch (this.kind) {
            case 9:
                if (success) {
                    AddExpenseFragment fragment = ((ExpenseUploadCallback) this.secondary).fragment;
                    // Both the file and its URI must be set; if either is null, no second
                    // attachment was picked.
                    if (fragment.selectedImageFile2 != null && fragment.imageUri2 != null) {
                        AddExpenseFragment.uploadAttachment(fragment, fragment.selectedImageFile2, fragment.imageUri2, (String) this.primary, new ModeCallback(9));
                    }
                }
                break;
            default:
                AddExpenseFragment fragment = ((ExpenseUploadCallback) this.secondary).fragment;
                if (success) {
                    if (fragment.selectedImageFile2 != null && fragment.imageUri2 != null) {
                        AddExpenseFragment.uploadAttachment(fragment, fragment.selectedImageFile2, fragment.imageUri2, (String) this.primary, new MultiCallback(19, this));
                    } else {
                        ((ActExpensesTab) fragment.getActivity()).setAddExpenseVisible(false);
                        fragment.resetForm();
                        fragment.clearLists();
                        ((ActExpensesTab) fragment.getActivity()).refreshCurrentTab();
                        ((ActExpensesTab) fragment.getActivity()).onBackPressed();
                    }
                }
                break;
        }
    }

    /**
     * Fetcher failure callback. The identity check against loadRequest.currentFetcher drops
     * reports from a fetcher that has since been replaced or cleared. Only the LoadData this
     * handler was created for can fail the request, and the cache key, fetcher and data source are
     * passed on with the exception.
     */
    @Override
    public void onLoadFailed(Exception exception) {
        LoadRequest loadRequest = (LoadRequest) this.secondary;
        LoadData fetcherHolder = (LoadData) this.primary;
        LoadData currentFetcher = loadRequest.currentFetcher;

        if (currentFetcher != null && currentFetcher == fetcherHolder) {
            loadRequest = (LoadRequest) this.secondary;
            fetcherHolder = (LoadData) this.primary;
            loadRequest.callback.onLoadFailed(loadRequest.cacheKey, exception, fetcherHolder.fetcher, fetcherHolder.fetcher.getDataSource());
        }
    }

    /**
     * Uses the same stale-fetcher guard as onLoadFailed. Non-null data from a source the cache
     * policy marks cacheable is parked in loadRequest.result, and the callback is moved to stage
     * 2. Anything else, null data included, goes straight to onDataFetcherReady with the source
     * key and the request's cacheKey.
     */
    @Override
    public void onDataReady(Object data) {
        LoadRequest loadRequest = (LoadRequest) this.secondary;
        LoadData fetcherHolder = (LoadData) this.primary;
        LoadData currentFetcher = loadRequest.currentFetcher;

        if (currentFetcher != null && currentFetcher == fetcherHolder) {
            loadRequest = (LoadRequest) this.secondary;
            fetcherHolder = (LoadData) this.primary;
            DiskCacheStrategy cacheConfig = loadRequest.options.cachePolicy;

            if (data != null && cacheConfig.isDataCacheable(fetcherHolder.fetcher.getDataSource())) {
                loadRequest.result = data;
                loadRequest.callback.setStage(2);
            } else {
                loadRequest.callback.onDataFetcherReady(fetcherHolder.sourceKey, data, fetcherHolder.fetcher, fetcherHolder.fetcher.getDataSource(), loadRequest.cacheKey);
            }
        }
    }

    /**
     * Gives the same window insets to every ViewPager child instead of letting the first child
     * consume them, then reports the smallest inset left on each side. Example: with a top inset
     * of 24 and two children that return 0 and 24, the reported top is min(24, 0, 24) = 0.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat originalInsets) {
        ViewPager viewPager = (ViewPager) this.secondary;
        // The pager applies its own insets first. If that consumes them, the early return means
        // the children never see them.
        WindowInsetsCompat updatedInsets = ViewCompat.onApplyWindowInsets(view, originalInsets);

        if (updatedInsets.isConsumed()) {
            return updatedInsets;
        }

        // The Rect is allocated once by the ViewPager constructor and overwritten on every call.
        // It starts from the pager's remaining insets, so a child can only lower each side.
        Rect paddingAccumulator = (Rect) this.primary;
        paddingAccumulator.left = updatedInsets.getSystemWindowInsetLeft();
        paddingAccumulator.top = updatedInsets.getSystemWindowInsetTop();
        paddingAccumulator.right = updatedInsets.getSystemWindowInsetRight();
        paddingAccumulator.bottom = updatedInsets.getSystemWindowInsetBottom();

        int childCount = viewPager.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Every child receives updatedInsets itself, not what the previous child left, so
            // siblings never change each other's padding.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), updatedInsets);
            paddingAccumulator.left = Math.min(childInsets.getSystemWindowInsetLeft(), paddingAccumulator.left);
            paddingAccumulator.top = Math.min(childInsets.getSystemWindowInsetTop(), paddingAccumulator.top);
            paddingAccumulator.right = Math.min(childInsets.getSystemWindowInsetRight(), paddingAccumulator.right);
            paddingAccumulator.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), paddingAccumulator.bottom);
        }

        // Returns a copy whose system-window insets are cut down to the per-side minimum.
        return updatedInsets.replaceSystemWindowInsets(
                paddingAccumulator.left,
                paddingAccumulator.top,
                paddingAccumulator.right,
                paddingAccumulator.bottom);
    }

    /**
     * Copies the activity's pending request data into the request before use. With a key, the
     * market billing helper is set up and reports to a TaggedCallback of kind 26. Without one, only an error
     * bar is shown.
     */
    @Override
    public void onReady() {
        ActContracts contracts = (ActContracts) this.secondary;
        ContractRequest request = (ContractRequest) this.primary;
        request.data = contracts.requestData;
        request.extra = contracts.requestExtra;
        request.state = contracts.requestState;
        Global.initRetrofit();
        ActContracts activity = request.activity;
        if (request.hasKey) {
            String keyText = request.keyText;
            (request.helper = new IabHelper(activity, keyText)).startSetup(new TaggedCallback(26, request));
            return;
        }
        Snackbar bar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_rsa), Snackbar.LENGTH_LONG);
        bar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
        bar.show();
    }

    /**
     * Fetches from the grouped map. It finds or creates the group for key, moves that group just
     * after the head (the most recently used end), then removes and returns the value added to it
     * last. It returns null when the group holds no values. The group stays in the map even when
     * empty; only removeEldest unlinks empty groups.
     */
    public Object pollFromBucket(Key key) {
        LinkedNode node = ((HashMap<Key, LinkedNode>) this.secondary).get(key);
        if (node == null) {
            node = new LinkedNode(key);
            ((HashMap<Key, LinkedNode>) this.secondary).put(key, node);
        } else {
            // An equal key is already stored in the node, so the caller's key is not kept and is
            // passed to its offer method instead.
            key.offer();
        }

        // Unlinks the node from its current position. For a node created just above, this works
        // only if LinkedNode's constructor leaves prev and next pointing at the node itself.
        node.prev.next = node.next;
        node.next.prev = node.prev;

        // Relinks the node between the head sentinel and the old first node. node.prev and
        // node.next must be set before the neighbours are pointed back at the node.
        LinkedNode head = (LinkedNode) this.primary;
        node.prev = head;
        node.next = head.next;

        node.next.prev = node;
        node.prev.next = node;

        int size = 0;
        ArrayList values = node.values;
        if (values != null) {
            size = values.size();
        }

        // Values come off the end of the list, last in first out. With values [a, b], this call
        // returns b and leaves [a].
        if (size > 0) {
            values = node.values;
            int lastIndex = size - 1;
            return values.remove(lastIndex);
        }

        return null;
    }

    /**
     * Lazily resolves PersistedInstallation.<app id>.json using double-checked locking on this
     * handler. The preferred location is the no-backup files directory, and a copy left in the
     * ordinary files directory is moved there by rename. primary is set to the no-backup path
     * before either existence check, so later calls return that path without checking again. If
     * neither file exists, the no-backup path is returned as the write target. If the rename
     * fails, only this call returns the old file, after logging.
     */
    public File getInstallationFile() {
        if ((File) this.primary == null) {
            synchronized (this) {
                if ((File) this.primary == null) {
                    String fileName = "PersistedInstallation." + ((AppInstance) this.secondary).getAppId() + ".json";

                    AppInstance appInstance = (AppInstance) this.secondary;
                    appInstance.checkInitialized();
                    File noBackupDir = appInstance.appContext.getNoBackupFilesDir();
                    File noBackupFile = new File(noBackupDir, fileName);
                    this.primary = noBackupFile;
                    if (noBackupFile.exists()) {
                        return (File) this.primary;
                    }

                    appInstance = (AppInstance) this.secondary;
                    appInstance.checkInitialized();
                    File filesDir = appInstance.appContext.getFilesDir();
                    File backupFile = new File(filesDir, fileName);
                    // renameTo runs only when the old file exists. When it succeeds, the file now
                    // sits at primary, and the method falls through and returns that path.
                    if (backupFile.exists() && !backupFile.renameTo((File) this.primary)) {
                        Log.e("PersistedInstallation", "Unable to move the file from back up to non back up directory",
                                new IOException("Unable to move the file from back up to non back up directory"));
                        return backupFile;
                    }
                }
            }
        }
        return (File) this.primary;
    }

    /**
     * Looks up the hex digest for key in the LruCache in primary, and computes it with digestToHex
     * on a miss. The cache is locked only around the get and the put, so hashing runs without
     * holding the lock. Two threads that miss on the same key may both compute it; each stores the
     * same string. The put also runs on a hit, re-inserting the cached value.
     */
    public String getOrComputeDigest(com.bumptech.glide.load.Key key) {
        String cached;

        synchronized ((LruCache) this.primary) {
            cached = (String) ((LruCache) this.primary).get(key);
        }

        if (cached == null) {
            cached = digestToHex(key);
        }

        synchronized ((LruCache) this.primary) {
            ((LruCache) this.primary).put(key, cached);
            return cached;
        }
    }

    /**
     * Retrofit success callback, where kind picks the screen. Each network kind handles a non-2xx
     * HTTP code, a null body and the body's status field in separate branches. Most branches
     * dismiss the host's loading dialog and either show a bar or report through the reply callback
     * in primary. In several kinds a body status of 1 means success and 200 calls
     * Global.requestAuthToken.
     */
    @Override
    public void onResponse(Call apiCall, Response apiResponse) {
        switch (this.kind) {
            case 2: {
                // Insurance request. The adapter's context is cast to ActDashboard, and its
                // loading dialog is dismissed in all four branches.
                InsuranceAdapter adapter2 = (InsuranceAdapter) this.secondary;
                Context ctx2 = adapter2.context;
                if (apiResponse.isSuccessful()) {
                    ResultResponse resultResponse2 = (ResultResponse) apiResponse.body();
                    if (resultResponse2 != null) {
                        int status2 = resultResponse2.getStatus();
                        String message2 = resultResponse2.getMessage();
                        AppUtils.log("dataStatus ||| " + status2 + "||| message data" + message2);
                        if (status2 == 1) {
                            ((ActDashboard) ctx2).loadingDialog.dismiss();
                            // On success, the link from the InsuranceType in primary is opened with
                            // ACTION_VIEW.
                            String link2 = ((InsuranceType) this.primary).getUrl();
                            Intent intent2 = new Intent("android.intent.action.VIEW");
                            intent2.setData(Uri.parse(link2));
                            ctx2.startActivity(intent2);
                        } else {
                            ((ActDashboard) ctx2).loadingDialog.dismiss();
                            HelperView.showSnackbar(adapter2.inflatedView, message2, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        ((ActDashboard) ctx2).loadingDialog.dismiss();
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        HelperView.showSnackbar(adapter2.inflatedView, ctx2.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG,
                                "\u0647\u0634\u062f\u0627\u0631", null);
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) ctx2).loadingDialog.dismiss();
                    HelperView.showSnackbar(adapter2.inflatedView, ctx2.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG,
                            "\u0647\u0634\u062f\u0627\u0631", null);
                }
                break;
            }
            case 11: {
                // Kind 11 stores the body status in subjectColor and the message in imageUrl. Only
                // status 1 notifies the ExpenseUploadCallback in primary, passing the fragment's
                // expenseSubjectId. A null body or an HTTP error only logs.
                AddExpenseFragment fragment11 = (AddExpenseFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    TowerInfoResponse towerInfo11 = (TowerInfoResponse) apiResponse.body();
                    if (towerInfo11 != null) {
                        fragment11.howtoItems.clear();
                        fragment11.suiteList.clear();
                        fragment11.subjectColor = towerInfo11.getStatus();
                        fragment11.imageUrl = towerInfo11.getMessage();
                        // Status 1 shows the message as success and passes the subject id on. Any
                        // other value shows the message as a warning.
                        if (fragment11.subjectColor == 1) {
                            HostActivity host11 = (HostActivity) fragment11.getActivity();
                            // A detached fragment fails here with NullPointerException. The
                            // loading dialog is dismissed only if it was ever created.
                            Objects.requireNonNull(host11);
                            if (((ActExpensesTab) host11).loadingDialog != null) {
                                ((ActExpensesTab) fragment11.getActivity()).loadingDialog.dismiss();
                            }
                            HelperView.showSnackbar(fragment11.rootView, fragment11.imageUrl, Snackbar.LENGTH_LONG, "\u062a\u0634\u06a9\u0631", null);
                            ((ExpenseUploadCallback) this.primary).onResult(fragment11.expenseSubjectId);
                        } else {
                            ((ActExpensesTab) fragment11.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(fragment11.rootView, fragment11.imageUrl, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                        Log.e("CyviZa", fragment11.imageUrl);
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 12: {
                // Creates the expense record. A body status of 0 is the only failure shown to the
                // user. Any other status, 200 included, passes the new id to the callback. A null
                // body reports an empty string as the id.
                ExpenseUploadCallback uploadCallback12 = (ExpenseUploadCallback) this.primary;
                AddExpenseFragment fragment12 = (AddExpenseFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    CreateResponse response12 = (CreateResponse) apiResponse.body();
                    if (response12 != null) {
                        if (response12.getStatus() == 0) {
                            ((ActExpensesTab) fragment12.getActivity()).loadingDialog.dismiss();
                            Snackbar bar12 = Snackbar.make(fragment12.rootView, response12.getMessage(), Snackbar.LENGTH_LONG);
                            bar12.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                            bar12.show();
                        } else {
                            uploadCallback12.onResult(response12.getId());
                        }
                        // This check runs after the status-0 branch, so status 200 both passes the
                        // id on and requests an auth token.
                        if (response12.getStatus() == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        String problem12 = "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a ";
                        Snackbar bar12 = Snackbar.make(fragment12.rootView, problem12, Snackbar.LENGTH_LONG);
                        bar12.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                        bar12.show();
                        AppUtils.log(problem12);
                        uploadCallback12.onResult("");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 13: {
                // Attachment upload for the expense form, which has two slots. paymentType holds
                // slot 1's image id and statusCode holds slot 2's, with the string "0" marking an
                // empty slot. The returned id goes into the first empty slot, slot 1 first. When
                // both slots are filled, the id is not stored.
                UploadRequest callback13 = (UploadRequest) this.primary;
                AddExpenseFragment fragment13 = (AddExpenseFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    ImageResponse imgResponse13 = (ImageResponse) apiResponse.body();
                    if (imgResponse13 != null) {
                        if (imgResponse13.getStatus() == 1) {
                            if (fragment13.paymentType.equals("0") && fragment13.statusCode.equals("0")) {
                                fragment13.paymentType = imgResponse13.getImgId();
                                fragment13.progressText1.setText("100%");
                                fragment13.uploadProgress1.setProgress(100);
                                fragment13.deleteIncomeImage1.setVisibility(View.GONE);
                                fragment13.deleteFileButton1.setVisibility(View.VISIBLE);
                                fragment13.fileIcon1.setVisibility(View.VISIBLE);
                                fragment13.insertButton.setEnabled(true);
                                fragment13.insertButton.setAlpha(1.0F);
                            } else if (!fragment13.paymentType.equals("0") && fragment13.statusCode.equals("0")) {
                                fragment13.statusCode = imgResponse13.getImgId();
                                fragment13.progressText2.setText("100%");
                                fragment13.uploadProgress2.setProgress(100);
                                fragment13.incomeDeleteButton2.setVisibility(View.GONE);
                                fragment13.deleteFileButton2.setVisibility(View.VISIBLE);
                                fragment13.fileIcon2.setVisibility(View.VISIBLE);
                                fragment13.addImageButton.setVisibility(View.GONE);
                                fragment13.insertButton.setEnabled(true);
                                fragment13.insertButton.setAlpha(1.0F);
                            } else if (fragment13.paymentType.equals("0") && !fragment13.statusCode.equals("0")) {
                                fragment13.paymentType = imgResponse13.getImgId();
                                fragment13.progressText1.setText("100%");
                                fragment13.uploadProgress1.setProgress(100);
                                fragment13.insertButton.setEnabled(true);
                                fragment13.insertButton.setAlpha(1.0F);
                            } else if (!fragment13.paymentType.equals("0")) {
                                fragment13.statusCode.equals("0");
                            }
                            // Chooses which loading indicator to clear. The outer test fails only
                            // when a first image came from gallery or camera and no second image
                            // or file was picked; that case calls setImageLoadingState(false,
                            // true, ok). If a second image or file was picked, the call is (false,
                            // false, ok). With nothing picked, no call is made. Example:
                            // galleryImage1Taken true and all others false gives (false, true,
                            // true) on success.
                            if (!fragment13.galleryImage1Taken && !fragment13.cameraImage1Taken || fragment13.galleryImage2Taken || fragment13.pickedFile2) {
                                if (fragment13.galleryImage2Taken || fragment13.pickedFile2) {
                                    fragment13.setImageLoadingState(false, false, true);
                                }
                            } else {
                                fragment13.setImageLoadingState(false, true, true);
                            }
                            AppUtils.log(imgResponse13.getMessage());
                            callback13.onResultReady(true);
                        } else {
                            // Same slot choice as the success branch, with the last argument
                            // false.
                            if (!fragment13.galleryImage1Taken && !fragment13.cameraImage1Taken || fragment13.galleryImage2Taken || fragment13.pickedFile2) {
                                if (fragment13.galleryImage2Taken || fragment13.pickedFile2) {
                                    fragment13.setImageLoadingState(false, false, false);
                                }
                            } else {
                                fragment13.setImageLoadingState(false, true, false);
                            }
                            callback13.onResultReady(false);
                        }
                    } else {
                        // A null body takes the same slot choice and reports failure.
                        if (!fragment13.galleryImage1Taken && !fragment13.cameraImage1Taken || fragment13.galleryImage2Taken || fragment13.pickedFile2) {
                            if (fragment13.galleryImage2Taken || fragment13.pickedFile2) {
                                fragment13.setImageLoadingState(false, false, false);
                            }
                        } else {
                            fragment13.setImageLoadingState(false, true, false);
                        }
                        callback13.onResultReady(false);
                    }
                } else {
                    // An HTTP error only logs; the UploadRequest is not called on this path.
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 14: {
                // Creates an income record, with the status kept in dialogMode and the message in
                // statusMessage. Status 1 passes the new id on. Values of 2 and above, except 200,
                // show an update dialog. 200 requests an auth token. Zero and negative values show
                // the message. Example: status 3 gives showUpdateDialog(1, message) and an empty
                // id. Every path except the last reports to the callback.
                StringCallbackWrapper callback14 = (StringCallbackWrapper) this.primary;
                AddIncomeFragment fragment14 = (AddIncomeFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    CreateResponse response14 = (CreateResponse) apiResponse.body();
                    if (response14 != null) {
                        fragment14.dialogMode = response14.getStatus();
                        fragment14.statusMessage = response14.getMessage();
                        int dialogMode14 = fragment14.dialogMode;
                        if (dialogMode14 == 1) {
                            ((ActDashboard) fragment14.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(fragment14.rootView, fragment14.statusMessage, Snackbar.LENGTH_LONG, "\u062a\u0648\u062c\u0647", null);
                            callback14.onResult(response14.getId());
                        } else if (dialogMode14 >= 2 && dialogMode14 != 200) {
                            ((ActDashboard) fragment14.getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) fragment14.getActivity()).showUpdateDialog(1, fragment14.statusMessage);
                            callback14.onResult("");
                        } else if (dialogMode14 == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                            callback14.onResult("");
                        } else {
                            ((ActDashboard) fragment14.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(fragment14.rootView, fragment14.statusMessage, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) fragment14.getActivity()).loadingDialog.dismiss();
                        callback14.onResult("");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) fragment14.getActivity()).loadingDialog.dismiss();
                    callback14.onResult("");
                }
                break;
            }
            case 15: {
                // Single-attachment upload for the income form; retryCount receives the body
                // status and selectedKind receives the image id. Status 1 marks the upload
                // complete, hides the add and clear buttons, shows the delete button and icon,
                // enables sending and reports true. Other statuses and a null body report false.
                UploadRequest callback15 = (UploadRequest) this.primary;
                AddIncomeFragment fragment15 = (AddIncomeFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    ImageResponse imgResponse15 = (ImageResponse) apiResponse.body();
                    if (imgResponse15 != null) {
                        fragment15.retryCount = imgResponse15.getStatus();
                        fragment15.responseMessage = imgResponse15.getMessage();
                        if (fragment15.retryCount == 1) {
                            fragment15.progressText.setText("100%");
                            fragment15.progressBar.setProgress(100);
                            fragment15.addImageButton.setVisibility(View.GONE);
                            fragment15.clearPhotoButton.setVisibility(View.GONE);
                            fragment15.deleteImageButton1.setVisibility(View.VISIBLE);
                            fragment15.statusIcon1.setVisibility(View.VISIBLE);
                            fragment15.sendButton.setEnabled(true);
                            fragment15.sendButton.setAlpha(1.0F);
                            fragment15.selectedKind = imgResponse15.getImgId();
                            // The attachment indicator is updated only when the image came from
                            // gallery or camera.
                            if (fragment15.imageFromGallery || fragment15.imageFromCamera) {
                                fragment15.updateAttachmentStatus(false, true, true);
                            }
                            HelperView.showSnackbar(fragment15.rootView, fragment15.responseMessage, Snackbar.LENGTH_LONG, "\u062a\u0634\u06a9\u0631", null);
                            AppUtils.log(imgResponse15.getMessage());
                            callback15.onResultReady(true);
                        } else {
                            if (fragment15.imageFromGallery || fragment15.imageFromCamera) {
                                fragment15.updateAttachmentStatus(false, true, false);
                            }
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            HelperView.showSnackbar(fragment15.rootView, fragment15.responseMessage, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                            callback15.onResultReady(false);
                        }
                    } else {
                        if (fragment15.imageFromGallery || fragment15.imageFromCamera) {
                            fragment15.updateAttachmentStatus(false, true, false);
                        }
                        HelperView.showSnackbar(fragment15.rootView,
                                "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a ",
                                Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        callback15.onResultReady(false);
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 16: {
                // Creates a transfer through the dashboard. The loading dialog on hostActivity is
                // dismissed before the status is checked, so both outcomes share that step. The
                // bar is shown on the static ActDashboard.contentDashboardView. Status 1 passes
                // the id on; every other outcome, including a null body or an HTTP error, passes
                // an empty string.
                FileUploadCallback uploadCallback16 = (FileUploadCallback) this.primary;
                AddTransferFragment fragment16 = (AddTransferFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    CreateResponse response16 = (CreateResponse) apiResponse.body();
                    if (response16 != null) {
                        fragment16.lastSelection = response16.getStatus();
                        fragment16.sourceName = response16.getMessage();
                        ((ActDashboard) fragment16.hostActivity).loadingDialog.dismiss();
                        if (fragment16.lastSelection == 1) {
                            ActDashboard dashboard16 = (ActDashboard) fragment16.hostActivity;
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, fragment16.sourceName, Snackbar.LENGTH_LONG, "\u062a\u0648\u062c\u0647", null);
                            uploadCallback16.onResult(response16.getId());
                        } else {
                            ActDashboard dashboard16b = (ActDashboard) fragment16.hostActivity;
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, fragment16.sourceName, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631",
                                    null);
                            uploadCallback16.onResult("");
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        uploadCallback16.onResult("");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    uploadCallback16.onResult("");
                }
                break;
            }
            case 17: {
                // Uses the same status scheme as kind 14, but only status 1 calls the
                // StringCallbackWrapper in primary; the other branches report nothing back.
                AddTransferFragment transferFragment17 = (AddTransferFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    CreateResponse response17 = (CreateResponse) apiResponse.body();
                    if (response17 != null) {
                        transferFragment17.lastSelection = response17.getStatus();
                        transferFragment17.sourceName = response17.getMessage();
                        int selection17 = transferFragment17.lastSelection;
                        if (selection17 == 1) {
                            ((ActDashboard) transferFragment17.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(transferFragment17.rootView, transferFragment17.sourceName, Snackbar.LENGTH_LONG, "\u062a\u0648\u062c\u0647", null);
                            ((StringCallbackWrapper) this.primary).onResult(response17.getId());
                        } else if (selection17 >= 2 && selection17 != 200) {
                            ((ActDashboard) transferFragment17.getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) transferFragment17.getActivity()).showUpdateDialog(1, transferFragment17.sourceName);
                        } else if (selection17 == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActDashboard) transferFragment17.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(transferFragment17.rootView, transferFragment17.sourceName, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 18: {
                // Uses the same scheme as kind 14 with a StringCallbackWrapperAlt, and on success
                // also sets the dashboard's needsRefresh flag. A null body or an HTTP error only
                // logs.
                StringCallbackWrapperAlt handler18 = (StringCallbackWrapperAlt) this.primary;
                AddTransferFragment transferFragment18 = (AddTransferFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    CreateResponse response18 = (CreateResponse) apiResponse.body();
                    if (response18 != null) {
                        transferFragment18.lastSelection = response18.getStatus();
                        transferFragment18.sourceName = response18.getMessage();
                        int selection18 = transferFragment18.lastSelection;
                        if (selection18 == 1) {
                            ((ActDashboard) transferFragment18.getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) transferFragment18.getActivity()).needsRefresh = true;
                            HelperView.showSnackbar(transferFragment18.rootView, transferFragment18.sourceName, Snackbar.LENGTH_LONG, "\u062a\u0648\u062c\u0647", null);
                            handler18.onResult(response18.getId());
                        } else if (selection18 >= 2 && selection18 != 200) {
                            ((ActDashboard) transferFragment18.getActivity()).loadingDialog.dismiss();
                            ((ActDashboard) transferFragment18.getActivity()).showUpdateDialog(1, transferFragment18.sourceName);
                            handler18.onResult("");
                        } else if (selection18 == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                            handler18.onResult("");
                        } else {
                            ((ActDashboard) transferFragment18.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(transferFragment18.rootView, transferFragment18.sourceName, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 19: {
                // Attachment upload for the transfer form. The flow matches kind 15, with the
                // status in selectedIndex, the message in pendingText and the image id in
                // lastUploadedBytes. Unlike kind 15, an HTTP error also reports false to the
                // UploadRequest.
                UploadRequest callback19 = (UploadRequest) this.primary;
                AddTransferFragment transferFragment19 = (AddTransferFragment) this.secondary;
                if (apiResponse.isSuccessful()) {
                    ImageResponse imgResponse19 = (ImageResponse) apiResponse.body();
                    if (imgResponse19 != null) {
                        transferFragment19.selectedIndex = imgResponse19.getStatus();
                        transferFragment19.pendingText = imgResponse19.getMessage();
                        if (transferFragment19.selectedIndex == 1) {
                            transferFragment19.progressText.setText("100%");
                            transferFragment19.progressBar.setProgress(100);
                            transferFragment19.addImageButton.setVisibility(View.GONE);
                            transferFragment19.removeIncomeImageButton.setVisibility(View.GONE);
                            transferFragment19.deleteFileButton.setVisibility(View.VISIBLE);
                            transferFragment19.fileStatusImage.setVisibility(View.VISIBLE);
                            transferFragment19.sendButton.setEnabled(true);
                            transferFragment19.sendButton.setAlpha(1.0F);
                            transferFragment19.lastUploadedBytes = imgResponse19.getImgId();
                            if (transferFragment19.hasPickedImage || transferFragment19.hasCapturedImage) {
                                transferFragment19.updateImageStatus(false, true, true);
                            }
                            HelperView.showSnackbar(transferFragment19.rootView, transferFragment19.pendingText, Snackbar.LENGTH_LONG, "\u062a\u0634\u06a9\u0631", null);
                            AppUtils.log(imgResponse19.getMessage());
                            callback19.onResultReady(true);
                        } else {
                            if (transferFragment19.hasPickedImage || transferFragment19.hasCapturedImage) {
                                transferFragment19.updateImageStatus(false, true, false);
                            }
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            HelperView.showSnackbar(transferFragment19.rootView, transferFragment19.pendingText, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                            callback19.onResultReady(false);
                        }
                    } else {
                        if (transferFragment19.hasPickedImage || transferFragment19.hasCapturedImage) {
                            transferFragment19.updateImageStatus(false, true, false);
                        }
                        HelperView.showSnackbar(transferFragment19.rootView,
                                "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a ",
                                Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        callback19.onResultReady(false);
                    }
                } else {
                    callback19.onResultReady(false);
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 20: {
                // Loads unpaid charges for the transfer form. On status 1 the server list is kept
                // in attachments, invoiceList is rebuilt from InvoiceItem copies, and the spinner
                // gets one ExpenseItem per invoice. The CallbackDispatcher in primary, if present,
                // then decides what to show based on the invoice count.
                AddTransferFragment transferFragment20Outer = (AddTransferFragment) this.secondary;
                ArrayList invoiceList20 = transferFragment20Outer.invoiceList;
                if (apiResponse.isSuccessful()) {
                    ChargeListResponse chargeList20 = (ChargeListResponse) apiResponse.body();
                    if (chargeList20 != null) {
                        int status20 = chargeList20.getStatus();
                        String message20 = chargeList20.getMessage();
                        transferFragment20Outer.attachments = chargeList20.getData();
                        if (status20 == 1) {
                            // The list is cleared only on status 1, so an error response leaves
                            // the previous invoices in place.
                            invoiceList20.clear();
                            ArrayList dataList20 = transferFragment20Outer.attachments;
                            int size20 = dataList20.size();
                            // Each UnpaidCharge is copied field by field: id, show date, title,
                            // price, remaining amount and fine.
                            for (int i = 0; i < size20; i++) {
                                UnpaidCharge charge20 = (UnpaidCharge) dataList20.get(i);
                                InvoiceItem unpaidItem = new InvoiceItem();
                                unpaidItem.chargeSuiteId = charge20.getChargeSuiteId();
                                unpaidItem.showDate = charge20.getShowDate();
                                unpaidItem.title = charge20.getTitle();
                                unpaidItem.price = charge20.getPrice();
                                unpaidItem.invoiceRemain = charge20.getInvoiceRemain();
                                unpaidItem.fine = charge20.getFine();
                                invoiceList20.add(unpaidItem);
                            }
                            if (invoiceList20.size() > 0) {
                                ArrayList spinnerItems20 = new ArrayList<>();
                                int count20 = invoiceList20.size();
                                for (int i = 0; i < count20; i++) {
                                    InvoiceItem charge20 = (InvoiceItem) invoiceList20.get(i);
                                    ExpenseItem expenseItem20 = new ExpenseItem(transferFragment20Outer);
                                    expenseItem20.id = charge20.chargeSuiteId;
                                    expenseItem20.amount = charge20.price;
                                    expenseItem20.title = charge20.title;
                                    expenseItem20.penalty = charge20.fine;
                                    spinnerItems20.add(expenseItem20);
                                }
                                ArrayAdapter adapter20 = new ArrayAdapter(transferFragment20Outer.getActivity(), android.R.layout.simple_list_item_1,
                                        spinnerItems20);
                                if (!adapter20.isEmpty()) {
                                    transferFragment20Outer.invoiceSpinner.setAdapter(adapter20);
                                }
                            }
                            CallbackDispatcher dispatcher20 = (CallbackDispatcher) this.primary;
                            if (dispatcher20 != null) {
                                int count20b = invoiceList20.size();
                                // Dispatcher type 19 holds the AddTransferFragment directly. With
                                // invoices it opens an InvoicesFragment headed with usersSpinner's
                                // text; otherwise it calls closeAfterSave. Other types reach the
                                // fragment through a MultiCallback and DashboardClickListener
                                // chain, call prepareInvoiceDialog, then show the same dialog;
                                // with no invoices they do nothing.
                                switch (dispatcher20.type) {
                                    case 19: {
                                        AddTransferFragment owner20 = (AddTransferFragment) ((androidx.activity.TaskRunnable) dispatcher20.target).target;
                                        if (count20b > 0) {
                                            FragmentManager fragmentManager20 = ((ActDashboard) owner20.getActivity()).getSupportFragmentManager();
                                            InvoicesFragment dialog20 = new InvoicesFragment();
                                            String title20b = owner20.usersSpinner.getText().toString();
                                            ArrayList invoicesList20 = owner20.invoiceList;
                                            androidx.fragment.app.Fragment args20 = new InvoicesFragment();
                                            Bundle arguments20 = new Bundle();
                                            dialog20.headerText = title20b;
                                            dialog20.parentController = owner20;
                                            dialog20.invoices = invoicesList20;
                                            args20.setArguments(arguments20);
                                            // The dialog receives its header, parent and invoice
                                            // list as fields and is shown with an empty tag.
                                            dialog20.show(fragmentManager20, "");
                                            break;
                                        }
                                        AddTransferFragment.closeAfterSave(owner20);
                                        break;
                                    }
                                    default: {
                                        MultiCallback multiCallback20 = (MultiCallback) ((androidx.activity.TaskRunnable) dispatcher20.target).target;
                                        if (count20b > 0) {
                                            FragmentManager fragmentManager20 = ((ActDashboard) ((DashboardClickListener) ((CallbackDispatcher) multiCallback20.target).target).fragment
                                                    .getActivity()).getSupportFragmentManager();
                                            ((DashboardClickListener) ((CallbackDispatcher) multiCallback20.target).target).fragment.prepareInvoiceDialog();
                                            InvoicesFragment dialog20 = new InvoicesFragment();
                                            String title20b = ((DashboardClickListener) ((CallbackDispatcher) multiCallback20.target).target).fragment.usersSpinner.getText().toString();
                                            AddTransferFragment transferFragment20c = ((DashboardClickListener) ((CallbackDispatcher) multiCallback20.target).target).fragment;
                                            ArrayList invoicesList20 = transferFragment20c.invoiceList;
                                            androidx.fragment.app.Fragment args20 = new InvoicesFragment();
                                            Bundle arguments20 = new Bundle();
                                            dialog20.headerText = title20b;
                                            dialog20.parentController = transferFragment20c;
                                            dialog20.invoices = invoicesList20;
                                            args20.setArguments(arguments20);
                                            dialog20.show(fragmentManager20, "");
                                        }
                                        break;
                                    }
                                }
                            }
                        } else if (status20 == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActDashboard) transferFragment20Outer.getActivity()).loadingDialog.dismiss();
                            ActDashboard dashboard20 = (ActDashboard) transferFragment20Outer.getActivity();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, message20, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) transferFragment20Outer.getActivity()).loadingDialog.dismiss();
                        ActDashboard dashboard20c = (ActDashboard) transferFragment20Outer.getActivity();
                        Snackbar msgBar20 = Snackbar.make(ActDashboard.contentDashboardView, transferFragment20Outer.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        msgBar20.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                        msgBar20.show();
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) transferFragment20Outer.getActivity()).loadingDialog.dismiss();
                    ActDashboard dashboard20d = (ActDashboard) transferFragment20Outer.getActivity();
                    Snackbar msgBar20d = Snackbar.make(ActDashboard.contentDashboardView, transferFragment20Outer.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    msgBar20d.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    msgBar20d.show();
                }
                break;
            }
            case 26: {
                // Loads resident accounts into ChargeFragment4. On status 1 the response list
                // replaces items, and each account is appended to entries as a SuiteInvoice;
                // entries is not cleared first. With an empty list, the target of the
                // ApiResponseHandler2 in primary is asked to handle show_charge.
                ChargeFragment4 fragment26 = (ChargeFragment4) this.secondary;
                if (apiResponse.isSuccessful()) {
                    ResultListResponse listResponse26 = (ResultListResponse) apiResponse.body();
                    if (listResponse26 != null) {
                        fragment26.loadingDialog.dismiss();
                        if (listResponse26.getStatus() == 1) {
                            if ((fragment26.items = listResponse26.getData()).size() > 0) {
                                ArrayList itemsList26 = fragment26.items;
                                int size26 = itemsList26.size();
                                for (int i = 0; i < size26; i++) {
                                    ResidentAccount residentAccount26 = (ResidentAccount) itemsList26.get(i);
                                    // Mapping: suiteId becomes id, remain becomes prepaidAmount
                                    // and role becomes residentType. Title, name, price and
                                    // roleTitle keep their names.
                                    SuiteInvoice residentAccountItem26 = new SuiteInvoice();
                                    residentAccountItem26.title = residentAccount26.getTitle();
                                    residentAccountItem26.name = residentAccount26.getName();
                                    residentAccountItem26.price = residentAccount26.getPrice();
                                    residentAccountItem26.roleTitle = residentAccount26.getRoleTitle();
                                    residentAccountItem26.id = residentAccount26.getSuiteId();
                                    residentAccountItem26.prepaidAmount = residentAccount26.getRemain();
                                    residentAccountItem26.residentType = residentAccount26.getRole();
                                    fragment26.entries.add(residentAccountItem26);
                                }
                            }
                            ApiResponseHandler2 callback26 = (ApiResponseHandler2) this.primary;
                            if (fragment26.items.size() <= 0) {
                                ((ChargeFragment4) callback26.target).handleAction("show_charge");
                            }
                        } else if (listResponse26.getStatus() == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            fragment26.showDialog("message", listResponse26.getMessage());
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint ");
                        fragment26.loadingDialog.dismiss();
                        Snackbar msgBar26 = Snackbar.make(fragment26.rootView, fragment26.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        msgBar26.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                        msgBar26.show();
                    }
                } else {
                    Log.e("CyviZa", "failedToGetAPI ");
                    fragment26.loadingDialog.dismiss();
                    Snackbar msgBar26 = Snackbar.make(fragment26.rootView, fragment26.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    msgBar26.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    msgBar26.show();
                }
                break;
            }
            default: {
                // Every kind not listed above lands here and is cast to ChargeFragment6. Accounts
                // are mapped as in kind 26 and appended to itemList. With at least one selected
                // item, an InvoiceListDialog over itemList is shown, with the ChargeInfoListener's
                // target as its action listener. Other statuses except 200 show the
                // cant_calc_charge dialog.
                ChargeFragment6 fragment28 = (ChargeFragment6) this.secondary;
                ArrayList itemList28 = fragment28.itemList;
                if (apiResponse.isSuccessful()) {
                    ResultListResponse listResponse28 = (ResultListResponse) apiResponse.body();
                    if (listResponse28 != null) {
                        fragment28.loadingDialog.dismiss();
                        if (listResponse28.getStatus() == 1) {
                            if ((fragment28.selectedItems = listResponse28.getData()).size() > 0) {
                                ArrayList itemsList28 = fragment28.selectedItems;
                                int size28 = itemsList28.size();
                                for (int i = 0; i < size28; i++) {
                                    ResidentAccount residentAccount28 = (ResidentAccount) itemsList28.get(i);
                                    SuiteInvoice residentAccountItem28 = new SuiteInvoice();
                                    residentAccountItem28.title = residentAccount28.getTitle();
                                    residentAccountItem28.name = residentAccount28.getName();
                                    residentAccountItem28.price = residentAccount28.getPrice();
                                    residentAccountItem28.roleTitle = residentAccount28.getRoleTitle();
                                    residentAccountItem28.id = residentAccount28.getSuiteId();
                                    residentAccountItem28.prepaidAmount = residentAccount28.getRemain();
                                    residentAccountItem28.residentType = residentAccount28.getRole();
                                    itemList28.add(residentAccountItem28);
                                }
                            }
                            ChargeInfoListener listener28 = (ChargeInfoListener) this.primary;
                            int selectedItemsSize28 = fragment28.selectedItems.size();
                            ChargeFragment6 fragment28c = (ChargeFragment6) listener28.target;
                            if (selectedItemsSize28 > 0) {
                                FragmentManager fragmentManager28 = ((ActCharge) fragment28c.getActivity()).getSupportFragmentManager();
                                InvoiceListDialog invoiceListDialog28 = new InvoiceListDialog();
                                androidx.fragment.app.Fragment args28 = new InvoiceListDialog();
                                Bundle arguments28 = new Bundle();
                                invoiceListDialog28.actionListener = fragment28c;
                                invoiceListDialog28.invoices = itemList28;
                                args28.setArguments(arguments28);
                                invoiceListDialog28.show(fragmentManager28, "");
                            }
                        } else if (listResponse28.getStatus() == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            fragment28.showMessageDialog("cant_calc_charge", listResponse28.getMessage());
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint ");
                        fragment28.loadingDialog.dismiss();
                        Snackbar msgBar28 = Snackbar.make(fragment28.rootView, fragment28.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        msgBar28.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                        msgBar28.show();
                    }
                } else {
                    Log.e("CyviZa", "failedToGetAPI ");
                    fragment28.loadingDialog.dismiss();
                    Snackbar msgBar28 = Snackbar.make(fragment28.rootView, fragment28.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    msgBar28.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    msgBar28.show();
                }
                break;
            }
        }
    }

    /**
     * Saves an InstallationEntry as a JSON object with the keys Fid, Status, AuthToken,
     * RefreshToken, TokenCreationEpochInSecs, ExpiresInSecs and FisError, the same keys
     * readPersistedInstallation reads. The JSON goes to a temp file first and is then renamed onto
     * getInstallationFile(), so the target only ever receives a completely written file. Any JSON
     * or I/O failure, including a failed rename, is swallowed and the method returns normally.
     */
    public void writePersistedInstallation(InstallationEntry entry) {
        try {
            JSONObject json = new JSONObject();
            json.put("Fid", entry.fid);
            // Status is stored through RegistrationStatus.toValue; the reader maps it back with
            // RegistrationStatus.values(5)[index].
            json.put("Status", RegistrationStatus.toValue(entry.status));
            json.put("AuthToken", entry.authToken);
            json.put("RefreshToken", entry.refreshToken);
            json.put("TokenCreationEpochInSecs", entry.tokenCreationEpochInSecs);
            json.put("ExpiresInSecs", entry.expiresInSecs);
            json.put("FisError", entry.fisError);

            AppInstance appInstance = (AppInstance) this.secondary;
            appInstance.checkInitialized();
            // createTempFile picks a unique name on each call, so concurrent writers never share a
            // temp file.
            File tmpInstallationFile = File.createTempFile("PersistedInstallation", "tmp", appInstance.appContext.getFilesDir());
            FileOutputStream outputStream = new FileOutputStream(tmpInstallationFile);
            // The bytes are UTF-8; the reader decodes them with ByteArrayOutputStream.toString(),
            // which uses the platform default charset, UTF-8 on Android.
            outputStream.write(json.toString().getBytes("UTF-8"));
            outputStream.close();

            // If migration failed, getInstallationFile may return the old files-directory path,
            // and that file is then the one replaced.
            if (!tmpInstallationFile.renameTo(getInstallationFile())) {
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException | IOException ex) {
        }
    }

    /**
     * Routes an analytics event to one of two listeners. The event name comes from the name key,
     * and its parameters from the params bundle, or an empty bundle when that is missing. Events
     * whose _o parameter equals clx go to the CrashlyticsCallback in primary; all others go to the
     * KeyedBundleCallback in secondary. Events with no name, or whose chosen listener is null, are
     * dropped after the verbose log.
     */
    public void onAnalyticsEvent(int id, Bundle eventMetadata) {
        Locale locale = Locale.US;
        String message = "Analytics listener received message. ID: " + id + ", Extras: " + eventMetadata;
        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        String eventName = eventMetadata.getString("name");
        if (eventName != null) {
            Bundle params = eventMetadata.getBundle("params");
            if (params == null) {
                params = new Bundle();
            }

            KeyedBundleCallback receiver;
            // equals is called on the literal, so a missing _o value is simply a non-match.
            if ("clx".equals(params.getString("_o"))) {
                receiver = (CrashlyticsCallback) this.primary;
            } else {
                receiver = (KeyedBundleCallback) this.secondary;
            }

            if (receiver != null) {
                receiver.onKeyedBundleResult(eventName, params);
            }
        }
    }

    /**
     * Adds to the grouped map. A new group is linked just before the head, the least recently used
     * end that removeEldest scans first. An existing group keeps its place, and the caller's key
     * is offered back. The value is appended to the group's list, which is created on first use;
     * duplicates are kept, one entry per call.
     */
    public void addToBucket(Key key, Object value) {
        LinkedNode node = ((HashMap<Key, LinkedNode>) this.secondary).get(key);
        if (node == null) {
            node = new LinkedNode(key);
            node.prev = node;
            LinkedNode head = (LinkedNode) this.primary;
            // Inserts between the old last node (head.prev) and head. node.prev is read from head
            // before head.prev is moved to node, and the final write points the old last node
            // forward at node.
            node.prev = head.prev;
            node.next = head;
            head.prev = node;
            node.prev.next = node;
            ((HashMap<Key, LinkedNode>) this.secondary).put(key, node);
        } else {
            key.offer();
        }

        if (node.values == null) {
            node.values = new ArrayList<>();
        }
        node.values.add(value);
    }

    /**
     * Retrofit transport failure, when no HTTP response arrived. Each kind cleans up the same
     * screen as in onResponse. Where the success path would report a result, the reply callback
     * gets an empty id or false instead. Kinds 2 and 17 only show an error, and kinds with no case
     * here, such as 20 and 26, do nothing.
     */
    @Override
    public void onFailure(Call apiCall, Throwable throwable) {
        switch (this.kind) {
            case 2: {
                InsuranceAdapter adapter = (InsuranceAdapter) this.secondary;
                Context context = adapter.context;
                ((ActDashboard) context).loadingDialog.dismiss();
                Snackbar msgBar = Snackbar.make(adapter.inflatedView, context.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                msgBar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                msgBar.show();
                Log.e("onFailure", "" + throwable.getMessage());
                break;
            }
            case 11: {
                ((ExpenseUploadCallback) this.primary).onResult("");
                AddExpenseFragment fragment = (AddExpenseFragment) this.secondary;
                ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
                AppUtils.log("onFailure ||| " + throwable);
                HelperView.showSnackbar(fragment.rootView,
                        "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631",
                        Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                Log.e("CyviZa", throwable.toString());
                break;
            }
            case 12: {
                AppUtils.log("onFailure ||| " + throwable.getLocalizedMessage());
                AddExpenseFragment fragment12 = (AddExpenseFragment) this.secondary;
                ((ActExpensesTab) fragment12.getActivity()).loadingDialog.dismiss();
                Snackbar bar12 = Snackbar.make(fragment12.rootView,
                        "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a : "
                        + throwable, Snackbar.LENGTH_LONG);
                bar12.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                bar12.show();
                ((ExpenseUploadCallback) this.primary).onResult("");
                break;
            }
            case 13: {
                HelperView.logError("onFailure ||| ", throwable);
                AddExpenseFragment fragment13 = (AddExpenseFragment) this.secondary;
                // Same slot choice as onResponse kind 13, reporting failure.
                if (!fragment13.galleryImage1Taken && !fragment13.cameraImage1Taken || fragment13.galleryImage2Taken || fragment13.pickedFile2) {
                    if (fragment13.galleryImage2Taken || fragment13.pickedFile2) {
                        fragment13.setImageLoadingState(false, false, false);
                    }
                } else {
                    fragment13.setImageLoadingState(false, true, false);
                }
                Snackbar bar13 = Snackbar.make(fragment13.rootView,
                        "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a : "
                        + throwable, Snackbar.LENGTH_LONG);
                bar13.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                bar13.show();
                ((UploadRequest) this.primary).onResultReady(false);
                break;
            }
            case 14: {
                HelperView.logError("onFailure ||| ", throwable);
                AddIncomeFragment incomeFragment = (AddIncomeFragment) this.secondary;
                ((ActDashboard) incomeFragment.getActivity()).loadingDialog.dismiss();
                Snackbar bar14 = Snackbar.make(incomeFragment.rootView, incomeFragment.getContext().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG);
                bar14.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                bar14.show();
                ((StringCallbackWrapper) this.primary).onResult("");
                break;
            }
            case 15: {
                HelperView.logError("onFailure ||| ", throwable);
                AddIncomeFragment incomeFragment15 = (AddIncomeFragment) this.secondary;
                // The income attachment indicator is reset only when an image was picked from
                // gallery or camera.
                if (incomeFragment15.imageFromGallery || incomeFragment15.imageFromCamera) {
                    incomeFragment15.updateAttachmentStatus(false, true, false);
                }
                ((UploadRequest) this.primary).onResultReady(false);
                break;
            }
            case 16: {
                HelperView.logError("onFailure ||| ", throwable);
                AddTransferFragment transferFragment = (AddTransferFragment) this.secondary;
                ((ActDashboard) transferFragment.hostActivity).loadingDialog.dismiss();
                // Kind 16 also finishes the fragment's activity before showing the bar on the
                // static dashboard content view.
                transferFragment.getActivity().finish();
                ActDashboard dashboard16 = (ActDashboard) transferFragment.hostActivity;
                HelperView.showSnackbar(ActDashboard.contentDashboardView,
                        "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u0633\u0631\u0648\u0631",
                        Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                ((FileUploadCallback) this.primary).onResult("");
                break;
            }
            case 17: {
                HelperView.logError("onFailure ||| ", throwable);
                AddTransferFragment transferFragment17 = (AddTransferFragment) this.secondary;
                ((ActDashboard) transferFragment17.getActivity()).loadingDialog.dismiss();
                Snackbar bar17 = Snackbar.make(transferFragment17.rootView, transferFragment17.getContext().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG);
                bar17.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                bar17.show();
                break;
            }
            case 18: {
                HelperView.logError("onFailure ||| ", throwable);
                AddTransferFragment transferFragment18 = (AddTransferFragment) this.secondary;
                ((ActDashboard) transferFragment18.getActivity()).loadingDialog.dismiss();
                Snackbar bar18 = Snackbar.make(transferFragment18.rootView, transferFragment18.getContext().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG);
                bar18.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                bar18.show();
                ((StringCallbackWrapperAlt) this.primary).onResult("");
                break;
            }
            case 19: {
                HelperView.logError("onFailure ||| ", throwable);
                AddTransferFragment transferFragment19 = (AddTransferFragment) this.secondary;
                if (transferFragment19.hasPickedImage || transferFragment19.hasCapturedImage) {
                    transferFragment19.updateImageStatus(false, true, false);
                }
                ((UploadRequest) this.primary).onResultReady(false);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Reads the installation file back into an InstallationEntry. The whole file is buffered in 16
     * KB chunks and then parsed. A missing or unreadable file, or invalid JSON, is treated as an
     * empty object, so every field takes its default: null for strings and 0 for Status and both
     * times.
     */
    public InstallationEntry readPersistedInstallation() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];

        JSONObject installationJson;
        try {
            try (FileInputStream inputStream = new FileInputStream(getInstallationFile())) {
                while (true) {
                    // read returns -1 at end of file, which ends the loop and parses everything
                    // collected. An empty file yields an empty string, which JSONObject rejects
                    // with JSONException, so the defaults apply.
                    int read = inputStream.read(buffer, 0, 16384);
                    if (read < 0) {
                        installationJson = new JSONObject(output.toString());
                        break;
                    }
                    output.write(buffer, 0, read);
                }
            }
        } catch (IOException | JSONException ex) {
            // installationJson is reassigned here, so a parse failure after a partial read still
            // ends with empty JSON.
            installationJson = new JSONObject();
        }

        String fid = installationJson.optString("Fid", null);
        int statusIndex = installationJson.optInt("Status", 0);
        String authToken = installationJson.optString("AuthToken", null);
        String refreshToken = installationJson.optString("RefreshToken", null);
        long tokenCreationEpochInSecs = installationJson.optLong("TokenCreationEpochInSecs", 0L);
        long expiresInSecs = installationJson.optLong("ExpiresInSecs", 0L);
        String fisError = installationJson.optString("FisError", null);

        int defaultMarker = InstallationEntry.DEFAULT_MARKER;
        // 0 | 2 | 1 gives 3, so both bits are set: bit 1 stands for expiresInSecs and bit 2 for
        // tokenCreationEpochInSecs.
        byte setFlags = (byte) ((byte) (0 | 2) | 1);
        // An index outside the array from values(5) throws ArrayIndexOutOfBoundsException, which
        // is not caught here. An entry equal to 0 makes the next check throw NullPointerException.
        int status = RegistrationStatus.values(5)[statusIndex];
        if (status == 0) {
            throw new NullPointerException("Null registrationStatus");
        }
        byte checkedFlags = (byte) ((byte) (setFlags | 2) | 1);
        // checkedFlags is also 3, so any non-zero status returns the entry here.
        if (checkedFlags == 3 && status != 0) {
            return new InstallationEntry(fid, status, authToken, refreshToken, expiresInSecs, tokenCreationEpochInSecs, fisError);
        }

        // Builds a message naming each missing property with a leading space, joined after Missing
        // required properties:.
        StringBuilder missingFields = new StringBuilder();
        if (status == 0) {
            missingFields.append(" registrationStatus");
        }
        if ((checkedFlags & 1) == 0) {
            missingFields.append(" expiresInSecs");
        }
        if ((checkedFlags & 2) == 0) {
            missingFields.append(" tokenCreationEpochInSecs");
        }
        throw new IllegalStateException(ChargeTextBuilder.join("Missing required properties:", missingFields));
    }

    /**
     * Releases one hold on the per-key lock for safeKey. The hold count lives in the LockEntry
     * stored in the HashMap in primary and is lowered under this handler's monitor. When it
     * reaches zero, the entry is removed and returned to the LockPool in secondary. Example:
     * holders 2 becomes 1 and the entry stays; holders 1 becomes 0 and it is removed and recycled.
     * A missing key or a count below 1 throws.
     */
    public void releaseLock(String safeKey) {
        LockEntry lockEntry;
        synchronized (this) {
            HashMap<String, LockEntry> lockMap = (HashMap<String, LockEntry>) this.primary;
            lockEntry = lockMap.get(safeKey);
            // A safeKey with no entry fails here, before any count changes.
            Preconditions.checkNotNull(lockEntry, "Argument must not be null");

            int holders = lockEntry.holders;
            if (holders < 1) {
                throw new IllegalStateException("Cannot release a lock that is not held, safeKey: " + safeKey
                        + ", interestedThreads: " + lockEntry.holders);
            }
            if ((lockEntry.holders = holders - 1) == 0) {
                LockEntry removedEntry = ((HashMap<String, LockEntry>) this.primary).remove(safeKey);
                // Checks that the entry removed from the map is the same one whose count reached
                // zero; a mismatch throws.
                if (!removedEntry.equals(lockEntry)) {
                    throw new IllegalStateException("Removed the wrong lock, expected to remove: " + lockEntry
                            + ", but actually removed: " + removedEntry + ", safeKey: " + safeKey);
                }
                ((LockPool) this.secondary).recycle(removedEntry);
            }
        }
        // The unlock happens outside the synchronized block, using the entry read inside it, so
        // the map monitor is not held while unlocking.
        lockEntry.lock.unlock();
    }

    /**
     * Kind 5 prints the two insets as Bounds{lower=... upper=...}. Kind 6 prints each group from
     * the head forward as {key:count}, for example GroupedLinkedMap( {a:2}, {b:0} ). Other kinds
     * use Object.toString.
     */
    @Override
    public String toString() {
        String result;

        switch (this.kind) {
            case 5:
                StringBuilder builder5 = new StringBuilder();
                builder5.append("Bounds{lower=");
                builder5.append((Insets) this.primary);
                builder5.append(" upper=");
                builder5.append((Insets) this.secondary);
                builder5.append("}");
                result = builder5.toString();
                break;
            case 6:
                StringBuilder builder6 = new StringBuilder("GroupedLinkedMap( ");
                LinkedNode headNode6 = (LinkedNode) this.primary;
                boolean hadEntry6 = false;
                for (LinkedNode current6a = headNode6.next; !current6a.equals(headNode6); current6a = current6a.next) {
                    hadEntry6 = true;
                    builder6.append('{');
                    builder6.append(current6a.key);
                    builder6.append(':');
                    ArrayList values6 = current6a.values;
                    builder6.append(values6 != null ? values6.size() : 0);
                    builder6.append("}, ");
                }
                // Trims the trailing ", " after the last group; with no groups the output is
                // GroupedLinkedMap(  ).
                if (hadEntry6) {
                    builder6.delete(builder6.length() - 2, builder6.length());
                }
                builder6.append(" )");
                result = builder6.toString();
                break;
            default:
                result = super.toString();
                break;
        }
        return result;
    }

    /**
     * Ends a kind-4 handler from acquireFileLock. The lock is released before the channel is
     * closed, because releasing a lock whose channel is already closed throws. If release throws,
     * the exception is logged and close is not attempted.
     */
    public void releaseFileLock() {
        try {
            ((FileLock) this.secondary).release();
            ((FileChannel) this.primary).close();
        } catch (IOException ex) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", ex);
        }
    }

    /**
     * Evicts from the least recently used end: it walks backward from head.prev and returns the
     * last value of the first group that still holds one. Groups found empty on the way are
     * unlinked, removed from the map and have their key offered back. Example: the tail group A
     * has no values and the next group B has [x, y]; A is dropped and y is returned. Returns null
     * when no group holds a value.
     */
    public Object removeEldest() {
        LinkedNode head = (LinkedNode) this.primary;
        for (LinkedNode current = head.prev; !current.equals(head); current = current.prev) {
            Object key = current.key;
            ArrayList values = current.values;
            int size = (values != null) ? values.size() : 0;

            Object removedValue = null;
            if (size > 0) {
                values = current.values;
                removedValue = values.remove(size - 1);
            }

            // A stored null value also falls through to the unlink below, even when the group
            // still has other values.
            if (removedValue != null) {
                return removedValue;
            }

            // current.prev stays valid after unlinking, so the loop's step to current.prev
            // continues from the right node.
            LinkedNode prev = current.prev;
            prev.next = current.next;
            current.next.prev = prev;

            ((HashMap) this.secondary).remove(key);
            ((Key) key).offer();
        }
        return null;
    }

    /**
     * The argument order is secondary, kind, primary, unlike the order of the fields.
     */
    public CallbackHandler(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * The boolean is not read.
     */
    public CallbackHandler(Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Builds the roles that own their state. Kind 7 leaves both fields null. Kind 22 starts an
     * empty lock map and LockPool for releaseLock. Kind 23 starts an LruCache with a size limit of
     * 1000 for getOrComputeDigest, plus an executor from ExecutorFactory. Kind 29 points both
     * fields at the same immutable empty list. Every other kind gets a fresh head node and key map
     * for the grouped-map methods.
     */
    public CallbackHandler(int kind) {
        this.kind = kind;
        switch (kind) {
            case 7:
                return;
            case 22:
                this.primary = new HashMap<>();
                this.secondary = new LockPool(0);
                return;
            case 23:
                this.primary = new LruCache(1000L);
                this.secondary = ExecutorFactory.create(10, new ColorHolder(9));
                return;
            case 29:
                this.secondary = this.primary = Collections.EMPTY_LIST;
                return;
            default:
                // The head node is a sentinel with no key; the grouped-map loops stop when they
                // come back around to it.
                this.primary = new LinkedNode(null);
                this.secondary = new HashMap<>();
                return;
        }
    }

    /**
     * Kind 25 only carries the context; the platform-detecting constructor reads it from primary.
     */
    public CallbackHandler(Context ctx) {
        this.kind = 25;
        this.primary = ctx;
        this.secondary = null;
    }

    /**
     * Detects the development platform from the context held by a kind-25 handler. A string
     * resource named com.google.firebase.crashlytics.unity_version marks Unity, and its value is
     * kept as the version. Otherwise the asset flutter_assets/NOTICES.Z marks Flutter, with no
     * version. If neither is found, both fields stay null.
     */
    public CallbackHandler(CallbackHandler source) {
        this.kind = 24;
        Context ctx = (Context) source.primary;
        int resId = ResourceResolver.getResourceId(ctx, "com.google.firebase.crashlytics.unity_version", "string");

        // getResourceId returns 0 when no such resource exists.
        if (resId != 0) {
            this.primary = "Unity";
            String unityVer = ctx.getResources().getString(resId);
            this.secondary = unityVer;
            String msg = ChargeTextBuilder.join("Unity Editor version is: ", unityVer);
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", msg, null);
            }
        } else {
            boolean flutterDetected = false;
            // Only the asset's existence matters: the stream is closed unread, and any IOException
            // from open, including file not found, counts as not Flutter.
            if (ctx.getAssets() != null) {
                try {
                    InputStream stream = ctx.getAssets().open("flutter_assets/NOTICES.Z");
                    if (stream != null) {
                        stream.close();
                    }
                    flutterDetected = true;
                } catch (IOException e) {
                    // No Flutter assets present.
                }
            }

            if (flutterDetected) {
                this.primary = "Flutter";
                this.secondary = null;
                if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                    Log.v("FirebaseCrashlytics", "Development platform is: Flutter", null);
                }
            } else {
                this.primary = null;
                this.secondary = null;
            }
        }
    }

    /**
     * Converts the platform animation bounds into compat Insets, which toString prints for kind 5.
     */
    public CallbackHandler(WindowInsetsAnimation.Bounds bounds) {
        this.kind = 5;
        this.primary = Insets.toCompatInsets(bounds.getLowerBound());
        this.secondary = Insets.toCompatInsets(bounds.getUpperBound());
    }

    /**
     * Kind-21 insets listener for the pager; the Rect is the scratch space that
     * onApplyWindowInsets fills on each call.
     */
    public CallbackHandler(ViewPager viewPager) {
        this.kind = 21;
        this.secondary = viewPager;
        this.primary = new Rect();
    }
}
