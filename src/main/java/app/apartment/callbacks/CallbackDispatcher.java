/*
 * Routes callbacks from Retrofit calls, bottom-navigation menus, dialogs, uploads and string
 * results to per-screen handling. The integer type fixed at construction picks the branch, and the
 * stored target is cast to the class that branch expects. Most Retrofit branches follow one
 * pattern: an HTTP success with a body reads a status code, where 1 rebuilds lists, adapters and
 * often Realm tables, 200 asks Global for a fresh auth token, and other codes show the server's
 * message in a snackbar. Types 24 to 27 live in private handlers, and the default branch of
 * onResponse and onFailure serves InvoicesFragment. The ContentInfo constructor fixes type 11, and
 * the ContentInfo getters delegate to that target. Each type must be paired with a target of the
 * matching class, because a mismatch only shows up as a ClassCastException when the callback
 * fires.
 */
package app.apartment.callbacks;

import android.Manifest;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.cyviza.apartment.Api.TransactionReport;
import com.cyviza.apartment.Api.ChargeItem2;
import com.cyviza.apartment.Api.ChargeDetail;
import com.cyviza.apartment.Api.ContractListResponse;
import com.cyviza.apartment.Api.ExpenseAttachment;
import com.cyviza.apartment.Api.ExpenseListResponse;
import com.cyviza.apartment.Api.ExpenseRecord;
import com.cyviza.apartment.Api.Invoice;
import com.cyviza.apartment.Api.InvoiceListResponse;
import com.cyviza.apartment.Api.ItemListResponse;
import com.cyviza.apartment.Api.NamedItem;
import com.cyviza.apartment.Api.RoleData;
import com.cyviza.apartment.Api.ResidentListResponse;
import com.cyviza.apartment.Api.SingleResponse;
import com.cyviza.apartment.Api.SuiteDetail;
import com.cyviza.apartment.Api.SuiteReport;
import com.cyviza.apartment.Api.TowerDetail;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.Api.TowerSuitesResponse;
import com.cyviza.apartment.Api.TransactionItem;
import com.cyviza.apartment.Api.TransferInfo;
import com.cyviza.apartment.Api.TransferTowerResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.io.File;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

import io.realm.Realm;
import com.cyviza.apartment.helper.HelperView;

import apartment.ui.ExpenseAdapter;
import apartment.ui.ExpenseAdapter2;
import apartment.ui.MultiTypeAdapter;
import apartment.ui.SuiteListAdapter;
import apartment.ui.TowerListAdapter;
import apartment.ui.TurnoverAdapter;

import binding.GiftBinding;
import app.callback.MultiCallback;
import content.ClickCallback;
import app.dialog.SubjectListDialog2;

import entities.AttachmentRow;
import entities.ChargeSummary;
import entities.ExpenseRow;
import entities.InvoiceRow;
import com.cyviza.apartment.realm.RealmCities;
import com.cyviza.apartment.realm.RealmTowerSubject;
import entities.SuiteRow;
import entities.SuiteRowDetail;

import app.ui.AddIncomeFragment;
import app.ui.AddSuiteFragment2;
import app.ui.AddTransferFragment;
import app.ui.ActionClickListener2;
import app.ui.CashdeskTurnoverFragment;
import app.ui.DashboardClickListener;
import app.ui.ExpenseIncomeFragment;
import app.ui.ImageSourceClickListener;
import app.ui.IncomeFragment;
import app.ui.InsertTowerDialog;
import app.ui.InvoiceFragment;
import app.ui.InvoiceFragment2;
import app.ui.InvoicesFragment;
import app.ui.PermissionDialogClickListener;
import app.ui.PermissionDialogListener;

import menu.MenuCallback;
import androidx.appcompat.view.menu.MenuBuilder;
import com.google.android.material.snackbar.Snackbar;

import model.ExpenseItem;
import model.InvoiceItem2;
import models.SpinnerItem;
import model.SuitItem;
import model.TowerItem;
import model.Transaction;


import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import app.persian.PersianEditText;
import pool.ClipProvider;
import app.gms.holder.MultiTypeHolder;

import ui.ClickListener;
import ui.HostActivity;

import callbacks.StringCallback;
import upload.UploadRequest;

import util.AppUtils;


/**
 * One callback object shared by many screens: {@link #type} selects which screen's handling runs
 * and {@link #target} holds the object that handling works on.
 */
public final class CallbackDispatcher implements Callback, MenuCallback, ClipProvider,
        ClickCallback, UploadRequest, StringCallback {
    /**
     * The same number means different things in different callbacks. The menu callbacks expect a
     * BottomNavigationView, while onResponse and onFailure treat every number not listed, 1
     * included, as an InvoicesFragment.
     */
    public final int type;
    /**
     * Declared as Object, so every branch casts it. Being final, one dispatcher serves a single
     * target object for its lifetime. A target whose class does not match what the current type
     * expects fails with ClassCastException at the first cast, not at construction.
     */
    public final Object target;

    /**
     * Stores the pair exactly as given and checks nothing. The caller must pick the type number
     * and the target class together, since the pairing is first exercised when a callback method
     * runs.
     */
    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Has no body, so closing a menu changes no state in this dispatcher.
     */
    private void onMenuClosed(MenuBuilder menu) {}

    /**
     * Fills the cash-desk turnover screen. Status 1 rebuilds the list and the totals. Status 200
     * requests a new token and dismisses the loading dialog. Any other status still shows
     * the totals from the response, then empties the list and shows the server's message.
     */
    private void handleCashdeskResponse(Call call, Response response){
        // Reached through type 24 of onResponse; the target must be a CashdeskTurnoverFragment.
        CashdeskTurnoverFragment fragment = (CashdeskTurnoverFragment) target;
        // A response that arrives after the fragment has been detached is dropped before any view,
        // activity or context is touched. Those calls would otherwise fail on a detached fragment,
        // and the loading dialog is left as it is.
        if (!fragment.isAdded()) return;

        // Works on the fragment's own list object, so the rows added below remain on the fragment
        // after this call returns.
        ArrayList list = fragment.itemList;
        if (response.isSuccessful()) {
            // The body is cast to TransactionReport. Retrofit gives a null body for an empty
            // reply, and that case goes to the else branch further down.
            TransactionReport data = (TransactionReport) response.body();
            if (data != null) {
                // The status is kept in selectedPosition and the message in filterText. The
                // message is what the snackbar shows when the status is neither 1 nor 200.
                fragment.selectedPosition = data.getStatus();
                fragment.filterText = data.getMessage();
                // Raw server items are kept on the fragment and converted below only when the
                // status is 1.
                fragment.items = data.getData();

                if (fragment.selectedPosition == 1) {
                    // Cleared before the refill so repeated responses do not stack rows. An empty
                    // status-1 response shows the no-data layout and the new totals, and it still
                    // dismisses the loading dialog.
                    list.clear();

                    // A null or empty data list skips the loop, and the list stays empty after the
                    // clear above.
                    if (fragment.items != null && fragment.items.size() > 0) {
                        for (Object entry : fragment.items) {
                            TransactionItem item = (TransactionItem) entry;
                            // Each server item is copied field by field into a Transaction row.
                            // Note the renamings: getMalekName feeds ownerName, getOpType feeds
                            // kindCode, getRemainAmount feeds totalAmount and getRole feeds
                            // accountType.
                            Transaction t = new Transaction();
                            t.accountName = item.getCatTitle();
                            t.operationDetail = item.getChargeTitle();
                            t.dateString = item.getTurnoverDate();
                            t.description = item.getDescription();
                            t.creditAmount = item.getInPrice();
                            t.debitAmount = item.getOutPrice();
                            t.ownerName = item.getMalekName();
                            t.sakenName = item.getSakenName();
                            t.kindCode = item.getOpType();
                            t.operationType = item.getOperationType();
                            t.totalAmount = item.getRemainAmount();
                            t.title = item.getTitle();
                            t.why = item.getWhy();
                            t.accountType = item.getRole();
                            t.imageUrl1 = item.getImage();
                            t.imageUrl2 = item.getImage2();
                            list.add(t);
                        }
                    }
                    // The rebuilt list, possibly empty, is handed to the fragment's static
                    // updateList together with the fragment.
                    CashdeskTurnoverFragment.updateList(fragment, list);

                    // The opening and remaining amounts use the signed grouped format. The
                    // remainAmountText view below uses formatThousands with a trailing space and
                    // the currency appended by HelperView.showAppended.
                    fragment.openingAmountHint.setText(PersianEditText.formatGroupedSigned(data.getOpeningAmount()));
                    fragment.remainingHint.setText(PersianEditText.formatGroupedSigned(data.getRemainAmount()));
                    // The caption is a format-string resource filled with the from-date of the
                    // remaining amount, read through the activity, so the fragment must still have
                    // one.
                    fragment.dateText.setText(String.format(fragment.getActivity().getString(R.string.cashdesk_remaining_amount_from_date), data.getFromDateRemaining()));
                    HelperView.showAppended(new StringBuilder().append(PersianEditText.formatThousands(data.getRemainAmount())).append(" "), fragment.currency, fragment.remainAmountText);
                    fragment.fromDateText.setText(fragment.getString(R.string.fragmentcashdesk_from_date) + " " + data.getStDate());
                    fragment.toDateText.setText(fragment.getString(R.string.fragmentcashdesk_to_date) + " " + data.getEnDate());
                    ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                } else if (fragment.selectedPosition == 200) {
                    // Status 200 only asks Global for a new auth token from the stored user info.
                    // The list and the header keep their previous contents, and the loading dialog
                    // is closed.
                    Global.requestAuthToken(Global.getUserInfo());
                    ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                } else {
                    // For any other status the header totals from the body are still written, so
                    // the screen shows the server's figures even though the list is emptied.
                    fragment.openingAmountHint.setText(PersianEditText.formatGroupedSigned(data.getOpeningAmount()));
                    fragment.remainingHint.setText(PersianEditText.formatGroupedSigned(data.getRemainAmount()));
                    fragment.dateText.setText(String.format(fragment.getActivity().getString(R.string.cashdesk_remaining_amount_from_date), data.getFromDateRemaining()));
                    HelperView.showAppended(new StringBuilder().append(PersianEditText.formatThousands(data.getRemainAmount())).append(" "), fragment.currency, fragment.remainAmountText);
                    fragment.fromDateText.setText(fragment.getString(R.string.fragmentcashdesk_from_date) + data.getStDate());
                    fragment.toDateText.setText(fragment.getString(R.string.fragmentcashdesk_to_date) + data.getEnDate());

                    // Clearing and republishing the list leaves the screen without rows instead of
                    // showing stale ones from an earlier response.
                    list.clear();
                    CashdeskTurnoverFragment.updateList(fragment, list);
                    ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                    // The snackbar text is the server message stored in filterText above.
                    HelperView.showSnackbar(fragment.rootView, fragment.filterText, Snackbar.LENGTH_LONG, "هشدار", null);
                }
            } else {
                // An HTTP success with no body is logged, then reported with the generic
                // server-error string.
                Log.e("AcmeApp", "ProblemAtEndPoint");
                // The null check lets this path run when the dashboard has no loading dialog.
                if (((ActDashboard) fragment.getActivity()).loadingDialog != null) {
                    ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                }
                Snackbar bar = Snackbar.make(fragment.rootView,
                        fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
            }
        } else {
            // A non-2xx HTTP status gets the same user-facing handling as a missing body: close
            // the dialog if present, then show the server-error snackbar.
            AppUtils.log("failedToGetAPI ||| ");
            if (((ActDashboard) fragment.getActivity()).loadingDialog != null) {
                ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
            }
            Snackbar bar = Snackbar.make(fragment.rootView,
                    fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
            bar.setAction("هشدار", null);
            bar.show();
        }
    }

    /**
     * Handles type 25 for an ExpenseIncomeFragment hosted in ActExpensesTab. On status 1 it
     * replaces the Realm tables of ExpenseRow and AttachmentRow in one transaction. It then fills
     * two item lists on the activity and shows the one for the current tab. fragmentSlots is built
     * from the response's all-expenses list and fragmentList from its not-paid list.
     */
    private void handleExpensesResponse(Call call, Response response) {
        ExpenseIncomeFragment fragment = (ExpenseIncomeFragment) target;
        // Same detached-fragment guard as the cashdesk handler. The activity casts below need a
        // live activity.
        if (!fragment.isAdded()) return;

        // ahaliList gathers the AttachmentRow objects and expenseList the ExpenseRow objects that
        // are written to Realm in this call.
        ArrayList ahaliList = fragment.ahaliList;
        ArrayList expenseList = fragment.expenseList;

        if (response.isSuccessful()) {
            ExpenseListResponse data = (ExpenseListResponse) response.body();
            if (data != null) {
                // currencyCode receives the server message, and the default branch shows that text
                // in the snackbar.
                fragment.statusCode = data.getStatus();
                fragment.currencyCode = data.getMessage();
                ((ActExpensesTab) fragment.getActivity()).fragmentSlots.clear();
                ((ActExpensesTab) fragment.getActivity()).fragmentList.clear();
                // The not-paid list goes to expenses and the all-expenses list to incomes. The two
                // loops below follow these fields, not the response names.
                fragment.expenses = data.getNotPaid();
                fragment.incomes = data.getAllExpenses();
                switch (fragment.statusCode) {
                    case 1:
                        // The previous rows are cleared first so a repeated response does not
                        // append to them.
                        fragment.incomeList.clear();
                        expenseList.clear();

                        // The Realm instance is kept on the fragment. All the deletes and copies
                        // below run inside this single transaction until the commit.
                        fragment.realm = Realm.getInstance(Global.realm);
                        fragment.realm.beginTransaction();

                        // First pass over the all-expenses list. It builds one ExpenseRow per
                        // record for the local cache and collects each record's attachments into
                        // ahaliList.
                        for (int ie = 0; ie < fragment.incomes.size(); ie++) {
                            ExpenseRow expenseRow = new ExpenseRow();
                            expenseRow.title = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getTitle();
                            expenseRow.expensePrice = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getExpensePrice();
                            expenseRow.id = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getId();
                            expenseRow.date = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getDate();
                            expenseRow.incomePrice = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getIncomePrice();
                            expenseRow.description = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getDescription();
                            expenseRow.categoryTitle = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getCategoryTitle();
                            expenseRow.categoryId = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getCategoryId();
                            expenseRow.image = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getImage();
                            expenseRow.image2 = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getImage2();
                            expenseRow.towerId = ((ExpenseRecord) fragment.incomes.get(ie)).getDetail().getTowerId();
                            for (Object entry : ((ExpenseRecord) fragment.incomes.get(ie)).getAttachments()) {
                                ExpenseAttachment attachment = (ExpenseAttachment) entry;
                                AttachmentRow attachRow = new AttachmentRow();
                                attachRow.fileName = attachment.getFileName();
                                attachRow.id = attachment.getId();
                                attachRow.fileUrl = attachment.getFileUrl();

                                ahaliList.add(attachRow);
                            }
                            expenseList.add(expenseRow);
                        }
                        // Each table is deleted just before its copy, so the stored rows are
                        // replaced by this response rather than merged. Realm's
                        // copyToRealmOrUpdate requires the copied class to have a primary key.
                        fragment.realm.delete(AttachmentRow.class);
                        fragment.realm.copyToRealmOrUpdate(ahaliList);
                        fragment.realm.delete(ExpenseRow.class);
                        fragment.realm.copyToRealmOrUpdate(expenseList);
                        fragment.realm.commitTransaction();

                        // Both totals restart at zero for every status-1 response, so they
                        // describe only this response.
                        fragment.incomeCount = 0;
                        fragment.expenseCount = 0;

                        // Second pass over the same all-expenses list. It builds the ExpenseItem
                        // view models that go into fragmentSlots, the list of tab position 0.
                        for (Object entry : fragment.incomes) {
                            ExpenseRecord expense = (ExpenseRecord) entry;
                            ExpenseItem item = new ExpenseItem();
                            item.title = expense.getDetail().getTitle();
                            // Long.parseLong throws NumberFormatException on a non-numeric price.
                            // The running sum is stored back as an int; for example prices "1000"
                            // and "2500" give incomeCount 3500.
                            long alam = Long.parseLong(expense.getDetail().getExpensePrice());
                            fragment.incomeCount = (int) (fragment.incomeCount + alam);
                            item.amount = expense.getDetail().getExpensePrice();
                            item.id = expense.getDetail().getId();
                            item.date = expense.getDetail().getDate();
                            item.incomePrice = expense.getDetail().getIncomePrice();
                            item.description = expense.getDetail().getDescription();
                            item.subject = expense.getDetail().getCategoryTitle();
                            item.itemId = expense.getDetail().getCategoryId();
                            item.firstImageUrl = expense.getDetail().getImage();
                            item.secondImageUrl = expense.getDetail().getImage2();
                            item.towerId = expense.getDetail().getTowerId();
                            item.userName = expense.getDetail().getUserName();
                            item.payerName = expense.getDetail().getPayerName();
                            item.payerName = expense.getDetail().getReceiverName();
                            item.status = expense.getDetail().getStatus();
                            // dueDate takes the is-settled flag and displayDate the settle date.
                            // The item names differ from the server fields they hold.
                            item.dueDate = expense.getDetail().getIsSettled();
                            item.displayDate = expense.getDetail().getSettleDate();
                            item.comment = expense.getDetail().getComment();
                            item.color = expense.getDetail().getColor();
                            // paidAmount and price both hold the remaining amount, and type and
                            // roleType both hold the role, so readers of either field see the same
                            // value.
                            item.paidAmount = expense.getDetail().getRemain();
                            item.type = expense.getDetail().getRole();
                            item.roleType = expense.getDetail().getRole();
                            item.expenseType = expense.getDetail().getHowTo();
                            item.suitesJson = expense.getDetail().getWho();
                            item.price = expense.getDetail().getRemain();
                            ((ActExpensesTab) fragment.getActivity()).fragmentSlots.add(item);
                        }

                        // Not-paid records become the items of fragmentList. Their prices are
                        // summed into expenseCount, which is the only total the header shows.
                        for (Object entry : fragment.expenses) {
                            ExpenseRecord expense = (ExpenseRecord) entry;
                            ExpenseItem item = new ExpenseItem();
                            item.title = expense.getDetail().getTitle();
                            // Uses AppUtils.parseInt here instead of Long.parseLong; the sum
                            // accumulates directly in the int field.
                            int alam = AppUtils.parseInt(expense.getDetail().getExpensePrice());
                            fragment.expenseCount += alam;
                            item.amount = expense.getDetail().getExpensePrice();
                            item.id = expense.getDetail().getId();
                            item.date = expense.getDetail().getDate();
                            item.incomePrice = expense.getDetail().getIncomePrice();
                            item.description = expense.getDetail().getDescription();
                            item.subject = expense.getDetail().getCategoryTitle();
                            item.itemId = expense.getDetail().getCategoryId();
                            item.firstImageUrl = expense.getDetail().getImage();
                            item.secondImageUrl = expense.getDetail().getImage2();
                            item.towerId = expense.getDetail().getTowerId();
                            item.userName = expense.getDetail().getUserName();
                            item.payerName = expense.getDetail().getPayerName();
                            item.payerName = expense.getDetail().getReceiverName();
                            item.status = expense.getDetail().getStatus();
                            item.dueDate = expense.getDetail().getIsSettled();
                            item.displayDate = expense.getDetail().getSettleDate();
                            item.comment = expense.getDetail().getComment();
                            item.color = expense.getDetail().getColor();
                            item.paidAmount = expense.getDetail().getRemain();
                            item.type = expense.getDetail().getRole();
                            item.roleType = expense.getDetail().getRole();
                            item.expenseType = expense.getDetail().getHowTo();
                            item.suitesJson = expense.getDetail().getWho();
                            item.price = expense.getDetail().getRemain();
                            ((ActExpensesTab) fragment.getActivity()).fragmentList.add(item);
                        }

                        // Tab position 0 shows fragmentSlots, the all-expenses list, and any other
                        // position shows fragmentList, the not-paid list. For example, with
                        // currentTabPosition 1 the adapter receives the not-paid items.
                        fragment.showItems((((ActExpensesTab) fragment.getActivity()).currentTabPosition == 0) ? ((ActExpensesTab) fragment.getActivity()).fragmentSlots : ((ActExpensesTab) fragment.getActivity()).fragmentList);
                        // displays the TOTAL EXPENSES in the view
                        fragment.dateTitle.setText(fragment.getContext().getString(R.string.expense_title_toolbar) + " " + PersianEditText.formatThousands(String.valueOf(fragment.expenseCount)) + " " + fragment.currencyName);
                        // hides loading dialog
                        ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
                        break;
                    // Status 200 only requests a token. The loading dialog is not closed in this
                    // branch.
                    case 200:
                        Global.requestAuthToken(Global.getUserInfo());
                        break;
                    // Any other status closes the dialog and shows the server message kept in
                    // currencyCode.
                    default:
                        ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
                        HelperView.showSnackbar(fragment.rootView,
                        fragment.currencyCode,
                        Snackbar.LENGTH_LONG, "هشدار", null);
                }
            } else {
                // An HTTP success with no body: logged, dialog closed and the generic server-error
                // snackbar shown.
                Log.e("AcmeApp", "ProblemAtEndPoint");
                ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
                Snackbar bar = Snackbar.make(fragment.rootView,
                        fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
            }
        } else {
            // A non-2xx HTTP status is handled the same way as a missing body.
            AppUtils.log("failedToGetAPI ||| ");
            ((ActExpensesTab) fragment.getActivity()).loadingDialog.dismiss();
            Snackbar bar = Snackbar.make(fragment.rootView,
                    fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
            bar.setAction("هشدار", null);
            bar.show();
        }
    }

    /**
     * Handles type 26 for an IncomeFragment inside ActDashboard. On status 1 it caches ExpenseRow
     * and attachment rows in Realm and writes the income total into the title. It then builds
     * ExpenseItem rows whose amount is the income price and binds them to a new ExpenseAdapter2.
     */
    private void handleIncomeResponse(Call call, Response response) {
        IncomeFragment fragment = (IncomeFragment) target;

        // pendingItems gathers attachment rows and paidItems the ExpenseRow cache. incomeItems is
        // the list the adapter displays.
        ArrayList ahaliList = fragment.pendingItems;
        ArrayList expenseList = fragment.paidItems;
        ArrayList incomeList = fragment.incomeItems;

        if (response.isSuccessful()) {
            ExpenseListResponse data = (ExpenseListResponse) response.body();
            if (data != null) {
                fragment.statusCode = data.getStatus();
                // The display list is emptied for every parsed body, before the status is checked,
                // so any status other than 1 leaves it empty.
                incomeList.clear();
                // In this response the records come from getData, not from the not-paid or
                // all-expenses lists used by the expenses handler.
                fragment.allExpenses = data.getData();

                switch (fragment.statusCode) {
                    case 1:
                        fragment.unpaidItems.clear();
                        expenseList.clear();
                        // The Realm instance is kept on the fragment, and a single transaction
                        // covers the attachment copies, the ExpenseRow replacement and the commit.
                        fragment.realmInstance = Realm.getInstance(Global.realm);
                        fragment.realmInstance.beginTransaction();

                        // The income total is summed here for the title, then reset and summed
                        // again in the second loop over the same list, so both passes give the
                        // same figure. For example, income prices "500" and "700" give 1200 each
                        // time.
                        fragment.incomeCount = 0;
                        for (int ie = 0; ie < fragment.allExpenses.size(); ie++) {
                            ExpenseRow expenseRow = new ExpenseRow();
                            expenseRow.title = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getTitle();
                            fragment.incomeCount += AppUtils.parseInt(((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getIncomePrice());
                            expenseRow.id = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getId();
                            expenseRow.date = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getDate();
                            expenseRow.incomePrice = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getIncomePrice();
                            expenseRow.description = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getDescription();
                            expenseRow.categoryTitle = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getCategoryTitle();
                            expenseRow.categoryId = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getCategoryId();
                            expenseRow.image = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getImage();
                            expenseRow.image2 = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getImage2();
                            expenseRow.towerId = ((ExpenseRecord) fragment.allExpenses.get(ie)).getDetail().getTowerId();

                            for (Object entry : ((ExpenseRecord) fragment.allExpenses.get(ie)).getAttachments()) {
                                ExpenseAttachment attachment = (ExpenseAttachment) entry;
                                AttachmentRow attachRow = new AttachmentRow();
                                attachRow.fileName = attachment.getFileName();
                                attachRow.id = attachment.getId();
                                attachRow.fileUrl = attachment.getFileUrl();

                                ahaliList.add(attachRow);
                            }
                            // Runs once per record on the growing attachment list, so rows from
                            // earlier records are passed again. copyToRealmOrUpdate updates
                            // objects whose primary key is already stored.
                            fragment.realmInstance.copyToRealmOrUpdate(ahaliList);

                            expenseList.add(expenseRow);
                        }
                        // The title is the income label, the grouped total and a space, with the
                        // fragment's currency appended by showAppended.
                        HelperView.showAppended(new StringBuilder().append(fragment.getContext().getString(R.string.income_title_toolbar))
                                .append(" ").append(PersianEditText.formatThousands(String.valueOf(fragment.incomeCount))).append(" "),
                                fragment.currency, fragment.titleDateView);
                        // The ExpenseRow table is replaced by this response's rows before the
                        // commit.
                        fragment.realmInstance.delete(ExpenseRow.class);
                        fragment.realmInstance.copyToRealmOrUpdate(expenseList);
                        fragment.realmInstance.commitTransaction();

                        // Reset so the second pass recomputes the total from scratch instead of
                        // doubling it.
                        fragment.incomeCount = 0;
                        for (Object entry : fragment.allExpenses) {
                            ExpenseRecord expense = (ExpenseRecord) entry;
                            ExpenseItem item = new ExpenseItem();
                            item.title = expense.getDetail().getTitle();
                            fragment.incomeCount += AppUtils.parseInt(expense.getDetail().getIncomePrice());
                            item.id = expense.getDetail().getId();
                            item.date = expense.getDetail().getDate();
                            item.incomePrice = expense.getDetail().getIncomePrice();
                            // The income list (ExpenseAdapter2) shows the price as the amount.
                            item.amount = item.incomePrice;
                            item.description = expense.getDetail().getDescription();
                            item.subject = expense.getDetail().getCategoryTitle();
                            item.itemId = expense.getDetail().getCategoryId();
                            item.firstImageUrl = expense.getDetail().getImage();
                            item.secondImageUrl = expense.getDetail().getImage2();
                            item.towerId = expense.getDetail().getTowerId();
                            item.userName = expense.getDetail().getUserName();
                            item.payerName = expense.getDetail().getPayerName();
                            item.status = expense.getDetail().getStatus();
                            // label takes the suite title, type takes the subject id and
                            // settleType takes the record id. These are the values the income rows
                            // carry beyond the shared fields.
                            item.label = expense.getDetail().getSuiteTitle();
                            item.comment = expense.getDetail().getComment();
                            item.color = expense.getDetail().getColor();
                            item.paidAmount = expense.getDetail().getRemain();
                            item.type = expense.getDetail().getSubjectId();
                            item.price = expense.getDetail().getRemain();
                            item.settleType = expense.getDetail().getId();
                            incomeList.add(item);
                        }
                        // With rows, the recycler is shown and a new adapter is bound. With none,
                        // the no-data layout replaces the list.
                        if (incomeList.size() > 0){
                            fragment.noDataLayout.setVisibility(View.GONE);
                            fragment.recyclerView.setVisibility(View.VISIBLE);
                            ActDashboard dashboard = (ActDashboard) fragment.getActivity();
                            // A fresh ExpenseAdapter2 is created on every status-1 response. Its
                            // fields are filled by assignment, with the dashboard as activity and
                            // this fragment as owner.
                            ExpenseAdapter2 expenseAdapter2 = new ExpenseAdapter2(0);
                            expenseAdapter2.images = new ArrayList<>();
                            expenseAdapter2.dataSource = new MultiTypeHolder(19);
                            expenseAdapter2.pendingImage = "";
                            expenseAdapter2.items = incomeList;
                            expenseAdapter2.activity = dashboard;
                            expenseAdapter2.owner = fragment;
                            fragment.recyclerView.setHasFixedSize(false);
                            // use a linear layout manager
                            Context context = Global.appContext;
                            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                            fragment.recyclerView.setLayoutManager(layoutManager);
                            fragment.recyclerView.setAdapter(expenseAdapter2);
                        }else {
                            AppUtils.log("no exp inc in list");
                            fragment.noDataLayout.setVisibility(View.VISIBLE);
                            fragment.recyclerView.setVisibility(View.GONE);
                        }
                        ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                        break;
                    // Status 200 only requests a new token; the loading dialog is left open.
                    case 200:
                        Global.requestAuthToken(Global.getUserInfo());
                        break;
                    // Any other status closes the loading dialog without showing a message.
                    default:
                        ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                }
            } else {
                // An HTTP success with no body: logged, dialog closed and the server-error
                // snackbar shown on the fragment's root view.
                Log.e("AcmeApp", "ProblemAtEndPoint");
                ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
                Snackbar bar = Snackbar.make(fragment.rootView,
                        fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                bar.setAction("هشدار", null);
                bar.show();
            }
        } else {
            // A non-2xx HTTP status is handled the same way as a missing body.
            AppUtils.log("failedToGetAPI ||| ");
            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();
            Snackbar bar = Snackbar.make(fragment.rootView,
                    fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
            bar.setAction("هشدار", null);
            bar.show();
        }
    }

    /**
     * Handles type 27 for an InvoiceFragment. On status 1 it keeps only the invoices of one charge
     * and totals their paid and unpaid parts. It builds InvoiceRow, raw Invoice and InvoiceItem2
     * lists, and turns every charge into a ChargeSummary plus two admin-charge Realm rows. It then
     * flattens suite groups into SuiteRow and attachment rows and replaces those Realm tables in
     * one transaction before calling loadChargeDetails. A missing body or a non-2xx status is only
     * logged.
     */
    private void handleReportResponse(Call call, Response response) {
        InvoiceFragment fragment = (InvoiceFragment) target;

        // Five of the lists are fragment fields that receive this response's rows. chargeLists and
        // chargeRecords are local and hold only the admin-charge rows built below.
        ArrayList SuiteRowList = fragment.suiteRows;
        ArrayList chargeItems2 = fragment.chargeRows;
        ArrayList pendingInvoices = fragment.invoiceRows;
        ArrayList paidInvoices = fragment.paidInvoices;
        ArrayList listItems = fragment.invoices;
        ArrayList ahaliList = fragment.attachmentRows;
        ArrayList chargeLists = new ArrayList(), chargeRecords = new ArrayList();
        if (response.isSuccessful()) {
            SingleResponse data = (SingleResponse) response.body();
            if (data != null) {
                fragment.statusCode = data.getStatus();
                fragment.statusText = data.getMessage();
                // suiteGroups is reset to an empty list first, so a non-1 status does not keep
                // suites from an earlier response.
                fragment.suiteGroups = new ArrayList<>();

                if (fragment.statusCode == 1) {
                    fragment.suiteGroups = data.getData().getSuites();
                    listItems.clear();
                    fragment.reportItems.clear();
                    fragment.charges = data.getData().getCharges();
                    // The activity's chargeId picks the charge to show. "0" means none is chosen
                    // yet, so the first charge of the response is used and stored on the fragment.
                    // This requires at least one charge, because get(0) on an empty list throws
                    // IndexOutOfBoundsException.
                    String myChargeId = ((ActDashboard) fragment.getActivity()).chargeId;
                    if (myChargeId.equals("0")) {
                        myChargeId = ((ChargeItem2) fragment.charges.get(0)).getChargeId();
                        fragment.chargeId = myChargeId;
                    } else {
                        // paidInvoices is emptied before the loop only when the activity already
                        // names a charge.
                        paidInvoices.clear();
                    }

                    fragment.realm = Realm.getInstance(Global.realm);
                    fragment.realm.beginTransaction();
                    // The three totals restart at zero for each status-1 response.
                    fragment.paidTotal = 0;
                    fragment.debtTotal = 0;
                    fragment.grandTotal = 0;
                    // The index i is stored as the row position even for invoices that pass the
                    // filter after skipped ones. For example, if only invoices 0 and 2 match, the
                    // rows get positions 0 and 2.
                    for (int i = 0; i < data.getData().getInvoices().size(); i++) {
                        Invoice qube = (Invoice) data.getData().getInvoices().get(i);
                        // Invoices of any other charge are skipped entirely, so they add nothing
                        // to the lists or the totals.
                        if (!qube.getChargeId().equals(myChargeId)) continue;

                        InvoiceRow row = new InvoiceRow();
                        row.position = i;
                        row.invoiceId = qube.getInvoiceId();
                        row.title = qube.getTitle();
                        row.chargeId = qube.getChargeId();
                        row.suiteTitle = qube.getSuiteTitle();
                        row.date = qube.getDate();
                        row.malekName = qube.getMalekName();
                        row.sakenName = qube.getSakenName();
                        row.secondAmount = qube.getSecondAmount();
                        row.secondPaidState = qube.getSecondPaidState();
                        row.description = qube.getDescription();
                        row.period = qube.getPeriod();
                        row.amount = qube.getAmount();
                        row.paidState = qube.getPaidState();
                        // paid parts count towards the paid total, the rest towards the debt
                        if (AppUtils.parseInt(qube.getPaidState()) > 0) {
                            fragment.paidTotal += AppUtils.parseInt(qube.getAmount());
                        } else {
                            fragment.debtTotal += AppUtils.parseInt(qube.getRemainAmount());
                        }
                        // The second part of an invoice is judged on its own paid state. For
                        // example, amount 300 with paid state 1 and second remain 200 with second
                        // paid state 0 adds 300 to paidTotal and 200 to debtTotal.
                        if (AppUtils.parseInt(qube.getSecondPaidState()) > 0) {
                            fragment.paidTotal += AppUtils.parseInt(qube.getSecondAmount());
                        } else {
                            fragment.debtTotal += AppUtils.parseInt(qube.getSecondRemainAmount());
                        }
                        // Each matching invoice goes into two lists: the InvoiceRow for the Realm
                        // cache and the raw Invoice object.
                        pendingInvoices.add(row);
                        paidInvoices.add(qube);

                        InvoiceItem2 item = new InvoiceItem2();
                        item.chargeId = qube.getChargeId();
                        item.title = qube.getTitle();
                        item.chargeSuiteId = qube.getInvoiceId();
                        item.suiteTitle = qube.getSuiteTitle();
                        item.date = qube.getDate();
                        // The settle dialog and the settlement read what is left of each part here.
                        item.malekName = qube.getMalekRemain();
                        item.sakenName = qube.getSakenRemain();
                        item.sakenPrice = qube.getSecondAmount();
                        item.sakenSettle = qube.getSecondPaidState();
                        item.detail = qube.getDescription();
                        item.period = qube.getPeriod();
                        item.malekPrice = qube.getAmount();
                        item.paidState = qube.getPaidState();
                        // secondaryBalance takes getMalekSettle and primaryBalance takes
                        // getSakenSettle, the same values that malekStatus and sakenStatus receive
                        // below.
                        item.secondaryBalance = qube.getMalekSettle();
                        item.primaryBalance = qube.getSakenSettle();
                        item.issueDate = qube.getIssueDate();
                        item.dueDate = qube.getDueDate();
                        item.note = qube.getNote();
                        item.type = qube.getType();
                        // The names the invoice rows (InvoiceAdapter) read.
                        item.ownerName = qube.getTitle();
                        item.suiteId = qube.getSuiteId();
                        item.floor = qube.getFloor();
                        item.area = qube.getArea();
                        item.parkingCount = qube.getParkingCount();
                        item.personCount = qube.getPersonCount();
                        item.sakenAmount = qube.getSakenPrice();
                        item.malekAmount = qube.getMalekPrice();
                        item.sakenStatus = qube.getSakenSettle();
                        item.malekStatus = qube.getMalekSettle();
                        // The manual settle row reads the parts' prices here, and the share id as totalPrice.
                        item.primaryAmount = qube.getSakenPrice();
                        item.secondaryAmount = qube.getMalekPrice();
                        item.totalPrice = qube.getChargeSuiteId();
                        // The hand settlement's title: the suite, and its resident's (role 1) or owner's name.
                        item.name = qube.getTitle();
                        item.incomeTitle = qube.getSakenName();
                        item.expenseTitle = qube.getMalekName();
                        // Null settle types become empty strings, so later readers of these two
                        // fields get a non-null value.
                        item.sakenNote = qube.getSakenTypeSettle() == null ? "" : qube.getSakenTypeSettle();
                        item.malekNote = qube.getMalekTypeSettle() == null ? "" : qube.getMalekTypeSettle();

                        listItems.add(item);
                    }

                    // Every charge in the response is converted, not only the selected one, so the
                    // charge tables list all of them.
                    for (int i = 0; i < fragment.charges.size(); i++) {
                        ChargeSummary accounts = new ChargeSummary();
                        accounts.title = ((ChargeItem2) fragment.charges.get(i)).getTitle();
                        accounts.position = i;
                        accounts.chargeId = ((ChargeItem2) fragment.charges.get(i)).getChargeId();
                        accounts.amount = ((ChargeItem2) fragment.charges.get(i)).getTotalPriceExp();
                        accounts.category = ((ChargeItem2) fragment.charges.get(i)).getChargeType();

                        // The pattern expects a 24-hour time with seconds. Any text not matching
                        // it makes parse throw ParseException.
                        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // The date starts at the current time. A null create date reaches
                        // parse("") and a malformed one fails too, so both end in the caught
                        // ParseException and leave startDate at now.
                        Date testExpireDate = new Date();

                        try {
                            if (((ChargeItem2) fragment.charges.get(i)).getCreateDate() != null && ((ChargeItem2) fragment.charges.get(i)).getCreateDate().length() >= 0) {
                                testExpireDate = formatter.parse(((ChargeItem2) fragment.charges.get(i)).getCreateDate());
                            } else if (((ChargeItem2) fragment.charges.get(i)).getCreateDate() == null || ((ChargeItem2) fragment.charges.get(i)).getCreateDate().length() <= -1) {
                                testExpireDate = formatter.parse("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        accounts.startDate = testExpireDate;
                        // Reset to the current time before the show date is parsed, so the end
                        // date does not inherit the start date.
                        testExpireDate = new Date();

                        try {
                            if (((ChargeItem2) fragment.charges.get(i)).getShowDate() != null && ((ChargeItem2) fragment.charges.get(i)).getShowDate().length() >= 0) {
                                testExpireDate = formatter.parse(((ChargeItem2) fragment.charges.get(i)).getShowDate());
                            } else if (((ChargeItem2) fragment.charges.get(i)).getShowDate() == null || ((ChargeItem2) fragment.charges.get(i)).getShowDate().length() <= -1) {
                                testExpireDate = formatter.parse("");
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // endDate comes from the show date, with the same current-time fallback
                        // when parsing fails.
                        accounts.endDate = testExpireDate;
                        accounts.period = ((ChargeItem2) fragment.charges.get(i)).getMonth();
                        accounts.status = ((ChargeItem2) fragment.charges.get(i)).getSettle();
                        // chargeItems2 is the fragment's chargeRows list, written to the
                        // ChargeSummary table below.
                        chargeItems2.add(accounts);
                        // The same charge as InvoiceFragment.loadChargeDetails and loadCharge read it.
                        ChargeItem2 charge = (ChargeItem2) fragment.charges.get(i);
                        // Two Realm rows are built per charge, both keyed by the index i. Only the
                        // list row also stores the parsed start date.
                        com.cyviza.apartment.realm.RealmAdminChargesList listed = new com.cyviza.apartment.realm.RealmAdminChargesList();
                        com.cyviza.apartment.realm.RealmAdminCharge stored = new com.cyviza.apartment.realm.RealmAdminCharge();
                        listed.setID(i);
                        listed.setChargeID(charge.getChargeId());
                        listed.setTitle(charge.getTitle());
                        listed.setMonth(charge.getMonth());
                        listed.setDeadTime(charge.getDeadTime());
                        listed.setCreateDate(accounts.startDate);
                        stored.setID(i);
                        stored.setChargeID(charge.getChargeId());
                        stored.setTitle(charge.getTitle());
                        stored.setMonth(charge.getMonth());
                        stored.setDeadTime(charge.getDeadTime());
                        chargeLists.add(listed);
                        chargeRecords.add(stored);
                    }
                    // The attachment table is cleared once before the suites are walked. ahaliList
                    // is then refilled and copied per suite, so the table ends with the
                    // attachments of every suite.
                    if (fragment.suiteGroups != null) {
                        fragment.realm.delete(AttachmentRow.class);
                        for (int j = 0; j < fragment.suiteGroups.size(); j++) {
                            AttachmentRow attachRow;
                            ahaliList.clear();
                            SuiteRow suite = new SuiteRow();

                            // currentSuite and currentAttachments are fragment fields reused as
                            // loop variables. After the loop they point at the last group.
                            fragment.currentSuite = ((SuiteReport) fragment.suiteGroups.get(j)).suite;
                            fragment.currentAttachments = ((SuiteReport) fragment.suiteGroups.get(j)).attachments;

                            suite.title = fragment.currentSuite.getTitle();
                            suite.suiteId = fragment.currentSuite.getSuiteId();
                            suite.floor = fragment.currentSuite.getFloor();
                            suite.position = j;
                            suite.towerId = fragment.currentSuite.getTowerId();
                            suite.area = fragment.currentSuite.getArea();
                            suite.parkingCount = fragment.currentSuite.getParkingCount();
                            suite.personCount = fragment.currentSuite.getPersonCount();
                            suite.malekName = fragment.currentSuite.getMalekName();
                            suite.sakenName = fragment.currentSuite.getSakenName();
                            suite.block = fragment.currentSuite.getBlock();
                            suite.malekNumber = fragment.currentSuite.getMalekNumber();
                            suite.sakenNumber = fragment.currentSuite.getSakenNumber();
                            suite.isEmpty = fragment.currentSuite.getIsEmpty();

                            // Appended to the fragment's suite list, which replaces the SuiteRow
                            // table below.
                            SuiteRowList.add(suite);

                            for (int k = 0; k < fragment.currentAttachments.size(); k++) {
                                attachRow = new AttachmentRow();
                                attachRow.fileName = ((ExpenseAttachment) fragment.currentAttachments.get(k)).getFileName();
                                attachRow.id = ((ExpenseAttachment) fragment.currentAttachments.get(k)).getId();
                                attachRow.fileUrl = ((ExpenseAttachment) fragment.currentAttachments.get(k)).getFileUrl();
                                ahaliList.add(attachRow);
                            }

                            fragment.realm.copyToRealmOrUpdate(ahaliList);
                        }
                    }
                    // Each table is deleted and refilled inside the same open transaction, so
                    // after the commit every table holds exactly what this response supplied.
                    fragment.realm.delete(InvoiceRow.class);
                    fragment.realm.copyToRealmOrUpdate(pendingInvoices);
                    fragment.realm.delete(SuiteRow.class);
                    fragment.realm.copyToRealmOrUpdate(SuiteRowList);
                    fragment.realm.delete(ChargeSummary.class);
                    fragment.realm.copyToRealmOrUpdate(chargeItems2);
                    fragment.realm.delete(com.cyviza.apartment.realm.RealmAdminChargesList.class);
                    fragment.realm.copyToRealmOrUpdate(chargeLists);
                    fragment.realm.delete(com.cyviza.apartment.realm.RealmAdminCharge.class);
                    fragment.realm.copyToRealmOrUpdate(chargeRecords);
                    fragment.realm.commitTransaction();

                    // For example, paidTotal 300 and debtTotal 200 give grandTotal 500.
                    fragment.grandTotal = fragment.debtTotal + fragment.paidTotal;
                    // loadChargeDetails runs after the commit, so it can read the tables just
                    // written. The return keeps the error handling below from running.
                    fragment.loadChargeDetails();
                    fragment.setLoading(false);
                    return;
                }
                // Status 200 only requests a new token; the loading state and the screen stay as
                // they were.
                if (fragment.statusCode == 200) {
                    Global.requestAuthToken(Global.getUserInfo());
                    return;
                }
                // For any status other than 1 and 200: hide progress, show the server's message,
                // blank the total and show the empty state.
                fragment.setLoading(false);
                ActDashboard activity = (ActDashboard) fragment.getActivity();
                // The message goes to the static ActDashboard.contentDashboardView, not to a view
                // of the fragment.
                HelperView.showSnackbar(ActDashboard.contentDashboardView,
                        fragment.statusText,
                        Snackbar.LENGTH_LONG, "هشدار", null);

                fragment.totalText.setText("");
                fragment.titleText.setText(fragment.getContext().getString(R.string.gozaresh_sorathesab));
                fragment.showNoData();
            } else {
                // An HTTP success with no body is only logged; nothing on the screen changes.
                Log.e("AcmeApp", "ProblemAtEndPoint");
            }
        } else {
            // A non-2xx HTTP status is only logged as well.
            AppUtils.log("failedToGetAPI ||| ");
        }
    }

    /**
     * Delegates to the wrapped ContentInfo. Any dispatcher whose target is not a ContentInfo
     * throws ClassCastException here, whatever its type.
     */
    @Override
    public ClipData getClip() {
        return ((ContentInfo) target).getClip();
    }

    /**
     * Same delegation as getClip: the flags come straight from the wrapped ContentInfo.
     */
    @Override
    public int getFlags() {
        return ((ContentInfo) target).getFlags();
    }

    /**
     * Type 16 schedules a TaskRunnable built with code 27 and this dispatcher, to run after 2000
     * ms. The no-argument Handler binds to the calling thread's Looper, so this must be called on
     * a thread that has one.
     */
    @Override
    public void onResultReady(boolean final_attempt) {
        switch (type) {
            case 16:
                new Handler().postDelayed(new androidx.activity.TaskRunnable(27, this), 2000L);
                return;
            default: {
                // The target must be a MultiCallback whose own target is an ActionClickListener2.
                // The screen is popped first, and the host fragment is reloaded afterwards.
                ActionClickListener2 listener = (ActionClickListener2) ((MultiCallback) target).target;
                ((ActDashboard) listener.fragment.getActivity()).onBackPressed();
                // Runs after onBackPressed has been requested on the dashboard, and reloads
                // incomes through the fragment's attachmentTask.
                listener.fragment.attachmentTask.loadIncomes();
                return;
            }
        }
    }

    /**
     * Returns the stored target itself, cast to ContentInfo.
     */
    @Override
    public ContentInfo getWrapped() {
        return (ContentInfo) target;
    }

    /**
     * The type is not consulted. The target is treated as a BottomNavigationView whose context
     * must be an ActDashboard. Only the charge and expenses items break out of the switch to set
     * handled to true; every other item returns false, including those that show a fragment.
     */
    @Override
    public boolean onMenuItemSelected(MenuBuilder menu, MenuItem item) {
        switch (type) {
            default: {
                // With a null context nothing is opened and false is returned.
                Context listener = ((BottomNavigationView) target).getContext();
                boolean handled = false;
                if (listener != null) {
                    ActDashboard activity = (ActDashboard) listener;
                    InvoicesFragment invoicesFragment = activity.invoicesFragment;
                    switch (item.getItemId()) {
                        // Both ads items show a fixed snackbar message on the dashboard view and
                        // return false.
                        case R.id.navigation_malek_ads:
                        case R.id.navigation_saken_ads:
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, "این امکان به زودی ارائه خواهد شد",
                                    Snackbar.LENGTH_LONG, "هشدار", null);
                            return handled;
                        case R.id.navigation_malek_charge:
                            // Opens ActCharge with the dashboard's tower and contract fields as
                            // extras, and towerIsActive fixed at 0. FLAG_ACTIVITY_CLEAR_TOP reuses
                            // an existing ActCharge in the task and finishes the activities above
                            // it.
                            Intent intent = new Intent(activity, ActCharge.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtra("towerId", activity.towerId);
                            intent.putExtra("towerName", activity.towerName);
                            intent.putExtra("towerIsActive", 0);
                            intent.putExtra("suitecnt", activity.suiteCount);
                            intent.putExtra("userMobile", activity.userMobile);
                            intent.putExtra("contractStartDate", activity.contractStartDate);
                            intent.putExtra("contractExDate", activity.contractEndDate);
                            activity.startActivity(intent);
                            break;
                        case R.id.navigation_malek_expenses:
                            // The expenses screen is opened through the dashboard's static helper.
                            ActDashboard.openExpenses(activity);
                            break;
                        case R.id.navigation_malek_invoice:
                            // Both invoice items show the same invoicesFragment instance held by
                            // the dashboard.
                            activity.showFragment(invoicesFragment);
                            return handled;
                        case R.id.navigation_saken_invoices:
                            activity.showFragment(invoicesFragment);
                            return handled;
                        case R.id.navigation_saken_services:
                            activity.showFragment(activity.ourServicesFragment);
                            return handled;
                        case R.id.navigation_saken_transactions:
                            activity.showFragment(activity.transactionsFragment);
                            return handled;
                        default:
                            return handled;
                    }
                    // Reached only through a break, that is, after the charge or expenses item was
                    // handled.
                    handled = true;
                }
                return handled;
            }
        }
    }

    /**
     * The target is a DashboardClickListener whose fragment is an AddTransferFragment. When both
     * an attachment file and an image URI are present, the text is uploaded with them and a
     * MultiCallback of code 26 wrapping this dispatcher. Otherwise the fragment is closed through
     * closeAfterSave.
     */
    @Override
    public void onResult(String text) {
        AddTransferFragment addTransferFragment = ((DashboardClickListener) target).fragment;
        File file = addTransferFragment.attachmentFile;
        if (file != null) {
            Uri image = addTransferFragment.imageUri;
            if (image != null) {
                AddTransferFragment.uploadAttachment(addTransferFragment, file, image, text, new MultiCallback(26, this));
                return;
            }
        }
        AddTransferFragment.closeAfterSave(addTransferFragment);
    }

    /**
     * Returns the source of the wrapped ContentInfo, again requiring a ContentInfo target.
     */
    @Override
    public int getSource() {
        return ((ContentInfo) target).getSource();
    }

    /**
     * Every type returns at once, so a menu mode change has no effect here.
     */
    @Override
    public void onMenuModeChange(MenuBuilder menu) {
        switch (type) {
            default:
                return;
        }
    }

    /**
     * Each type, including 13 and 15, only dismisses the dialog. The target is not touched on the
     * negative button.
     */
    @Override
    public void onNegative(Dialog dialog) {
        switch (this.type){
            case 13:
                        dialog.dismiss();
                        return;
            case 15:
                        dialog.dismiss();
                        return;
            default:
                        dialog.dismiss();
                        return;
        }
    }

    /**
     * Routes on type. Cases 0, 4 to 8, 12, 14, 18, 23 and 28 are handled inline and 24 to 27 by
     * the private handlers above. Every other number, 1 included, reaches the default branch,
     * which casts the target to InvoicesFragment.
     */
    @Override
    public void onResponse(Call call, Response response) {
        switch (this.type){
            case 0: {
            // Type 0 loads the user's towers for ActUserSuiteList. On status 1 it fills the tower
            // list and may open a dialog about a pending transfer.
            ActUserSuiteList activity = (ActUserSuiteList) target;

            // towerData is refilled below. listAdapter is a GiftBinding whose fields hold the
            // transfer values used by the dialog.
            ArrayList ItemList2 = activity.towerData;
            GiftBinding data2 = activity.listAdapter;
            if (response.isSuccessful()) {
                TransferTowerResponse value = (TransferTowerResponse) response.body();
                if (value != null) {
                    // The status goes into pageState, the message into roleName and the raw tower
                    // list into itemList.
                    activity.pageState = value.getStatus();
                    activity.roleName = value.getMessage();
                    activity.itemList = value.getData();
                    ArrayList<SuiteRowDetail> localItemList = new ArrayList<>();

                    localItemList.clear();
                    switch (activity.pageState) {
                        case 1:
                            // Cleared before the refill so a repeated response does not duplicate
                            // towers.
                            ItemList2.clear();
                            for (int i = 0; i < activity.itemList.size(); i++) {
                                TowerItem item = new TowerItem();
                                // Chained assignments: name and towerName both receive the title,
                                // and towerId and code both receive the tower id.
                                item.name = item.towerName = ((TowerDetail) activity.itemList.get(i)).getTitle();
                                item.address = ((TowerDetail) activity.itemList.get(i)).getAddress();
                                item.towerId = item.code = ((TowerDetail) activity.itemList.get(i)).getTowerId();
                                item.type = ((TowerDetail) activity.itemList.get(i)).getTowerType();
                                item.city = ((TowerDetail) activity.itemList.get(i)).getCity();
                                item.cityName = ((TowerDetail) activity.itemList.get(i)).getCityName();
                                item.shabaNumber = ((TowerDetail) activity.itemList.get(i)).getShabaNumber();
                                item.suiteCount = ((TowerDetail) activity.itemList.get(i)).getCountSuite();
                                // extraInfo takes the initial cost, showDebts getShowBedSuite, and
                                // lock getLockEntrySuite. The item names differ from the server
                                // fields.
                                item.extraInfo = ((TowerDetail) activity.itemList.get(i)).getInitialCost();
                                item.sahebName = ((TowerDetail) activity.itemList.get(i)).getShabaName();
                                item.sahebFamily = ((TowerDetail) activity.itemList.get(i)).getShabaFamily();
                                item.showDebts = ((TowerDetail) activity.itemList.get(i)).getShowBedSuite();
                                item.showCashdesk = ((TowerDetail) activity.itemList.get(i)).getShowCashDesk();
                                item.terms = ((TowerDetail) activity.itemList.get(i)).getTerms();
                                item.lock = ((TowerDetail) activity.itemList.get(i)).getLockEntrySuite();
                                item.cashAmount = ((TowerDetail) activity.itemList.get(i)).getCashAmount();
                                item.cashDate = ((TowerDetail) activity.itemList.get(i)).getCashdeskDate();
                                ItemList2.add(item);

                                SuiteRowDetail row = new SuiteRowDetail();
                                row.title = ((TowerDetail) activity.itemList.get(i)).getTitle();
                                row.accountId = ((TowerDetail) activity.itemList.get(i)).getAccountId();
                                row.address = ((TowerDetail) activity.itemList.get(i)).getAddress();
                                row.createDate = ((TowerDetail) activity.itemList.get(i)).getCreateDate();
                                row.towerId = ((TowerDetail) activity.itemList.get(i)).getTowerId();
                                row.towerType = ((TowerDetail) activity.itemList.get(i)).getTowerType();
                                row.countSuite = ((TowerDetail) activity.itemList.get(i)).getCountSuite();
                                row.city = ((TowerDetail) activity.itemList.get(i)).getCity();
                                row.city = ((TowerDetail) activity.itemList.get(i)).getCityName();
                                row.shabaNumber = ((TowerDetail) activity.itemList.get(i)).getShabaNumber();
                                localItemList.add(row);
                            }
                            // An adapter is bound only when towers exist; an empty list is only
                            // logged and the recycler keeps its previous adapter.
                            if (ItemList2.size() > 0) {
                                // The activity's suiteId is passed to the adapter as its
                                // presenter.
                                String suiteCode = activity.suiteId;
                                TowerListAdapter adapter = new TowerListAdapter(0);
                                adapter.data = ItemList2;
                                adapter.activity = activity;
                                adapter.presenter = suiteCode;
                                activity.suitRecycler.setHasFixedSize(false);
                                Context context = Global.appContext;
                                LinearLayoutManager layoutManager1 = new LinearLayoutManager(context);
                                layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                                activity.suitRecycler.setLayoutManager(layoutManager1);
                                activity.suitRecycler.setAdapter(adapter);
                            } else {
                                AppUtils.log("no tower in your account");
                            }
                            // readFirstItem runs and the loading dialog closes before the transfer
                            // check, so they happen even when no dialog follows.
                            activity.readFirstItem();
                            activity.loadingDialog.dismiss();
                            TransferInfo info = value.getTransfer();
                            // The transfer values are read only when the response carries a
                            // TransferInfo and the tower list is empty.
                            if ((info != null) && (activity.itemList.size() < 1)) {
                                // The transfer values are parked in GiftBinding fields by
                                // position. isMale holds the message, androidMobile the title,
                                // refreshToken the sheba number and userMobile the cashdesk
                                // amount.
                                data2.isMale = info.getMsg();
                                data2.androidMobile = info.getTitle();
                                data2.refreshToken = info.getShabaNumber();
                                data2.userMobile = info.getCashdeskAmount();
                                activity.suiteCode = String.valueOf(info.getId());
                                activity.towerCode = info.getTowerId();
                                // The dialog opens only while the activity is not refreshing and
                                // the message is not empty. The cast and equals call need a
                                // non-null message.
                                if (!activity.isRefreshing && !((String) data2.isMale).equals("")) {
                                    String androidMobile = (String) data2.androidMobile;
                                    String refreshToken = (String) data2.refreshToken;
                                    String userMobile = (String) data2.userMobile;
                                    if (userMobile == null) userMobile = "";
                                    // Builds a title-less dialog from the dialog_logout layout,
                                    // sized to wrap its content, with its title text set to the
                                    // TransferInfo title.
                                    Dialog dialog = new Dialog(activity);
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                    dialog.setCancelable(true);
                                    // The later setCancelable(false) is the one that takes effect,
                                    // so back and outside touches do not close the dialog and only
                                    // its buttons do.
                                    dialog.setCancelable(false);
                                    dialog.setContentView(R.layout.dialog_logout);
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                                    TextView vt = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                                    Button dialog_btn_exit = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                                    View dialog_btn_pashtiban = (Button) dialog.findViewById(R.id.dialog_logout_btn_after);
                                    Button cancel_btn = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                                    dialog_btn_pashtiban.setVisibility(View.VISIBLE);
                                    dialog_btn_pashtiban.setVisibility(View.VISIBLE);
                                    vt.setText(androidMobile);
                                    // The cancel button is relabelled with the yes string and gets
                                    // a ClickListener with code 2, the sheba number and the
                                    // cashdesk amount. The exit button gets the no string and
                                    // SuiteActionClickListener code 1.
                                    cancel_btn.setText(activity.getString(R.string.userSuit_yes));
                                    cancel_btn.setBackgroundColor(activity.getResources().getColor(R.color.colorPrimary));
                                    cancel_btn.setOnClickListener(new ClickListener(activity, dialog, refreshToken, userMobile, 2));
                                    dialog_btn_exit.setText(activity.getString(R.string.userSuit_no));
                                    dialog_btn_exit.setBackgroundColor(activity.getResources().getColor(R.color.colorSuitListRedLine));
                                    dialog_btn_exit.setOnClickListener(new SuiteActionClickListener(activity, dialog, 1));
                                    // The third button is styled and wired after show; its views
                                    // already exist in the content view, so this works.
                                    dialog.show();
                                    dialog_btn_pashtiban.setBackgroundColor(activity.getResources().getColor(R.color.grayListLine));
                                    dialog_btn_pashtiban.setOnClickListener(new SuiteActionClickListener(activity, dialog, 2));
                                }
                            }
                            break;
                        // Status 200 closes the loading dialog, then requests a new token.
                        case 200:
                            activity.loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                            break;
                        default:
                            activity.loadingDialog.dismiss();
                            HelperView.showSnackbar(ActUserSuiteList.rootView,
                            activity.roleName,
                            Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                } else {
                    // A missing body or HTTP error in type 0 is only logged, so the loading dialog
                    // stays open.
                    Log.e("AcmeApp", "ProblemAtEndPoint");
                }
            } else {
                AppUtils.log("failedToGetAPI ||| ");
            }
            break;
            }
            case 4: {
                    // Type 4: the target is an ExpenseAdapter, whose activity field is an
                    // ActExpensesTab. The status and message are stored on the adapter.
                    ExpenseAdapter b1 = (ExpenseAdapter) target;
                    ActExpensesTab activity1 = b1.activity;
                    if (response.isSuccessful()) {
                        TowerInfoResponse v1 = (TowerInfoResponse) response.body();
                        if (v1 != null) {
                            b1.status = v1.getStatus();
                            b1.message = v1.getMessage();
                            AppUtils.log("dataStatus ||| " + b1.status + "||| message data" + b1.message);
                            // The loading dialog closes for every parsed body, before the status
                            // is checked.
                            activity1.loadingDialog.dismiss();
                            switch (b1.status) {
                                case 1:
                                    // On success the activity switches to the adapter's dateType
                                    // as its tab position and refreshes that tab. Status 1 uses a
                                    // different snackbar action label from the other statuses.
                                    activity1.currentTabPosition = b1.dateType;
                                    activity1.refreshCurrentTab();
                                    HelperView.showSnackbar(ActUserSuiteList.rootView, b1.message,
                                            Snackbar.LENGTH_LONG, "توجه", null);
                                    break;
                                default:
                                    HelperView.showSnackbar(ActUserSuiteList.rootView, b1.message,
                                            Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                        } else {
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                    }
                    break;
            }
            case 5: {
                    // Type 5: the target is an ExpenseAdapter2 whose activity field holds a
                    // Dialog, dataSource a SubjectListDialog2 and placeholder an
                    // AddIncomeFragment.
                    ExpenseAdapter2 b2 = (ExpenseAdapter2) target;
                    if (response.isSuccessful()) {
                        TowerInfoResponse r2 = (TowerInfoResponse) response.body();
                        if (r2 != null) {
                            b2.status = r2.getStatus();
                            b2.message = r2.getMessage();

                            AppUtils.log("dataStatus ||| " + b2.status + "||| message data" + b2.message);
                            ((Dialog) b2.activity).dismiss();
                            switch (b2.status) {
                                // On status 1 the subject list dialog is closed and the fragment's
                                // onResume is called directly.
                                case 1:
                                    ((SubjectListDialog2) b2.dataSource).dismiss();
                                    ((AddIncomeFragment) b2.placeholder).onResume();
                                    HelperView.showSnackbar(ActUserSuiteList.rootView, b2.message,
                                    Snackbar.LENGTH_LONG, "توجه", null);
                                    break;
                                default:
                                    HelperView.showSnackbar(ActUserSuiteList.rootView, b2.message,
                                    Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                        } else {
                            // Unlike types 4 and 6, a missing body or HTTP error here also closes
                            // the dialog and shows a fixed error message.
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                            ((Dialog) b2.activity).dismiss();
                            HelperView.showSnackbar(ActUserSuiteList.rootView, "خطا در اتصال به سرور",
                                    Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                        ((Dialog) b2.activity).dismiss();
                        HelperView.showSnackbar(ActUserSuiteList.rootView, "خطا در اتصال به سرور",
                                Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                    break;
            }
            case 6: {
                    // Type 6: the target is a TowerListAdapter whose activity is an
                    // ActUserSuiteList. On status 1 the activity's views are rebuilt through
                    // initViews.
                    TowerListAdapter b3 = (TowerListAdapter) target;
                    ActUserSuiteList a3 = (ActUserSuiteList) b3.activity;

                    if (response.isSuccessful()) {
                        TowerInfoResponse v3 = (TowerInfoResponse) response.body();
                        if (v3 != null) {
                            b3.status = v3.getStatus();
                            b3.message = v3.getMessage();
                            AppUtils.log("dataStatus ||| " + b3.status + "||| message data" + b3.message);

                            a3.loadingDialog.dismiss();
                            switch (b3.status) {
                                case 1:
                                    a3.initViews();
                                    HelperView.showSnackbar(ActUserSuiteList.rootView, b3.message,
                                    Snackbar.LENGTH_LONG, "توجه", null);
                                    break;
                                default:
                                    HelperView.showSnackbar(ActUserSuiteList.rootView, b3.message,
                                    Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                        } else {
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                    }
                    break;
            }
            case 7: {
            // Type 7: the target is a TurnoverAdapter whose activity must be an ActDashboard,
            // although it is first cast to HostActivity.
            TurnoverAdapter b4 = (TurnoverAdapter) target;
                    HostActivity activity2 = (HostActivity) b4.activity;

                    if (response.isSuccessful()) {
                        TowerInfoResponse v4 = (TowerInfoResponse) response.body();
                        if (v4 != null) {
                            int dataStatus = v4.getStatus();
                            String message = v4.getMessage();
                            AppUtils.log("dataStatus ||| " + dataStatus + "||| message data" + message);
                            ActDashboard activity3 = (ActDashboard) activity2;
                            // dataChanged is set for every parsed body, whether or not the status
                            // is 1.
                            activity3.dataChanged = true;
                            activity3.loadingDialog.dismiss();
                            if (dataStatus == 1) {
                                // On success the adapter's provider is resumed directly, then the
                                // message is shown on the dashboard view.
                                b4.provider.onResume();
                                ActDashboard activity4 = (ActDashboard) activity2;
                                HelperView.showSnackbar(ActDashboard.contentDashboardView, message,
                                Snackbar.LENGTH_LONG, "توجه", null);
                            } else {
                                ActDashboard activity4 = (ActDashboard) activity2;
                                HelperView.showSnackbar(ActDashboard.contentDashboardView, message,
                                Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                        } else {
                            // A missing body or HTTP error closes the loading dialog and shows a
                            // fixed error message on the dashboard view.
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                            ((ActDashboard) activity2).loadingDialog.dismiss();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                        ((ActDashboard) activity2).loadingDialog.dismiss();
                        HelperView.showSnackbar(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                    }
                    break;
            }
            case 8: {
            // Type 8: the target is a SuiteListAdapter. Its dialog is closed before anything else,
            // so every response path closes it.
            SuiteListAdapter b5 = (SuiteListAdapter) target;
                    b5.dialog.dismiss();
                    if (response.isSuccessful()) {
                        TowerInfoResponse v5 = (TowerInfoResponse) response.body();
                        if (v5 != null) {
                            b5.status = v5.getStatus();
                            b5.message = v5.getMessage();
                            AppUtils.log("dataStatus ||| " + b5.status + "||| message data" + b5.message);
                            b5.dialog.dismiss();
                            switch (b5.status) {
                                // On status 1 the adapter's activity rebuilds its views.
                                case 1:
                                    b5.activity.initViews();
                                    HelperView.showSnackbar(ActUserSuiteList.rootView, b5.message,
                                    Snackbar.LENGTH_LONG, "توجه", null);
                                    break;
                                default:
                                    HelperView.showSnackbar(ActUserSuiteList.rootView, b5.message,
                                    Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                        } else {
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                    }
                    break;
            }
            case 12: {
            // Type 12: the target is an InsertTowerDialog. The response is a list of named items
            // stored as RealmCities rows and offered in the city field.
            InsertTowerDialog r2 = (InsertTowerDialog) target;
                    ArrayList listItems2 = r2.placeholders;
                    if (response.isSuccessful()) {
                        ItemListResponse value1 = (ItemListResponse) response.body();
                        if (value1 != null) {
                            // The old items are cleared before the status is read, and on status 1
                            // the field is replaced by the response list.
                            r2.pendingItems.clear();
                            r2.status = 0;
                            r2.status = value1.getStatus();
                            String message1 = value1.getMessage();
                            switch (r2.status) {
                                case 1:
                                    r2.pendingItems = value1.getData();
                                    if (r2.pendingItems.size() > 0) {
                                        r2.realm = Realm.getInstance(Global.realm);
                                        r2.realm.beginTransaction();

                                        for (int i = 0; i < r2.pendingItems.size(); i++) {
                                            RealmCities row = new RealmCities();
                                            // Each id string is parsed to an int for the
                                            // RealmCities id, and the name is copied as is.
                                            row.setId(AppUtils.parseInt(((NamedItem) r2.pendingItems.get(i)).getId()));
                                            row.setName(((NamedItem) r2.pendingItems.get(i)).getName());
                                            listItems2.add(row);
                                        }
                                        // The rows are written in one transaction, which is
                                        // committed, and then the Realm instance is closed.
                                        r2.realm.copyToRealmOrUpdate(listItems2);
                                        r2.realm.commitTransaction();
                                        r2.realm.close();
                                        // The adapter is filled from helper.listNames(), read
                                        // after the commit, and kept in cities.
                                        ArrayList cityList = r2.helper.listNames();
                                        r2.cities = cityList;
                                        // loads and display city list

                                        if (!cityList.isEmpty()) {
                                            HostActivity myActivity = (HostActivity) r2.getActivity();
                                            ArrayAdapter spinnerAdapter =
                                            new ArrayAdapter<>(myActivity, android.R.layout.simple_list_item_1, cityList);
                                            r2.cityEdit.setAdapter(spinnerAdapter);
                                        }
                                    } else
                                        HelperView.showSnackbar(r2.rootView, "داده ای موجود نیست!",
                                                Snackbar.LENGTH_LONG, "هشدار", null);
                                    break;
                                default:
                                    HelperView.showSnackbar(r2.rootView, message1,
                                    Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                        } else
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                    } else
                        AppUtils.log("failedToGetAPI ||| ");
                    break;
            }
            case 14: {
                    // Type 14: the target is an AddIncomeFragment. Its residentRows list is
                    // cleared on any HTTP success, before the body is checked.
                    AddIncomeFragment r1 = (AddIncomeFragment) target;
                    ArrayList listItems = r1.residentRows;

                    if (response.isSuccessful()) {
                        listItems.clear();
                        ResidentListResponse value3 = (ResidentListResponse) response.body();
                        if (value3 != null) {
                            r1.status = value3.getStatus();
                            r1.responseMessage = value3.getMessage();
                            r1.residents = value3.getData();

                            switch (r1.status) {
                                case 1:
                                    AppUtils.log("dataStatus ||| " + r1.status + "||| message data" + r1.responseMessage + "|| data count :" + r1.residents.size());
                                    for (int i = 0; i < r1.residents.size(); i++) {
                                        RealmTowerSubject row = new RealmTowerSubject();
                                        // RoleData fields are mapped by position: id to subjectID,
                                        // address to subjectType, createDate to color, maxUser to
                                        // towerID and title to title.
                                        row.setSubjectID(((RoleData) r1.residents.get(i)).getId());
                                        row.setSubjectType(((RoleData) r1.residents.get(i)).getAddress());
                                        row.setColor(((RoleData) r1.residents.get(i)).getCreateDate());
                                        row.setTowerID(((RoleData) r1.residents.get(i)).getMaxUser());
                                        row.setTitle(((RoleData) r1.residents.get(i)).getTitle());
                                        listItems.add(row);
                                    }
                                    // The RealmTowerSubject table is emptied and refilled in one
                                    // transaction, and the instance is closed afterwards.
                                    Realm realm = Realm.getInstance(Global.realm);
                                    realm.beginTransaction();
                                    realm.delete(RealmTowerSubject.class);
                                    realm.copyToRealmOrUpdate(listItems);
                                    realm.commitTransaction();
                                    realm.close();

                                    // The dismiss is guarded, so a failure there is logged instead
                                    // of escaping the callback.
                                    try {
                                        ((ActDashboard) r1.getActivity()).loadingDialog.dismiss();
                                    } catch (Exception ex) {
                                        Log.e("AcmeApp", ex.getMessage());
                                    }
                                    break;
                                default:
                                    ((ActDashboard) r1.getActivity()).loadingDialog.dismiss();
                                    HelperView.showSnackbar(r1.rootView,
                                    r1.responseMessage,
                                    Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                        } else
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                    }
                    break;
            }
            case 18: {
            // Type 18: the target is an AddSuiteFragment2. The status is stored in suiteIndex and
            // the message in ownerBalanceText.
            AddSuiteFragment2 r4 = (AddSuiteFragment2) target;
                    if (response.isSuccessful()) {
                        TowerInfoResponse value4 = (TowerInfoResponse) response.body();
                        if (value4 != null) {
                            r4.suiteIndex = value4.getStatus();
                            r4.ownerBalanceText = value4.getMessage();

                            // Status 1 closes the dialog, shows the message and goes back. Any
                            // status from 2 up, except 200, opens the update dialog with the
                            // message. 200 requests a token, and 0 or a negative value shows the
                            // message. For example, status 3 opens the update dialog.
                            if (r4.suiteIndex == 1) {
                                ((ActDashboard) r4.getActivity()).loadingDialog.dismiss();
                                HelperView.showSnackbar(r4.rootView, r4.ownerBalanceText,
                                Snackbar.LENGTH_LONG, "توجه", null);
                            ((ActDashboard) r4.getActivity()).onBackPressed();

                            } else if (r4.suiteIndex >= 2 && r4.suiteIndex != 200){
                                ((ActDashboard) r4.getActivity()).loadingDialog.dismiss();
                                ((ActDashboard) r4.getActivity()).showUpdateDialog( 1, r4.ownerBalanceText);
                            } else if (r4.suiteIndex == 200) {
                                Global.requestAuthToken(Global.getUserInfo());
                            } else {
                                ((ActDashboard) r4.getActivity()).loadingDialog.dismiss();
                                HelperView.showSnackbar(r4.rootView, r4.ownerBalanceText,
                                Snackbar.LENGTH_LONG, "هشدار", null);
                            }

                        } else {
                            // A missing body or HTTP error closes the dialog and shows the
                            // server-error string.
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                            ((ActDashboard) r4.getActivity()).loadingDialog.dismiss();
                            Snackbar bar = Snackbar.make(r4.rootView,
                            r4.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                            bar.setAction("هشدار", null);
                            bar.show();
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                        ((ActDashboard) r4.getActivity()).loadingDialog.dismiss();
                        Snackbar bar = Snackbar.make(r4.rootView,
                        r4.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                    }
                    break;
            }
            case 23: {
                // Type 23: the target is an AddTransferFragment. The response lists the tower's
                // suites; its pendingFiles list is refilled with SuitItem rows.
                AddTransferFragment r6 = (AddTransferFragment) target;
                    ArrayList listItems4 = r6.pendingFiles;
                    if (response.isSuccessful()) {
                        TowerSuitesResponse value6 = (TowerSuitesResponse) response.body();
                        if (value6 != null) {
                            // lastSelection receives the status, sourceName the message and items
                            // the raw suite list.
                            r6.lastSelection = value6.getStatus();
                            r6.sourceName = value6.getMessage();
                            r6.items = value6.getData();
                            // Cleared before the status switch, so a non-1 status leaves the list
                            // empty.
                            listItems4.clear();
                            switch (r6.lastSelection) {
                                case 1:
                                    for (int i = 0; i < r6.items.size(); i++) {
                                        SuitItem listItem = new SuitItem();
                                        listItem.title = ((SuiteDetail) r6.items.get(i)).getTitle();
                                        listItem.malekName = ((SuiteDetail) r6.items.get(i)).getMalekName();
                                        listItem.sakenName = ((SuiteDetail) r6.items.get(i)).getSakenName();
                                        listItem.suiteId = ((SuiteDetail) r6.items.get(i)).getSuiteId();
                                        listItem.personCount = ((SuiteDetail) r6.items.get(i)).getPersonCount();
                                        listItem.floor = ((SuiteDetail) r6.items.get(i)).getFloor();
                                        listItem.isEmpty = ((SuiteDetail) r6.items.get(i)).getIsEmpty();
                                        listItem.parkingCount = ((SuiteDetail) r6.items.get(i)).getParkingCount();
                                        listItem.area = ((SuiteDetail) r6.items.get(i)).getArea();
                                        listItem.malekNumber = ((SuiteDetail) r6.items.get(i)).getMalekNumber();
                                        listItem.sakenNumber = ((SuiteDetail) r6.items.get(i)).getSakenNumber();
                                        listItem.block = ((SuiteDetail) r6.items.get(i)).getBlock();
                                        listItem.bedSaken = ((SuiteDetail) r6.items.get(i)).getBedSaken();
                                        listItem.bedSakenSettle = ((SuiteDetail) r6.items.get(i)).getBedSakenSettle();
                                        listItem.bedMalek = ((SuiteDetail) r6.items.get(i)).getBedMalek();
                                        listItem.bedMalekSettle = ((SuiteDetail) r6.items.get(i)).getBedMalekSettle();
                                        listItem.sakenDefaultCharge = ((SuiteDetail) r6.items.get(i)).getSakenDefaultCharge();
                                        listItem.malekDefaultCharge = ((SuiteDetail) r6.items.get(i)).getMalekDefaultCharge();
                                        listItems4.add(listItem);
                                    }
                                    // each suite appears twice: once per role
                                    ArrayList<SpinnerItem> condition3 = new ArrayList<>();
                                    for (Object suite : listItems4) {
                                        SuitItem entry = (SuitItem) suite;
                                        for (int a = 1; a <= 2; a++) {
                                            SpinnerItem ab12 = new SpinnerItem();
                                            ab12.suiteId = "";
                                            ab12.role = "";
                                            ab12.title = "";
                                            ab12.sakenName = "";
                                            ab12.malekName = "";
                                            ab12.suiteId = entry.suiteId;
                                            ab12.role = "" + a;
                                            ab12.sakenName = entry.sakenName;
                                            ab12.malekName = entry.malekName;
                                            ab12.title = entry.title;
                                            condition3.add(ab12);
                                        }
                                    }
                                    HostActivity myActivity1 = (HostActivity) r6.getActivity();
                                    // ArrayAdapter with simple_list_item_1 shows each SpinnerItem
                                    // through its toString.
                                    ArrayAdapter<SpinnerItem> spinnerAdapter1 = new ArrayAdapter<>(myActivity1, android.R.layout.simple_list_item_1, condition3);
                                    // The adapter is set only when there is at least one entry, so
                                    // no suites leaves the previous adapter in place.
                                    if (!spinnerAdapter1.isEmpty()) {
                                        r6.usersSpinner.setAdapter(spinnerAdapter1);
                                    }

                                    // When an existing transaction is being edited, the form is
                                    // filled from the dashboard's selectedTransaction.
                                    if (!r6.isNewTransfer) {
                                        Transaction saleItem = ((ActDashboard) (r6).getActivity()).selectedTransaction;

                                        if (saleItem.getPayerType().equals("1")) {
                                            String.format(
                                            Global.appContext.getString(R.string.turnover_receipment_saken),
                                            saleItem.accountTitle,
                                            (saleItem.sakenName == null) ? "" : saleItem.sakenName);
                                        } else {
                                            String.format(
                                            Global.appContext.getString(R.string.turnover_receipment_malek),
                                            saleItem.accountTitle,
                                            (saleItem.ownerName == null) ? "" : saleItem.ownerName);
                                        }
                                        // The spinner's text is set to the transaction title, not
                                        // to one of the adapter entries.
                                        r6.usersSpinner.setText(saleItem.title);

                                        String Balance;
                                        // Operation types "2" and "5" show the debit amount and
                                        // every other type shows the credit amount. For example,
                                        // type "1" fills the balance with creditAmount.
                                        if (!saleItem.operationType.equals("2") && !saleItem.operationType.equals("5")) {
                                            Balance = saleItem.creditAmount;
                                        } else 
                                            Balance = saleItem.debitAmount;
                                        
                                        r6.balanceEdit.setText(Balance);

                                        Date date = new Date();
                                    // A datetime that fails to parse is ignored, and the date
                                    // field shows the current date kept from the new Date above.
                                    DateFormat formatter = new SimpleDateFormat( "yyyy-MM-dd hh:mm:ss");
                                        try {
                                            date = formatter.parse(saleItem.datetime);
                                        } catch (ParseException e) {
                                        }
                                        r6.dateEdit.setText( AddTransferFragment.formatDate(date));

                                        r6.descriptionEdit.setText(saleItem.description);
                                        // The edit keeps the transaction id. categoryId takes the
                                        // suite id and subCategoryId the payer type.
                                        r6.transferId = saleItem.id;
                                        r6.categoryId = saleItem.suiteId;
                                        r6.subCategoryId = saleItem.getPayerType();

                                        // show settlement if active
                                        if (saleItem.operationType.equals("2") || saleItem.operationType.equals("3")) {
                                            r6.expenseNameEdit.setText(saleItem.accountName == null ? "" : saleItem.accountName);
                                            r6.expenseNameEdit.setVisibility(View.VISIBLE);
                                            r6.spinnerTitle.setText(r6.getString(R.string.dialog_settlement_for));
                                            r6.usersSpinner.setVisibility(View.GONE);

                                            // formats settlement options
                                            boolean condition1 = AppUtils.parseInt(saleItem.getSettleState()) < 0;
                                            r6.dateLayout.setAlpha(condition1 ? 0.4f : 1f);
                                            r6.dateLayout.setEnabled(condition1);
                                            r6.dateLayout.setClickable(condition1);
                                            Log.d("residinja?", saleItem.getSettleState() + "*/");
                                        }
                                        // && binds tighter than ||. Both fields are locked when
                                        // the settle state is "1" to "4" with type "1", or type
                                        // "4" with settle state "1", or the type is empty, or the
                                        // type is "3". For example, type "3" locks them even after
                                        // the date was enabled above, and type "1" with settle
                                        // state "5" leaves both enabled.
                                        if ((saleItem.getSettleState() != null &&
                                                (saleItem.getSettleState().equals("1") || saleItem.getSettleState().equals("2") || saleItem.getSettleState().equals("3")
                                                        || saleItem.getSettleState().equals("4"))) && (saleItem.operationType.equals("1")) || (saleItem.operationType.equals("4") && "1".equals(saleItem.getSettleState()))
                                                || saleItem.operationType.equals("") || saleItem.operationType.equals("3")) {
                                            r6.balanceLayout.setAlpha(0.4f);
                                            r6.balanceLayout.setEnabled(false);
                                            r6.balanceLayout.setClickable(false);
                                            r6.dateLayout.setAlpha(0.4f);
                                            r6.dateLayout.setEnabled(false);
                                            r6.dateLayout.setClickable(false);
                                        } else {
                                            r6.balanceLayout.setAlpha(1f);
                                            r6.balanceLayout.setEnabled(true);
                                            r6.balanceLayout.setClickable(true);
                                            r6.dateLayout.setAlpha(1f);
                                            r6.dateLayout.setEnabled(true);
                                            r6.dateLayout.setClickable(true);
                                        }
                                    }
                                    // The dismiss is guarded, so a failure there is logged instead
                                    // of escaping the callback.
                                    try {
                                        ((ActDashboard) r6.getActivity()).loadingDialog.dismiss();
                                    } catch (Exception ex) {
                                        Log.e("AcmeApp", ex.getMessage());
                                    }
                                    break;
                                // Status 200 only requests a new token; the loading dialog stays
                                // open.
                                case 200:
                                    Global.requestAuthToken(Global.getUserInfo());
                                    break;
                                default:
                                    ((ActDashboard) r6.getActivity()).loadingDialog.dismiss();
                                    HelperView.showSnackbar(r6.rootView,
                                    r6.sourceName,
                                    Snackbar.LENGTH_LONG, "هشدار", null);
                            }
                        } else {
                            Log.e("AcmeApp", "ProblemAtEndPoint");
                            ((ActDashboard) r6.getActivity()).loadingDialog.dismiss();
                            Snackbar bar = Snackbar.make(r6.rootView,
                            r6.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                            bar.setAction("هشدار", null);
                            bar.show();
                        }
                    } else {
                        AppUtils.log("failedToGetAPI ||| ");
                        ((ActDashboard) r6.getActivity()).loadingDialog.dismiss();
                        Snackbar bar = Snackbar.make(r6.rootView,
                        r6.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                    }
                    break;
            }
            // Types 24 to 27 each go to their private handler with the same call and response.
            case 24:
                    handleCashdeskResponse(call, response);
                    break;
            case 25:
                    handleExpensesResponse(call, response);
                    break;
            case 26:
                    handleIncomeResponse(call, response);
                    break;
            case 27:
                handleReportResponse(call, response);
                    break;
            case 28: {
            // Type 28: the target is an InvoiceFragment2. Only the status and message are stored;
            // no view changes and nothing is shown on any path.
            InvoiceFragment2 r11 = (InvoiceFragment2) target;
                    if (response.isSuccessful()) {
                        ContractListResponse value7 = (ContractListResponse) response.body();
                        if (value7 != null) {
                            r11.requestCode = value7.getStatus();
                            r11.ownerAccount = value7.getMessage();
                        }
                    }
                    break;
            }
            default: {
            // Default branch for every unlisted type: the target is an InvoicesFragment showing
            // the invoice list with a payable total.
            InvoicesFragment r0 = (InvoicesFragment) target;
                    if (response.isSuccessful()) {
                        InvoiceListResponse value5 = (InvoiceListResponse) response.body();
                        if (value5 != null) {
                            switch (value5.getStatus()) {
                                case 1:
                                    // Data and the total are taken only when the list is not
                                    // empty. The invoice sum is stored in the position field.
                                    if (value5.getData().size() > 0) {
                                        r0.itemList = value5.getData();
                                        r0.position = value5.getInvoiceSum();

                                        // A total of zero or less greys out the payment layout,
                                        // disables it and changes its text. For example, a sum of
                                        // 0 disables payment while the rows are still listed.
                                        if (r0.position <= 0){
                                            r0.paymentSubmitLayout.setBackground(r0.getContext().getDrawable(R.drawable.frame_buttom_gray));
                                            r0.paymentSubmitLayout.setEnabled(false);
                                            r0.paymentText.setText(r0.getString(R.string.fragment_invoice_batch_invoice));
                                        }
                                        HelperView.showAppended(new StringBuilder().append(PersianEditText.formatThousands(String.valueOf(
                                        r0.position))).append(" "),
                                        r0.dashboardTitle,
                                        r0.totalPayText);
                                    }

                                    // With empty response data this check reads the itemList the
                                    // fragment already held.
                                    if (r0.itemList.size() > 0) {
                                        ArrayList ItemList = r0.itemList;
                                        if (ItemList.size() > 0) {
                                            r0.noDataLayout.setVisibility(View.GONE);
                                            r0.bodyLayout.setVisibility(View.VISIBLE);
                                            HostActivity myActivity = (HostActivity) r0.getActivity();
                                            // A new MultiTypeAdapter is bound on each status-1
                                            // response with the fragment and its host activity.
                                            // Its extra is set to the value
                                            // HelperView.storedString returns for the ShPCurrency
                                            // preference key with the CToman resource.
                                            MultiTypeAdapter invoiceAdapter = new MultiTypeAdapter(3);
                                            invoiceAdapter.extra = "";
                                            invoiceAdapter.data = ItemList;
                                            invoiceAdapter.activity = r0;
                                            invoiceAdapter.host = myActivity;
                                            SharedPreferences preferences = Global.preferences;
                                            invoiceAdapter.extra = HelperView.storedString(Global.appContext, R.string.CToman, preferences, "ShPCurrency");
                                            r0.invoiceRecycler.setHasFixedSize(false);
                                                // use a linear layout manager
                                                LinearLayoutManager layoutManager = new LinearLayoutManager(myActivity);
                                                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                                            r0.invoiceRecycler.setLayoutManager(layoutManager);
                                            r0.invoiceRecycler.setAdapter(invoiceAdapter);
                                        } else {
                                            AppUtils.log("no invoice in your account");
                                            r0.showNoData();
                                        }
                                    } else {
                                    r0.showNoData();
                                    }
                                    ((ActDashboard) r0.getActivity()).loadingDialog.dismiss();
                                    break;
                                // Any other status closes the dialog, shows the server message on
                                // the dashboard view and switches to the no-data layout.
                                default:
                                    ((ActDashboard) r0.getActivity()).loadingDialog.dismiss();
                                    ActDashboard activity5 = (ActDashboard) r0.getActivity();
                                    Snackbar bar = Snackbar.make(ActDashboard.contentDashboardView,
                                    value5.getMessage(), Snackbar.LENGTH_LONG);
                                    bar.setAction("هشدار", null);
                                    bar.show();
                                        r0.showNoData();
                            }
                        }
                    } else {
                        // A non-2xx HTTP status is logged, closes the loading dialog and shows the
                        // no-data layout.
                        Log.e("AcmeApp", "ProblemAtEndPoint");
                        ((ActDashboard) r0.getActivity()).loadingDialog.dismiss();
                        r0.showNoData();
                    }
            }
            }
    }

    /**
     * Called for a network or conversion failure, with the same routing by type as onResponse.
     * Most branches close their loading UI and show an error snackbar. Type 12 only shows the
     * message, type 8 only closes its dialog, and type 28 only logs.
     */
    @Override
    public void onFailure(Call call, Throwable error) {
        switch (this.type){
            case 0: {
                        ActUserSuiteList b0 = (ActUserSuiteList) target;
                        b0.loadingDialog.dismiss();
                        // The snackbar text includes the throwable's toString, so the raw error
                        // reaches the user.
                        Snackbar bar = Snackbar.make(ActUserSuiteList.rootView,
                        "خطا اتصال :" + error, Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();

                        AppUtils.log("onFailure ||| " + error);
                        return;
            }
            case 4:
                        HelperView.logError("onFailure ||| ", error);
                        ((ExpenseAdapter) target).activity.loadingDialog.dismiss();
                        HelperView.showSnackbar(ActUserSuiteList.rootView,
                        "خطا در ارسال اطلاعات به سرور",
                        Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
            case 5:
                        HelperView.logError("onFailure ||| ", error);
                        ((Dialog) ((ExpenseAdapter2) target).activity).dismiss();
                        HelperView.showSnackbar(ActUserSuiteList.rootView,
                        "خطا در اتصال به سرور",
                        Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
            case 6:
                        HelperView.logError("onFailure ||| ", error);
                        ((ActUserSuiteList) ((TowerListAdapter) target).activity).loadingDialog.dismiss();
                        HelperView.showSnackbar(ActUserSuiteList.rootView,
                        "خطا در ارسال اطلاعات به سرور",
                        Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
            case 7: {
                        HelperView.logError("onFailure ||| ", error);
                        HostActivity activity1 = (HostActivity) ((TurnoverAdapter) target).activity;
                        ((ActDashboard) activity1).loadingDialog.dismiss();
                        ActDashboard activity = (ActDashboard) activity1;
                        HelperView.showSnackbar(ActDashboard.contentDashboardView,
                        "خطا در ارسال اطلاعات به سرور",
                        Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
            }
            case 8:
                        HelperView.logError("onFailure ||| ", error);
                        ((SuiteListAdapter) target).dialog.dismiss();
                        return;
            case 12:
                        HelperView.logError("onFailure ||| ", error);
                        // No loading state is changed here; only the error message is shown on the
                        // dialog's root view.
                        HelperView.showSnackbar(((InsertTowerDialog) target).rootView,
                        "خطا در ارسال اطلاعات به سرور",
                        Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
            case 14: {
                        AddIncomeFragment r9 = (AddIncomeFragment) target;
                        ((ActDashboard) r9.getActivity()).loadingDialog.dismiss();
                        AppUtils.log("onFailure ||| " + error);
                        HelperView.showSnackbar(r9.rootView,
                        "خطا در برقراری اطلاعات از سرور",
                        Snackbar.LENGTH_LONG, "هشدار", null);
                        return;
            }
            case 18: {
                        HelperView.logError("onFailure ||| ", error);
                        AddSuiteFragment2 r4 = (AddSuiteFragment2) target;
                        ((ActDashboard) r4.getActivity()).loadingDialog.dismiss();

                        Snackbar bar = Snackbar.make(r4.rootView,
                        r4.getContext().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                        return;
            }
            case 23: {
                        HelperView.logError("onFailure ||| ", error);
                        AddTransferFragment r6 = (AddTransferFragment) target;
                        ((ActDashboard) r6.getActivity()).loadingDialog.dismiss();
                        Snackbar bar = Snackbar.make(r6.rootView,
                        r6.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                        return;
            }
            case 24: {
                        HelperView.logError("onFailure ||| ", error);
                        CashdeskTurnoverFragment fragment = (CashdeskTurnoverFragment) target;
                        // Same detached-fragment guard as the success path. A failure after
                        // detaching is logged but not shown.
                        if (!fragment.isAdded()) return;
                        if (((ActDashboard) fragment.getActivity()).loadingDialog != null) {
                            ((ActDashboard) fragment.getActivity()).loadingDialog.dismiss();

                        }
                        Snackbar bar = Snackbar.make(fragment.rootView,
                        fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                        return;
            }
            case 25: {
                        HelperView.logError("onFailure ||| ", error);
                        ExpenseIncomeFragment r1 = (ExpenseIncomeFragment) target;
                        // A detached fragment skips the dialog and snackbar, as in the success
                        // handler.
                        if (!r1.isAdded()) return;
                        ((ActExpensesTab) r1.getActivity()).loadingDialog.dismiss();
                        Snackbar bar = Snackbar.make(r1.rootView,
                        r1.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                        return;
            }
            case 26: {
                        HelperView.logError("onFailure ||| ", error);
                        IncomeFragment r8 = (IncomeFragment) target;
                        ((ActDashboard) r8.getActivity()).loadingDialog.dismiss();
                        Snackbar bar = Snackbar.make(r8.rootView,
                        r8.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                        bar.setAction("هشدار", null);
                        bar.show();
                        return;
            }
            case 27: {
                        // The report screen switches to no data and loading off before the fixed
                        // error message is shown.
                        InvoiceFragment r3 = (InvoiceFragment) target;
                        r3.showNoData();
                        AppUtils.log("onFailure ||| " + error);
                            r3.setLoading(false);
                            HelperView.showSnackbar(r3.rootView,
                            "خطا در دریافت از سرور ...",
                            Snackbar.LENGTH_LONG, "هشدار", null);
                    return;
            }
            // Type 28 logs the error and changes nothing on screen.
            case 28:
                        HelperView.logError("onFailure ||| ", error);
                        return;
            default: {
                        // Every unlisted type closes the dashboard's loading dialog, shows no data
                        // and reports on the dashboard view.
                        InvoicesFragment r0 = (InvoicesFragment) target;
                        ((ActDashboard) r0.getActivity()).loadingDialog.dismiss();
                        AppUtils.log("onFailure ||| " + error);
                            r0.showNoData();
                            ActDashboard activity0 = (ActDashboard) r0.getActivity();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView,
                            "خطا در برقراری اطلاعات از سرور",
                            Snackbar.LENGTH_LONG, "هشدار", null);
                            return;
            }
                }
    }

    /**
     * Type 11 wraps the ContentInfo's own text as ContentInfoCompat{...}; every other type uses
     * Object.toString.
     */
    @Override
    public String toString() {
        switch (type) {
            case 11:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Each branch dismisses the dialog first, then asks the target's fragment for the CAMERA
     * permission with request code 1001. The result is delivered to that fragment's
     * onRequestPermissionsResult under 1001.
     */
    @Override
    public void onPositive(Dialog dialog) {
        switch (this.type){
            case 13:
                        dialog.dismiss();
                        ((PermissionDialogClickListener) target).fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);
                        return;
            case 15:
                        dialog.dismiss();
                        ((PermissionDialogListener) target).fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);
                        return;
            // Every type other than 13 and 15 expects an ImageSourceClickListener, whose owner
            // makes the request.
            default:
                        dialog.dismiss();
                        ((ImageSourceClickListener) target).owner.requestPermissions(new String[]{Manifest.permission.CAMERA}, 1001);
                        return;
        }
    }

    /**
     * Wraps a ContentInfo with type fixed at 11, which is the type toString checks. requireNonNull
     * throws NullPointerException when no ContentInfo is given.
     */
    public CallbackDispatcher(ContentInfo info) {
        type = 11;
        target = Objects.requireNonNull(info);
    }
}
