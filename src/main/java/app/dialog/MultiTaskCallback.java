/*
 * Routes many unrelated callbacks through one class: each instance holds a kind number and a
 * target object. Every method casts target to the type it needs, and onResponse, onFailure,
 * onPositive, onNegative and get also switch on kind. The Retrofit callbacks read a status and
 * message from the server body and update the dialog or fragment in target; status 1 means
 * success, and kinds 3, 4 and 5 ask for a new auth token on status 200. Kind 14 rebuilds invoice,
 * expense and charge tables in Realm in one transaction and then reads them back to pick a date
 * and a charge.
 */
package app.dialog;

import com.cyviza.apartment.helper.HelperView;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Dialog;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcel;
import android.util.Log;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import android.view.ViewGroup;

import androidx.profileinstaller.ProfileInstallReceiver;

import com.google.android.gms.internal.measurement.ie;
import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
import com.cyviza.apartment.Api.ExpenseEntry;
import com.cyviza.apartment.Api.ExpenseImage;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataInvoices;
import com.cyviza.apartment.Api.RetroGetAdminInvoice;
import com.cyviza.apartment.Api.ScoreResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.Api.TowerSuitesResponse;
import com.cyviza.apartment.Api.ImageResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.ActSuiteList;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import app.billing.ui.DatePickerFragment;
import app.gms.holder.MultiTypeHolder;
import io.realm.Realm;
import io.realm.RealmResults;
import java.util.Iterator;
import io.realm.RealmQuery;
import model.FilterState;
import model.InvoiceItem2;
import content.ClickCallback;
import com.cyviza.apartment.realm.RealmAdminChargesList;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmAdminExpenses;
import com.cyviza.apartment.realm.RealmAdminSuiteInvoice;
import app.prize.PrizeDetailFragment;
import util.AppUtils;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;
import java.util.concurrent.TimeoutException;

import v1.f1_2;

/**
 * Shared callback whose behaviour is selected by {@link #kind}.
 */
public final class MultiTaskCallback implements ClickCallback, Callback, r3.t_2, SuccessContinuation, t1.c_2, p0.o_2, f1_2, t5.g, y9.b_2, Converter {

    /**
     * kind picks the branch in k, r, get, onPositive and onNegative. The other methods
     * ignore it and only cast target, so each instance must be used through the methods that match
     * its target type.
     */
    public final int kind;
    /**
     * The object that every method casts and acts on. Its runtime type must match the methods
     * called on this instance: a dialog or fragment for the Retrofit kinds, a
     * RecyclerView.LayoutManager for b, c, m, n and p, a SwipeDismissBehavior for a. A wrong
     * pairing fails with ClassCastException. It is set once by a constructor and never replaced.
     */
    public final Object target;

    /**
     * Stores both values without checks. A null target is accepted here, and the cast in a later
     * method still succeeds, so the failure shows up only as a NullPointerException when that
     * method calls into it.
     */
    public MultiTaskCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Returns true when the behavior accepts the swipe and the view has been pushed aside and
     * faded. Returns false, leaving the view untouched, when canSwipeDismissView refuses it.
     */
    @Override
    public boolean a(View view) {
        SwipeDismissBehavior behavior = (SwipeDismissBehavior) this.target;
        boolean canSwipe = behavior.canSwipeDismissView(view);
        int rtl = 0;
        if (canSwipe) {
            // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so rtl becomes 1 only for
            // right-to-left views.
            if (view.getLayoutDirection() == 1) {
                rtl = 1;
            }
            // The behavior's swipe direction has no public getter; the app sets none, so it is the
            // default, any direction.
            int direction = SwipeDismissBehavior.SWIPE_DIRECTION_ANY;
            // Direction is SWIPE_DIRECTION_ANY, which is neither 0 nor 1, so both tests fail and
            // the offset is +width in either layout direction. For example, a view 320 px wide
            // moves 320 px to the right, whether rtl is 0 or 1.
            int offset = direction == 0 && rtl != 0 || direction == 1 && rtl == 0 ? -view.getWidth() : view.getWidth();
            WeakHashMap viewMap = o0.o0_2.a;
            // The view is moved off its place and made fully transparent before the listener runs,
            // so it is already invisible when the listener hides it and dismisses the snackbar.
            view.offsetLeftAndRight(offset);
            view.setAlpha(0.0F);
            // When the behavior has no listener, the view is only moved and faded.
            MultiTaskCallback listener = (MultiTaskCallback) (Object) behavior.getListener();
            if (listener != null) {
                listener.hideAndNotify(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Sends the parcelable in target as a single one-way binder call on the service that
     * client.m() returns, and then completes the task with a null result. The caller gets no reply
     * data, only the completion.
     */
    @Override
    public void accept(Object client, Object completionSource) {
        try {
            TaskCompletionSource taskSource = (TaskCompletionSource) completionSource;
            j6_2 service = (w5.b_2) ((w5.a_2) client).m();
            u5.o_2 data = (u5.o_2) this.target;
            Parcel parcel = Parcel.obtain();
            // The interface token is written first, so the receiving side can check the interface
            // descriptor before reading anything else.
            parcel.writeInterfaceToken(service.f);
            int marker = e6.a_2.a;
            // Writing 1 before the object is the usual Android marker for a non-null parcelable,
            // and the receiver reads it before the object's fields.
            parcel.writeInt(1);
            data.writeToParcel(parcel, 0);
            try {
                // Transaction code 1, no reply parcel and flag 1 (IBinder.FLAG_ONEWAY), so
                // transact returns without waiting for the remote side to handle the call.
                service.e.transact(1, parcel, null, 1);
            } finally {
                // The finally block returns the parcel to the pool whether or not transact throws,
                // so an exception cannot leak it.
                parcel.recycle();
            }
            // Reached only after transact returns. If transact throws, taskSource is never
            // called.
            taskSource.trySetResult(null);
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones such as RemoteException, is rethrown unchanged
            // even though accept declares none. sneakyThrow itself throws, so the outer throw only
            // satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns the bottom edge of the area children may use: the layout height minus its bottom
     * padding. For example, a height of 1000 with padding 24 gives 976. Together with n() it
     * bounds that area.
     */
    @Override
    public int b() {
        androidx.recyclerview.widget.RecyclerView.LayoutManager layoutManager = (androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target;
        return layoutManager.getHeight() - layoutManager.getPaddingBottom();
    }

    /**
     * Returns the top of the child including its item decoration and top margin. For example, a
     * decorated top of 100 with a margin of 8 gives 92. The cast needs the view to be a
     * RecyclerView child.
     */
    @Override
    public int c(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - layoutParams.topMargin;
    }

    /**
     * Hands the body to the delegate converter in target and wraps the result, so a null result
     * becomes Optional.empty() instead of null. An IOException from the delegate passes through
     * unchanged.
     */
    @Override
    public Object convert(Object value) throws java.io.IOException {
        ResponseBody body = (ResponseBody) value;
        return Optional.ofNullable(((Converter) this.target).convert(body));
    }

    @Override
    public void e() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    /**
     * Turns a profile-install result code into its name, logs it, and then stores the code as the
     * ProfileInstallReceiver's result code. Code 9 and any code not listed get an empty string,
     * which is still logged and stored.
     */
    @Override
    public void f(int code, Object data) {
        String str;
        switch (code) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                str = "";
                break;
        }

        // Codes 6, 7 and 8 are logged at error level with data cast to Throwable, so for those
        // codes data must be a Throwable or null, or the cast throws before the result code is
        // set. All other codes are logged at debug level and data is ignored.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", str);
        } else {
            Log.e("ProfileInstaller", str, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.target).setResultCode(code);
    }

    /**
     * Synchronized on this, the same lock the Context constructor holds while checking whether the
     * preferences are empty. commit() writes synchronously, and its boolean result is ignored.
     */
    public synchronized void clearPreferences() {
        ((SharedPreferences) this.target).edit().clear().commit();
    }

    /**
     * Kind 22 builds a w9.l_2 from the target's p field. Every other kind, not just one, treats
     * target as a y9.c_2 and wraps the value its get() returns.
     */
    @Override
    public Object get() {
        switch (this.kind) {
            case 22:
                {
                    m9.b_2 factory = (m9.b_2) ((c5.c_2) this.target).p;
                    return new w9.l_2(factory);
                }
            default:
                {
                    w9.r0_2 value = (w9.r0_2) ((y9.c_2) this.target).get();
                    return new w9.h0_2(value);
                }
        }
    }

    /**
     * The view is hidden only while it still has a parent, but target is notified
     * with 0 either way.
     */
    public void hideAndNotify(View view) {
        if (view.getParent() != null) {
            view.setVisibility(View.GONE);
        }
        ((Snackbar) this.target).dismiss();
    }

    /**
     * Holds the controller's monitor for the whole handling, so uncaught exceptions from two
     * threads are processed one after another. The work is wrapped in an s8.o_2 and scheduled, and
     * the resulting task is handed to s8.f0_2.a. A TimeoutException from that call is logged as a
     * settings timeout, and any other exception is logged with its stack. Nothing is rethrown.
     */
    public void handleUncaughtException(a9.f_2 settingsProvider, Thread thread, Throwable throwable) {
        s8.q_2 controller = (s8.q_2) this.target;
        synchronized (controller) {
            String str = "Handling uncaught exception \"" + throwable + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is built every time but logged only when debug
            // logging is enabled for the tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            a6.b_2.q();
            // The time is read once, before scheduling, so the scheduled job gets the crash time
            // rather than the time it happens to run.
            long currentTimeMillis = System.currentTimeMillis();
            Task task = controller.e.a.b(new s8.o_2(controller, currentTimeMillis, throwable, thread, settingsProvider));
            try {
                s8.f0_2.a(task);
            } catch (TimeoutException e) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e);
            }
        }
    }

    /**
     * Kind 0 only closes the dialog. Every other kind expects target to be an
     * AddMessageClickListener: it closes the dialog and then starts the camera if CAMERA is
     * granted, or shows a permission dialog that explains why the camera is needed.
     */
    @Override
    public void onPositive(Dialog dialog) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                return;
            default:
                {
                    dialog.dismiss();
                    AddMessageDialog messageDialog = ((AddMessageClickListener) this.target).owner;
                    // checkSelfPermission compares against PERMISSION_GRANTED (0). A denied
                    // permission or one not yet asked for falls through to the explanation dialog
                    // instead of launching the camera.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(messageDialog.getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                        int requestCode = messageDialog.REQUEST_CODE_CAMERA;
                        // The action string is MediaStore.ACTION_IMAGE_CAPTURE, and the "output"
                        // extra is MediaStore.EXTRA_OUTPUT, so the camera app writes the full
                        // image into the file instead of returning a thumbnail.
                        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                        Context context = Global.appContext;
                        // One file is created and both the intent extra and cameraUri are built
                        // from it with Uri.fromFile, so the dialog later reads the same path the
                        // camera wrote.
                        File file = AppUtils.createImageFile();
                        intent.putExtra("output", Uri.fromFile(file));
                        Uri uri = Uri.fromFile(file);
                        messageDialog.startActivityForResult(intent, requestCode);
                        // pickedFromCamera and cameraUri are set after the activity is started with
                        // REQUEST_CODE_CAMERA.
                        messageDialog.pickedFromCamera = true;
                        messageDialog.cameraUri = uri;
                    } else {
                        // The kind-0 callback wraps this listener. Its onNegative reaches
                        // back through two target levels to request CAMERA with code 1001.
                        AppUtils.showPermissionDialog(messageDialog.getActivity(), new MultiTaskCallback(0, this),
                                messageDialog.getString(R.string.PermisionDialog_Camera_Description));
                    }
                    return;
                }
        }
    }

    /**
     * Handles a Retrofit reply for the target that kind selects: 2 upload, 3 add suite, 4 create
     * expense, 5 tower transfer, 6 vote, 7 settlement, 14 invoice fetch, and any other kind the
     * prize score. Each branch tells apart an unsuccessful HTTP reply, a null body and the body's
     * status value.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 2:
                {
                    AddMessageDialog messageDialog = (AddMessageDialog) this.target;
                    if (response.isSuccessful()) {
                        ImageResponse body = (ImageResponse) response.body();
                        if (body != null) {
                            // The status is kept in uploadIndex and the message in filePath. Both
                            // are overwritten on every successful reply with a body, whatever the
                            // status.
                            messageDialog.uploadIndex = body.getStatus();
                            messageDialog.filePath = body.getMessage();
                            // Status 1 marks the upload done: progress is forced to 100, the
                            // uploading views are hidden, the uploaded views are
                            // shown, and sending is re-enabled at full alpha.
                            if (messageDialog.uploadIndex == 1) {
                                // Text and bar are both set to complete, so the view reads 100%
                                // even if progress updates stopped short of it.
                                messageDialog.progressText.setText("100%");
                                messageDialog.uploadProgress.setProgress(100);
                                messageDialog.loadingProgress.setVisibility(View.GONE);
                                messageDialog.progressText.setVisibility(View.GONE);
                                messageDialog.fileIcon.setVisibility(View.VISIBLE);
                                messageDialog.fileDelete.setVisibility(View.VISIBLE);
                                messageDialog.sendButton.setEnabled(true);
                                messageDialog.sendButton.setAlpha(1.0F);
                                // selectedId (the uploaded file id) is set only here, on status 1.
                                messageDialog.selectedId = body.getFilePath();
                                // dismiss() runs only for a picked file. The failure paths
                                // dismiss for a picked file or a pending attachment.
                                if (messageDialog.pickedFromCamera) {
                                    messageDialog.dismiss();
                                }
                                HelperView.showSnackbar(messageDialog.rootView, messageDialog.filePath, Snackbar.LENGTH_LONG,
                                        "\u062a\u0634\u06a9\u0631", null);
                                AppUtils.log(body.getMessage());
                            } else {
                                // A status other than 1 shows the server message with the warning
                                // label and leaves the upload views as they were, so sending stays
                                // in whatever state it had.
                                if (messageDialog.pickedFromCamera || messageDialog.pickedFromGallery) {
                                    messageDialog.dismiss();
                                }
                                Log.e("CyviZa", "ProblemAtEndPoint");
                                HelperView.showSnackbar(messageDialog.rootView, messageDialog.filePath, Snackbar.LENGTH_LONG,
                                        "\u0647\u0634\u062f\u0627\u0631", null);
                            }
                        } else {
                            if (messageDialog.pickedFromCamera || messageDialog.pickedFromGallery) {
                                messageDialog.dismiss();
                            }
                            // A null body gets a fixed local message instead of a server one,
                            // because there is no message to show.
                            HelperView.showSnackbar(messageDialog.rootView,
                                    "\u0645\u0634\u06a9\u0644\u06cc \u0631\u062e \u062f\u0627\u062f\u0647 \u0627\u0633\u062a ",
                                    Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        // When response.isSuccessful() is false, this branch only logs and leaves the
                        // dialog state untouched.
                        AppUtils.log("failedToGetAPI ||| ");
                    }
                    return;
                }
            case 3:
                {
                    AddSuiteDialog addSuiteDialog = (AddSuiteDialog) this.target;
                    if (response.isSuccessful()) {
                        TowerSuitesResponse body = (TowerSuitesResponse) response.body();
                        if (body != null) {
                            // The status is stored in suiteCount and the message in towerId. Later
                            // code reads these fields, not the body.
                            addSuiteDialog.suiteCount = body.getStatus();
                            addSuiteDialog.towerId = body.getMessage();
                            AppUtils.log("dataStatus ||| " + addSuiteDialog.suiteCount + "||| message data"
                                    + addSuiteDialog.towerId);
                            int status = addSuiteDialog.suiteCount;
                            // Status 1 closes the dialog and opens ActSuiteList for the same
                            // towerId. Status 200 requests a new auth token with the stored user
                            // info and closes the progress dialog. Any other status shows the
                            // server message.
                            if (status == 1) {
                                // The progress dialog is closed before the add-suite dialog
                                // itself, and only then is ActSuiteList started from the fragment.
                                addSuiteDialog.loadingDialog.dismiss();
                                addSuiteDialog.dismiss();
                                androidx.fragment.app.FragmentActivity activity = addSuiteDialog.getActivity();
                                Intent intent = new Intent(activity, ActSuiteList.class);
                                // The "towerID" extra carries suiteName, not the towerId field,
                                // which here holds the server message.
                                intent.putExtra("towerID", addSuiteDialog.suiteName);
                                addSuiteDialog.startActivity(intent);
                            } else if (status == 200) {
                                // On status 200 the add-suite dialog stays open and only the
                                // progress dialog closes, so the user can submit again once the
                                // new token arrives.
                                Global.requestAuthToken(Global.getUserInfo());
                                addSuiteDialog.loadingDialog.dismiss();
                            } else {
                                addSuiteDialog.loadingDialog.dismiss();
                                HelperView.showSnackbar(addSuiteDialog.rootView, addSuiteDialog.towerId, Snackbar.LENGTH_LONG,
                                        "\u0647\u0634\u062f\u0627\u0631", null);
                            }
                        } else {
                            // Every failure path here closes the progress dialog, so a bad reply
                            // never leaves the user blocked behind it.
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            addSuiteDialog.loadingDialog.dismiss();
                            HelperView.showSnackbar(addSuiteDialog.rootView, "ProblemAtEndPoint", Snackbar.LENGTH_LONG,
                                    "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        // The snackbar shows the fixed text "failedToGetAPI", not a server
                        // message.
                        AppUtils.log("failedToGetAPI ||| ");
                        addSuiteDialog.loadingDialog.dismiss();
                        HelperView.showSnackbar(addSuiteDialog.rootView, "failedToGetAPI", Snackbar.LENGTH_LONG,
                                "\u0647\u0634\u062f\u0627\u0631", null);
                    }
                    return;
                }
            case 4:
                {
                    CreateExpenseDialog createExpenseDialog = (CreateExpenseDialog) this.target;
                    // The progress dialog closes for every reply, before its status is checked.
                    createExpenseDialog.loadingDialog.dismiss();
                    if (response.isSuccessful()) {
                        TowerInfoResponse body = (TowerInfoResponse) response.body();
                        if (body != null) {
                            // The status goes into selectedColorIndex and the message into action,
                            // the text the snackbars below show.
                            createExpenseDialog.selectedColorIndex = body.getStatus();
                            createExpenseDialog.action = body.getMessage();
                            AppUtils.log("dataStatus ||| " + createExpenseDialog.selectedColorIndex + "||| message data"
                                    + createExpenseDialog.action);
                            int status = createExpenseDialog.selectedColorIndex;
                            if (status == 1) {
                                // The callback's form is reset and refreshed before both dialogs
                                // are dismissed. The success snackbar is anchored on the
                                // activity's addExpFrame rather than on this dialog's rootView,
                                // which is gone after dismiss.
                                createExpenseDialog.callback.resetForm();
                                createExpenseDialog.callback.onResume();
                                createExpenseDialog.dismiss();
                                createExpenseDialog.onSaved.dismiss();
                                Snackbar snackbar = Snackbar.make(((ActExpensesTab) createExpenseDialog.getActivity()).addExpFrame,
                                        createExpenseDialog.action, Snackbar.LENGTH_LONG);
                                snackbar.setAction("\u062a\u0648\u062c\u0647", null);
                                snackbar.show();
                            } else if (status == 200) {
                                // Status 200 only asks for a new token. The dialog stays open and
                                // no message is shown, because the progress dialog was already
                                // closed above.
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                HelperView.showSnackbar(createExpenseDialog.rootView, createExpenseDialog.action, Snackbar.LENGTH_LONG,
                                        "\u0647\u0634\u062f\u0627\u0631", null);
                            }
                        } else {
                            // A null body is only logged and the expense dialog stays open without
                            // any message.
                            Log.e("CyviZa", "ProblemAtEndPoint");
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                    }
                    return;
                }
            case 5:
                {
                    TransferTowerDialog towerDialog = (TransferTowerDialog) this.target;
                    // A reply that arrives after the dialog has left its activity is dropped
                    // completely, and the activity's loading dialog is not dismissed on that path
                    // either.
                    if (!towerDialog.isAdded()) return;
                    if (response.isSuccessful()) {
                        ResultResponse body = (ResultResponse) response.body();
                        if (body != null) {
                            // Status and message are kept in selectedIndex and towerCode. Status 1
                            // also sets Global.isInitialized, so the suite list reloads.
                            towerDialog.selectedIndex = body.getStatus();
                            towerDialog.towerCode = body.getMessage();
                            AppUtils.log("dataStatus ||| " + towerDialog.selectedIndex + "||| message data"
                                    + towerDialog.towerCode);
                            int status = towerDialog.selectedIndex;
                            // The activity is cast to ActUserSuiteList on every path, so this
                            // dialog must be shown from that activity.
                            if (status == 1) {
                                ((ActUserSuiteList) towerDialog.getActivity()).loadingDialog.dismiss();
                                towerDialog.dismiss();
                                // The snackbar uses the static ActUserSuiteList.rootView, because
                                // this dialog has just been dismissed and its own root view is
                                // going away.
                                HelperView.showSnackbar(ActUserSuiteList.rootView, towerDialog.towerCode, Snackbar.LENGTH_LONG,
                                        "\u062a\u0634\u06a9\u0631", null);
                                Global.isInitialized = true;
                            } else if (status == 200) {
                                ((ActUserSuiteList) towerDialog.getActivity()).loadingDialog.dismiss();
                                // Status 200 closes the loading dialog and asks for a new token,
                                // but leaves the transfer dialog open.
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                ((ActUserSuiteList) towerDialog.getActivity()).loadingDialog.dismiss();
                                HelperView.showSnackbar(towerDialog.rootView, towerDialog.towerCode, Snackbar.LENGTH_LONG,
                                        "\u0647\u0634\u062f\u0627\u0631", null);
                            }
                        } else {
                            ((ActUserSuiteList) towerDialog.getActivity()).loadingDialog.dismiss();
                            // A null body and an unsuccessful reply both show the same
                            // problem_in_server string.
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            HelperView.showSnackbar(towerDialog.rootView, towerDialog.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG,
                                    "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                        ((ActUserSuiteList) towerDialog.getActivity()).loadingDialog.dismiss();
                        HelperView.showSnackbar(towerDialog.rootView, towerDialog.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG,
                                "\u0647\u0634\u062f\u0627\u0631", null);
                    }
                    return;
                }
            case 6:
                {
                    VoteDetailsFragment voteDetailsFragment = (VoteDetailsFragment) this.target;
                    // A fragment that is no longer added ignores the reply, so requireContext
                    // below is never called on a detached fragment.
                    if (!voteDetailsFragment.isAdded()) return;
                    if (response.isSuccessful()) {
                        ResultResponse body = (ResultResponse) response.body();
                        if (body != null) {
                            // Status and message stay in locals here, whereas the other kinds copy
                            // them into fields of their target.
                            int status = body.getStatus();
                            String message = body.getMessage();
                            AppUtils.log("dataStatus ||| " + status + "||| message data" + message);
                            if (status == 1) {
                                // On status 1 the steps run in this order: the vote dialog gets
                                // step result 1, the dashboard's loading dialog closes, the
                                // snackbar shows, the first step gets onResult(1), and only then
                                // is this fragment dismissed.
                                voteDetailsFragment.secondStep.voteDialog.handleStepResult(1);
                                Log.d("pollingSubmit", "submited");
                                ((ActDashboard) voteDetailsFragment.requireContext()).loadingDialog.dismiss();
                                HelperView.showSnackbar(voteDetailsFragment.rootView, message, Snackbar.LENGTH_LONG,
                                        "\u0646\u0638\u0631 \u0634\u0645\u0627 \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u062b\u0628\u062a \u0634\u062f",
                                        null);
                                voteDetailsFragment.firstStep.onResult(1);
                                voteDetailsFragment.dismiss();
                            } else {
                                ((ActDashboard) voteDetailsFragment.requireContext()).loadingDialog.dismiss();
                                // Any status other than 1, including 200, shows a retry label.
                                // This kind asks for no new token.
                                HelperView.showSnackbar(voteDetailsFragment.rootView, message, Snackbar.LENGTH_LONG,
                                        "\u0644\u0637\u0641\u0627 \u062f\u0648\u0628\u0627\u0631\u0647 \u0633\u0639\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f!",
                                        null);
                            }
                        } else {
                            ((ActDashboard) voteDetailsFragment.requireContext()).loadingDialog.dismiss();
                            // requireContext is cast to ActDashboard on every path, so this
                            // fragment must be hosted there.
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            HelperView.showSnackbar(voteDetailsFragment.rootView,
                                    voteDetailsFragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG,
                                    "\u0647\u0634\u062f\u0627\u0631", null);
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                        ((ActDashboard) voteDetailsFragment.requireContext()).loadingDialog.dismiss();
                        HelperView.showSnackbar(voteDetailsFragment.rootView,
                                voteDetailsFragment.getString(R.string.problem_in_server), Snackbar.LENGTH_LONG,
                                "\u0647\u0634\u062f\u0627\u0631", null);
                    }
                    return;
                }
            case 7:
                {
                    GradualSettlementFragment settlementFragment = (GradualSettlementFragment) this.target;
                    if (response.isSuccessful()) {
                        TowerInfoResponse body = (TowerInfoResponse) response.body();
                        if (body != null) {
                            // The status goes into pendingIndex and the message into label.
                            // Nothing else in this branch reads the message.
                            settlementFragment.pendingIndex = body.getStatus();
                            settlementFragment.label = body.getMessage();
                            // Only status 1 acts: it reloads "getExpenseIncome" and goes back. Any
                            // other status, a null body or a false response.isSuccessful() does nothing
                            // here.
                            if (settlementFragment.pendingIndex == 1) {
                                settlementFragment.settlementHelper.loadData("getExpenseIncome");
                                ((ActExpensesTab) settlementFragment.getActivity()).onBackPressed();
                            }
                        }
                    }
                    return;
                }
            case 14:
                {
                    // On status 1 the charges (list4), invoices (list3), expenses (list2) and
                    // their images are copied into Realm records inside one transaction. They are
                    // then read back through repository.first to pick the latest charge date,
                    // build filters, and either show the invoice fragment or finish with a single
                    // charge.
                    DatePickerFragment fragment = (DatePickerFragment) this.target;
                    if (response.isSuccessful()) {
                        RetroGetAdminInvoice body = (RetroGetAdminInvoice) response.body();
                        if (body != null) {
                            // startDay takes the status and selectedLabel the message. repository
                            // is read before the branch, and its first field is the Realm used for
                            // the queries after commit.
                            fragment.startDay = body.getStatus();
                            MultiTypeHolder repository = fragment.pickerState;
                            fragment.selectedLabel = body.getMessage();
                            if (fragment.startDay == 1) {
                                ((ActInvoiceChooser) fragment.getActivity()).list2 = body.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataExpenses();
                                ((ActInvoiceChooser) fragment.getActivity()).list3 = body.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataInvoices();
                                ((ActInvoiceChooser) fragment.getActivity()).list4 = body.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataCharges();
                                // A separate Realm instance is opened from Global.realm for
                                // writing. It is closed at the end of the writes, while reading
                                // goes through repository.first.
                                fragment.dataStore = Realm.getInstance(Global.realm);
                                // Every dataStore write from here through fragment.dataStore.commitTransaction()
                                // happens inside this transaction.
                                fragment.dataStore.beginTransaction();
                                // endDay and endMonth are reset to 0 here because the invoice loop
                                // below uses them as running sums of saken and malek prices.
                                fragment.endDay = 0;
                                fragment.endMonth = 0;
                                // The activity's chargeRecords, invoiceRecords and expenseRecords
                                // lists are emptied first, so a second successful response does
                                // not store again what the first one stored.
                                ((ActInvoiceChooser) fragment.getActivity()).chargeRecords.clear();
                                ((ActInvoiceChooser) fragment.getActivity()).invoiceRecords.clear();
                                ((ActInvoiceChooser) fragment.getActivity()).expenseRecords.clear();
                                // Each charge's ID is its position in list4 (0, 1, 2 and so on),
                                // not an id from the server.
                                for (int index = 0; index < ((ActInvoiceChooser) fragment.getActivity()).list4.size(); index++) {
                                    RealmAdminChargesList chargeRecord = new RealmAdminChargesList();
                                    chargeRecord.setTitle(((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                            .getTitle());
                                    chargeRecord.setID(index);
                                    chargeRecord.setChargeID(((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                            .getChargeID());
                                    chargeRecord.setDeadTime(((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                            .getDeadTime());
                                    chargeRecord.setMonth(((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                            .getMonth());
                                    // The pattern uses HH, the 24-hour clock. A new
                                    // SimpleDateFormat is made on each pass, so nothing shares one
                                    // instance.
                                    DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                    Date createDate = new Date();
                                    // createDate starts as the current time, so when parse throws
                                    // ParseException it keeps that time and the stack trace is
                                    // only printed.
                                    try {
                                        createDate = ((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                                .getShowDate() != null
                                                && ((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                                .getShowDate().length() >= 0
                                                ? format.parse(((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4
                                                .get(index)).getShowDate()) : format.parse("");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    chargeRecord.setCreateDate(createDate);
                                    // Like createDate, showDate keeps the current time when
                                    // parsing fails.
                                    Date showDate = new Date();
                                    try {
                                        showDate = ((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                                .getCreateDate() != null
                                                && ((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                                .getCreateDate().length() >= 0
                                                ? format.parse(((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4
                                                .get(index)).getCreateDate()) : format.parse("");
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                    chargeRecord.setShowDate(showDate);
                                    chargeRecord.setTotalPriceExp(((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4
                                            .get(index)).getTotalPriceExp());
                                    chargeRecord.setYear(((RetroGetAdminInvoiceDataCharge) ((ActInvoiceChooser) fragment.getActivity()).list4.get(index))
                                            .getYear());
                                    ((ActInvoiceChooser) fragment.getActivity()).chargeRecords.add(chargeRecord);
                                }
                                // Each invoice's ID is likewise its position in list3, and each
                                // pass adds its prices to the two running sums.
                                for (int index = 0; index < ((ActInvoiceChooser) fragment.getActivity()).list3.size(); index++) {
                                    RealmAdminSuiteInvoice invoiceRecord = new RealmAdminSuiteInvoice();
                                    invoiceRecord.setID(index);
                                    invoiceRecord.setChargeTitle(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getChargeTitle());
                                    invoiceRecord.setArea(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3.get(index))
                                            .getArea());
                                    invoiceRecord.setChargeID(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getChargeID());
                                    invoiceRecord.setChargeSuiteID(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getChargeSuiteID());
                                    invoiceRecord.setFloor(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3.get(index))
                                            .getFloor());
                                    invoiceRecord.setParkingCount(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getParkingCount());
                                    invoiceRecord.setPersonCount(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getPersonCount());
                                    invoiceRecord.setSaken_Price(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getSaken_Price());
                                    invoiceRecord.setSaken_Settle(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getSaken_Settle());
                                    invoiceRecord.setSuiteID(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getSuiteID());
                                    invoiceRecord.setTitle(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3.get(index))
                                            .getTitle());
                                    invoiceRecord.setMalek_Price(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getMalek_Price());
                                    invoiceRecord.setMalek_Settle(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getMalek_Settle());
                                    // The prices arrive as strings and are summed after
                                    // AppUtils.toInt. For example, saken prices "100" and "250"
                                    // leave endDay at 350.
                                    int sakenPrice = AppUtils.toInt(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getSaken_Price());
                                    fragment.endDay += sakenPrice;
                                    int malekPrice = AppUtils.toInt(((RetroGetAdminInvoiceDataInvoices) ((ActInvoiceChooser) fragment.getActivity()).list3
                                            .get(index)).getMalek_Price());
                                    fragment.endMonth += malekPrice;
                                    ((ActInvoiceChooser) fragment.getActivity()).invoiceRecords.add(invoiceRecord);
                                }
                                // list2 may be null and is then skipped. list3 and list4 are used
                                // without a check, so a status-1 reply must carry both.
                                if (((ActInvoiceChooser) fragment.getActivity()).list2 != null) {
                                    for (int index = 0; index < ((ActInvoiceChooser) fragment.getActivity()).list2.size(); index++) {
                                        ((ActInvoiceChooser) fragment.getActivity()).expenseDetailRecords.clear();
                                        ((ActInvoiceChooser) fragment.getActivity()).currentExpense = ((ExpenseEntry) ((ActInvoiceChooser) fragment.getActivity()).list2
                                                .get(index)).detail;
                                        ((ActInvoiceChooser) fragment.getActivity()).currentImages = ((ExpenseEntry) ((ActInvoiceChooser) fragment.getActivity()).list2
                                                .get(index)).images;
                                        RealmAdminExpenses expenseRecord = new RealmAdminExpenses();
                                        expenseRecord.setTitle(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getTitle());
                                        expenseRecord.setChargeID(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getChargeId());
                                        expenseRecord.setExpPrice(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getExpPrice());
                                        expenseRecord.setID(index);
                                        expenseRecord.setChargeTitle(((ActInvoiceChooser) fragment.getActivity()).currentExpense
                                                .getChargeTitle());
                                        expenseRecord.setIncPrice(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getIncPrice());
                                        expenseRecord.setRole(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getRole());
                                        expenseRecord.setHowTo(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getHowTo());
                                        expenseRecord.setSuiteID(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getSuiteId());
                                        expenseRecord.setExpensePrice(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getExpensePrice());
                                        expenseRecord.setIncomePrice(((ActInvoiceChooser) fragment.getActivity()).currentExpense.getIncomePrice());
                                        expenseRecord.setExpIncID(((ActInvoiceChooser) fragment.getActivity()).currentExpense
                                                .getExpIncId());
                                        expenseRecord.setColor(((ActInvoiceChooser) fragment.getActivity()).currentExpense
                                                .getColor());
                                        expenseRecord.setComment(((ActInvoiceChooser) fragment.getActivity()).currentExpense
                                                .getComment());
                                        ((ActInvoiceChooser) fragment.getActivity()).expenseRecords.add(expenseRecord);
                                        // Each image becomes a picture record holding its URL, its
                                        // index as an int, and its name as the expIncID.
                                        for (int imageIndex = 0; imageIndex < ((ActInvoiceChooser) fragment.getActivity()).currentImages
                                                .size(); imageIndex++) {
                                            RealmAdminExpensesPicture detailRecord = new RealmAdminExpensesPicture();
                                            detailRecord.setImagesUrl(((ExpenseImage) ((ActInvoiceChooser) fragment.getActivity()).currentImages
                                                    .get(imageIndex)).getUrl());
                                            // The image index arrives as a string and is converted
                                            // with AppUtils.toInt.
                                            detailRecord.setImagesID(AppUtils.toInt(((ExpenseImage) ((ActInvoiceChooser) fragment.getActivity()).currentImages
                                                    .get(imageIndex)).getIndex()));
                                            detailRecord.setExpIncID(((ExpenseImage) ((ActInvoiceChooser) fragment.getActivity()).currentImages
                                                    .get(imageIndex)).getName());
                                            ((ActInvoiceChooser) fragment.getActivity()).expenseDetailRecords.add(detailRecord);
                                        }
                                        // Pictures are written per expense, inside the loop. No
                                        // delete of RealmAdminExpensesPicture comes before them,
                                        // so rows already stored stay or are updated in place.
                                        fragment.dataStore.copyToRealmOrUpdate(((ActInvoiceChooser) fragment.getActivity()).expenseDetailRecords);
                                    }
                                }
                                // Each table is deleted and then refilled from its list, so after
                                // commit the invoices, expenses and charges hold only this reply's
                                // rows.
                                fragment.dataStore.delete(RealmAdminSuiteInvoice.class);
                                fragment.dataStore.copyToRealmOrUpdate(((ActInvoiceChooser) fragment.getActivity()).invoiceRecords);
                                fragment.dataStore.delete(RealmAdminExpenses.class);
                                fragment.dataStore.copyToRealmOrUpdate(((ActInvoiceChooser) fragment.getActivity()).expenseRecords);
                                fragment.dataStore.delete(RealmAdminChargesList.class);
                                fragment.dataStore.copyToRealmOrUpdate(((ActInvoiceChooser) fragment.getActivity()).chargeRecords);
                                // Commit makes every write visible at once. dataStore is closed
                                // right after, and the queries below use repository.first.
                                fragment.dataStore.commitTransaction();
                                fragment.dataStore.close();
                                // Latest "CreateDate" among the stored charges
                                RealmQuery maxQuery = ((Realm) repository.first).where(RealmAdminChargesList.class);
                                // maximumDate returns null when no charge has a CreateDate or the
                                // table is empty, and applyDate is then skipped.
                                Date latestDate = maxQuery.maximumDate("CreateDate");
                                if (latestDate != null) {
                                    DatePickerFragment.applyDate(fragment, latestDate);
                                }
                                ArrayList filters = new ArrayList<>();
                                RealmQuery chargeQuery = ((Realm) repository.first).where(RealmAdminChargesList.class);
                                // A null date picks the charges whose CreateDate is null.
                                // Otherwise it picks every charge sharing the latest date.
                                if (latestDate == null) {
                                    chargeQuery.isNull("CreateDate");
                                } else {
                                    chargeQuery.equalTo("CreateDate", latestDate);
                                }
                                RealmResults chargeResults = chargeQuery.findAll();
                                try {
                                    Iterator iterator = chargeResults.iterator();
                                    while (iterator.hasNext()) {
                                        RealmAdminChargesList charge = (RealmAdminChargesList) iterator.next();
                                        // Each matching charge becomes a FilterState holding its
                                        // title, month, charge id, dead time and year.
                                        FilterState filter = new FilterState();
                                        filter.title = charge.getTitle();
                                        filter.month = charge.getMonth();
                                        filter.chargeId = charge.getChargeID();
                                        filter.deadTime = charge.getDeadTime();
                                        filter.year = charge.getYear();
                                        filters.add(filter);
                                    }
                                } catch (Exception e) {
                                    // An exception while iterating is only logged. filters keeps
                                    // the entries added before it was thrown.
                                    AppUtils.log(e.getMessage());
                                }
                                fragment.chargeItems = filters;
                                // The picker date is moved a second time: the latest date plus the
                                // first filter's deadTime in days. For example, a deadTime of "10"
                                // sets it ten days after the latest CreateDate, replacing the
                                // earlier applyDate.
                                if (filters.size() > 0) {
                                    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                    Calendar cal = Calendar.getInstance();
                                    dateFormat.format(latestDate);
                                    cal.setTime(latestDate);
                                    cal.add(Calendar.DAY_OF_MONTH,
                                            AppUtils.toInt(((FilterState) fragment.chargeItems.get(0)).deadTime));
                                    DatePickerFragment.applyDate(fragment, cal.getTime());
                                }
                                // The progress indicator is hidden only after both date steps have
                                // run.
                                fragment.setProgressVisible(false);
                                ArrayList invoiceItems = new ArrayList<>();
                                // Reads every stored invoice back from Realm into InvoiceItem2
                                // objects, field by field.
                                RealmResults invoiceResults = ((Realm) repository.first).where(RealmAdminSuiteInvoice.class).findAll();
                                try {
                                    Iterator iterator = invoiceResults.iterator();
                                    while (iterator.hasNext()) {
                                        RealmAdminSuiteInvoice invoice = (RealmAdminSuiteInvoice) iterator.next();
                                        InvoiceItem2 invoiceItem = new InvoiceItem2();
                                        invoiceItem.sakenSettle = invoice.getSaken_Settle();
                                        invoiceItem.index = invoice.getID();
                                        invoiceItem.chargeTitle = invoice.getChargeTitle();
                                        invoiceItem.title = invoice.getTitle();
                                        invoiceItem.malekSettle = invoice.getMalek_Settle();
                                        invoiceItem.suiteId = invoice.getSuiteID();
                                        invoiceItem.personCount = invoice.getPersonCount();
                                        invoiceItem.parkingCount = invoice.getParkingCount();
                                        invoiceItem.chargeSuiteId = invoice.getChargeSuiteID();
                                        invoiceItem.sakenPrice = invoice.getSaken_Price();
                                        invoiceItem.area = invoice.getArea();
                                        invoiceItem.floor = invoice.getFloor();
                                        invoiceItem.malekPrice = invoice.getMalek_Price();
                                        invoiceItems.add(invoiceItem);
                                    }
                                } catch (Exception e) {
                                    // Iteration errors are only logged, as in the charge loop
                                    // above.
                                    AppUtils.log(e.getMessage());
                                }
                                // With more than one charge the invoice fragment is shown. With
                                // one or none, the first filter, if there is one, becomes the
                                // activity's choice and finishWithResult is called. If there are
                                // no charges and no filters, nothing further happens.
                                if (((ActInvoiceChooser) fragment.getActivity()).list4.size() > 1) {
                                    ((ActInvoiceChooser) fragment.getActivity()).showFragment(((ActInvoiceChooser) fragment.getActivity()).invoiceFragment);
                                } else if (fragment.chargeItems.size() > 0) {
                                    ((ActInvoiceChooser) fragment.getActivity()).hasSelection = true;
                                    ((ActInvoiceChooser) fragment.getActivity()).suite = ((FilterState) fragment.chargeItems.get(0)).chargeId;
                                    ((ActInvoiceChooser) fragment.getActivity()).chargeInfo = (FilterState) fragment.chargeItems.get(0);
                                    ((ActInvoiceChooser) fragment.getActivity()).finishWithResult();
                                }
                            } else {
                                // Status other than 1 hides the progress, shows the server
                                // message, and marks the activity as having no selection.
                                fragment.setProgressVisible(false);
                                Snackbar snackbar = Snackbar.make(((ActInvoiceChooser) fragment.getActivity()).rootView, fragment.selectedLabel, Snackbar.LENGTH_SHORT);
                                snackbar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                                snackbar.show();
                                ((ActInvoiceChooser) fragment.getActivity()).hasSelection = false;
                            }
                        } else {
                            // A null body is logged, hides the progress indicator and shows the
                            // no-data message.
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            fragment.setProgressVisible(false);
                            Snackbar.make(((ActInvoiceChooser) fragment.getActivity()).rootView, R.string.fragment_invoice_no_data, Snackbar.LENGTH_SHORT).show();
                        }
                    } else {
                        // An unsuccessful HTTP reply shows the same no-data message as a null
                        // body, and only the log line differs.
                        AppUtils.log("failedToGetAPI ||| ");
                        fragment.setProgressVisible(false);
                        Snackbar.make(((ActInvoiceChooser) fragment.getActivity()).rootView, R.string.fragment_invoice_no_data, Snackbar.LENGTH_SHORT).show();
                    }
                    return;
                }
            default:
                {
                    // Any kind not listed above is handled as a prize score reply.
                    PrizeDetailFragment prizeFragment = (PrizeDetailFragment) this.target;
                    if (response.isSuccessful()) {
                        ScoreResponse body = (ScoreResponse) response.body();
                        // The loading dialog is dismissed only for a non-null body. It stays open
                        // on a null body or a false response.isSuccessful().
                        if (body != null) {
                            prizeFragment.loadingDialog.dismiss();
                            // adsAvailable comes from isAdvertSeen, and the score is shown as text
                            // followed by a fixed suffix.
                            prizeFragment.adsAvailable = body.isAdvertSeen();
                            prizeFragment.scoreView.setText(body.getScore() + " \u0634\u0627\u0646\u0633 ");
                        }
                    }
                    return;
                }
        }
    }

    /**
     * The index counts the children currently attached to the layout manager, not adapter
     * positions.
     */
    @Override
    public View m(int index) {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getChildAt(index);
    }

    /**
     * The top padding is the start of the usable area, and b() gives its end.
     */
    @Override
    public int n() {
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getPaddingTop();
    }

    /**
     * The factory argument is ignored, and the result always wraps target.
     */
    @Override
    public r3.s_2 o(r3.y_2 factory) {
        return new s3.a_2((r3.b_2) this.target);
    }

    /**
     * Returns the bottom of the child including its decoration and bottom margin. For example, 200
     * + 8 gives 208, and with c() giving 92 the child spans 116 px.
     */
    @Override
    public int p(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (androidx.recyclerview.widget.RecyclerView.LayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + layoutParams.bottomMargin;
    }

    /**
     * Handles a call that never produced a response, such as a network or conversion error, using
     * the same kind-to-target pairing as onResponse.
     */
    @Override
    public void onFailure(Call call, Throwable throwable) {
        switch (this.kind) {
            case 2:
                {
                    // Kind 2 shows no message. The dialog is closed only when a file was picked
                    // from the camera or the gallery.
                    HelperView.logError("onFailure ||| ", throwable);
                    AddMessageDialog messageDialog = (AddMessageDialog) this.target;
                    if (messageDialog.pickedFromCamera || messageDialog.pickedFromGallery) {
                        messageDialog.dismiss();
                    }
                    return;
                }
            case 3:
                {
                    HelperView.logError("onFailure ||| ", throwable);
                    AddSuiteDialog addSuiteDialog = (AddSuiteDialog) this.target;
                    addSuiteDialog.loadingDialog.dismiss();
                    // The snackbar shows throwable.toString(), the raw class name and message.
                    Snackbar snackbar = Snackbar.make(addSuiteDialog.rootView, throwable.toString(), Snackbar.LENGTH_LONG);
                    snackbar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    snackbar.show();
                    return;
                }
            case 4:
                // Kind 4 closes its progress dialog and shows a fixed local message with the
                // warning label.
                HelperView.logError("onFailure ||| ", throwable);
                ((CreateExpenseDialog) this.target).loadingDialog.dismiss();
                HelperView.showSnackbar(((CreateExpenseDialog) this.target).rootView,
                        "\u062e\u0637\u0627 \u062f\u0631 \u0627\u0631\u0633\u0627\u0644 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647 \u067e\u0627\u06cc\u06af\u0627\u0647",
                        Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                return;
            case 5:
                {
                    TransferTowerDialog towerDialog = (TransferTowerDialog) this.target;
                    // A reply for a detached dialog is ignored before getActivity is cast.
                    if (!towerDialog.isAdded()) return;
                    ((ActUserSuiteList) towerDialog.getActivity()).loadingDialog.dismiss();
                    HelperView.showSnackbar(towerDialog.rootView, towerDialog.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG,
                            "\u0647\u0634\u062f\u0627\u0631", null);
                    return;
                }
            case 6:
                {
                    VoteDetailsFragment voteDetailsFragment = (VoteDetailsFragment) this.target;
                    if (!voteDetailsFragment.isAdded()) return;
                    androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) voteDetailsFragment.getActivity();
                    // requireNonNull throws NullPointerException if the fragment has no activity,
                    // before the cast to ActDashboard.
                    Objects.requireNonNull(activity);
                    ((ActDashboard) activity).loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(voteDetailsFragment.rootView,
                            voteDetailsFragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                    snackbar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    snackbar.show();
                    // The string concatenation turns a null message into the text "null".
                    Log.e("onFailure", "" + throwable.getMessage());
                    return;
                }
            case 7:
                {
                    // Unlike its onResponse branch, kind 7 dismisses the activity's loading dialog
                    // here and shows error_server.
                    HelperView.logError("onFailure ||| ", throwable);
                    GradualSettlementFragment settlementFragment = (GradualSettlementFragment) this.target;
                    ((ActExpensesTab) settlementFragment.getActivity()).loadingDialog.dismiss();
                    Snackbar snackbar = Snackbar.make(settlementFragment.rootView,
                            settlementFragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    snackbar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    snackbar.show();
                    return;
                }
            case 14:
                {
                    // Kind 14 hides the progress indicator and shows a fixed local message with a
                    // short duration.
                    HelperView.logError("onFailure ||| ", throwable);
                    DatePickerFragment fragment = (DatePickerFragment) this.target;
                    fragment.setProgressVisible(false);
                    HelperView.showSnackbar(fragment.rootView,
                            "\u062e\u0637\u0627 \u062f\u0631 \u062f\u0631\u06cc\u0627\u0641\u062a \u0627\u0632 \u0633\u0631\u0648\u0631 ...",
                            Snackbar.LENGTH_SHORT, "\u0647\u0634\u062f\u0627\u0631", null);
                    return;
                }
            // The default branch closes the prize loading dialog and only logs the error.
            default:
                ((PrizeDetailFragment) this.target).loadingDialog.dismiss();
                AppUtils.log("onFailure ||| " + throwable);
                return;
        }
    }

    /**
     * A null settings value logs a warning and skips all work. Otherwise the controller runs its
     * steps and its q source is completed. Both paths return a task already finished with null, so
     * a chained task never waits on this one.
     */
    @Override
    public Task then(Object value) {
        a9.d settings = (a9.d) value;
        q5.j_2 holder = (q5.j_2) this.target;
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return Task.forResult(null);
        }
        s8.q_2 controller = holder.q;
        s8.q_2.a(controller);
        controller.m.p(null, controller.e.a);
        // trySetResult does nothing and returns false if q is already complete, so a repeated call
        // does not throw.
        controller.q.trySetResult(null);
        return Task.forResult(null);
    }

    /**
     * Kind 0 is the wrapper that onPositive creates. Every other kind expects an
     * AddMessageClickListener and opens a file picker when both storage permissions are granted,
     * or otherwise shows a permission dialog that explains the gallery access.
     */
    @Override
    public void onNegative(Dialog dialog) {
        switch (this.kind) {
            // This kind-0 target is the wrapper built in onPositive, so this.target.target is
            // an AddMessageClickListener. 1001 is the request code used for CAMERA.
            case 0:
                dialog.dismiss();
                ((AddMessageClickListener) ((MultiTaskCallback) this.target).target).owner
                        .requestPermissions(new String[]{"android.permission.CAMERA"}, 1001);
                return;
            default:
                {
                    dialog.dismiss();
                    AddMessageDialog messageDialog = ((AddMessageClickListener) this.target).owner;
                    // Both the read and the write storage permission must be granted. If only one
                    // is granted, the permission dialog is shown.
                    if (androidx.core.content.ContextCompat.checkSelfPermission(messageDialog.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                            && androidx.core.content.ContextCompat.checkSelfPermission(messageDialog.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                        Intent intent = new Intent();
                        intent.setType("*/*");
                        intent.setAction("android.intent.action.GET_CONTENT");
                        // The request code is 0, and pickedFromGallery is set after the launch, so
                        // the upload callbacks later close the dialog for this pick.
                        messageDialog.startActivityForResult(Intent.createChooser(intent, messageDialog.getString(R.string.select_file_intent_title)), 0);
                        messageDialog.pickedFromGallery = true;
                    } else {
                        // The listener handed to the permission dialog is an r3.b_2 built with 7
                        // and this instance.
                        AppUtils.showPermissionDialog(messageDialog.getActivity(), new r3.b_2(7, this),
                                messageDialog.getString(R.string.PermisionDialog_Gallery_Description));
                    }
                    return;
                }
        }
    }

    /**
     * Fixes kind to 16 and keeps api as target. The options argument is not stored.
     */
    public MultiTaskCallback(ie api, t5.f_2 options) {
        this.kind = 16;
        this.target = api;
    }

    /**
     * Kind 9 gets an r3.b_2 built with 1. Any other kind gets an empty LinkedHashMap in access
     * order (third argument true), which iterates from the least recently accessed entry.
     */
    public MultiTaskCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9:
                this.target = new r3.b_2(1);
                return;
            default:
                this.target = new LinkedHashMap<>(0, 0.75F, true);
                return;
        }
    }

    /**
     * Uses kind 13 and the private "com.google.android.gms.appid" preferences. A marker in the
     * no-backup directory, which is excluded from backups, detects a restore: when the marker is
     * missing but the preferences are not empty, they came from a backup and are cleared.
     */
    public MultiTaskCallback(Context context) {
        this.kind = 13;
        this.target = context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        File noBackupFilesDir = context.getNoBackupFilesDir();
        File file = new File(noBackupFilesDir, "com.google.android.gms.appid-no-backup");
        // If the marker already exists, this is not the first run after install or restore, and
        // the preferences are kept.
        if (!file.exists()) {
            try {
                // createNewFile returns false when the file already exists, for example if it was
                // created in the meantime, and the emptiness check is then skipped.
                if (file.createNewFile()) {
                    boolean empty;
                    // The check holds the same lock as clearPreferences, so reading and clearing
                    // do not interleave with another call on this instance.
                    synchronized (this) {
                        empty = ((SharedPreferences) this.target).getAll().isEmpty();
                    }
                    if (!empty) {
                        Log.i("FirebaseMessaging", "App restored, clearing state");
                        clearPreferences();
                    }
                }
            } catch (IOException e) {
                // A failure to create the marker is logged only when debug logging is on, and the
                // preferences are left as they are.
                if (Log.isLoggable("FirebaseMessaging", 3)) {
                    Log.d("FirebaseMessaging", "Error creating file in no backup dir: " + e.getMessage());
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged,
        // checked or not. The return type lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
