/*
 * Handles the reply to a dashboard request and turns it into activity state, stored preferences,
 * cached Realm tables and header views. The mode picks how the body is read: mode 0 reads a
 * SuiteDetailResponse, and any other mode reads a DashboardResponse. A status of 1 copies the data
 * into fields of the ActDashboard, maps the API items into local record lists, replaces the cached
 * tables in one Realm transaction and then calls loadUserDashboard or loadAdminDashboard. A status
 * of 200 asks Global for a new auth token, and any other status shows the server message in a
 * snackbar. An unsuccessful response, a null body and a network failure all dismiss the loading
 * dialog and load the dashboard from what is already stored.
 */
package app.apartment.callbacks;

import app.ui.ScreenClickDispatcher;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.gms.holder.MultiTypeHolder;
import binding.GiftBinding;
import com.cyviza.apartment.Api.DashboardResponse;
import com.cyviza.apartment.Api.SuiteDetailResponse;
import com.cyviza.apartment.Api.TransferInfo;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import db.ChargeDetail;
import entity.ChargeChartEntity;
import entity.ExpenseChartEntity;
import entity.ExpIncRecord;
import entity.ExpenseChartRecord;
import entity.MessageRecord;
import entity.TurnoverRecord;
import io.realm.Realm;
import com.cyviza.apartment.helper.HelperView;
import model.AdvertItem;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import ui.ClickListener;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Handles the dashboard API response.
 * Mode 0 fills the suite (resident) dashboard, any other mode the admin dashboard.
 */
public final class DashboardCallback implements Callback {

    /**
     * Chooses the branch in onResponse and onFailure: 0 is the suite dashboard, and every other
     * value is the admin dashboard.
     */
    public final int mode;
    /**
     * The activity whose lists, views, loading dialog and helpers both branches read and
     * overwrite, so this callback must run while that activity is alive.
     */
    public final ActDashboard dashboard;
    /**
     * Copied into the label field of every MessageRecord built here, and passed to
     * countUnshownByTower to count that label's unshown messages for the badge.
     */
    public final String label;

    public DashboardCallback(ActDashboard dashboard, String label, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
        this.label = label;
    }

    @Override
    public final void onResponse(Call call, Response resp) {
        switch (mode) {
            case 0: {
                // These locals point at the activity's own list objects, so clearing or filling
                // them changes the activity's lists directly.
                ActDashboard d = dashboard;
                ArrayList<ExpenseChartRecord> expenseChartList = d.expenseChartList;
                ArrayList<ExpenseChartEntity> expIncDetailList = d.expIncDetailList;
                MultiTypeHolder db = d.dbHelper;
                ArrayList<MessageRecord> messageList = d.messageList;

                // A failed HTTP response and a null body dismiss the loading dialog and show the stored
                // dashboard, as a failed call does.
                if (resp.isSuccessful()) {
                    // The cast assumes that a mode 0 callback is only attached to the suite detail
                    // request.
                    SuiteDetailResponse suiteResponse = (SuiteDetailResponse) resp.body();

                    if (suiteResponse != null) {
                        // The lists are cleared before the status is checked, so a status other
                        // than 1 leaves the activity with empty item and message lists.
                        d.expIncItems.clear();
                        d.messages.clear();
                        messageList.clear();
                        // Filled only for user role 1, but it is always inserted into Realm, so
                        // other roles store no ExpIncRecord rows after the delete below.
                        ArrayList<ExpIncRecord> expIncRecords = new ArrayList<>();

                        d.suiteStatus = suiteResponse.getStatus();
                        d.suiteMessage = suiteResponse.getMessage();
                        // This runs before suiteData is reassigned and right after the clear, so
                        // it logs the previous suiteData and an item count of 0.
                        AppUtils.log("dashboard  dataStatus ||| " + d.suiteStatus + "||| message data" + d.suiteMessage
                                + "|| data count :" + d.suiteData + "hazine ha :" + d.expIncItems.size());

                        // A status of 1 means the data is valid, 200 leads to a token refresh, and
                        // any other value shows the server message.
                        if (d.suiteStatus == 1) {
                            d.suiteData = suiteResponse.getData();
                            d.expIncItems = suiteResponse.getData().getExpIncItems();
                            d.expenseChartItems = suiteResponse.getData().getExpenseChartItems();
                            d.messages = suiteResponse.getData().getMessages();
                            Global.itemList = suiteResponse.getData().getItemList();

                            // These values are only buffered in the editor and are written
                            // together by the commit further down.
                            Global.preferencesEditor.putString("ShPPrice", d.suiteData.getPrice());
                            Global.preferencesEditor.putString("ShPAccountBalance", d.suiteData.getAccountBalance());
                            Global.preferencesEditor.putString("ShPBedSuite", d.suiteData.getBedSuite());
                            Global.preferencesEditor.putString("ShPBedCount", d.suiteData.getBedCount());
                            Global.preferencesEditor.putString("ShPBedTotal", d.suiteData.getBedTotal());
                            Global.preferencesEditor.putString("ShPChargeShowDate", d.suiteData.getChargeShowDate());
                            Global.preferencesEditor.putString("ShPChargeTitle", d.suiteData.getChargeTitle());
                            Global.preferencesEditor.putString("ShPChargeRole", d.suiteData.getChargeRole());
                            Global.preferencesEditor.putString("ShPChargeStatus", d.suiteData.getChargeStatus());
                            Global.preferencesEditor.putLong("ShPUserRemainAmount", d.suiteData.getUserRemainAmount());

                            d.cashdeskBalance = d.suiteData.getCashDeskAmount();
                            d.currencyUnit = d.suiteData.getCurrency();
                            // Any currency value except exactly "TOMAN" is shown with the CRial
                            // string. For example, "RIAL" or "toman" both give CRial.
                            HelperView.showAppended(new StringBuilder().append(d.getString(R.string.dashboard_tv_cashdesk_amount)).append(" "), d.currencyUnit.equals("TOMAN") ? d.getString(R.string.CToman) : d.getString(R.string.CRial), d.cashdeskText);
                            HelperView.showAppended(new StringBuilder().append(d.getString(R.string.dashboard_tv_account_balance)).append(" "), d.currencyUnit.equals("TOMAN") ? d.getString(R.string.CToman) : d.getString(R.string.CRial), d.accountBalanceText);
                            Global.preferencesEditor.putString("ShPCurrency", d.currencyUnit.equals("TOMAN") ? d.getString(R.string.CToman) : d.getString(R.string.CRial));
                            d.currencyLabel = d.currencyUnit.equals("TOMAN") ? d.getString(R.string.CToman) : d.getString(R.string.CRial);

                            d.cashdeskTitle = d.suiteData.getCashDeskAmountStatus();
                            d.accountBalance = d.suiteData.getUserRemainAmount();
                            d.accountBalanceTitle = d.suiteData.getUserRemainAmountStatus();
                            d.showCashdesk = d.suiteData.getCashDesk();
                            d.showBeds = d.suiteData.getSuitesBed();
                            d.showBeds = d.suiteData.getSuitesBed();
                            d.chatCount = d.suiteData.getChatCounter();
                            d.extraFlag = d.suiteData.getExtraFlag();

                            // Only the exact string "1" shows the costs view, and every other
                            // value, including "0" or an empty string, hides it.
                            if (d.suiteData.getChargeVisible().equals("1")) {
                                d.costsText.setVisibility(View.VISIBLE);
                            } else {
                                d.costsText.setVisibility(View.GONE);
                            }
                            d.chatHeaderText.setText("" + d.chatCount);
                            // The dialog is dismissed again at the end of this branch, and
                            // dismissing a dialog that is already dismissed has no effect.
                            d.loadingDialog.dismiss();
                            d.calendar = Calendar.getInstance();
                            // Stores the Date's default string form of the current time, not
                            // milliseconds.
                            Global.preferencesEditor.putString("ShPChargeLastTime", "" + d.calendar.getTime());

                            // Stores the epoch milliseconds minus one second as a decimal string.
                            // For example, a clock value of 5000 is stored as "4000".
                            String lastTime = Long.valueOf(System.currentTimeMillis() - 1000).toString();
                            Global.preferencesEditor.putString("ShPSakenLastTime", lastTime);
                            // The commit writes every preference put above in one synchronous step
                            // and ends the editor's batch.
                            Global.preferencesEditor.commit();

                            // Role 1 builds fresh ExpIncRecord rows from the items, role 2
                            // rebuilds the activity's expIncDetailList, and other roles build
                            // neither list.
                            int userType = d.userRole;
                            if (userType == 1) {
                                expIncRecords.clear();
                                for (int i = 0; i < d.expIncItems.size(); i++) {
                                    ExpIncRecord subject = new ExpIncRecord();
                                    // The id goes through toEnglishDigits before it is stored, so
                                    // ids with non-ASCII digits are saved in ASCII form.
                                    subject.subjectId = AppUtils.toEnglishDigits(d.expIncItems.get(i).getExpIncId());
                                    subject.title = d.expIncItems.get(i).getTitle();
                                    subject.expensePrice = d.expIncItems.get(i).getExpensePrice();
                                    subject.incomePrice = d.expIncItems.get(i).getIncomePrice();
                                    subject.color = d.expIncItems.get(i).getColor();
                                    expIncRecords.add(subject);
                                }
                            } else if (userType == 2) {
                                expIncDetailList.clear();
                                for (int i = 0; i < d.expIncItems.size(); i++) {
                                    ExpenseChartEntity detail = new ExpenseChartEntity();
                                    detail.id = d.expIncItems.get(i).getSubjectId();
                                    detail.title = d.expIncItems.get(i).getTitle();
                                    detail.expensePrice = d.expIncItems.get(i).getExpensePrice();
                                    detail.expPrice = d.expIncItems.get(i).getExpPrice();
                                    detail.incomePrice = d.expIncItems.get(i).getIncomePrice();
                                    detail.incPrice = d.expIncItems.get(i).getIncPrice();
                                    detail.role = d.expIncItems.get(i).getRole();
                                    detail.color = d.expIncItems.get(i).getColor();
                                    expIncDetailList.add(detail);
                                }
                            }

                            // Each chart item becomes an ExpenseChartRecord whose chartId comes
                            // from getChargeDetailId, keeping the order the API sent.
                            expenseChartList.clear();
                            for (int i = 0; i < d.expenseChartItems.size(); i++) {
                                ExpenseChartRecord chartRecord = new ExpenseChartRecord();
                                chartRecord.chartId = d.expenseChartItems.get(i).getChargeDetailId();
                                chartRecord.title = d.expenseChartItems.get(i).getTitle();
                                chartRecord.expensePrice = d.expenseChartItems.get(i).getExpensePrice();
                                chartRecord.expPrice = d.expenseChartItems.get(i).getExpPrice();
                                chartRecord.incomePrice = d.expenseChartItems.get(i).getIncomePrice();
                                chartRecord.incPrice = d.expenseChartItems.get(i).getIncPrice();
                                chartRecord.role = d.expenseChartItems.get(i).getRole();
                                chartRecord.color = d.expenseChartItems.get(i).getColor();
                                expenseChartList.add(chartRecord);
                            }

                            // New rows start unseen. The seen flag of rows already saved in the
                            // local store is not read here.
                            messageList.clear();
                            for (int i = 0; i < d.messages.size(); i++) {
                                MessageRecord messageTxt = new MessageRecord();
                                messageTxt.messageId = d.messages.get(i).getMessageId();
                                messageTxt.title = d.messages.get(i).getTitle();
                                messageTxt.message = d.messages.get(i).getMessage();
                                messageTxt.file = d.messages.get(i).getFile();
                                messageTxt.messageId = d.messages.get(i).getMessageId();
                                messageTxt.messageBy = d.messages.get(i).getMessageBy();
                                messageTxt.link = d.messages.get(i).getLink();
                                messageTxt.isDeleted = d.messages.get(i).getIsDeleted();
                                messageTxt.type = d.messages.get(i).getType();
                                messageTxt.sendDate = d.messages.get(i).getSendDate();
                                messageTxt.label = label;
                                messageTxt.isSeen = Boolean.FALSE;
                                // only messages that are not stored locally yet are saved
                                if (db.findMessageById(d.messages.get(i).getMessageId()) == null
                                        || db.findMessageByIdAndDeleted(d.messages.get(i).getMessageId(), AppUtils.toEnglishDigits(d.messages.get(i).getIsDeleted())) == null) {
                                    messageList.add(messageTxt);
                                }
                            }

                            // Inside one transaction the three cached chart and item tables are
                            // emptied and refilled, so rows the server no longer sends disappear.
                            // MessageRecord rows are not deleted, so messages build up across
                            // calls.
                            Realm offlineDB = Realm.getInstance(Global.realm);
                            offlineDB.beginTransaction();
                            offlineDB.delete(ExpenseChartEntity.class);
                            offlineDB.delete(ExpenseChartRecord.class);
                            offlineDB.delete(ExpIncRecord.class);
                            offlineDB.insertOrUpdate(expIncRecords);
                            offlineDB.insertOrUpdate(expIncDetailList);
                            offlineDB.insertOrUpdate(expenseChartList);
                            offlineDB.insertOrUpdate(MessageRecord.toRealm(messageList));
                            // Only the account balance is put into the AdvertItem that
                            // saveSettings stores through the database helper.
                            AdvertItem advertRecord = new AdvertItem();
                            advertRecord.balance = d.suiteData.getAccountBalance();
                            // A second instance from the same Realm configuration on this thread
                            // is opened, committed and closed. Both instances are closed so that
                            // each getInstance call is matched by a close.
                            Realm settingsDB = Realm.getInstance(Global.realm);
                            db.saveSettings(advertRecord);
                            settingsDB.commitTransaction();
                            settingsDB.close();
                            offlineDB.close();

                            // The credit text is not set in this branch. It shows whatever
                            // creditText the activity already holds, and a null or empty value is
                            // shown as "0".
                            if (d.creditText != null && !d.creditText.equals("")) {
                                d.etebarText.setText(d.creditText);
                            } else {
                                d.etebarText.setText("0");
                            }

                            // The header reflects only the first message in the list. Category "2"
                            // for role 2 gives the vote layout and sets Global.defaultMode to 2,
                            // and category "1" for role 2 gives the notification layout with mode
                            // 1.
                            if (d.messages.size() > 0) {
                                Log.d("messageList", d.messages.get(0).getCategory());
                                if (d.userRole == 2 && d.messages.get(0).getCategory().equals("2")) {
                                    d.notificationCountText.setVisibility(View.GONE);
                                    // Puts the description to the left of the header image with
                                    // medium margins on both sides, taking the space that the
                                    // hidden count view used.
                                    RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    titleParams.addRule(RelativeLayout.LEFT_OF, d.notificationHeaderImage.getId());
                                    titleParams.setMargins((int) d.getResources().getDimension(R.dimen.margin_medium), 0,
                                            (int) d.getResources().getDimension(R.dimen.margin_medium), 0);
                                    d.notificationDescText.setLayoutParams(titleParams);
                                    d.notificationDescText.setText(d.getResources().getString(R.string.dashboard_header_title_vote));
                                    d.notificationClickText.setText(d.getResources().getString(R.string.dashboard_click_to_see_more_vote));
                                    d.notificationClickText.setVisibility(View.VISIBLE);
                                    // Makes the header icon a square of suit_list_icon size,
                                    // pinned to the right edge and centred vertically.
                                    RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(
                                            (int) d.getResources().getDimension(R.dimen.suit_list_icon),
                                            (int) d.getResources().getDimension(R.dimen.suit_list_icon));
                                    iconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                                    iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
                                    d.notificationHeaderImage.setLayoutParams(iconParams);
                                    Global.defaultMode = 2;
                                    d.notificationHeaderImage.setImageResource(R.drawable.ic_vote);
                                    d.notificationCountText.setVisibility(View.GONE);
                                } else if (d.userRole == 2 && d.messages.get(0).getCategory().equals("1")) {
                                    Global.defaultMode = 1;
                                    d.notificationDescText.setText(d.getResources().getString(R.string.dashboard_header_title_desc));
                                    d.notificationClickText.setText(d.getResources().getString(R.string.dashboard_click_to_see_more_notification));
                                    d.notificationClickText.setVisibility(View.VISIBLE);
                                    d.notificationCountText.setVisibility(View.VISIBLE);
                                    d.notificationHeaderImage.setImageResource(R.drawable.ic_notification_dark);
                                    if (ActDashboard.isMessageBadgeEnabled()) {
                                        // The badge shows how many stored messages for this label
                                        // are still unshown, read after the Realm commit above.
                                        int count = db.countUnshownByTower(label);
                                        d.notificationCountText.setText(String.valueOf(count));
                                        d.notificationCountText.setVisibility(View.VISIBLE);
                                    }
                                    // This last call decides the count view's visibility: it is
                                    // visible only when the message badge is enabled.
                                    d.notificationCountText.setVisibility(ActDashboard.isMessageBadgeEnabled() ? View.VISIBLE : View.GONE);
                                }
                                Log.d("messageTitle", d.messages.get(0).getTitle());
                                // For other categories or roles only this title changes, and the
                                // description, icon and count keep their previous state.
                                d.notificationTitleText.setText(d.messages.get(0).getTitle());
                            }
                            // With no messages, a fixed placeholder title replaces the title left
                            // from an earlier load.
                            if (d.messages.size() == 0) {
                                d.notificationTitleText.setText(d.getResources().getString(R.string.dashboard_header_title_desc_no_message));
                            }
                            // The user dashboard is drawn from the fields and lists set above.
                            d.loadUserDashboard();
                            d.loadingDialog.dismiss();

                        } else if (d.suiteStatus == 200) {
                            // The token is requested again with the stored user info. The
                            // dashboard is not reloaded here.
                            d.loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            d.loadingDialog.dismiss();
                            // Shows the server's message text for up to the long snackbar
                            // duration.
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, d.suiteMessage, Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        // A successful HTTP reply with no body is treated like a failed call.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        d.loadingDialog.dismiss();
                        d.loadUserDashboard();
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    d.loadingDialog.dismiss();
                    d.loadUserDashboard();
                }
                return;
            }
            default: {
                // The admin branch works on the activity's expense and income, turnover, charge
                // and message lists.
                ActDashboard d = dashboard;
                MultiTypeHolder db = d.dbHelper;
                ArrayList<ExpIncRecord> expIncList = d.expIncList;
                ArrayList<TurnoverRecord> turnoverList = d.turnoverList;
                ArrayList<ChargeChartEntity> chargeItemList = d.chargeItemList;
                ArrayList<MessageRecord> messageList = d.messageList;
                GiftBinding dataPager = d.dataPager;

                if (resp.isSuccessful()) {
                    // The cast assumes that any non-zero mode is only attached to the admin
                    // dashboard request.
                    DashboardResponse dashboardResponse = (DashboardResponse) resp.body();

                    if (dashboardResponse != null) {

                        // As in mode 0, the lists are emptied before the status is known.
                        d.expIncItems.clear();
                        d.expIncDetailList.clear();
                        d.messages.clear();
                        messageList.clear();

                        // The status is kept in ownerInfoText and the server message in
                        // adminBedCount. These fields decide the branch below and the snackbar
                        // text.
                        d.ownerInfoText = dashboardResponse.getStatus();
                        d.adminBedCount = dashboardResponse.getMessage();
                        // Both fields point at the same data object.
                        d.turnoverCharge = d.dashboardInfo = dashboardResponse.getData();

                        if (d.turnoverCharge != null) {
                            d.ownerRepository = dashboardResponse.getData().getOwnerRepository();
                            d.chargeItems = dashboardResponse.getData().getChargeItems();
                            d.turnovers = dashboardResponse.getData().getTurnovers();
                            d.expIncItems = dashboardResponse.getData().getExpIncItems();
                            d.messages = dashboardResponse.getData().getMessages();
                            Global.itemList = dashboardResponse.getData().getItemList();
                            // When gift info is present, its fields are copied into the binding
                            // and its id and tower id are kept on the activity for later actions.
                            TransferInfo giftInfo = d.turnoverCharge.getGiftInfo();
                            if (giftInfo != null) {
                                dataPager.title = giftInfo.getTitle();
                                dataPager.shabaNumber = giftInfo.getShabaNumber();
                                dataPager.msg = giftInfo.getMsg();
                                dataPager.cashdeskAmount = giftInfo.getCashdeskAmount();
                                d.chartIdAlt = String.valueOf(giftInfo.getId());
                                d.chargeId2 = giftInfo.getTowerId();
                                // The dialog is shown only when back handling has not happened yet
                                // and the gift title is not empty.
                                if (!d.isBackHandled) {
                                    if (!((String) dataPager.title).equals("")) {
                                        String shaba = (String) dataPager.shabaNumber;
                                        String msg = (String) dataPager.msg;
                                        // A missing amount becomes an empty string before it is
                                        // handed to the click listener.
                                        String amount = dataPager.cashdeskAmount == null ? "" : (String) dataPager.cashdeskAmount;
                                        // The last setCancelable call is the one that takes
                                        // effect, so the back key and outside touches cannot close
                                        // the dialog and one of its buttons must be used.
                                        Dialog dialog = new Dialog(d);
                                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                        dialog.setCancelable(true);
                                        dialog.setCancelable(false);
                                        // The logout dialog layout is reused. The yes button is
                                        // the view with id dialog_logout_btn_cancel, and the no
                                        // button is dialog_btn_logout.
                                        dialog.setContentView(R.layout.dialog_logout);
                                        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                                        TextView desc_dialog = dialog.findViewById(R.id.dialog_logout_tv_title);
                                        Button no_btn = dialog.findViewById(R.id.dialog_btn_logout);
                                        Button btn_cancel = dialog.findViewById(R.id.dialog_logout_btn_after);
                                        Button btn_ok = dialog.findViewById(R.id.dialog_logout_btn_cancel);
                                        btn_cancel.setVisibility(View.VISIBLE);
                                        btn_cancel.setVisibility(View.VISIBLE);
                                        desc_dialog.setText(msg);
                                        btn_ok.setText(d.getString(R.string.userSuit_yes));
                                        btn_ok.setBackgroundColor(d.getResources().getColor(R.color.colorPrimary));
                                        // The yes button receives the shaba number, the amount and
                                        // the dialog through a ClickListener in mode 1.
                                        btn_ok.setOnClickListener(new ClickListener(d, dialog, shaba, amount, 1));
                                        no_btn.setText(d.getString(R.string.userSuit_no));
                                        no_btn.setBackgroundColor(d.getResources().getColor(R.color.colorSuitListRedLine));
                                        // The no and after buttons share one listener class and
                                        // are told apart by the mode values 1 and 2.
                                        no_btn.setOnClickListener(new DashboardClickListener3(1, dialog, d));
                                        dialog.show();
                                        btn_cancel.setBackgroundColor(d.getResources().getColor(R.color.grayListLine));
                                        // A listener set after show still works, because the
                                        // button reads its listener when it is clicked.
                                        btn_cancel.setOnClickListener(new DashboardClickListener3(2, dialog, d));
                                    }
                                }
                            }
                        }

                        if (d.ownerInfoText == 1) {

                            // The suite count drives the snackbar below: zero suites show an
                            // indefinite prompt.
                            d.suiteCount = d.turnoverCharge.getSuiteCount();

                            Global.preferencesEditor.putString("ShPAdminTowerBalance", d.turnoverCharge.getTowerBalance());
                            Global.preferencesEditor.putString("ShPAdminShowDate", d.turnoverCharge.getShowDate());
                            Global.preferencesEditor.putString("ShPAdminBedCount", d.ownerRepository.getBedCount());
                            Global.preferencesEditor.putString("ShPAdminBedTotal", d.ownerRepository.getBedTotal());
                            Global.preferencesEditor.putString("ShPAdminChargeTitle", d.turnoverCharge.getChargeTitle());

                            d.adminChargeTitle= d.turnoverCharge.getChargeTitle();

                            d.currencyUnit = d.turnoverCharge.getCurrency();
                            // In the admin branch only the account balance text gets the currency
                            // suffix, chosen by the same "TOMAN" rule as mode 0.
                            HelperView.showAppended(new StringBuilder().append(d.getString(R.string.dashboard_tv_account_balance)).append(" "), d.currencyUnit.equals("TOMAN") ? d.getString(R.string.CToman) : d.getString(R.string.CRial), d.accountBalanceText);
                            Global.preferencesEditor.putString("ShPCurrency", d.currencyUnit.equals("TOMAN") ? d.getString(R.string.CToman) : d.getString(R.string.CRial));
                            d.currencyLabel = d.currencyUnit.equals("TOMAN") ? d.getString(R.string.CToman) : d.getString(R.string.CRial);

                            d.showCashdesk = d.turnoverCharge.getCashDesk();
                            d.showBeds = d.turnoverCharge.getSuitesBed();
                            d.contractStartDate = d.turnoverCharge.getContractStartDate();
                            d.contractEndDate = d.turnoverCharge.getContractEndDate();
                            d.extraFlag = d.turnoverCharge.getExtraFlag();
                            d.contractType = d.turnoverCharge.getContractType();
                            d.contractExtended = d.turnoverCharge.getContractExtended();
                            d.discountAmount = d.turnoverCharge.getDiscountAmount();
                            d.cashdeskBalance = d.turnoverCharge.getCashdeskAmount();
                            d.cashdeskTitle = d.turnoverCharge.getCashdeskAmountStatus();
                            d.contractsStart = d.turnoverCharge.getContractsStart();
                            d.timeLapseValue = d.turnoverCharge.getTimeLapse();
                            d.creditText = d.turnoverCharge.getCreditText();
                            // A non-empty contracts start value opens the update dialog with type
                            // 0 and that value.
                            if (d.contractsStart != null && !d.contractsStart.equals("")) {
                                d.showUpdateDialog(0, d.contractsStart);
                            }
                            d.timeLapseText.setText(d.timeLapseValue);
                            d.etebarText.setText(d.creditText);
                            d.calendar = Calendar.getInstance();

                            String lastTime = Long.valueOf(System.currentTimeMillis() - 1000).toString();
                            // Uses the same clock value minus one second as the suite branch, but
                            // under the admin key.
                            Global.preferencesEditor.putString("ShPAdminLastTime", lastTime);
                            Global.preferencesEditor.commit();

                            if (d.suiteCount == 0) {

                                // LENGTH_INDEFINITE keeps the prompt on screen until it is
                                // dismissed or its action is used. The action is handed to
                                // ScreenClickDispatcher with code 9 and this callback.
                                Snackbar messageBar = Snackbar.make(ActDashboard.contentDashboardView, d.getString(R.string.no_suite_yet), Snackbar.LENGTH_INDEFINITE);
                                messageBar.setAction("ثبت واحد", new ScreenClickDispatcher(9, this));
                                messageBar.show();

                            }

                            chargeItemList.clear();
                            // The spinner gets the first charge item's total, or null when the
                            // list is null or empty. For example, items with totals "500" and
                            // "300" pass "500".
                            if (d.chargeItems != null) {
                                String lastChargeValue = null;
                                if (d.chargeItems.size() > 0) {
                                    lastChargeValue = d.chargeItems.get(0).getTotalPriceExp();
                                }
                                d.setupChartSpinner(lastChargeValue);

                            } else {
                                d.setupChartSpinner(null);
                            }

                            // The null check inside the loop condition means a null charge list
                            // simply adds nothing.
                            for (int i = 0; d.chargeItems != null && i < d.chargeItems.size(); i++) {
                                ChargeChartEntity chargeItemRecord = new ChargeChartEntity();
                                chargeItemRecord.title = d.chargeItems.get(i).getTitle();
                                chargeItemRecord.amount = d.chargeItems.get(i).getTotalPriceExp();
                                chargeItemRecord.id = d.chargeItems.get(i).getChargeID();
                                chargeItemList.add(chargeItemRecord);
                            }

                            turnoverList.clear();
                            // Each turnover keeps only its date and its in and out prices.
                            for (int i = 0; i < d.turnovers.size(); i++) {
                                TurnoverRecord turnoverRecord = new TurnoverRecord();
                                turnoverRecord.createDate = d.turnovers.get(i).getCreateDate();
                                turnoverRecord.inPrice = d.turnovers.get(i).getInPrice();
                                turnoverRecord.outPrice = d.turnovers.get(i).getOutPrice();
                                turnoverList.add(turnoverRecord);
                            }

                            expIncList.clear();
                            for (int i = 0; i < d.expIncItems.size(); i++) {
                                ExpIncRecord subject = new ExpIncRecord();
                                subject.subjectId = AppUtils.toEnglishDigits(d.expIncItems.get(i).getExpIncId());
                                subject.expensePrice = d.expIncItems.get(i).getExpensePrice();
                                subject.incomePrice = d.expIncItems.get(i).getIncomePrice();
                                subject.title = d.expIncItems.get(i).getTitle();
                                subject.color = d.expIncItems.get(i).getColor();
                                expIncList.add(subject);
                            }

                            // Unlike mode 0, every message is added without checking the local
                            // store, and no seen flag is set.
                            messageList.clear();
                            for (int i = 0; i < d.messages.size(); i++) {
                                MessageRecord messageTxt = new MessageRecord();
                                messageTxt.messageId = d.messages.get(i).getMessageId();
                                messageTxt.title = d.messages.get(i).getTitle();
                                messageTxt.message = d.messages.get(i).getMessage();
                                messageTxt.file = d.messages.get(i).getFile();
                                messageTxt.messageId = d.messages.get(i).getMessageId();
                                messageTxt.messageBy = d.messages.get(i).getMessageBy();
                                messageTxt.isDeleted = d.messages.get(i).getIsDeleted();
                                messageTxt.type = d.messages.get(i).getType();
                                messageTxt.sendDate = d.messages.get(i).getSendDate();
                                messageTxt.link = d.messages.get(i).getLink();
                                messageTxt.label = label;
                                messageList.add(messageTxt);
                            }

                            // Four tables are emptied, but ChargeDetail is not refilled here, so
                            // it stays empty after this commit.
                            Realm offlineDB = Realm.getInstance(Global.realm);
                            offlineDB.beginTransaction();
                            offlineDB.delete(ChargeChartEntity.class);
                            offlineDB.delete(TurnoverRecord.class);
                            offlineDB.delete(ChargeDetail.class);
                            offlineDB.delete(ExpIncRecord.class);
                            offlineDB.insertOrUpdate(MessageRecord.toRealm(messageList));
                            offlineDB.insertOrUpdate(chargeItemList);
                            offlineDB.insertOrUpdate(turnoverList);
                            offlineDB.insertOrUpdate(expIncList);
                            AdvertItem advertRecord = new AdvertItem();
                            String accountBalance = d.turnoverCharge.getAccountBalance();

                            advertRecord.balance = accountBalance;

                            // The settings are saved while the Realm transaction is still open,
                            // before the commit below.
                            db.saveSettings(advertRecord);

                            // The credit text was already shown a few steps earlier. This sets it
                            // again and uses "0" when it is null or empty.
                            if (d.creditText != null && !d.creditText.equals("")) {
                                d.etebarText.setText(d.creditText);
                            } else {
                                d.etebarText.setText("0");
                            }

                            offlineDB.commitTransaction();
                            offlineDB.close();
                            // This runs after the commit, once the cached tables hold the new
                            // rows.
                            d.loadAdminDashboard();

                            if (ActDashboard.isMessageBadgeEnabled()) {
                                // When the badge is enabled, its number is the count of unshown
                                // messages for this label.
                                int count = db.countUnshownByTower(label);
                                d.notificationCountText.setText(String.valueOf(count));
                            }

                            d.chatCount = d.turnoverCharge.getChatCounter();
                            d.chatHeaderText.setText("" + d.chatCount);

                            if (ActDashboard.isMessageBadgeEnabled()) {
                                d.notificationCountText.setVisibility(View.VISIBLE);
                            } else {
                                d.notificationCountText.setVisibility(View.GONE);
                            }

                            // This visibility call comes last and wins over the one before it. The
                            // count is hidden only for role 2 when the first message has category
                            // "2", and is visible in every other case.
                            if (d.userRole == 2 && d.messages.size() > 0 && d.messages.get(0).getCategory().equals("2")) {
                                d.notificationCountText.setVisibility(View.GONE);
                            } else {
                                d.notificationCountText.setVisibility(View.VISIBLE);
                            }

                            d.loadingDialog.dismiss();

                        } else if (d.ownerInfoText == 200) {

                            // As in mode 0, status 200 only refreshes the token and does not
                            // redraw the dashboard.
                            d.loadingDialog.dismiss();

                            Global.requestAuthToken(Global.getUserInfo());

                        } else {
                            d.loadingDialog.dismiss();
                            HelperView.showSnackbar(ActDashboard.contentDashboardView, d.adminBedCount, Snackbar.LENGTH_LONG, "هشدار", null);
                        }
                    } else {
                        // A successful reply with no body falls back to the stored admin
                        // dashboard.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        d.loadingDialog.dismiss();
                        d.loadAdminDashboard();
                    }
                } else {
                    AppUtils.log("failedToGetAPI ||| ");
                    d.loadingDialog.dismiss();
                    d.loadAdminDashboard();
                }
                return;
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        switch (mode) {
            case 0:
                HelperView.logError("onFailure ||| ", t);
                dashboard.loadingDialog.dismiss();
                HelperView.showSnackbar(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                dashboard.loadUserDashboard();
                return;
            default:
                HelperView.logError("onFailure ||| ", t);
                dashboard.loadingDialog.dismiss();
                HelperView.showSnackbar(ActDashboard.contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG, "هشدار", null);
                dashboard.loadAdminDashboard();
                return;
        }
    }
}
