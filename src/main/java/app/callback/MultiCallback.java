/*
 * Routes many unrelated callback interfaces through one class: each instance carries an int kind
 * that picks a branch in the switch-based methods and an Object target that each method casts to
 * the type it needs. Retrofit responses and failures update fields on activities, fragments or
 * adapters from a TowerInfoResponse or SummaryResponse, dismiss loading dialogs and show
 * snackbars. Dialog buttons dismiss and either request permissions or enqueue create and edit
 * tower calls, and kind 3 handles the responses of the edit calls that onPositive kind 18
 * enqueues. Other methods forward menu events to a MenuPresenter, fill a ContentInfo.Builder, or
 * choose a LogWriter. Kind and target must be paired by the caller, since a mismatch surfaces as a
 * ClassCastException at the first cast.
 */
package app.callback;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.widget.RelativeLayout;

import androidx.activity.TaskRunnable;
import androidx.appcompat.widget.Toolbar;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.SummaryResponse;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActBilanReport;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.apartment.callbacks.CallbackDispatcher;
import app.apartment.callbacks.PermissionDialogClickListener;
import app.dialog.SubjectListDialog;
import app.ui.ActionClickListener;
import app.ui.ActionClickListener2;
import app.ui.InsertTowerDialog;
import app.ui.AddExpenseFragment;
import app.ui.AddIncomeFragment;
import app.ui.AddSuiteFragment2;
import app.ui.AddTransferFragment;
import app.ui.ExpenseUploadCallback;
import app.ui.FileUploadCallback;
import app.ui.IncomeFragment;
import app.ui.PermissionDialogListener;
import app.ui.RunnableTask;
import apartment.ui.BillingAdapter;
import apartment.ui.ExpenseAdapter2;
import apartment.ui.TowerListAdapter;
import apartment.ui.TurnoverAdapter;
import content.ClickCallback;
import content.ContentBuilder;
import content.ContentInfoHelper;
import content.ContentResult;
import upload.ProgressListener;
import ui.HostActivity;
import com.cyviza.apartment.helper.HelperView;
import listeners.LogListener;
import logging.LogRouter;
import logs.LogWriter;
import menu.LogTask;
import androidx.appcompat.view.menu.MenuBuilder;
import menu.MenuCallback;
import androidx.appcompat.view.menu.SubMenuBuilder;
import menu.PageChangeListener;
import menubar.MenuPresenter;
import menubar.ToolbarCallback;
import com.google.android.material.snackbar.Snackbar;
import pair.ServicePair;
import primary.ClientA;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import secondary.ClientB;
import services.ServiceHolder;
import callbacks.StringCallback;
import upload.UploadRequest;
import util.AppUtils;

/** Shared callback whose behaviour is selected by {@code kind}. */
public class MultiCallback implements ClickCallback, StateListener, Callback, MenuCallback, ToolbarCallback, PageChangeListener,
        LogListener, ContentBuilder, UploadRequest, ProgressListener, StringCallback {

    /**
     * Selects the branch in onNegative, onResultReady, onResult, onFailure, onResponse and
     * onPositive; a value not listed in a switch falls to that switch's default branch. Methods
     * without a switch ignore it.
     */
    public final int kind;

    /**
     * Cast on use to whatever type the running method expects, so the object stored here decides
     * which of the interface methods this instance can serve without a ClassCastException.
     */
    public final Object target;

    /**
     * Stores both values as given; nothing checks that kind and target belong together, so a wrong
     * pair only fails later, when a method casts target.
     */
    public MultiCallback(int kind, Object target) {
        this.kind = kind;

        this.target = target;
    }
    /**
     * Ignores every state change; no field is read or written.
     */
    @Override
    public void onStateChanged(int states) {
    }

    /**
     * Target must be a MenuPresenter.
     */
    @Override
    public void onMenuClosed(MenuBuilder menu, boolean allMenusAreClosing) {
        // A closing submenu also closes its root menu with close(false), so the whole chain of
        // menus goes away before the presenter's callback hears of the closing.
        if (menu instanceof SubMenuBuilder) {
            ((SubMenuBuilder) menu).getRootMenu().close(false);
        }

        // The presenter's callback may be null, in which case the event stops here.
        MenuCallback callback = ((MenuPresenter) target).callback;

        if (callback != null) {
            callback.onMenuClosed(menu, allMenusAreClosing);
        }
    }

    /**
     * Target must be a ContentInfo.Builder; the built ContentInfo is wrapped in a
     * CallbackDispatcher and then in a ContentResult, reading whatever setLinkUri, setFlags and
     * setExtras put on the same builder.
     */
    @Override
    public ContentResult build() {
        return new ContentResult(new CallbackDispatcher(((ContentInfo.Builder) target).build()));
    }

    /**
     * Target must be a MenuPresenter.
     */
    @Override
    public boolean onSubMenuOpened(MenuBuilder subMenu) {
        // The presenter's own root menu is not treated as a submenu opening, so false is returned
        // and no selection is recorded.
        if (subMenu == ((MenuPresenter) target).menu) {
            return false;
        }

        MenuPresenter presenter = (MenuPresenter) target;

        // The id of the item that opened the submenu is recorded before forwarding; this cast
        // assumes any menu other than the root is a SubMenuBuilder.
        presenter.selectedId = ((SubMenuBuilder) subMenu).getItem().getItemId();

        MenuCallback callback = presenter.callback;

        if (callback != null) {
            return callback.onSubMenuOpened(subMenu);
        }

        // With no callback set, the opening is reported as unhandled.
        return false;
    }

    @Override
    public void onMenuDismissed(MenuBuilder menu) {
        Toolbar toolbar = (Toolbar) target;
        // The target must be a Toolbar.
        // The toolbar's menu providers would be told only when its overflow menu is not showing;
        // the AppCompat 1.2 toolbar keeps no menu providers, and its menu callback is private, so
        // there is no one to tell.
        if (!toolbar.isOverflowMenuShowing()) {
            return;
        }
    }

    @Override
    public void onNegative(Dialog dialog) {
        // All branches dismiss the dialog, so a negative press does the same for every kind; the
        // listed kinds 5, 18, 20 and 21 are the ones onPositive handles separately.
        switch (kind) {
            case 5: {
                dialog.dismiss();
                break;
            }
            case 18: {
                dialog.dismiss();
                break;
            }
            case 20: {
                dialog.dismiss();
                break;
            }
            case 21: {
                dialog.dismiss();
                break;
            }
            default: {
                dialog.dismiss();
                break;
            }
        }
    }

    /**
     * Tab selection is ignored, as are page scrolls below.
     */
    @Override
    public void onTabSelected(int position) {
    }

    @Override
    public void setLinkUri(Uri imp) {
        // Delegates to ContentInfoHelper with target cast to ContentInfo.Builder; setFlags and
        // setExtras follow the same pattern on the same builder.
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) target, imp);
    }

    /**
     * Runs after an upload result is ready; kind picks the follow-up work, and isMainScreen only
     * matters for kind 19.
     */
    @Override
    public void onResultReady(boolean isMainScreen) {
        switch (kind){
            case 19 : {

                // For kind 19 the target is a CallbackHandler whose secondary field holds the
                // ExpenseUploadCallback that owns the expense fragment.
                ExpenseUploadCallback listener = (ExpenseUploadCallback) ((CallbackHandler) target).secondary;
                // On the main screen the add-expense view is hidden, the form and lists are reset,
                // the current tab is refreshed and only then is back pressed; off the main screen
                // nothing happens.
                if(isMainScreen){
                    ((ActExpensesTab) listener.fragment.getActivity()).setAddExpenseVisible(false);

                    listener.fragment.resetForm();
                    listener.fragment.clearLists();
                    ((ActExpensesTab) listener.fragment.getActivity()).refreshCurrentTab();
                    ((ActExpensesTab) listener.fragment.getActivity()).onBackPressed();
                }

                break;
            }
            case 26 :{
                // Kind 26 posts a TaskRunnable with code 29 wrapping this callback, 2000 ms later;
                // new Handler() binds to the calling thread's Looper, so this must be called on a
                // thread that has one, as must the other branches.
                new Handler().postDelayed(new TaskRunnable(29, this), 2000);

                break;
            }
            case 28:{
                // Kind 28 reaches the AddTransferFragment through the FileUploadCallback's owner
                // and posts TaskRunnable code 28 on it after the same 2000 ms delay.
                AddTransferFragment fragment = ((FileUploadCallback)target).owner.fragment;
                new Handler().postDelayed(new TaskRunnable(28, fragment), 2000);

                break;
            }
            default: {
                // Any other kind posts RunnableTask code 0 with this callback after 2000 ms.
                new Handler().postDelayed(new RunnableTask(0, this), 2000);

                break;
            }
        }
    }

    @Override
    public void updateProgress(int percent) {
        // Target must be an AddIncomeFragment; percent goes to the bar as is and to the label with
        // a percent sign, so 42 shows as 42%. No range check is made.
        AddIncomeFragment fragment = (AddIncomeFragment) target;

        fragment.progressBar.setProgress(percent);
        fragment.progressText.setText(percent + "%");
    }

    @Override
    public void logEvent(String eventName, String eventId, Bundle params) {
        // Target must be an AnalyticsHost.
        AnalyticsHost host = (AnalyticsHost) target;

        // TextUtils.isEmpty treats null and an empty name alike; such an event is not queued, and
        // instead a one-argument message with eventId is written to the holder's logWriter, only
        // when the host has an apiCallback.
        if (TextUtils.isEmpty(eventName)) {
            final ApiCallback2 widgetClickReceiverHelper = host.apiCallback;

            if (widgetClickReceiverHelper != null) {
                final SpinnerViewHolder analyticsHelper = widgetClickReceiverHelper.holder;
                // ensureLoaded is called on the holder before any of its writers is read; every
                // writer access in this class keeps that order.
                ApiCallback2.ensureLoaded(analyticsHelper);
                analyticsHelper.logWriter.writeOne("AppId not known when logging event",eventId);
            }
        } else {
            // A named event is queued on the host's scheduler as a LogTask carrying this callback,
            // the three arguments and code 9, rather than written here.
            host.getScheduler().submit(new LogTask(this, eventName, eventId, params, 9));
        }
    }


    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem menuItem) {
        // Every item selection is reported as unhandled, so the menu falls back to its other
        // handlers.
        return false;
    }
    @Override
    public void onResult(String imageName) {

        // Both branches do the same work and differ only in the code given to the
        // CallbackDispatcher for the upload: 16 for kind 23, 17 for every other kind.
        switch (kind){
            case 23:{
                final AddIncomeFragment fragment = ((ActionClickListener2) target).fragment;
                // An attachment is uploaded only when both the image file and the camera URI are
                // set, with the image name supplied by the caller; otherwise the screen goes back
                // at once and incomes are reloaded through attachmentTask.
                if (fragment.imageFile != null && fragment.cameraImageUri != null) {
                    AddIncomeFragment.uploadAttachment(fragment, fragment.imageFile, fragment.cameraImageUri, imageName, new CallbackDispatcher(16,this));
                } else {
                    ((ActDashboard) fragment.getActivity()).onBackPressed();
                    fragment.attachmentTask.loadIncomes();
                }

                break;
            }
            default:{
                final AddIncomeFragment fragment = ((ActionClickListener2) target).fragment;
                // Same test as kind 23: both file and camera URI must be present before an upload
                // starts.
                if (fragment.imageFile != null && fragment.cameraImageUri != null) {
                    AddIncomeFragment.uploadAttachment(fragment, fragment.imageFile, fragment.cameraImageUri, imageName, new CallbackDispatcher(17, this));
                } else {
                    ((ActDashboard) fragment.getActivity()).onBackPressed();
                    fragment.attachmentTask.loadIncomes();
                }

                break;
            }
        }
    }
    @Override
    public Object createState() {
        // Target must be a ServiceHolder; each call builds a new ServicePair from its two
        // services, cast to ClientA and ClientB, so a service of another type fails here.
        return new ServicePair((ClientA) ((ServiceHolder) target).serviceA, (ClientB) ((ServiceHolder) target).serviceB);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset) {
    }

    @Override
    public void setFlags(int flags) {
        // Delegates to ContentInfoHelper on the ContentInfo.Builder target.
        ContentInfoHelper.setFlags((ContentInfo.Builder) target, flags);
    }

    // Picks the writer for the priority and flags, then writes with the matching argument count.
    public void dispatchLog(int priority, String template, List args, boolean superceded, boolean antecedent) {
        // Target must be a ServiceLogRouter; every branch reaches the holder through the router's
        // callback cast to ApiCallback2 and calls ensureLoaded before reading a writer.
        LogRouter router = (ServiceLogRouter) target;
        final LogWriter writer;
        // Priority picks the writer: 1 general, 4 bulk, 2 and 5 depend on the two flags, and any
        // other value, such as 3 or 6, uses detailWriter.
        switch (priority) {
            case 1: {
                final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                ApiCallback2.ensureLoaded(holder);
                writer = holder.generalWriter;

                break;
            }
            case 2: {
                // superceded is tested first and wins over antecedent: true gives primaryWriter;
                // otherwise antecedent false gives secondaryWriter and true gives logWriter.
                if (superceded) {
                    final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                    ApiCallback2.ensureLoaded(holder);
                    writer = holder.primaryWriter;
                } else if (!antecedent) {
                    final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                    ApiCallback2.ensureLoaded(holder);
                    writer = holder.secondaryWriter;
                } else {
                    final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                    ApiCallback2.ensureLoaded(holder);
                    writer = holder.logWriter;
                }

                break;
            }
            case 4: {
                final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                ApiCallback2.ensureLoaded(holder);
                writer = holder.bulkWriter;

                break;
            }
            case 5: {
                // Same flag order as priority 2: superceded gives infoWriter, then antecedent
                // false gives warnWriter and true gives bothWriter. For example, priority 5 with
                // superceded false and antecedent true writes to bothWriter.
                if (superceded) {
                    final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                    ApiCallback2.ensureLoaded(holder);
                    writer = holder.infoWriter;
                } else if (!antecedent) {
                    final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                    ApiCallback2.ensureLoaded(holder);
                    writer = holder.warnWriter;
                } else {
                    final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                    ApiCallback2.ensureLoaded(holder);
                    writer = holder.bothWriter;
                }

                break;
            }
            default: {
                final SpinnerViewHolder holder = ((ApiCallback2) router.callback).holder;
                ApiCallback2.ensureLoaded(holder);
                writer = holder.detailWriter;

                break;
            }
        }

        // args must not be null, since its size is read here.
        final int argCount = args.size();

        // The argument count selects the write overload: one, two or three arguments go to
        // writeOne, writeTwo or writeThree; zero or more than three call write with the template
        // alone, so four arguments write only the template.
        if (argCount != 1) {
            if (argCount != 2) {
                if (argCount != 3) {
                    writer.write(template);
                } else {
                    writer.writeThree(template, args.get(0), args.get(1), args.get(2));
                }
            } else {
                writer.writeTwo(template, args.get(0), args.get(1));
            }
        } else {
            writer.writeOne(template, args.get(0));
        }
    }
    @Override
    public void onFailure(Call call, Throwable t) {

        // Retrofit calls this when a call fails without a response; every kind closes its loading
        // dialog and shows an error, and every branch except kind 4 logs through
        // HelperView.logError first.
        switch (kind){
            case 3:{
                HelperView.logError("onFailure ||| ",t);
                // Kind 3 serves the tower edit calls that onPositive kind 18 enqueues, so the
                // target is the ActAddApartmentTab.
                ActAddApartmentTab activity = (ActAddApartmentTab)target;

                activity.loadingDialog.dismiss();
                Snackbar pos1 = Snackbar.make(activity.viewPager,"خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG);
                pos1.setAction("هشدار", null);
                pos1.show();

                break;
            }
            case 4:{
                ActBilanReport activity = (ActBilanReport)target;

                // Kind 4 dismisses only a non-null, showing dialog and swallows any exception from
                // doing so, so the no-network dialog below is still reached.
                try {
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                } catch (Exception ignore) {
                }
                AppUtils.log("onFailure ||| " + t);

                ActBilanReport.showNoNetworkDialog(activity);
                break;
            }
            case 6:{
                HelperView.logError("onFailure ||| ",t);
                ActMain activity = (ActMain)target;

                activity.loadingDialog.dismiss();
                // The snackbar is anchored to the binding root, which must be a RelativeLayout for
                // this cast to pass.
                RelativeLayout view = (RelativeLayout) activity.binding.root;

                Snackbar pos = Snackbar.make(view, view.getResources().getText(R.string.snake_internet_has_problem), Snackbar.LENGTH_LONG);
                pos.setAction(pos.getContext().getText(R.string.snake_attention), null);
                pos.show();

                break;
            }
            case 10:{
                HelperView.logError("onFailure ||| ",t);
                // Kind 10 needs an ExpenseAdapter2 whose activity is an ActDashboard; the snackbar
                // goes to the static ActUserSuiteList.rootView, not to a view of that activity.
                ExpenseAdapter2 adapter = ((ExpenseAdapter2) target);

                ((ActDashboard) adapter.activity).loadingDialog.dismiss();
                HelperView.showSnackbar(ActUserSuiteList.rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);

                break;
            }
            case 11:{
                HelperView.logError("onFailure ||| ",t);
                // The adapter context is cast to ActCharge and then, through Object, to
                // ActExpensesTab, so the runtime object must be of both types for this line to
                // pass.
                ActExpensesTab charge = (ActExpensesTab) (Object) ((ActCharge)(((BillingAdapter) target).context));

                charge.loadingDialog.dismiss();
                HelperView.showSnackbar(ActUserSuiteList.rootView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);

                break;
            }
            case 12:{
                // Kind 12 closes the adapter's host, which must be a Dialog, before showing the
                // connection error.
                HelperView.logError("onFailure ||| ",t);
                ((Dialog)((TowerListAdapter) target).host).dismiss();

                HelperView.showSnackbar(ActUserSuiteList.rootView,"خطا در اتصال به سرور",Snackbar.LENGTH_LONG,"هشدار",null);

                break;
            }
            case 13:{
                HelperView.logError("onFailure ||| ",t);
                // Kind 13 reaches the dashboard through the TurnoverAdapter's activity and anchors
                // the snackbar on the static contentDashboardView.
                HostActivity activity = (HostActivity) ((TurnoverAdapter) target).activity;
                ((ActDashboard)activity).loadingDialog.dismiss();

                HelperView.showSnackbar(ActDashboard.contentDashboardView,"خطا در ارسال اطلاعات به سرور",Snackbar.LENGTH_LONG,"هشدار",null);

                break;
            }
            default:{

                HelperView.logError("onFailure ||| ",t);
                // Any other kind needs an AddSuiteFragment2 whose activity is an ActDashboard; the
                // message text comes from R.string.error_server.
                AddSuiteFragment2 fragment = (AddSuiteFragment2) target;
                ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();

                Snackbar pos2 = Snackbar.make(fragment.rootView, fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                pos2.setAction("هشدار", null);
                pos2.show();

                break;
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Retrofit calls this for every HTTP response, including error codes, so each branch tests
        // isSuccessful and a null body before use. A status of 1 in the body marks success for
        // kinds 3, 10, 11, 12, 13 and the default; kinds 4 and 6 do not read a status.
        switch(kind){
            case 3:{
                ActAddApartmentTab activity = (ActAddApartmentTab)target;

                if (response.isSuccessful()) {
                    TowerInfoResponse user = (TowerInfoResponse)response.body();

                    if (user != null) {
                        // Status and message are stored on the activity before branching, so the
                        // snackbar shown after finish() still reads the message from its field.
                        activity.responseStatus  = user.getStatus();
                        activity.extraText = user.getMessage();

                        AppUtils.log("dataStatus ||| " + activity.responseStatus + "||| message data" + activity.extraText);
                        // Status 1 dismisses the dialog, sets Global.isInitialized, finishes the
                        // activity and shows the server message with a different action label from
                        // the warning path.
                        if (activity.responseStatus == 1) {
                            activity.loadingDialog.dismiss();
                            Global.isInitialized = true;

                            activity.finish();
                            Snackbar pos = Snackbar.make(activity.viewPager,activity.extraText, Snackbar.LENGTH_LONG);
                            pos.setAction("تشکر",null);
                            pos.show();
                        } else {
                            // Status 200 also calls Global.requestAuthToken with the stored user
                            // info before the warning snackbar; any other status only shows the
                            // server message.
                            if (activity.responseStatus == 200) {
                                Global.requestAuthToken(Global.getUserInfo());
                            }
                            activity.loadingDialog.dismiss();
                            Snackbar pos = Snackbar.make(activity.viewPager,activity.extraText, Snackbar.LENGTH_LONG);
                            pos.setAction("هشدار",null);
                            pos.show();
                        }

                    } else  {
                        // A successful call with no body is logged and reported with the fixed
                        // error message.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        activity.loadingDialog.dismiss();
                        Snackbar pos = Snackbar.make(activity.viewPager,"خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG);
                        pos.setAction("هشدار",null);
                        pos.show();
                    }

                } else {
                    // For kinds 6, 10, 11 and 13, a failed HTTP call or a null body is only
                    // logged and the loading dialog is not dismissed here.
                    AppUtils.log("failedToGetAPI ||| ");
                    activity.loadingDialog.dismiss();
                    Snackbar pos = Snackbar.make(activity.viewPager,"خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG);
                    pos.setAction("هشدار",null);
                    pos.show();
                }

                break;
            }
            case 4:{
                ActBilanReport activity = (ActBilanReport)target;
                // Kind 4 dismisses the dialog first, then binds the SummaryResponse to report when
                // both exist; an error code, a null body or any exception while binding shows the
                // no-network dialog instead. A valid body with a null report shows nothing.
                try {
                    if (activity.loadingDialog != null && activity.loadingDialog.isShowing()) {
                        activity.loadingDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        SummaryResponse summary = (SummaryResponse)response.body();
                        if (summary != null) {
                            if (activity.report != null) {
                                activity.report.bindReport(summary);
                            }
                        } else {
                            ActBilanReport.showNoNetworkDialog(activity);
                        }
                    } else {
                        ActBilanReport.showNoNetworkDialog(activity);
                    }
                } catch (Exception ex) {
                    AppUtils.log("Error in onResponse: " + ex.getMessage());
                    ActBilanReport.showNoNetworkDialog(activity);
                }

                break;
            }
            case 6:{
                ActMain activity = (ActMain)target;

                if (response.isSuccessful()) {
                    TowerInfoResponse user = (TowerInfoResponse)response.body();
                    if (user != null) {
                        // Kind 6 copies the name and city to the activity; the loading dialog is
                        // dismissed only on this path.
                        activity.userName = user.getName();
                        activity.title = user.getCity();

                        activity.loadingDialog.dismiss();
                        Snackbar pos = Snackbar.make((RelativeLayout) activity.binding.root, activity.getResources().getString(R.string.dialog_tv_title_ok_net), Snackbar.LENGTH_LONG);
                        pos.setAction("توجه",null);
                        pos.show();
                    } else  {

                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                    }

                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 10:{
                ExpenseAdapter2 adapter = (ExpenseAdapter2) target;

                if (response.isSuccessful()) {
                    TowerInfoResponse user = (TowerInfoResponse)response.body();
                    if (user != null) {
                        // Kind 10 keeps status and message in the adapter's spareIndex and
                        // placeholder fields; placeholder is cast back to String for the snackbar.
                        adapter.spareIndex = user.getStatus();
                        adapter.placeholder = user.getMessage();
                        AppUtils.log("dataStatus ||| " + adapter.spareIndex + "||| message data" + adapter.placeholder);

                        ActDashboard dashboard = (ActDashboard) adapter.activity;

                        // isDataLoaded is set and the dialog closed for any status; only status 1
                        // reloads incomes through the adapter's owner, which must be an
                        // IncomeFragment.
                        dashboard.isDataLoaded = true;
                        dashboard.loadingDialog.dismiss();
                        if (adapter.spareIndex == 1) {
                            ((IncomeFragment) adapter.owner).loadIncomes();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, (String) adapter.placeholder, Snackbar.LENGTH_LONG,"توجه",null);
                        } else {
                            HelperView.showSnackbar(ActDashboard.contentDashboardView,(String) adapter.placeholder,Snackbar.LENGTH_LONG,"هشدار",null);
                        }
                    } else  {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");

                    }

                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }

                break;
            }
            case 11:{
                BillingAdapter adapter = (BillingAdapter) target;
                ActCharge charge = (ActCharge)adapter.context;

                if (response.isSuccessful()) {
                    TowerInfoResponse user = (TowerInfoResponse)response.body();
                    if (user != null) {
                        // Kind 11 keeps status and message in the adapter's mode and
                        // secondImageUrl fields, then dismisses the dialog through the same
                        // ActCharge-to-ActExpensesTab cast as onFailure.
                        adapter.mode  = user.getStatus();
                        adapter.secondImageUrl = user.getMessage();
                        AppUtils.log("dataStatus ||| " + adapter.mode + "||| message data" + adapter.secondImageUrl);

                        ((ActExpensesTab) (Object) charge).loadingDialog.dismiss();
                        if (adapter.mode  == 1) {

                            HelperView.showSnackbar(ActUserSuiteList.rootView, adapter.secondImageUrl, Snackbar.LENGTH_LONG,"توجه",null);
                        } else {
                            HelperView.showSnackbar(ActUserSuiteList.rootView,adapter.secondImageUrl,Snackbar.LENGTH_LONG,"هشدار",null);
                        }
                    } else  {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");

                    }

                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                }

                break;
            }
            case 12:{
                TowerListAdapter adapter = (TowerListAdapter) target;
                // Kind 12 needs the adapter's presenter to be an AddExpenseFragment; unlike kinds
                // 10 and 11, it dismisses the host dialog on every path: error code, null body and
                // both status outcomes.
                AddExpenseFragment fragment = (AddExpenseFragment) adapter.presenter;

                if (response.isSuccessful()) {

                    TowerInfoResponse user = (TowerInfoResponse)response.body();
                    if (user != null) {
                        adapter.state = user.getStatus();
                        adapter.googleMaps = user.getMessage();
                        AppUtils.log("dataStatus ||| " + adapter.state  + "||| message data" + adapter.googleMaps);

                        ((Dialog)adapter.host).dismiss();
                        // On status 1 the subject list dialog is closed and the fragment rebinds
                        // its views and runs onResume before the message shows.
                        if (adapter.state  == 1) {
                            ((SubjectListDialog)adapter.listener).dismiss();
                            fragment.bindViews();
                            fragment.onResume();

                            HelperView.showSnackbar(ActUserSuiteList.rootView,adapter.googleMaps,Snackbar.LENGTH_LONG,"توجه",null);
                        } else {
                            HelperView.showSnackbar(ActUserSuiteList.rootView,adapter.googleMaps,Snackbar.LENGTH_LONG,"هشدار",null);
                        }
                    } else  {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");

                        ((Dialog)adapter.host).dismiss();
                        HelperView.showSnackbar(ActUserSuiteList.rootView,"خطا در اتصال به سرور",Snackbar.LENGTH_LONG,"هشدار",null);
                    }

                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((Dialog)adapter.host).dismiss();
                    HelperView.showSnackbar(ActUserSuiteList.rootView,"خطا در اتصال به سرور",Snackbar.LENGTH_LONG,"هشدار",null);
                }

                break;
            }
            case 13:{
                TurnoverAdapter adapter = (TurnoverAdapter) target;
                HostActivity activity = (HostActivity) adapter.activity;

                if (response.isSuccessful()) {
                    TowerInfoResponse user = (TowerInfoResponse)response.body();
                    if (user != null) {
                        // Kind 13 keeps status and message in locals instead of adapter fields,
                        // and dismisses the dialog on every path.
                        int dataStatus = user.getStatus();
                        String message = user.getMessage();
                        AppUtils.log("dataStatus ||| " + dataStatus + "||| message data" + message);

                        ActDashboard dashboard = (ActDashboard) activity;
                        dashboard.isDataLoaded = true;

                        dashboard.loadingDialog.dismiss();

                        if (dataStatus == 1) {

                            // Status 1 asks the adapter's provider to set up its views again
                            // before the message shows.
                            adapter.provider.setupViews();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG,"توجه",null);
                        } else {

                            HelperView.showSnackbar(ActDashboard.contentDashboardView,message,Snackbar.LENGTH_LONG,"هشدار",null);
                        }
                    } else  {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        ((ActDashboard) activity).loadingDialog.dismiss();
                        HelperView.showSnackbar(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                    }

                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) activity).loadingDialog.dismiss();
                    HelperView.showSnackbar(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                }

                break;
            }

            default:{
                AddSuiteFragment2 fr = (AddSuiteFragment2) target;

                if (response.isSuccessful()) {
                    TowerInfoResponse user = (TowerInfoResponse)response.body();
                    if (user != null) {
                        // The default stores status and message on the fragment; status 1 also
                        // presses back after its snackbar, while any other status stays on the
                        // screen.
                        fr.suiteIndex = user.getStatus();
                        fr.ownerBalanceText = user.getMessage();

                        if (fr.suiteIndex == 1) {

                            ((ActDashboard) fr.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(fr.rootView, fr.ownerBalanceText, Snackbar.LENGTH_LONG,"توجه",null);
                            ((ActDashboard) fr.getActivity()).onBackPressed();

                        } else {

                            ((ActDashboard) fr.getActivity()).loadingDialog.dismiss();
                            HelperView.showSnackbar(fr.rootView,fr.ownerBalanceText,Snackbar.LENGTH_LONG,"هشدار",null);
                        }
                    } else  {
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        ((ActDashboard) fr.getActivity()).loadingDialog.dismiss();

                        Snackbar pos1 = Snackbar.make(fr.rootView, fr.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        pos1.setAction("هشدار", null);
                        pos1.show();
                    }

                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) fr.getActivity()).loadingDialog.dismiss();

                    Snackbar pos1 = Snackbar.make(fr.rootView, fr.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    pos1.setAction("هشدار", null);
                    pos1.show();
                }

                break;
            }
        }
    }
    @Override
    public void setExtras(Bundle extras) {
        // Delegates to ContentInfoHelper on the ContentInfo.Builder target.
        ContentInfoHelper.setExtras((ContentInfo.Builder) target, extras);
    }

    @Override
    public void onPositive(Dialog dialog) {
        // Kind 5 requests CAMERA with request code 1001 through its detail; kinds 20, 21 and the
        // default request read and write external storage with code 1002; kind 18 submits the
        // tower form.
        switch (kind){
            case 5: {
                dialog.dismiss();
                ((PermissionDialogClickListener) target).detail.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);
                break;
            }
            case 18:{
                InsertTowerDialog fragment = (InsertTowerDialog) target;
                ActAddApartmentTab activity = (ActAddApartmentTab) fragment.getActivity();

                // With no network the activity's confirm dialog is shown and no request is sent;
                // the dialog is still dismissed below.
                if (!AppUtils.isNetworkAvailable())
                    activity.showConfirmDialog();
                else {
                    // The account id for the activity's city name is turned into a string, and an
                    // id of 0 sends no request and only shows a snackbar.
                    String balanceValue = String.valueOf(activity.buffer.getAccountIdByName(activity.cityName));

                    if (!balanceValue.equals("0")) {

                        // update equal to 1 edits the existing tower by towerId; any other value
                        // creates a new tower. The loading dialog is shown before each request and
                        // closed by its response handler.
                        if (activity.update != 1) {

                            activity.loadingDialog.show();
                            ApartmentApi client = Global.tokenRetrofit.create(ApartmentApi.class);
                            // Create responses go to an app.dispatch.CallbackDispatcher with code
                            // 26 for the activity, not to this class.
                            client.createTower(activity.userMobile, activity.title, activity.type, activity.address, balanceValue,
                                    activity.shabaNumber, activity.extraText, activity.ownerName, activity.ownerFamily,
                                    activity.extraText, activity.cashDateValue, activity.cashdeskValue, activity.debtsValue, activity.lockValue, activity.terms)
                                    .enqueue(new app.dispatch.CallbackDispatcher(26, activity));
                        } else {
                            activity.loadingDialog.show();
                            ApartmentApi apiService = Global.tokenRetrofit.create(ApartmentApi.class);

                            // The edit call passes the literal "0" where the create call passes
                            // extraText and puts userMobile last instead of first; its responses
                            // come back to this class as kind 3.
                            apiService.editTowerManager(activity.towerId, activity.title, activity.type, activity.address, balanceValue,
                                            activity.shabaNumber, "0", activity.ownerName, activity.ownerFamily, activity.extraText, activity.cashDateValue,
                                            activity.cashdeskValue, activity.debtsValue, activity.lockValue, activity.terms, activity.userMobile)
                                    .enqueue(new MultiCallback(3, activity));
                        }
                    } else {
                        Snackbar pos = Snackbar.make(activity.viewPager, "", Snackbar.LENGTH_LONG);
                        pos.setAction("تشکر", null);
                        pos.show();
                    }
                }

                // Runs after the no-network path, after either request path and after the zero-id
                // path, so each of them closes the dialog.
                dialog.dismiss();

                break;
            }

            case 20:{
                // Kinds 20, 21 and the default differ only in the listener type holding the
                // fragment; the request code 1002 comes back to that fragment's permission result
                // callback.
                dialog.dismiss();
                ((ActionClickListener)target).fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);

                break;
            }
            case 21:{
                dialog.dismiss();
                ((PermissionDialogListener)target).fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);

                break;
            }
            default:{
                // This PermissionDialogClickListener is the app.ui type, distinct from the
                // imported app.apartment.callbacks type cast for kind 5.
                dialog.dismiss();
                ((app.ui.PermissionDialogClickListener)target).fragment.requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1002);

                break;
            }
        }

    }

    public MultiCallback(){

        // Kind 15 matches no case, so every switch method takes its default branch; no method here
        // casts target to a HashMap, so any method that casts target fails on this instance.
        this.kind = 15;
        this.target = new HashMap<>();
        new HashMap<>();
    }
    public MultiCallback(ClipData clipData, int flags){

        // Kind 16 with a target built by ContentInfoHelper.create from the clip and flags;
        // setLinkUri, setFlags, setExtras and build need that target to be a ContentInfo.Builder.
        kind = 16;

        target = ContentInfoHelper.create(clipData, flags);
    }

}
