package app.charge;

import android.util.Log;

import com.cyviza.apartment.Api.ExpenseAttachmentRecord;
import com.cyviza.apartment.Api.ExpenseListResponse;
import com.cyviza.apartment.Api.ExpenseRecord;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import db.ExpenseAttachment;
import db.ExpenseEntity;
import io.realm.Realm;
import io.realm.internal.k_2;
import model.ExpenseItem;
import app.persian.PersianEditText;
import t7.i_2;
import util.AppUtils;
import xd.d;
import xd.g;
import xd.q0_2;

/**
 * Handles the expense list reply for ExpenseTabFragment by writing into its fields. itemsB is
 * stored in realm and feeds allItems, and itemsA feeds notPaidItems.
 */
public final class ExpenseListCallback implements g {
    public final ChargeFragment3.ExpenseTabFragment fragment;

    public ExpenseListCallback(ChargeFragment3.ExpenseTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void k(d call, q0_2 response) {

        if (response.a.h()) {
            ExpenseListResponse body = (ExpenseListResponse) response.b;
            if (body != null) {
                fragment.responseStatus = body.getStatus();
                fragment.responseMessage = body.getMessage();

                // Both UI lists are cleared and itemsA/itemsB replaced before the status check, so
                // any status other than 1 leaves both lists empty.
                fragment.allItems.clear();
                fragment.notPaidItems.clear();
                fragment.itemsA = body.getItemsA();
                fragment.itemsB = body.getItemsB();

                // Only status 1 stores data, fills the lists and dismisses the progress dialog.
                // Status 200 requests a new auth token, and any other status shows the server
                // message.
                if (fragment.responseStatus == 1) {
                    fragment.realmItems.clear();
                    fragment.records.clear();

                    // Open realm and start a write transaction
                    fragment.realmHelper = Realm.g0(Global.realm);
                    fragment.realmHelper.h();
                    // beginTransaction is called only when no transaction is open, so an open
                    // transaction is reused rather than started twice.
                    if (!fragment.realmHelper.s.isInTransaction()) {
                        fragment.realmHelper.beginTransaction();
                    }
                    // This first total covers itemsB only and feeds the title text. For example,
                    // amounts "1200" and "800" give 2000 before thousands formatting.
                    fragment.totalValue = 0;
                    // Store the server items and their attachments in realm
                    for (int i = 0; i < fragment.itemsB.size(); i++) {
                        ExpenseEntity model = new ExpenseEntity();
                        model.f = fragment.itemsB.get(i).getExpense().b();
                        int integer = AppUtils.parseNumber(fragment.itemsB.get(i).getExpense().getAmount());
                        fragment.totalValue = fragment.totalValue + integer;
                        model.amount = fragment.itemsB.get(i).getExpense().getAmount();
                        model.a = fragment.itemsB.get(i).getExpense().d();
                        model.c = fragment.itemsB.get(i).getExpense().f();
                        model.h = fragment.itemsB.get(i).getExpense().g();
                        model.e = fragment.itemsB.get(i).getExpense().k();
                        model.i = fragment.itemsB.get(i).getExpense().o();
                        model.d_2 = fragment.itemsB.get(i).getExpense().q();
                        model.k = fragment.itemsB.get(i).getExpense().c();
                        model.j = fragment.itemsB.get(i).getExpense().a();
                        model.b = fragment.itemsB.get(i).getExpense().n();
                        ArrayList<ExpenseAttachmentRecord> attachmentItems = fragment.itemsB.get(i).getAttachments();
                        for (ExpenseAttachmentRecord attachmentItem : attachmentItems) {
                            ExpenseAttachment modelAttachment = new ExpenseAttachment();
                            modelAttachment.c = attachmentItem.a();
                            modelAttachment.a = attachmentItem.b();
                            modelAttachment.b = attachmentItem.c();
                            fragment.detailItems.add(modelAttachment);
                        }
                        fragment.realmHelper.d0(fragment.detailItems);
                        fragment.records.add(model);
                    }
                    String note = fragment.l().getString(R.string.expense_title_toolbar);
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append(note);
                    stringBuilder.append(" ");
                    stringBuilder.append(PersianEditText.formatThousands(String.valueOf(fragment.totalValue)));
                    stringBuilder.append(" ");
                    k_2.o(stringBuilder, fragment.currencyText, fragment.dateText);
                    // This comes after the loop, so records already holds one entity per itemsB
                    // entry when it is passed to d0.
                    fragment.realmHelper.f0(ExpenseEntity.class);
                    fragment.realmHelper.d0(fragment.records);
                    fragment.realmHelper.k();
                    // Build the list items for the UI
                    fragment.totalValue = 0;
                    // The UI items copy four fields (l, k, n, o) that the stored entity does not
                    // keep.
                    for (ExpenseRecord record : fragment.itemsB) {
                        ExpenseItem item = new ExpenseItem();
                        item.f = record.getExpense().b();
                        int integer = AppUtils.parseNumber(record.getExpense().getAmount());
                        fragment.totalValue = fragment.totalValue + integer;
                        item.amount = record.getExpense().getAmount();
                        item.a = record.getExpense().d();
                        item.c = record.getExpense().f();
                        item.h = record.getExpense().g();
                        item.e = record.getExpense().k();
                        item.i = record.getExpense().o();
                        item.d = record.getExpense().q();
                        item.t = record.getExpense().c();
                        item.s = record.getExpense().a();
                        item.b = record.getExpense().n();
                        item.l = record.getExpense().h();
                        item.k = record.getExpense().l();
                        item.n = record.getExpense().j();
                        item.o = record.getExpense().i();

                        fragment.allItems.add(item);
                    }

                    for (ExpenseRecord record : fragment.itemsA) {
                        ExpenseItem item = new ExpenseItem();
                        item.f = record.getExpense().b();
                        int integer = AppUtils.parseNumber(record.getExpense().getAmount());
                        fragment.totalValue += integer;
                        item.amount = record.getExpense().getAmount();
                        item.a = record.getExpense().d();
                        item.c = record.getExpense().f();
                        item.h = record.getExpense().g();
                        item.e = record.getExpense().k();
                        item.i = record.getExpense().o();
                        item.d = record.getExpense().q();
                        item.t = record.getExpense().c();
                        item.s = record.getExpense().a();
                        item.b = record.getExpense().n();
                        item.l = record.getExpense().h();
                        item.k = record.getExpense().l();
                        item.n = record.getExpense().j();
                        item.o = record.getExpense().i();

                        fragment.notPaidItems.add(item);
                    }
                    // notPaidItems is shown first whatever the tab position. TabPageChangeListener
                    // shows allItems for position 0 once the page changes.
                    fragment.setupList(fragment.notPaidItems);
                    fragment.progressDialog.dismiss();
                } else if (fragment.responseStatus == 200) {
                    Global.requestAuthToken(Global.getUserInfo());
                } else {

                    k_2.j(fragment.tabView, fragment.responseMessage, 0, "\u0647\u0634\u062f\u0627\u0631", null);
                }
            } else {
                // A successful reply with no body is handled like a server error.
                Log.e("AppLog", "ProblemAtEndPoint");
                fragment.progressDialog.dismiss();
                i_2 messageBar = i_2.f(fragment.tabView, fragment.l().getString(R.string.error_server), 0);
                messageBar.g("\u0647\u0634\u062f\u0627\u0631", null);
                messageBar.h();
            }
        } else {
            // For an unsuccessful reply, the progress dialog is closed and the same error bar as
            // for a missing body is shown.
            AppUtils.log("failedToGetAPI ||| ");
            fragment.progressDialog.dismiss();
            i_2 messageBar = i_2.f(fragment.tabView, fragment.l().getString(R.string.error_server), 0);
            messageBar.g("\u0647\u0634\u062f\u0627\u0631", null);
            messageBar.h();
        }

    }

    @Override
    public final void r(d call, Throwable e) {
        // Logs the throwable, closes the progress dialog and shows the generic server error.
        k_2.n("onFailure ||| ", e);
        fragment.progressDialog.dismiss();
        i_2 messageBar = i_2.f(fragment.tabView, fragment.l().getString(R.string.error_server), 0);
        messageBar.g("\u0647\u0634\u062f\u0627\u0631", null);
        messageBar.h();
    }
}
