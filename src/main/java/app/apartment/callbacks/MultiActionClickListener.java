/*
 * The action code fixes how the untyped slots target, data and extra are cast and what a click
 * does. Five branches close a confirm dialog, show a loading dialog and enqueue a delete request
 * whose reply goes to a callback built with the same target. Of the others, one opens a URL, one
 * opens a message and marks it shown, and one toggles an invoice's selection. The last three
 * forward a confirmation to a charge fragment. Passing objects of other types than the chosen
 * branch expects makes its casts throw ClassCastException.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;

import util.AppUtils;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.callback.MultiCallback;
import app.charge.ChargeFragment3;
import app.charge.ChargeFragment4;
import app.charge.ChargeFragment5;
import app.dialog.MessageDetailsFragment;
import com.cyviza.apartment.realm.RealmMessage;
import app.gms.holder.MultiTypeHolder;
import model.MessageItem;
import model.SuiteInvoice;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ChargeInfoListener;
import app.ui.SuiteListFragment;

import apartment.ui.DetailHolder;
import apartment.ui.ExpenseAdapter2;
import apartment.ui.MessageAdapter;
import apartment.ui.MessageViewHolder;
import apartment.ui.SuiteListAdapter;
import apartment.ui.TowerListAdapter;
import apartment.ui.TransactionsAdapter;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.google.android.material.snackbar.Snackbar;

import io.realm.Realm;

/** Click handler shared by several screens; {@code action} selects what a click does. */
public final class MultiActionClickListener implements View.OnClickListener {
    /**
     * Values 0 to 9 each have their own case; every other value, negatives included, reaches the
     * ChargeFragment5 branch.
     */
    public final int action;
    /**
     * Untyped slots whose meaning depends on action; for example, action 0 needs an ActDashboard,
     * a URL string and a Dialog.
     */
    public final Object target;
    public final Object data;
    public final Object extra;

    public MultiActionClickListener(Object target, Object data, Object extra, int i) {
        this.action = i;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:{
                ActDashboard context = (ActDashboard) target;
                String updateUrl = (String) data;
                Dialog dialog = (Dialog) extra;
                    // Lets the system pick a handler for the update URL, then closes the update
                    // dialog opened by ApiCallback.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(updateUrl));
                    context.startActivity(intent);
                    dialog.dismiss();
                break;
            }
            case 1:{
                Dialog dialog = (Dialog) extra;
                ExpenseAdapter2 context = (ExpenseAdapter2) target;
                String deleteItem = (String) data;
                // The Dialog held in the adapter's activity field is shown before deleteSubject is
                // enqueued; a CallbackDispatcher with code 5 and this adapter receives the reply.
                dialog.dismiss();
                ((Dialog) context.activity).show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).deleteSubject(deleteItem)
                        .enqueue(new CallbackDispatcher(5,context));
                break;
            }
            case 2:{
                MessageViewHolder messageViewHolder = (MessageViewHolder) extra;
                MessageAdapter context = (MessageAdapter) target;
                MultiTypeHolder holder = context.helper;
                MessageItem item = (MessageItem) data;

                // Copies title, description and roleCode into the adapter's fields and into
                // locals; the note and extra are also stored on the adapter and read back when the
                // details fragment is filled.
                String title = context.string1 = item.title;
                String description = context.string3 = item.description;
                String role = context.string2 = item.roleCode;

                context.description = item.getNote();
                context.extra = item.extra;

                // A null or empty note becomes an empty string, so attachmentUrl is never null.
                if (item.getNote() == null || item.getNote().equals("")) {
                    context.description = "";
                } else {
                    context.description = item.getNote();
                }

                // The Realm used below is read from holder.first after findMessageById runs with
                // the numeric message id.
                holder.findMessageById(AppUtils.toInt(item.messageId));
                Realm realm = (Realm) holder.first;
                RealmMessage messageModel = realm.where(RealmMessage.class)
                        .equalTo("MessageID", AppUtils.toInt(item.messageId)).findFirst();
                String message;
                // The transaction opens before the null check, so the missing-record path must
                // cancel it to leave the Realm out of a write transaction.
                realm.beginTransaction();
                if (messageModel == null) {
                    realm.cancelTransaction();
                    // messageModel is null on this path, so the toast text always ends with null.
                    message = "message error : " + messageModel;
                    Toast.makeText(Global.appContext, message, Toast.LENGTH_LONG).show();
                    HelperView.showSnackbar(ActUserSuiteList.rootView,"مشکل در ذخیره اطلاعات پیام", Snackbar.LENGTH_LONG,"هشدار",
                            null);
                } else {
                    // The record is marked shown and committed before the dialog opens; the
                    // details fragment then gets the copied fields, with the date taken from the
                    // row's visible date text.
                    messageModel.setShow(true);
                    realm.commitTransaction();
                    String date = messageViewHolder.date_tv.getText().toString();
                    FragmentManager manager = context.transform_property_box.getSupportFragmentManager();
                    MessageDetailsFragment fragment = new MessageDetailsFragment();
                    new MessageDetailsFragment();
                    new Bundle();
                    fragment.messageTitle = title;
                    fragment.messageBody = description;
                    fragment.messageDate = date;
                    fragment.senderRole = role;
                    fragment.attachmentUrl = context.description;
                    fragment.linkUrl = context.extra;
                    fragment.show(manager,"add message");
                    // Switches the row icon to the dark message image and sets item.read, in line
                    // with the stored show flag.
                    ImageView finalMessageLed = messageViewHolder.message;
                    HelperView.setImage(Global.appContext, R.mipmap.ic_message_dark,finalMessageLed);
                    item.read = Boolean.TRUE;
                }
                // findMessageById runs again with the same id after either outcome.
                holder.findMessageById(AppUtils.toInt(item.messageId));
                break;
            }
            case 3:{
                TransactionsAdapter context = (TransactionsAdapter) target;
                ActCharge host = (ActCharge) context.context;
                DetailHolder detailHolder = (DetailHolder) extra;
                SuiteInvoice item = (SuiteInvoice) data;
                // selected holds the state before the click: an unselected invoice becomes
                // selected and its id is added to the host's historyItems, while a selected one is
                // cleared and its id removed; the radio icon then follows the new state.
                boolean selected = item.selected;
                item.selected = !selected;
                if (!selected) {
                    host.historyItems.add(item.id);
                } else {
                    host.historyItems.remove(item.id);
                }
                Drawable checkIcon = Global.appContext.getResources().getDrawable(item.selected ? R.mipmap.ic_radio_checked : R.mipmap.ic_radio_unchecked);
                detailHolder.icon.setImageDrawable(checkIcon);
                break;
            }
            case 4:{
                Dialog dialog = (Dialog) extra;
                TowerListAdapter context = (TowerListAdapter) target;
                String towerId = (String) data;
                dialog.dismiss();
                ((ActUserSuiteList)context.activity).loadingDialog.show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).deleteTower(towerId, (( ActUserSuiteList)context.activity).suiteId)
                        .enqueue(new CallbackDispatcher(6,context));
                break;
            }
            case 5:{
                Dialog dialog = (Dialog) extra;
                TowerListAdapter context = (TowerListAdapter) target;
                String towerId = (String) data;
                // Same flow as action 1 but for a TowerListAdapter: its host field is shown as a
                // Dialog, and MultiCallback 12 receives the deleteSubject reply.
                dialog.dismiss();
                ((Dialog) context.host).show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).deleteSubject(towerId)
                        .enqueue(new MultiCallback(12,context));
                break;
            }
            case 6:{
                Dialog dialog = (Dialog) extra;
                SuiteListAdapter context = (SuiteListAdapter)target;
                String mobile = (String) data;
                // Deletes the suite link for the adapter's userId and the given mobile while the
                // adapter's own dialog is shown; CallbackDispatcher 8 handles the reply.
                dialog.dismiss();
                new ActUserSuiteList();
                context.dialog.show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).deleteUserSuit(context.userId, mobile)
                        .enqueue(new CallbackDispatcher(8,context));
                break;
            }
            case 7:{
                // getActivity must return an ActDashboard or the cast fails; the confirm dialog
                // closes only after deleteSuite is enqueued, and ChargeInfoListener 5 handles the
                // reply.
                SuiteListFragment context = (SuiteListFragment) target;
                String mobile = (String) data;
                Dialog dialog = (Dialog) extra;
                ((ActDashboard)context.getActivity()).loadingDialog.show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).deleteSuite(mobile, context.towerId)
                        .enqueue(new ChargeInfoListener(5, context));
                dialog.dismiss();
                break;
            }
            case 8:{
                ChargeFragment4 fragment = (ChargeFragment4) target;
                String action = (String) data;
                Dialog dialog = (Dialog) extra;
                // Maps a confirmation key to a fragment action: confirm_cancel_charge becomes
                // cancel_charge and confirm_show_charge becomes show_charge, while any other
                // non-null string only closes the dialog.
                if (action.equals("confirm_cancel_charge")) {
                    fragment.handleAction("cancel_charge");
                } else if (action.equals("confirm_show_charge")) {
                    fragment.handleAction("show_charge");
                }
                dialog.dismiss();
                break;
            }
            case 9:{
                // Same mapping as action 8, applied to ChargeFragment3.
                ChargeFragment3 fragment = (ChargeFragment3) target;
                String action = (String) data;
                Dialog dialog = (Dialog) extra;
                if (action.equals("confirm_cancel_charge")) {
                    fragment.handleAction("cancel_charge");
                } else if (action.equals("confirm_show_charge")) {
                    fragment.handleAction("show_charge");
                }
                dialog.dismiss();
                break;
            }
            default:
                // Same mapping again, for ChargeFragment5; every action without its own case ends
                // here.
                ChargeFragment5 fragment = (ChargeFragment5) target;
                String action = (String) data;
                Dialog dialog = (Dialog) extra;
                if (action.equals("confirm_cancel_charge")) {
                    fragment.handleAction("cancel_charge");
                } else if (action.equals("confirm_show_charge")) {
                    fragment.handleAction("show_charge");
                }
                dialog.dismiss();
        }
    }

    /**
     * Adapter-side constructor: its argument order differs from the other one, but the dialog
     * still lands in extra and the string in data, matching how the branches cast them.
     */
    public MultiActionClickListener(RecyclerView.Adapter screen, Dialog dialog, String url, int i) {
        this.action = i;
        this.target = screen;
        this.extra = dialog;
        this.data = url;
    }
}
