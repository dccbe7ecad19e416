/*
 * Sends a click to one of many actions picked by actionId, casting owner and payload to the types
 * that action needs. Both objects are fixed when the listener is built and read again only at
 * click time, so a mismatched id and argument type fails with ClassCastException on the tap. Some
 * actions start screens: chat detail, a browser view, the dashboard or full-screen video. Others
 * toggle a row's expanded section, open an invoice image dialog, or dismiss a confirmation dialog
 * and then act. Any id outside 0 to 17 falls to the default branch, which checks a suite name and
 * sends it to the server.
 */
package apartment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import app.charge.ChargeFragment2;
import app.charge.ChargeFragment6;
import app.dialog.AddSuiteDialog;
import app.dialog.InvoiceImageDialog;
import app.dialog.MultiTaskCallback;
import model.BillPayment;
import apartment.model.Contract;
import model.ExpenseItem;
import model.ImageItem;
import model.TowerItem;
import model.Transaction;
import app.ui.ApiResponseHandler2;
import app.ui.InvoiceFragment;
import app.ui.TutorialsFragment;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.ChatMessage;
import com.cyviza.apartment.Api.ChatPreview;
import com.cyviza.apartment.Api.ServiceItem;
import com.cyviza.apartment.Api.TutorialItem;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActFullScreenVideo;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

public final class ClickActionListener implements View.OnClickListener {
    /**
     * actionId picks the branch in onClick; owner and payload are untyped and must match what that
     * branch casts them to.
     */
    public final int actionId;
    public final Object owner;
    public final Object payload;

    public ClickActionListener(Object owner, int actionId, Object payload) {
        this.actionId = actionId;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Most toggle branches compare visibility to View.VISIBLE. Visible collapses
        // with the arrow at -90 degrees, and anything else expands with it at 90. The result is
        // written to the model's expanded flag.
        switch (this.actionId) {
            // Opens the chat detail for a tapped chat preview; the current user comes from the
            // host activity's own "userMobile" extra.
            case 0:
                MultiTypeAdapter2 adapter = (MultiTypeAdapter2) this.owner;
                Activity activity = (Activity) adapter.extra;
                Intent intent = new Intent(activity, ActChatDetail.class);
                ChatPreview chatPreview = (ChatPreview) this.payload;
                intent.putExtra("chat_id", chatPreview.getChatId());
                intent.putExtra("current_user", activity.getIntent().getStringExtra("userMobile"));
                intent.putExtra("senderName", chatPreview.getSenderName());
                intent.putExtra("targetID", chatPreview.getTargetId());
                // When createdByMe is "0", the sender's name and profile image are sent as the
                // target; otherwise the sent-to first name and image are. Example: createdByMe "1"
                // sends getSentFirstName() as targetName.
                intent.putExtra("targetName", chatPreview.getCreatedByMe().equals("0") ? chatPreview.getSenderName() : chatPreview.getSentFirstName());
                intent.putExtra("senderID", chatPreview.getSenderId());
                intent.putExtra("targetAvatar", chatPreview.getCreatedByMe().equals("0") ? chatPreview.getSenderProfileImage() : chatPreview.getSentProfileImage());
                intent.putExtra("senderProfileImage", chatPreview.getSenderProfileImage());
                intent.putExtra("createdByMe", chatPreview.getCreatedByMe());
                activity.startActivity(intent);
                return;
            // Hands the message's attachment URL to whatever app handles a VIEW intent, started
            // from the adapter's activity.
            case 1:
                MultiTypeAdapter multiTypeAdapter = (MultiTypeAdapter) this.owner;
                Intent browserIntent = new Intent("android.intent.action.VIEW");
                browserIntent.setData(Uri.parse(((ChatMessage) this.payload).getAttachFile()));
                ((Activity) multiTypeAdapter.activity).startActivity(browserIntent);
                return;
            case 2:
                // Contract rows show or hide the footer and the fourth line together.
                Contract expandableItem = (Contract) this.owner;
                ContractViewHolder holder = (ContractViewHolder) this.payload;
                if (holder.footerLayout.getVisibility() == View.VISIBLE) {
                    holder.footerLayout.setVisibility(View.GONE);
                    holder.line4Layout.setVisibility(View.GONE);
                    holder.arrowView.setRotation(-90.0f);
                    expandableItem.expanded = false;
                    return;
                }
                holder.footerLayout.setVisibility(View.VISIBLE);
                holder.line4Layout.setVisibility(View.VISIBLE);
                holder.arrowView.setRotation(90.0f);
                expandableItem.expanded = true;
                return;
            case 3:
                // Expense rows in ListItemHolder switch the footer and fourth line, and the arrow
                // image shows the state.
                ExpenseItem expenseItem = (ExpenseItem) this.owner;
                ListItemHolder listHolder = (ListItemHolder) this.payload;
                if (listHolder.footerLayout.getVisibility() == View.VISIBLE) {
                    listHolder.footerLayout.setVisibility(View.GONE);
                    listHolder.line4Layout.setVisibility(View.GONE);
                    listHolder.arrowImage.setRotation(-90.0f);
                    expenseItem.expanded = false;
                    return;
                }
                listHolder.footerLayout.setVisibility(View.VISIBLE);
                listHolder.line4Layout.setVisibility(View.VISIBLE);
                listHolder.arrowImage.setRotation(90.0f);
                expenseItem.expanded = true;
                return;
            case 4:
                // In this holder the body and status layouts switch, and the logo image turns as
                // the arrow.
                ExpenseItem expenseItem2 = (ExpenseItem) this.owner;
                DetailViewHolder2 detailHolder = (DetailViewHolder2) this.payload;
                if (detailHolder.bodyLayout.getVisibility() == View.VISIBLE) {
                    detailHolder.bodyLayout.setVisibility(View.GONE);
                    detailHolder.statusLayout.setVisibility(View.GONE);
                    detailHolder.logoImage.setRotation(-90.0f);
                    expenseItem2.expanded = false;
                    return;
                }
                detailHolder.bodyLayout.setVisibility(View.VISIBLE);
                detailHolder.statusLayout.setVisibility(View.VISIBLE);
                detailHolder.logoImage.setRotation(90.0f);
                expenseItem2.expanded = true;
                return;
            // Unlike the other toggles, this one shows or hides only the footer, with no second
            // row.
            case 5:
                BillPayment groupItem = (BillPayment) this.owner;
                TransactionHolder groupHolder = (TransactionHolder) this.payload;
                if (groupHolder.footerLayout.getVisibility() == View.VISIBLE) {
                    groupHolder.footerLayout.setVisibility(View.GONE);
                    groupHolder.arrowIcon.setRotation(-90.0f);
                    groupItem.expanded = false;
                    return;
                }
                groupHolder.footerLayout.setVisibility(View.VISIBLE);
                groupHolder.arrowIcon.setRotation(90.0f);
                groupItem.expanded = true;
                return;
            // Makes the tapped service the single chosen one, both in the shared cache and in the
            // adapter's list.
            case 6:
                ServiceAdapter serviceAdapter = (ServiceAdapter) this.owner;
                ArrayList merchantList = serviceAdapter.items;
                ArrayList cachedItems = Global.cachedItems;
                // The shared cache is emptied first, so afterward it holds just the latest chosen
                // service.
                if (cachedItems.size() > 0) {
                    cachedItems.clear();
                }
                cachedItems.add((ServiceItem) this.payload);

                // The clicked view's tag must be an Integer row position; a missing tag fails the
                // unboxing with a NullPointerException.
                int tag = (Integer) v.getTag();

                // Example: with four services and tag 2, only index 2 gets enabled true and the
                // other three false; notifyDataSetChanged then rebinds every row.
                for (int i = 0; i < merchantList.size(); i++) {
                    ((ServiceItem) merchantList.get(i)).enabled = i == tag;
                }
                serviceAdapter.notifyDataSetChanged();
                return;
            case 7:
                // ChargeViewHolder rows switch the detail and footer rows, and the share icon
                // turns as the arrow.
                ExpenseItem expenseItem3 = (ExpenseItem) this.owner;
                ChargeViewHolder chargeHolder = (ChargeViewHolder) this.payload;
                if (chargeHolder.detailRow.getVisibility() == View.VISIBLE) {
                    chargeHolder.detailRow.setVisibility(View.GONE);
                    chargeHolder.footerRow.setVisibility(View.GONE);
                    chargeHolder.shareIcon.setRotation(-90.0f);
                    expenseItem3.expanded = false;
                    return;
                }
                chargeHolder.detailRow.setVisibility(View.VISIBLE);
                chargeHolder.footerRow.setVisibility(View.VISIBLE);
                chargeHolder.shareIcon.setRotation(90.0f);
                expenseItem3.expanded = true;
                return;
            case 8:
                // Opens the dashboard for the tapped tower; the adapter's activity must be an
                // ActUserSuiteList.
                TowerListAdapter towerAdapter = (TowerListAdapter) this.owner;
                Activity activity3 = (ActUserSuiteList) towerAdapter.activity;
                Intent towerIntent = new Intent(activity3, ActDashboard.class);
                // An existing dashboard is brought
                // forward and the activities above it are cleared.
                towerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Only the tower's id and name travel to the dashboard.
                TowerItem clicked = (TowerItem) this.payload;
                towerIntent.putExtra("towerId", clicked.towerId);
                towerIntent.putExtra("towerName", clicked.towerName);
                activity3.startActivity(towerIntent);
                return;
            case 9:
                TransactionsAdapter transactionsAdapter = (TransactionsAdapter) this.owner;
                ImageItem imageItem = (ImageItem) this.payload;
                String rawImage = imageItem.imageUrl;
                // A null or empty image URL ends the click with nothing shown.
                if (rawImage == null || rawImage.equals("")) {
                    return;
                }
                // The adapter's context must be the dashboard, whose fragment manager hosts the
                // dialog under the tag fragment_dialog_image.
                ActDashboard activity5 = (ActDashboard) transactionsAdapter.context;
                // A lone image opens with an empty string as the second image.
                InvoiceImageDialog invoiceImageDialog = InvoiceImageDialog.newInstance(rawImage, "");
                androidx.fragment.app.FragmentManager fragmentManager = activity5.getSupportFragmentManager();
                invoiceImageDialog.show(fragmentManager, "fragment_dialog_image");
                return;
            case 10:
                // Transaction rows here switch the body footer and line1, and pictureIV turns as
                // the arrow.
                Transaction transaction = (Transaction) this.owner;
                DocumentViewHolder documentHolder = (DocumentViewHolder) this.payload;
                if (documentHolder.bodyFooter.getVisibility() == View.VISIBLE) {
                    documentHolder.bodyFooter.setVisibility(View.GONE);
                    documentHolder.line1.setVisibility(View.GONE);
                    documentHolder.pictureIV.setRotation(-90.0f);
                    transaction.expanded = false;
                    return;
                }
                documentHolder.bodyFooter.setVisibility(View.VISIBLE);
                documentHolder.line1.setVisibility(View.VISIBLE);
                documentHolder.pictureIV.setRotation(90.0f);
                transaction.expanded = true;
                return;
            case 11:
                MultiTypeAdapter multiTypeAdapter2 = (MultiTypeAdapter) this.owner;
                // The adapter's activity must be the dashboard, which hosts whichever image dialog
                // is chosen below.
                ActDashboard activity6 = (ActDashboard) multiTypeAdapter2.activity;
                Transaction clickedTransaction = (Transaction) this.payload;
                String firstImageUrl = clickedTransaction.firstImageUrl;
                String secondImageUrl = clickedTransaction.secondImageUrl;
                // Example: first null and second set shows the second URL as the only image; both
                // null returns without a dialog.
                if (firstImageUrl != null && secondImageUrl != null) {
                    // When both URLs exist, the second is remembered on the adapter. Later clicks
                    // with only one URL show that image alone, with an empty second image.
                    multiTypeAdapter2.host = secondImageUrl;
                    androidx.fragment.app.FragmentManager bothManager = activity6.getSupportFragmentManager();
                    InvoiceImageDialog dialog = InvoiceImageDialog.newInstance(firstImageUrl, secondImageUrl);
                    dialog.show(bothManager, "fragment_dialog_image");
                    return;
                } else if (firstImageUrl != null) {
                    androidx.fragment.app.FragmentManager firstManager = activity6.getSupportFragmentManager();
                    InvoiceImageDialog dialog = InvoiceImageDialog.newInstance(firstImageUrl, "");
                    dialog.show(firstManager, "fragment_dialog_image");
                    return;
                } else if (secondImageUrl != null) {
                    androidx.fragment.app.FragmentManager secondManager = activity6.getSupportFragmentManager();
                    InvoiceImageDialog dialog = InvoiceImageDialog.newInstance(secondImageUrl, "");
                    dialog.show(secondManager, "fragment_dialog_image");
                    return;
                } else {
                    return;
                }
            case 12:
                // This toggle writes the model flag before turning the arrow; nothing reads the
                // flag in between, so the order has no effect.
                Transaction transaction2 = (Transaction) this.owner;
                ImageHolder imageHolder = (ImageHolder) this.payload;
                if (imageHolder.footerLayout.getVisibility() == View.VISIBLE) {
                    imageHolder.footerLayout.setVisibility(View.GONE);
                    imageHolder.line2Layout.setVisibility(View.GONE);
                    transaction2.expanded = false;
                    imageHolder.arrowView.setRotation(-90.0f);
                    return;
                }
                imageHolder.footerLayout.setVisibility(View.VISIBLE);
                imageHolder.line2Layout.setVisibility(View.VISIBLE);
                imageHolder.arrowView.setRotation(90.0f);
                transaction2.expanded = true;
                return;
            case 13:
                // Turnover rows switch the footer and line2 together.
                Transaction transaction3 = (Transaction) this.owner;
                TurnoverHolder turnoverHolder = (TurnoverHolder) this.payload;
                if (turnoverHolder.footerLayout.getVisibility() == View.VISIBLE) {
                    turnoverHolder.footerLayout.setVisibility(View.GONE);
                    turnoverHolder.line2.setVisibility(View.GONE);
                    turnoverHolder.arrowView.setRotation(-90.0f);
                    transaction3.expanded = false;
                    return;
                }
                turnoverHolder.footerLayout.setVisibility(View.VISIBLE);
                turnoverHolder.line2.setVisibility(View.VISIBLE);
                turnoverHolder.arrowView.setRotation(90.0f);
                transaction3.expanded = true;
                return;
            case 14:
                ApiResponseHandler2 handler2 = (ApiResponseHandler2) this.payload;
                TutorialItem tutorialItem = (TutorialItem) this.owner;
                // getClass() on the handler throws a NullPointerException right away if the
                // payload is null, before anything else runs.
                handler2.getClass();
                // The handler's target must be the tutorials fragment, which both builds and
                // starts the full-screen video intent.
                TutorialsFragment tutorialsFragment = (TutorialsFragment) handler2.target;
                Intent videoIntent = new Intent(tutorialsFragment.getActivity(), ActFullScreenVideo.class);
                videoIntent.putExtra("link", tutorialItem.getLink());
                tutorialsFragment.startActivity(videoIntent);
                return;
            case 15:
                ((Dialog) this.payload).dismiss();
                InvoiceFragment invoiceFragment = (InvoiceFragment) this.owner;
                // A chargeId of "0" sends the fragment's selectedFilter instead. For example,
                // chargeId "0" and selectedFilter "7" send "7", while chargeId "15" sends "15".
                String fileToServer = ((ActDashboard) invoiceFragment.getActivity()).chargeId.equals("0") ? invoiceFragment.selectedFilter : ((ActDashboard) invoiceFragment.getActivity()).chargeId;
                ((ActDashboard) invoiceFragment.getActivity()).loadingDialog.show();
                Global.tokenRetrofit.create(ApartmentApi.class).deleteInvoice(fileToServer, ((ActDashboard) invoiceFragment.getActivity()).userMobile, ((ActDashboard) invoiceFragment.getActivity()).towerId).enqueue(new ApiResponseHandler2(6, invoiceFragment));
                return;
            case 16:
                ((Dialog) this.payload).dismiss();
                ChargeFragment2 chFrag2 = (ChargeFragment2) this.owner;
                chFrag2.navigate(chFrag2.pendingDirection);
                return;
            case 17:
                ((Dialog) this.payload).dismiss();
                ChargeFragment6 chFrag6 = (ChargeFragment6) this.owner;
                chFrag6.settleSelected(chFrag6.pendingType);
                return;
            default:
                // Catches every id not listed above; the owner must be an AddSuiteDialog and the
                // payload its EditText.
                AddSuiteDialog addSuiteDialog = (AddSuiteDialog) this.owner;
                EditText editText = (EditText) this.payload;
                // Each rejection shows a long snackbar on the dialog's root view and returns focus
                // to the field, so no request is sent.
                if (editText.getText().toString().equals("")) {
                    Snackbar emptyBar = Snackbar.make(addSuiteDialog.rootView, addSuiteDialog.getContext().getString(R.string.userSuit_addSuit_nodata), Snackbar.LENGTH_LONG);
                    emptyBar.setAction("توجه", null);
                    emptyBar.show();
                    editText.requestFocus();
                    return;
                } else if (editText.getText().length() < 5) {
                    Snackbar shortBar = Snackbar.make(addSuiteDialog.rootView, addSuiteDialog.getContext().getString(R.string.userSuit_addSuit_baddata), Snackbar.LENGTH_LONG);
                    shortBar.setAction("توجه", null);
                    shortBar.show();
                    editText.requestFocus();
                    return;
                } else {
                    // The accepted name is stored on the dialog before the request, and the
                    // loading dialog shows while getTowerSuit runs asynchronously with
                    // MultiTaskCallback code 3.
                    addSuiteDialog.suiteName = editText.getText().toString();
                    addSuiteDialog.loadingDialog.show();
                    ApartmentApi api2 = Global.tokenRetrofit.create(ApartmentApi.class);
                    api2.getTowerSuit(addSuiteDialog.suiteName).enqueue(new MultiTaskCallback(3, addSuiteDialog));
                    return;
                }
        }
    }

    // Same as the other constructor, but with owner and payload given in reverse order.
    public ClickActionListener(Object payload, Object owner, int actionId, boolean flag) {
        this.actionId = actionId;
        this.payload = payload;
        this.owner = owner;
    }
}
