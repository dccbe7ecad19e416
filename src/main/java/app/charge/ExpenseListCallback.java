/*
 * Retrofit callback that turns the expense list response into stored and displayed data for the
 * expenses tab fragment, reading and writing that fragment's public fields rather than returning
 * anything. A 2xx response with a body copies status, message and both record lists onto the
 * fragment. Status 1 then rewrites the stored RealmExpense rows and attachments in one Realm
 * transaction, writes the itemsB price total into dateText, builds allItems from itemsB and
 * notPaidItems from itemsA, and shows the not-paid list. Every branch, onFailure included,
 * dismisses progressDialog, and errors appear as a Snackbar on tabView.
 */
package app.charge;

import android.util.Log;

import com.cyviza.apartment.Api.RetroGetExpenseIncomeImages;
import com.cyviza.apartment.Api.ExpenseListResponse;
import com.cyviza.apartment.Api.ExpenseRecord;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmExpense;
import io.realm.Realm;
import com.cyviza.apartment.helper.HelperView;
import model.ExpenseItem;
import app.persian.PersianEditText;
import com.google.android.material.snackbar.Snackbar;
import util.AppUtils;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class ExpenseListCallback implements Callback {
    /**
     * The tab fragment whose lists, dialogs and views this callback overwrites; its fields are
     * assigned directly, so the fragment sees each result as soon as the step runs.
     */
    public final ChargeFragment3.ExpensesTabFragment fragment;

    public ExpenseListCallback(ChargeFragment3.ExpensesTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {

        // raw() is the underlying OkHttp response, so this tests for a 2xx HTTP code; any other
        // code goes to the generic server error at the bottom.
        if (response.raw().isSuccessful()) {
            // The cast is needed because the Callback is raw; a 2xx reply with no parsed body
            // falls through to the ProblemAtEndPoint branch.
            ExpenseListResponse body = (ExpenseListResponse) response.body();
            if (body != null) {
                fragment.responseStatus = body.getStatus();
                fragment.responseMessage = body.getMessage();

                // Both UI lists are emptied and itemsA and itemsB replaced before the status is
                // checked, so a status other than 1 leaves the lists empty until a later status 1
                // response.
                fragment.allItems.clear();
                fragment.notPaidItems.clear();
                fragment.itemsA = body.getNotPaid();
                fragment.itemsB = body.getAllExpenses();

                // Only status 1 stores data and fills the lists; every status dismisses the progress dialog.
                // Status 200 requests a new auth token, and any other status shows the server
                // message.
                if (fragment.responseStatus == 1) {
                    fragment.realmItems.clear();
                    fragment.records.clear();

                    // Open realm and start a write transaction
                    if (fragment.realmHelper == null || fragment.realmHelper.isClosed()) {
                        fragment.realmHelper = Realm.getInstance(Global.realm);
                    }
                    // Realm does not allow a nested beginTransaction, so a write is started only
                    // when the instance is not already in one.
                    if (!fragment.realmHelper.isInTransaction()) {
                        fragment.realmHelper.beginTransaction();
                    }
                    // Reset so the header counts only this response; if parseNumber reads the
                    // prices as 1000 and 2500, totalValue becomes 3500.
                    fragment.totalValue = 0;
                    // Store the server items and their attachments in realm
                    for (int i = 0; i < fragment.itemsB.size(); i++) {
                        RealmExpense model = new RealmExpense();
                        model.setComment(fragment.itemsB.get(i).getDetail().getComment());
                        int integer = AppUtils.parseNumber(fragment.itemsB.get(i).getDetail().getExpensePrice());
                        fragment.totalValue = fragment.totalValue + integer;
                        model.setExpensePrice(fragment.itemsB.get(i).getDetail().getExpensePrice());
                        model.setExpIncID(fragment.itemsB.get(i).getDetail().getExpIncId());
                        model.setHowTo(fragment.itemsB.get(i).getDetail().getHowTo());
                        model.setIncomePrice(fragment.itemsB.get(i).getDetail().getIncomePrice());
                        model.setRole(fragment.itemsB.get(i).getDetail().getRole());
                        model.setTitle(fragment.itemsB.get(i).getDetail().getTitle());
                        model.setWho(fragment.itemsB.get(i).getDetail().getWho());
                        model.setCreateDate(fragment.itemsB.get(i).getDetail().getCreateDate());
                        model.setColor(fragment.itemsB.get(i).getDetail().getColor());
                        model.setSubjectID(fragment.itemsB.get(i).getDetail().getSubjectId());
                        // Each attachment of this record is added to detailItems, which this
                        // method never clears, so that list grows across loop iterations.
                        ArrayList<RetroGetExpenseIncomeImages> attachmentItems = fragment.itemsB.get(i).getAttachments();
                        for (RetroGetExpenseIncomeImages attachmentItem : attachmentItems) {
                            RealmAdminExpensesPicture modelAttachment = new RealmAdminExpensesPicture();
                            modelAttachment.setExpIncID(attachmentItem.getExpIncID());
                            modelAttachment.setImagesID(attachmentItem.getImagesID());
                            modelAttachment.setImagesUrl(attachmentItem.getImagesUrl());
                            fragment.detailItems.add(modelAttachment);
                        }
                        // Called once per record with the whole detailItems list, so attachments
                        // gathered for earlier records are passed again on each later iteration.
                        fragment.realmHelper.copyToRealmOrUpdate(fragment.detailItems);
                        fragment.records.add(model);
                    }
                    // The header text is the title, a space, the formatted itemsB total and a
                    // space; it is then handed with currencyToman to showAppended for dateText.
                    String note = fragment.getContext().getString(R.string.expense_title_toolbar);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(note);
                    stringBuilder.append(" ");
                    stringBuilder.append(PersianEditText.formatThousands(String.valueOf(fragment.totalValue)));
                    stringBuilder.append(" ");
                    HelperView.showAppended(stringBuilder, fragment.currencyToman, fragment.dateText);
                    // This comes after the loop, so records already holds one entity per itemsB
                    // entry when it is stored.
                    fragment.realmHelper.delete(RealmExpense.class);
                    fragment.realmHelper.copyToRealmOrUpdate(fragment.records);
                    // Deleting every RealmExpense row, copying the records and copying the
                    // attachments all commit together, so the stored expense table is replaced by
                    // this response's itemsB entries.
                    fragment.realmHelper.commitTransaction();
                    // Build the list items for the UI
                    fragment.totalValue = 0;
                    // The UI items copy four fields (settled flag, settle date, remain, isShow)
                    // that the stored entity does not keep.
                    for (ExpenseRecord record : fragment.itemsB) {
                        ExpenseItem item = new ExpenseItem();
                        item.comment = record.getDetail().getComment();
                        int integer = AppUtils.parseNumber(record.getDetail().getExpensePrice());
                        // totalValue restarts from zero here and the itemsA loop keeps adding to
                        // it, so it ends as the itemsB plus itemsA sum, which the header written
                        // above does not use.
                        fragment.totalValue = fragment.totalValue + integer;
                        item.amount = record.getDetail().getExpensePrice();
                        item.id = record.getDetail().getExpIncId();
                        item.calcType = record.getDetail().getHowTo();
                        item.incomePrice = record.getDetail().getIncomePrice();
                        item.payerType = record.getDetail().getRole();
                        item.title = record.getDetail().getTitle();
                        item.suitesJson = record.getDetail().getWho();
                        item.date = record.getDetail().getCreateDate();
                        item.color = record.getDetail().getColor();
                        item.subject = record.getDetail().getSubjectId();
                        item.settlementCode = record.getDetail().getIsSettled();
                        item.displayDate = record.getDetail().getSettleDate();
                        item.paidAmount = record.getDetail().getRemain();
                        // getIsShow is kept as text through String.valueOf, whatever its type.
                        item.kind = String.valueOf(record.getDetail().getIsShow());

                        fragment.allItems.add(item);
                    }

                    // itemsA entries get the same mapping as itemsB but go into notPaidItems.
                    for (ExpenseRecord record : fragment.itemsA) {
                        ExpenseItem item = new ExpenseItem();
                        item.comment = record.getDetail().getComment();
                        int integer = AppUtils.parseNumber(record.getDetail().getExpensePrice());
                        fragment.totalValue += integer;
                        item.amount = record.getDetail().getExpensePrice();
                        item.id = record.getDetail().getExpIncId();
                        item.calcType = record.getDetail().getHowTo();
                        item.incomePrice = record.getDetail().getIncomePrice();
                        item.payerType = record.getDetail().getRole();
                        item.title = record.getDetail().getTitle();
                        item.suitesJson = record.getDetail().getWho();
                        item.date = record.getDetail().getCreateDate();
                        item.color = record.getDetail().getColor();
                        item.subject = record.getDetail().getSubjectId();
                        item.settlementCode = record.getDetail().getIsSettled();
                        item.displayDate = record.getDetail().getSettleDate();
                        item.paidAmount = record.getDetail().getRemain();
                        item.kind = String.valueOf(record.getDetail().getIsShow());

                        fragment.notPaidItems.add(item);
                    }
                    // The not-paid list is shown whatever tabPosition is; TabPageChangeListener
                    // picks allItems for page 0 only when the page changes.
                    fragment.setupList(fragment.notPaidItems);
                    fragment.progressDialog.dismiss();
                } else if (fragment.responseStatus == 200) {
                    fragment.progressDialog.dismiss();
                    Global.requestAuthToken(Global.getUserInfo());
                } else {
                    fragment.progressDialog.dismiss();
                    HelperView.showSnackbar(fragment.tabView, fragment.responseMessage, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                }
            } else {
                // The HTTP call succeeded but the body was null, so nothing is stored; the lists
                // were not touched on this path and keep their previous contents.
                Log.e("AppLog", "ProblemAtEndPoint");
                fragment.progressDialog.dismiss();
                Snackbar messageBar = Snackbar.make(fragment.tabView, fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
                messageBar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                messageBar.show();
            }
        } else {
            // Non-2xx HTTP code: only logged and reported as the generic server error, leaving the
            // fragment's lists and status fields as they were.
            AppUtils.log("failedToGetAPI ||| ");
            fragment.progressDialog.dismiss();
            Snackbar messageBar = Snackbar.make(fragment.tabView, fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
            messageBar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
            messageBar.show();
        }

    }

    @Override
    public final void onFailure(Call call, Throwable e) {
        // Retrofit calls this when no response was obtained or handling it threw, such as a
        // network error; the user sees the same message as the non-2xx branch, but the throwable
        // is logged.
        HelperView.logError("onFailure ||| ", e);
        fragment.progressDialog.dismiss();
        Snackbar messageBar = Snackbar.make(fragment.tabView, fragment.getContext().getString(R.string.error_server), Snackbar.LENGTH_LONG);
        messageBar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
        messageBar.show();
    }
}
