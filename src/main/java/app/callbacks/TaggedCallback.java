/*
 * Routes callbacks from many Android, Retrofit, Glide, chart, billing and notification interfaces
 * through one object that holds an integer kind and a single untyped target. Each interface method
 * casts target to the type it needs, and the methods that serve several uses switch on kind to
 * pick the dialog, activity or view to update. Retrofit replies drive most of the logic: they read
 * a status and message, dismiss progress dialogs, show snackbars or move to another screen. The
 * other methods are small adapters over the target: a stream reader, RecyclerView layout geometry,
 * pie-chart hit testing, a fling helper and lookups on a notification Bundle. The caller must
 * therefore build each instance with the kind and target type that matches the interface it will
 * be used through.
 */
package app.callbacks;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.github.mikephil.charting.charts.PieChart;
import com.google.android.gms.internal.measurement.j6_2;
import com.google.android.gms.internal.measurement.yf;
import com.google.android.material.appbar.AppBarLayout;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ModelCache;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.google.android.gms.tasks.Tasks;
import com.cyviza.apartment.Api.ExpenseEntry;
import com.cyviza.apartment.Api.InvoiceCharge;
import com.cyviza.apartment.Api.InvoiceListResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.Api.StatusResponse;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.MissingFormatArgumentException;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicInteger;

import billing.BillingListener;
import com.cyviza.apartment.market.bazar.util.IabHelper;
import com.cyviza.apartment.market.bazar.util.IabResult;
import contract.ContractRequest;

import binder.ParcelHelper;

import datepicker.CalendarDate;

import calls.RemoteCall;

import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;



import colors.ColorTag;
import colors.ColorTagHolder;

import crash.CrashHandler;
import crash.ReportController;

import datepicker.OnDateSetListener;

import content.ClickCallback;
import app.dialog.BillDialogClickListener;
import app.dialog.BillPaymentDialog;

import app.dialog.CommentDialogFragment;
import app.dialog.CreateExpenseDialog;
import app.dialog.GradualSettlementFragment;
import app.dialog.InvoiceFormClickListener;
import app.dialog.RoleDialogFragment;
import app.dialog.SubjectDialogFragment;
import app.dialog.VoteDetailsDialog;

import highlight.HighlightLookup;

import imageio.ByteReader;
import imageio.EndOfStreamException;

import inject.CachedProvider;
import inject.ValueProvider;

import app.billing.ui.DatePickerFragment;

import util.AppUtils;

import material.InsetsPaddingHolder;
import com.google.android.material.snackbar.Snackbar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import org.json.JSONArray;
import org.json.JSONException;

import parcels.RequestData;

import androidx.recyclerview.widget.RecyclerView;
import recycler.WindowInsetsListener;

import remote.RemoteClient;
import remote.ServiceProxy;

import rows.ExpenseRow;

import settings.AppSettings;

import com.google.android.gms.tasks.Task;
import tasks.TaskContinuation;
import com.google.android.gms.tasks.TaskCompletionSource;

import viewcompat.AmountWatcher;
import viewcompat.FlingTarget;
import viewcompat.InsetsListener;

import app.ui.ChargeInfoListener;
import app.ui.DateFormatter;

/**
 * One instance serves only one role at a time, because target has a single runtime type and each
 * method casts it unconditionally; using an instance through an interface that expects another
 * target type fails with ClassCastException.
 */
public final class TaggedCallback implements ChargeHolder, AssetUriLoader.AssetFetcherFactory, ModelLoaderFactory, HighlightLookup, Callback, ClickCallback, OnDateSetListener, FlingTarget, InsetsListener, TaskContinuation, ByteReader, WindowInsetsListener, RemoteCall, ValueProvider, IabHelper.OnIabSetupFinishedListener {
    /**
     * Chooses the branch in onNegative, onPositive, onResponse, onFailure and applyWindowInsets;
     * the other methods ignore it.
     */
    public final int kind;
    /**
     * Its type depends on the constructor and role: a dialog fragment, listener, LayoutManager,
     * InputStream, AssetManager, PieChart, Bundle, CrashHandler, AtomicInteger or ModelCache.
     */
    public Object target;
    // Kind 14: the insets last applied to the app bar.
    private AmountWatcher lastInsets;

    /**
     * General constructor; the caller must pass a target matching the methods this kind will
     * receive.
     */
    public TaggedCallback(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    /**
     * target stays null, so this kind only suits methods that never dereference target, such as
     * onNegative or createAssetFetcher.
     */
    public TaggedCallback(int i, boolean z3) {
        // The flag argument has no effect; only kind is set.
        this.kind = i;
    }

    @Override
    public void onNegative(Dialog p1) {
        // Both branches only dismiss the dialog, so the result does not depend on kind.
        switch (this.kind) {
            case 6:
                p1.dismiss();
                break;
            default:
                p1.dismiss();
        }
    }

    @Override
    public void onPositive(Dialog p7) {
        // Both branches dismiss the dialog and then ask the same BillPaymentDialog for storage
        // read and write permissions with request code 1002; they differ only in how that dialog
        // is reached from target.
        switch (this.kind) {
            case 6: {
                p7.dismiss();
                // For kind 6 the target is a ChargeInfoListener whose own target is the
                // BillDialogClickListener holding the fragment.
                ChargeInfoListener listener = (ChargeInfoListener) this.target;
                BillPaymentDialog receiptDialog = ((BillDialogClickListener) listener.target).fragment;
                // Android delivers the user's answer to that fragment's permission-result callback
                // with request code 1002, so that handler must check for the same code.
                receiptDialog.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1002);
                break;
            }
            // Any kind other than 6 expects a BillDialogClickListener, whose fragment is a BillPaymentDialog.
            default:
                p7.dismiss();
                BillDialogClickListener pickListener = (BillDialogClickListener) this.target;
                BillPaymentDialog paymentDialog = pickListener.fragment;
                paymentDialog.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 1002);
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Handles every Retrofit reply that reached the server. In the JSON statuses, 1 marks
        // success, 200 leads to Global.requestAuthToken with the stored user info, and other
        // values show the server's message; a null body or a non-2xx HTTP code falls back to a
        // generic error snackbar.
        switch (this.kind) {
            case 4: {
                SubjectDialogFragment fragment = (SubjectDialogFragment) this.target;
                // The progress dialog is dismissed before branching, so every reply, including
                // session expiry, leaves it closed.
                fragment.loadingDialog.dismiss();
                // Retrofit reports success only for HTTP codes 200 to 299, so 4xx and 5xx replies
                // go to the else branch below.
                if (response.isSuccessful()) {
                    TowerInfoResponse body = (TowerInfoResponse) response.body();
                    if (body != null) {
                        // The reply's status and message are saved on the fragment before
                        // branching, so they stay readable there after the dialog closes.
                        fragment.selectedColorIndex = body.getStatus();
                        fragment.replyMessage = body.getMessage();
                        AppUtils.log("dataStatus ||| " + fragment.selectedColorIndex + "||| message data" + fragment.replyMessage);
                        int status = fragment.selectedColorIndex;
                        // On success the host is reloaded first and then both dialogs are closed;
                        // colorAdapter is dismissed like a dialog here.
                        if (status == 1) {
                            fragment.fragmentManager.reload();
                            fragment.dismiss();
                            fragment.colorAdapter.dismiss();
                        } else if (status == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            // The server's own message is shown on the dialog's root view, and the
                            // dialog stays open so the user can retry.
                            HelperView.showSnackbar(fragment.rootView, fragment.replyMessage, Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        // An empty body closes the dialog and reports on the host's root view,
                        // because the dialog's own view is gone.
                        fragment.dismiss();
                        String connectServer = "خطا در ارسال اطلاعات به پایگاه";
                        String title = "هشدار";
                        HelperView.showSnackbar(fragment.fragmentManager.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                        Log.e("AptManager", "ProblemAtEndPoint");
                    }
                } else {
                    fragment.dismiss();
                    String connectServer = "خطا در ارسال اطلاعات به پایگاه";
                    String title = "هشدار";
                    HelperView.showSnackbar(fragment.fragmentManager.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 5: {
                // Unlike kind 4, this branch dismisses the loading dialog separately in every path
                // rather than once up front.
                RoleDialogFragment fragment = (RoleDialogFragment) this.target;
                if (response.isSuccessful()) {
                    TowerInfoResponse body = (TowerInfoResponse) response.body();
                    if (body != null) {
                        fragment.roleLevel = body.getStatus();
                        fragment.roleCode = body.getMessage();
                        AppUtils.log("dataStatus ||| " + fragment.roleLevel + "||| message data" + fragment.roleCode);
                        int status = fragment.roleLevel;
                        // Success closes the current activity, sets the global initialized flag
                        // and opens the dashboard, passing the chosen tower and suite from the
                        // fragment's fields as extras.
                        if (status == 1) {
                            fragment.loadingDialog.dismiss();
                            fragment.activity.finish();
                            Global.isInitialized = true;
                            fragment.dismiss();
                            // fragment.fragmentManager is used as the Context for the Intent and
                            // also starts the activity.
                            Intent intent = new Intent(fragment.fragmentManager, ActDashboard.class);
                            // The extra keys and the fields feeding them do not share names:
                            // towerId comes from ownerName, suiteId from roleName, suiteName from
                            // roleDescription, towerName from unitName and suiteRole from
                            // roleType.
                            intent.putExtra("towerId", fragment.ownerName);
                            intent.putExtra("suiteId", fragment.roleName);
                            intent.putExtra("suiteName", fragment.roleDescription);
                            intent.putExtra("towerName", fragment.unitName);
                            intent.putExtra("suiteRole", fragment.roleType);
                            fragment.fragmentManager.startActivity(intent);
                        } else if (status == 200) {
                            fragment.loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            fragment.loadingDialog.dismiss();
                            String title = "هشدار";
                            // Messages go to the static root view of ActUserSuiteList rather than
                            // to the dialog, so they appear on the list screen behind it.
                            HelperView.showSnackbar(ActUserSuiteList.rootView, fragment.roleCode, Snackbar.LENGTH_LONG, title, null);
                        }
                    } else {
                        Log.e("AptManager", "ProblemAtEndPoint");
                        fragment.loadingDialog.dismiss();
                        String connectServer = fragment.activity.getString(R.string.error_server);
                        String title = "هشدار";
                        HelperView.showSnackbar(ActUserSuiteList.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    fragment.loadingDialog.dismiss();
                    String connectServer = fragment.activity.getString(R.string.error_server);
                    String title = "هشدار";
                    HelperView.showSnackbar(ActUserSuiteList.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                }
                break;
            }
            case 8: {
                // The loading dialog is closed first, so every path below, including status 200,
                // leaves it closed.
                CreateExpenseDialog fragment = (CreateExpenseDialog) this.target;
                fragment.loadingDialog.dismiss();
                if (response.isSuccessful()) {
                    TowerInfoResponse body = (TowerInfoResponse) response.body();
                    if (body != null) {
                        fragment.selectedColorIndex = body.getStatus();
                        fragment.action = body.getMessage();
                        AppUtils.log("dataStatus ||| " + fragment.selectedColorIndex + "||| message data" + fragment.action);
                        int status = fragment.selectedColorIndex;
                        if (status == 1) {
                            // On success the host form is reset and refreshed before both dialogs
                            // close, and the confirmation snackbar is anchored on addExpFrame of
                            // the hosting ActExpensesTab, which must therefore be the activity.
                            fragment.callback.resetForm();
                            fragment.callback.onResume();
                            fragment.dismiss();
                            fragment.onSaved.dismiss();
                            Snackbar bar = Snackbar.make(((ActExpensesTab) fragment.getActivity()).addExpFrame, fragment.action, Snackbar.LENGTH_LONG);
                            bar.setAction("توجه", null);
                            bar.show();
                        } else if (status == 200) {
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            String title = "هشدار";
                            // A non-success status keeps the dialog open and shows the server's
                            // message on its own root view.
                            HelperView.showSnackbar(fragment.rootView, fragment.action, Snackbar.LENGTH_LONG, title, null);
                        }
                    } else {
                        fragment.dismiss();
                        String connectServer = "خطا در ارسال اطلاعات به پایگاه";
                        String title = "هشدار";
                        HelperView.showSnackbar(((ActExpensesTab) fragment.getActivity()).addExpFrame, connectServer, Snackbar.LENGTH_LONG, title, null);
                        Log.e("AptManager", "ProblemAtEndPoint");
                    }
                } else {
                    fragment.dismiss();
                    String connectServer = "خطا در ارسال اطلاعات به پایگاه";
                    String title = "هشدار";
                    HelperView.showSnackbar(((ActExpensesTab) fragment.getActivity()).addExpFrame, connectServer, Snackbar.LENGTH_LONG, title, null);
                    AppUtils.log("failedToGetAPI ||| ");
                }
                break;
            }
            case 9: {
                CommentDialogFragment fragment = (CommentDialogFragment) this.target;
                // A reply that arrives after the fragment has left its activity is dropped, since
                // getActivity would return null and the casts below would fail.
                if (!fragment.isAdded()) return;
                if (response.isSuccessful()) {
                    ResultResponse body = (ResultResponse) response.body();
                    if (body != null) {
                        int status = body.getStatus();
                        String message = body.getMessage();
                        AppUtils.log("dataStatus ||| " + status + "||| message data" + message);
                        // Only status 1 counts as success here and there is no token-refresh
                        // branch; any other status shows the server's message.
                        if (status == 1) {
                            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                        } else {
                            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                            String title = "هشدار";
                            HelperView.showSnackbar(fragment.rootView, message, Snackbar.LENGTH_LONG, title, null);
                        }
                    } else {
                        ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                        Log.e("AptManager", "ProblemAtEndPoint");
                        String connectServer = fragment.getString(R.string.problem_in_server);
                        String title = "هشدار";
                        HelperView.showSnackbar(fragment.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                    String connectServer = fragment.getString(R.string.problem_in_server);
                    String title = "هشدار";
                    HelperView.showSnackbar(fragment.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                }
                break;
            }
            case 10: {
                VoteDetailsDialog fragment = (VoteDetailsDialog) this.target;
                // Same guard as the kind 9 branch; this one uses requireActivity, which would
                // throw rather than return null if the check were skipped.
                if (!fragment.isAdded()) return;
                if (response.isSuccessful()) {
                    ResultResponse body = (ResultResponse) response.body();
                    if (body != null) {
                        int status = body.getStatus();
                        String message = body.getMessage();
                        AppUtils.log("dataStatus ||| " + status + "||| message data" + message);
                        if (status == 1) {
                            // Votes are reloaded before the dialog closes; the snackbar shows the
                            // server's message with a fixed caption as its action text, one
                            // caption for success and another for the retry case.
                            fragment.dialogHost.reloadVotes();
                            fragment.dismiss();
                            ((ActDashboard) fragment.requireActivity()).loadingDialog.dismiss();
                            String connectServer = "نظر شما با موفقیت ثبت شد";
                            HelperView.showSnackbar(fragment.rootView, message, Snackbar.LENGTH_LONG, connectServer, null);
                        } else {
                            ((ActDashboard) fragment.requireActivity()).loadingDialog.dismiss();
                            String connectServer = "لطفا دوباره سعی نمایید!";
                            HelperView.showSnackbar(fragment.rootView, message, Snackbar.LENGTH_LONG, connectServer, null);
                        }
                    } else {
                        ((ActDashboard) fragment.requireActivity()).loadingDialog.dismiss();
                        Log.e("AptManager", "ProblemAtEndPoint");
                        String connectServer = fragment.getString(R.string.problem_in_server);
                        String title = "هشدار";
                        HelperView.showSnackbar(fragment.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ((ActDashboard) fragment.requireActivity()).loadingDialog.dismiss();
                    String connectServer = fragment.getString(R.string.problem_in_server);
                    String title = "هشدار";
                    HelperView.showSnackbar(fragment.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                }
                break;
            }
            case 11: {
                // The status is stored in pendingIndex and the message in label.
                GradualSettlementFragment fragment = (GradualSettlementFragment) this.target;
                if (response.isSuccessful()) {
                    TowerInfoResponse body = (TowerInfoResponse) response.body();
                    if (body != null) {
                        fragment.pendingIndex = body.getStatus();
                        fragment.label = body.getMessage();
                        // On success incomes are reloaded, then backConfirmed is set before
                        // onBackPressed so the dashboard's back handling sees the flag already
                        // set.
                        if (fragment.pendingIndex == 1) {
                            fragment.priceHelper.loadIncomes();
                            ((ActDashboard) fragment.getActivity()).backConfirmed = true;
                            ((ActDashboard) fragment.getActivity()).onBackPressed();
                        } else {
                            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                            ActDashboard dashboard = (ActDashboard) fragment.getActivity();
                            // The failure message is anchored on the static dashboard content view
                            // rather than on the fragment.
                            Snackbar bar = Snackbar.make(ActDashboard.contentDashboardView, body.getMessage(), Snackbar.LENGTH_LONG);
                            bar.setAction("هشدار", null);
                            bar.show();
                        }
                    } else {
                        ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                        Snackbar bar = Snackbar.make(fragment.rootView, fragment.requireContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                    }
                } else {
                    ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                    Snackbar bar = Snackbar.make(fragment.rootView, fragment.requireContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    bar.setAction("هشدار", null);
                    bar.show();
                }
                break;
            }
            case 17: {
                // Handles the invoice list used by ActInvoiceChooser; the fragment must be
                // attached to that activity, since every branch casts getActivity to it.
                DatePickerFragment fragment = (DatePickerFragment) this.target;
                if (response.isSuccessful()) {
                    InvoiceListResponse body = (InvoiceListResponse) response.body();
                    if (body != null) {
                        // A new expenses list is assigned and the existing rows are cleared, so
                        // rows are rebuilt from scratch on every reply and never collect
                        // duplicates from earlier ones.
                        ArrayList expenses = fragment.expenses = new ArrayList<>();
                        ArrayList rows = fragment.expenseRows;
                        expenses.clear();
                        rows.clear();
                        // The reply status is kept in startDay and the message in selectedLabel.
                        fragment.startDay = body.getStatus();
                        fragment.selectedLabel = body.getMessage();
                        if (body.getStatus() == 1) {
                            ((ActInvoiceChooser) fragment.getActivity()).invoiceList.clear();
                            ((ActInvoiceChooser) fragment.getActivity()).invoiceList = body.getData();
                            if (body.getData().size() > 0) {
                                // Only the first invoice's expenses become rows: for two invoices
                                // with 3 and 5 expenses, expenseRows ends with 3 entries.
                                if ((fragment.expenses = ((InvoiceCharge) body.getData().get(0)).getExpense()) != null) {
                                    for (int i = 0; i < fragment.expenses.size(); i++) {
                                        ExpenseRow row = new ExpenseRow();
                                        // Each ExpenseRow copies six fields from the entry's
                                        // detail: title, price, comment, how-to, per-unit price
                                        // and role.
                                        row.title = ((ExpenseEntry) fragment.expenses.get(i)).detail.getTitle();
                                        row.amount = ((ExpenseEntry) fragment.expenses.get(i)).detail.getExpensePrice();
                                        row.description = ((ExpenseEntry) fragment.expenses.get(i)).detail.getComment();
                                        row.category = ((ExpenseEntry) fragment.expenses.get(i)).detail.getHowTo();
                                        row.share = ((ExpenseEntry) fragment.expenses.get(i)).detail.getExpPrice();
                                        row.payer = ((ExpenseEntry) fragment.expenses.get(i)).detail.getRole();
                                        rows.add(row);
                                    }
                                }
                                // With several invoices the chooser opens. With exactly one, it is
                                // selected as "0" (the period alone) and returned while hasSelection
                                // is true, and hasSelection is reset to false afterwards.
                                if (((ActInvoiceChooser) fragment.getActivity()).invoiceList.size() > 1) {
                                    ((ActInvoiceChooser) fragment.getActivity()).showFragment(((ActInvoiceChooser) fragment.getActivity()).invoiceFragment);
                                } else {
                                    ((ActInvoiceChooser) fragment.getActivity()).hasSelection = true;
                                    ((ActInvoiceChooser) fragment.getActivity()).suite = "0";
                                    ((ActInvoiceChooser) fragment.getActivity()).finishWithResult();
                                }
                            }
                            // The progress indicator is hidden whether or not any invoices came
                            // back.
                            fragment.setProgressVisible(false);
                            // An empty list with status 1 still counts as success, but only shows
                            // the no-data snackbar and opens nothing.
                            if (body.getData().size() == 0) {
                                Snackbar bar = Snackbar.make(((ActInvoiceChooser) fragment.getActivity()).rootView, fragment.getString(R.string.fragment_invoice_no_data), Snackbar.LENGTH_SHORT);
                                bar.setAction("هشدار", null);
                                bar.show();
                            }
                            ((ActInvoiceChooser) fragment.getActivity()).hasSelection = false;
                        } else {
                            // A status other than 1 is reported with the same no-data message as
                            // an empty list.
                            fragment.setProgressVisible(false);
                            Snackbar bar = Snackbar.make(((ActInvoiceChooser) fragment.getActivity()).rootView, fragment.getString(R.string.fragment_invoice_no_data), Snackbar.LENGTH_SHORT);
                            bar.setAction("هشدار", null);
                            bar.show();
                            ((ActInvoiceChooser) fragment.getActivity()).hasSelection = false;
                        }
                    }
                } else {
                    // Non-2xx replies log an endpoint problem and show the no-data message rather
                    // than a server-error text.
                    Log.e("AptManager", "ProblemAtEndPoint");
                    fragment.setProgressVisible(false);
                    Snackbar bar = Snackbar.make(((ActInvoiceChooser) fragment.getActivity()).rootView, fragment.getString(R.string.fragment_invoice_no_data), Snackbar.LENGTH_SHORT);
                    bar.setAction("هشدار", null);
                    bar.show();
                    ((ActInvoiceChooser) fragment.getActivity()).hasSelection = false;
                }
                break;
            }
            default: {
                // The default kind expects a BillingListener and works with the ActContracts
                // activity of its ContractRequest.
                ContractRequest manager = ((BillingListener) this.target).manager;
                if (response.isSuccessful()) {
                    StatusResponse body = (StatusResponse) response.body();
                    if (body != null) {
                        if (body.getStatus() == 1) {
                            // A result of -1 is Activity.RESULT_OK, so the screen that started
                            // ActContracts sees the contract step as completed.
                            manager.activity.setResult(-1);
                            manager.activity.finish();
                        } else {
                            ActContracts activity = manager.activity;
                            // Every failure path, whether a bad status, an empty body or an HTTP
                            // error, shows the same server-error text on the view pager.
                            Snackbar bar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                            bar.setAction("هشدار", null);
                            bar.show();
                        }
                    } else {
                        ActContracts activity = manager.activity;
                        Snackbar bar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    ActContracts activity = manager.activity;
                    Snackbar bar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                    bar.setAction("هشدار", null);
                    bar.show();
                }
                break;
            }
        }
    }

    @Override
    public void onFailure(Call call, Throwable error) {
        // Retrofit calls this when no usable HTTP reply arrived, for example on a network error or
        // a failed conversion; each kind's cleanup mirrors its failure path in onResponse.
        switch (this.kind) {
            case 4: {
                HelperView.logError("onFailure ||| ", error);
                SubjectDialogFragment fragment = (SubjectDialogFragment) this.target;
                fragment.loadingDialog.dismiss();
                // Kind 4 closes both the progress dialog and the dialog itself, while kind 5 below
                // leaves its dialog open for another try.
                fragment.dismiss();
                String connectServer = "خطا در ارسال اطلاعات به پایگاه";
                String title = "هشدار";
                HelperView.showSnackbar(fragment.fragmentManager.rootView, connectServer, Snackbar.LENGTH_LONG, title, null);
                break;
            }
            case 5: {
                HelperView.logError("onFailure ||| ", error);
                RoleDialogFragment fragment = (RoleDialogFragment) this.target;
                fragment.loadingDialog.dismiss();
                String message = fragment.activity.getString(R.string.error_server);
                String title = "هشدار";
                HelperView.showSnackbar(ActUserSuiteList.rootView, message, Snackbar.LENGTH_LONG, title, null);
                break;
            }
            case 8: {
                HelperView.logError("onFailure ||| ", error);
                CreateExpenseDialog fragment = (CreateExpenseDialog) this.target;
                fragment.loadingDialog.dismiss();
                fragment.dismiss();
                String connectServer = "خطا در ارسال اطلاعات به پایگاه";
                String title = "هشدار";
                HelperView.showSnackbar(((ActExpensesTab) fragment.getActivity()).addExpFrame, connectServer, Snackbar.LENGTH_LONG, title, null);
                break;
            }
            case 9: {
                CommentDialogFragment fragment = (CommentDialogFragment) this.target;
                // Detached fragments are skipped here as in onResponse, so no snackbar appears
                // after the dialog is gone.
                if (!fragment.isAdded()) return;
                ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                Snackbar bar = Snackbar.make(fragment.rootView, fragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                Log.e("onFailure", "" + error.getMessage());
                break;
            }
            case 10: {
                VoteDetailsDialog fragment = (VoteDetailsDialog) this.target;
                if (!fragment.isAdded()) return;
                ((ActDashboard) fragment.requireActivity()).loadingDialog.dismiss();
                Snackbar bar = Snackbar.make(fragment.rootView, fragment.getString(R.string.problem_in_server_response), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                Log.e("onFailure", "" + error.getMessage());
                break;
            }
            case 11: {
                HelperView.logError("onFailure ||| ", error);
                GradualSettlementFragment fragment = (GradualSettlementFragment) this.target;
                ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                Snackbar bar = Snackbar.make(fragment.rootView, fragment.requireContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                break;
            }
            // Kind 17 only hides the progress indicator and logs; the user sees no message.
            case 17: {
                ((DatePickerFragment) this.target).setProgressVisible(false);
                AppUtils.log("onFailure ||| " + error);
                break;
            }
            default: {
                HelperView.logError("onFailure ||| ", error);
                // The default kind reports on the contracts view pager, as its onResponse failure
                // paths do.
                ActContracts activity = ((BillingListener) this.target).manager.activity;
                Snackbar bar = Snackbar.make(activity.viewPager, activity.getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
                break;
            }
        }
    }

    @Override
    public void onIabSetupFinished(IabResult result) {
        // Here target must be the ContractRequest that started in-app billing setup.
        ContractRequest manager = (ContractRequest) this.target;
        // A response code of 0 is the only one acted on; any other setup result returns without a
        // query.
        if (result.getResponse() == 0) {
            // A null helper means the billing helper is no longer available, so no query is
            // started.
            if (manager.helper == null) {
                return;
            }
            StringBuilder builder = new StringBuilder().append(manager.data);
            Context context = manager.activity;
            int skuRes = manager.data.equals(context.getString(R.string.Str_Tak_vahedi)) ? R.string.SKU_str1 : R.string.SKU_str;
            // ContractRequest.skuId is static, so this id is shared by every instance. It is
            // data followed by SKU_str1 when data equals Str_Tak_vahedi, otherwise
            // SKU_str.
            ContractRequest.skuId = builder.append(context.getString(skuRes)).toString();
            IabHelper helper = manager.helper;
            BillingListener listener = manager.purchaseCallback;
            // The no-argument Handler binds to the calling thread's Looper, so this callback must
            // run on a thread that has one, normally the main thread.
            Handler handler = new Handler();
            helper.checkSetupDone("queryInventory");
            helper.logDebug("refresh inventory");
            // The inventory query then runs on a new background thread, given the helper, the
            // purchase listener and the handler.
            new Thread(new yf(helper, listener, handler, 15, false)).start();
        }
    }

    @Override
    public void accept(Object client, Object source) {
        try {
            TaskCompletionSource taskSource = (TaskCompletionSource) source;
            j6_2 proxy = (ServiceProxy) ((RemoteClient) client).getService();
            RequestData data = (RequestData) this.target;
            Parcel parcel = Parcel.obtain();
            parcel.writeInterfaceToken(proxy.f);
            int marker = ParcelHelper.marker;
            // The leading int tells the receiver whether a RequestData follows: 0 for null with
            // nothing after it, 1 followed by the object's own parcel contents.
            if (data == null) {
                parcel.writeInt(0);
            } else {
                parcel.writeInt(1);
                data.writeToParcel(parcel, 0);
            }
            try {
                // one-way binder call
                proxy.e.transact(1, parcel, null, 1);
            } finally {
                // Recycling in finally returns the Parcel to the platform pool even if transact
                // throws.
                parcel.recycle();
            }
            // The task completes only after transact returns; any exception skips this line and
            // leaves the task to the catch block.
            taskSource.setResult(null);
        } catch (Throwable thrown) {
            // Checked and unchecked exceptions alike are rethrown unchanged through sneakyThrow,
            // without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public Object get() {
        // Each call fetches the tag from the cached provider and wraps it in a new ColorTagHolder,
        // so holders are not shared between calls.
        ColorTag tag = (ColorTag) ((CachedProvider) this.target).get();
        return new ColorTagHolder(tag);
    }

    @Override
    public View getChildAt(int p2) {
        // Delegates to the LayoutManager; the index is the position among currently attached child
        // views.
        return ((RecyclerView.LayoutManager) this.target).getChildAt(p2);
    }

    @Override
    public int getChildCount() {
        return ((RecyclerView.LayoutManager) this.target).getChildCount();
    }

    @Override
    public Highlight getHighlightAt(float x, float y) {
        PieChart chart = (PieChart) this.target;
        // Touches farther from the center than the pie radius return null at once.
        if (!(chart.distanceToCenter(x, y) > chart.getRadius())) {
            float angle = chart.getAngleForPoint(x, y);
            // Angles are measured relative to the chart's current rotation; for a touch at 30
            // degrees with rotation 90, rotated is -60.
            float rotated = angle / 1.0F - chart.getRotationAngle();
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();
            // Negative values are raised by 360 and the remainder keeps results in 0 to 360: -60
            // becomes 300, and 370 would become 10.
            while (rotated < 0.0F) {
                rotated += 360.0F;
            }
            float normalized = rotated % 360.0F;
            int position = 0;
            int index = 0;
            // find the first slice whose end angle lies past the touch angle
            while (true) {
                // The absolute angles are the slices' cumulative end angles, read anew on each
                // pass of the loop.
                float[] absoluteAngles = chart.getAbsoluteAngles();
                if (index >= absoluteAngles.length) {
                    index = -1;
                    break;
                }
                // With end angles {120, 240, 360} and a normalized angle of 300, the loop stops at
                // index 2; an angle at or past the last end gives -1.
                if (absoluteAngles[index] > normalized) {
                    break;
                }
                index++;
            }
            if (index >= 0) {
                java.util.List dataSets = chart.getData().getDataSets();
                DataSet largest;
                // Selects the data set with the most entries; on a tie the earlier one is kept
                // because the comparison is strict.
                if (dataSets != null && !dataSets.isEmpty()) {
                    largest = (DataSet) dataSets.get(0);
                    int size = dataSets.size();
                    while (position < size) {
                        DataSet candidate = (DataSet) dataSets.get(position);
                        position++;
                        if (candidate.getEntryCount() > largest.getEntryCount()) {
                            largest = candidate;
                        }
                    }
                } else {
                    largest = null;
                }
                // An index past that data set's entry count returns null instead of reading past
                // its entries.
                if (index >= largest.getEntryCount()) {
                    return null;
                }
                PieEntry entry = chart.getData().getDataSet().getEntryForIndex(index);
                // The highlight uses the entry's value and data set index 0, so only the first
                // data set is reported.
                return new Highlight(index, entry.getValue(), 0);
            }
            return null;
        }
        return null;
    }

    @Override
    public int getScrollRange() {
        RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) this.target;
        // Gives the x position where the content area ends: a 1080-pixel width with 24 pixels of
        // right padding gives 1056.
        return layoutManager.getWidth() - layoutManager.getPaddingRight();
    }

    @Override
    public float getScrollFactor() {
        // The platform's scaled vertical scroll factor with its sign flipped, taken from the
        // NestedScrollView's context.
        return -android.view.ViewConfiguration.get(((NestedScrollView) this.target).getContext()).getScaledVerticalScrollFactor();
    }

    @Override
    public int getViewStart(View p1) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) p1.getLayoutParams();
        // Start edge including the left margin: a decorated left of 40 with an 8-pixel margin
        // gives 32.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(p1) - layoutParams.leftMargin;
    }

    @Override
    public int getViewEnd(View p1) {
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) p1.getLayoutParams();
        // End edge including the right margin, so a child's full footprint runs from getViewStart
        // to this value.
        return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(p1) + layoutParams.rightMargin;
    }

    @Override
    public int readUnsignedShort() throws IOException {
        // Reads big-endian: Java evaluates the left readByte first, so bytes 0x12 then 0x34 give
        // 0x1234, which is 4660.
        return readByte() << 8 | readByte();
    }

    @Override
    public short readByte() throws IOException {
        int read = ((InputStream) this.target).read();
        // The end of the stream raises EndOfStreamException instead of returning -1, so callers
        // never treat -1 as a byte.
        if (read == -1) {
            throw new EndOfStreamException();
        }
        // read returns 0 to 255 here, and the short keeps that range without a sign change.
        return (short) read;
    }

    @Override
    public int readFully(int length, byte[] buffer) throws IOException {
        int total = 0;
        int count = 0;
        // Keeps reading until length bytes are in the buffer or the stream ends, since one read
        // call may return fewer bytes than asked.
        while (total < length) {
            count = ((InputStream) this.target).read(buffer, total, length - total);
            if (count == -1) {
                break;
            }
            total += count;
        }
        // Throws only if the stream ended before any byte was read; asking for 10 bytes from a
        // stream with 4 left returns 4, and a length of 0 returns 0 without reading.
        if (total == 0 && count == -1) {
            throw new EndOfStreamException();
        }
        return total;
    }

    @Override
    public long skip(long total) throws IOException {
        InputStream stream = (InputStream) this.target;
        // A negative count skips nothing and returns 0.
        if (total < 0L) {
            return 0L;
        }
        long remaining = total;
        while (remaining > 0L) {
            long skipped = stream.skip(remaining);
            // InputStream.skip may return 0 before the end, so one byte is read to tell a stall
            // from the end; that read counts as one skipped byte.
            if (skipped <= 0L) {
                if (stream.read() == -1) {
                    break;
                }
                skipped = 1L;
            }
            remaining -= skipped;
        }
        // Returns the bytes actually skipped: asking for 100 when 30 remain returns 30.
        return total - remaining;
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory registry) {
        // The loader gets this object as its fetcher factory, so buildFetcher below creates the
        // fetchers for asset URIs from the target AssetManager.
        return new AssetUriLoader((AssetManager) this.target, this);
    }

    @Override
    public com.bumptech.glide.load.data.DataFetcher buildFetcher(AssetManager manager, String path) {
        // Each request gets a new fetcher that opens the asset path as an InputStream.
        return new com.bumptech.glide.load.data.StreamAssetPathFetcher(manager, path);
    }

    @Override
    public void teardown() {
    }

    @Override
    public AmountWatcher applyWindowInsets(View view, AmountWatcher insets) {
        // Kind 14 updates an AppBarLayout; every other kind copies insets into an
        // InsetsPaddingHolder. Both return the insets unchanged, so they continue to other
        // listeners.
        switch (this.kind) {
            case 14: {
                AppBarLayout appBar = (AppBarLayout) this.target;
                AmountWatcher newInsets;
                // Insets are tracked only when the app bar fits system windows; otherwise null is
                // tracked, as if there were no insets.
                if (appBar.getFitsSystemWindows()) {
                    newInsets = insets;
                } else {
                    newInsets = null;
                }
                // Objects.equals accepts null on either side, and unchanged insets skip the redraw
                // flag and layout pass.
                if (!Objects.equals(this.lastInsets, newInsets)) {
                    this.lastInsets = newInsets;
                    // The app bar draws only when it has a status-bar foreground and a top inset
                    // above 0; otherwise setWillNotDraw(true) skips its drawing.
                    appBar.setWillNotDraw(!(appBar.getStatusBarForeground() != null && newInsets != null && newInsets.getTop() > 0));
                    appBar.requestLayout();
                }
                return insets;
            }
            default: {
                InsetsPaddingHolder holder = (InsetsPaddingHolder) this.target;
                // Left, top and right insets are copied before applyPadding runs; the bottom inset
                // is not used.
                holder.insetLeft = insets.getLeft();
                holder.insetTop = insets.getTop();
                holder.insetRight = insets.getRight();
                holder.applyPadding();
                return insets;
            }
        }
    }

    @Override
    public void onDateSet(int year, int month, int day) {
        // Target is an InvoiceFormClickListener whose fragment holds the settlement date field.
        GradualSettlementFragment fragment = ((InvoiceFormClickListener) this.target).fragment;
        // A new DateFormatter with argument 3 replaces the fragment's helper on every pick, so
        // nothing carries over from an earlier date.
        fragment.loadingHelper = new DateFormatter(3);
        fragment.loadingHelper.setDate(year, month, day);
        TextView view = fragment.settleDateInput;
        CalendarDate date = fragment.loadingHelper;
        Locale locale = Locale.US;
        // Fields are joined with slashes and no zero padding: year 1402, month 5 and day 7 give
        // "1402/5/7".
        view.setText(date.year + "/" + date.month + "/" + date.day);
    }

    @Override
    public Task createCrashTask(Object value) {
        AppSettings settings = (AppSettings) value;
        ReportController controller = ((CrashHandler) this.target).controller;
        // Without settings no reports are sent and an already completed task with a null result is
        // returned, so the caller need not wait.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null);
            return Task.forResult(null);
        }
        // The returned task completes when both sending pending reports and the dispatch on the
        // background executor have finished.
        return Tasks.whenAll(Arrays.asList(new Task[]{ReportController.sendPendingReports(controller), controller.dispatcher.dispatch(null, controller.backgroundWorker.executor)}));
    }

    @Override
    public void stopScroll() {
        ((NestedScrollView) this.target).fling(0);
    }

    @Override
    public boolean scrollByDelta(float p2) {
        // A zero delta changes nothing and returns false.
        if (p2 == 0.0F) {
            return false;
        }
        // The current fling is stopped before the new one starts, and the float is cut to an int:
        // 1234.7 flings with 1234.
        this.stopScroll();
        ((NestedScrollView) this.target).fling((int) p2);
        return true;
    }

    public String getLocalizedString(Resources resources, String packageName, String key) {
        // Order of lookup: the key's own text, then a string resource named by key + "_loc_key",
        // formatted with arguments from key + "_loc_args"; null means the caller should use its
        // default.
        String value = this.getParam(key);
        if (!TextUtils.isEmpty(value)) {
            return value;
        }
        // For a key such as "gcm.n.title" the resource name is read from "gcm.n.title_loc_key".
        String resourceKey = this.getParam(key.concat("_loc_key"));
        if (TextUtils.isEmpty(resourceKey)) {
            return null;
        }
        int identifier = resources.getIdentifier(resourceKey, "string", packageName);
        // getIdentifier returns 0 when no string resource with that name exists in the package.
        if (identifier == 0) {
            Log.w("NotificationParams", stripGcmPrefix(key.concat("_loc_key")) + " resource not found: " + key + " Default value will be used.");
            return null;
        }
        // A "_loc_args" value of ["5","2"] becomes the two arguments "5" and "2"; optString turns
        // non-string elements into text.
        JSONArray array = this.getJsonArray(key.concat("_loc_args"));
        String[] args;
        if (array == null) {
            args = null;
        } else {
            int length = array.length();
            args = new String[length];
            for (int i = 0; i < length; i++) {
                args[i] = array.optString(i);
            }
        }
        // Without arguments the resource is returned as written, with any format specifiers left
        // unfilled.
        if (args == null) {
            return resources.getString(identifier);
        }
        try {
            return resources.getString(identifier, (Object[]) args);
        } catch (MissingFormatArgumentException e) {
            Log.w("NotificationParams", "Missing format argument for " + stripGcmPrefix(key) + ": " + Arrays.toString(args) + " Default value will be used.", e);
            return null;
        }
    }

    public JSONArray getJsonArray(String p4) {
        // A missing or empty value returns null without a warning; only text that fails to parse
        // is logged.
        String value = this.getParam(p4);
        if (!TextUtils.isEmpty(value)) {
            try {
                return new JSONArray(value);
            } catch (JSONException e) {
                Log.w("NotificationParams", "Malformed JSON for key " + stripGcmPrefix(p4) + ": " + value + ", falling back to default");
                return null;
            }
        }
        return null;
    }

    public Integer getInteger(String p5) {
        // "42" gives 42, "4x" is logged and gives null, and a missing key gives null without a
        // log.
        String value = this.getParam(p5);
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                Log.w("NotificationParams", "Couldn't parse value of " + stripGcmPrefix(p5) + "(" + value + ") into an int");
                return null;
            }
        }
        return null;
    }

    /**
     * Crash-reporting role: kind 15 with the CrashHandler as target, for createCrashTask.
     */
    public TaggedCallback(CrashHandler p2, String p3) {
        super();
        this.kind = 15;
        this.target = p2;
    }

    /**
     * Notification-parameter role: kind 16 with a new Bundle holding the caller's mappings, so
     * later changes to the caller's Bundle are not seen here.
     */
    public TaggedCallback(Bundle p3) {
        super();
        this.kind = 16;
        this.target = new Bundle(p3);
    }

    public boolean getBoolean(String p4) {
        String value = this.getParam(p4);
        // True for "1" or any casing of "true"; a missing key gives null, and
        // Boolean.parseBoolean(null) is false.
        return "1".equals(value) || Boolean.parseBoolean(value);
    }

    /**
     * Checks the flag under both the short "gcm.n." key and its "gcm.notification." form; only the
     * string "1" counts.
     */
    public static boolean isNotificationEvent(Bundle p2) {
        return "1".equals(p2.getString("gcm.n.e"))
                || "1".equals(p2.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    public static String stripGcmPrefix(String p1) {
        // Removes the six-character "gcm.n." prefix: "gcm.n.title" becomes "title", and other keys
        // pass through unchanged.
        return p1.startsWith("gcm.n.") ? p1.substring(6) : p1;
    }

    public String getParam(String p4) {
        Bundle bundle = (Bundle) this.target;
        // Falls back to the "gcm.notification." form only when the "gcm.n." key is absent: with
        // just "gcm.notification.body" present, asking for "gcm.n.body" returns that value.
        if (!bundle.containsKey(p4) && p4.startsWith("gcm.n.")) {
            String legacyKey = !p4.startsWith("gcm.n.") ? p4 : p4.replace("gcm.n.", "gcm.notification.");
            if (bundle.containsKey(legacyKey)) {
                p4 = legacyKey;
            }
        }
        // Bundle.getString gives null for a missing key or a value that is not a String.
        return bundle.getString(p4);
    }

    public Bundle filterBundle() {
        Bundle source = (Bundle) this.target;
        // Keeps only "from" and keys starting with "google.c.a."; everything else is removed from
        // the copy.
        Bundle filtered = new Bundle(source);
        // Keys are read from the source while removing from the copy, so the set being iterated is
        // never changed during the loop.
        for (String key : source.keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                filtered.remove(key);
            }
        }
        return filtered;
    }

    public TaggedCallback(int i) {
        this.kind = i;
        // Kind 28 gets a counter starting at 0; every other kind gets a Glide ModelCache with a
        // size of 500.
        switch (i) {
            case 28:
                this.target = new AtomicInteger(0);
                return;
            default:
                this.target = new ModelCache(500L);
                return;
        }
    }

    /**
     * The cast to T is unchecked and erased at runtime, so any Throwable, checked or not, is
     * thrown without being declared; the RuntimeException return type only lets callers write
     * throw sneakyThrow(t), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
