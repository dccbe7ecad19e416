/*
 * Routes Retrofit replies, upload results and no-connection dialog buttons to the screen that made
 * the request. The integer mode chooses both the reply type to cast and the fragment class stored
 * in target. onResponse switches on mode. Most list modes go through accepted, which dismisses the
 * activity's loading dialog and decides whether the rows are shown; they then copy the reply's
 * entries into the fragment's model objects and attach a new adapter. onFailure dismisses the
 * loading dialog of whichever activity hosts the fragment and shows the server-error message. Mode
 * and target must match, or the casts fail.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import apartment.ui.DebtAdapter;
import apartment.ui.InsuranceAdapter;
import apartment.ui.MultiTypeAdapter;
import apartment.ui.SuitAdapter;
import apartment.ui.TransactionsAdapter;
import com.cyviza.apartment.Api.ChargeGroup;
import com.cyviza.apartment.Api.ChargeItem3;
import com.cyviza.apartment.Api.ChargeListResponse2;
import com.cyviza.apartment.Api.City;
import com.cyviza.apartment.Api.FirstLoginResponse;
import com.cyviza.apartment.Api.FormListResponse;
import com.cyviza.apartment.Api.InvoiceCharge;
import com.cyviza.apartment.Api.InvoiceListResponse;
import com.cyviza.apartment.Api.ItemListResponse;
import com.cyviza.apartment.Api.NamedItem;
import com.cyviza.apartment.Api.PaymentInvoice;
import com.cyviza.apartment.Api.PaymentListResponse;
import com.cyviza.apartment.Api.PollListResponse;
import com.cyviza.apartment.Api.ResultResponse;
import com.cyviza.apartment.Api.RetroGetScoreDataGifts;
import com.cyviza.apartment.Api.ScoreEntry;
import com.cyviza.apartment.Api.ScoreGiftResponse;
import com.cyviza.apartment.Api.SuiteDetail;
import com.cyviza.apartment.Api.SuiteListResponse;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.Api.TowerSuitesResponse;
import com.cyviza.apartment.Api.TransactionItem;
import com.cyviza.apartment.Api.TransactionReport;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.Global;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import dialogs.NetworkDialogListener;
import listeners.SpinnerSelectListener;

import model.BillPayment;
import model.DebtItem;
import model.DebtorItem;
import model.GiftData;
import model.ScoreData;
import model.SuitItem;
import model.Transaction;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import upload.UploadRequest;
import util.AppUtils;

/**
 * Server replies and dialog buttons of several screens; mode picks the screen and target is that
 * screen. Each list reply follows the app's rule: status 1 shows the rows, 200 asks for a new
 * token, any other status shows the server's message. Mode 15 only carries the tutorials screen to ClickActionListener. Written so far: modes 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 16, 17, 18, 19, 29.
 */
public final class ApiResponseHandler2 implements Callback, NetworkDialogListener, UploadRequest {
    /**
     * Selects the branch in onResponse and how target is read. A mode with no case in the switch
     * only logs the body.
     */
    public final int mode;
    /**
     * The fragment the reply is written into. Its class depends on mode, and onResponse casts it
     * without an instanceof check, unlike onFailure.
     */
    public final Object target;

    public ApiResponseHandler2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Leaves target null. onFailure then only logs, because null is not a Fragment.
     */
    public ApiResponseHandler2(int mode) {
        this.mode = mode;
        this.target = null;
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any mode without a case, such as 0, 5 or 15, reaches default and only logs the body.
        // Those modes are served by onResultReady, the dialog callbacks, or other classes.
        switch (mode) {
            case 1: {
                // The suites were created: the message goes on the dashboard and the form closes
                // back to the suite list.
                AddSuiteFragment fragment = (AddSuiteFragment) target;
                TowerInfoResponse body = (TowerInfoResponse) response.body();
                // accepted returns true only for a successful reply with a non-null body and
                // status 1, so body can be read inside the if. A null body is passed as status 0
                // with a null message.
                if (accepted((ActDashboard) fragment.getActivity(), fragment.rootView, response.isSuccessful(), body,
                        body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
                    // Shown before onBackPressed, which closes the form that owns
                    // fragment.rootView.
                    HelperView.showSnackbar(ActDashboard.contentDashboardView, body.getMessage(), Snackbar.LENGTH_LONG, "توجه", null);
                    fragment.getActivity().onBackPressed();
                }
                return;
            }
            case 2: {
                // The entry request for the mobile number: its name and city are kept on ActMain
                // for the verify form, and the code-entry screen follows.
                MobileLoginFragment fragment = (MobileLoginFragment) target;
                // A reply for a fragment that is no longer attached is dropped before getActivity
                // is cast and used.
                if (!fragment.isAdded()) return;
                ActMain main = (ActMain) fragment.getActivity();
                TowerInfoResponse body = (TowerInfoResponse) response.body();
                // Dismissed before any check, so the dialog closes on every path past the isAdded
                // test.
                main.loadingDialog.dismiss();
                // This mode does not use accepted. Status 200 is not special here and, like any
                // status other than 1, is shown as the server's message.
                if (!response.isSuccessful() || body == null) {
                    HelperView.showSnackbar(fragment.rootView, main.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    return;
                }
                // Name and city are stored before the status test, so they are overwritten even
                // when the status is not 1.
                main.userName = body.getName();
                main.title = body.getCity();
                if (body.getStatus() == 1) {
                    fragment.showFragment(main.fragmentClient);
                } else {
                    HelperView.showSnackbar(fragment.rootView, body.getMessage(), Snackbar.LENGTH_LONG, "هشدار", null);
                }
                return;
            }
            case 3: {
                // The code was accepted: the verify form (name, city, units) follows.
                CounterFragment fragment = (CounterFragment) target;
                ActMain main = (ActMain) fragment.getActivity();
                FirstLoginResponse body = (FirstLoginResponse) response.body();
                main.loadingDialog.dismiss();
                // As in mode 2, there is no token handling: any status other than 1 only shows the
                // message.
                if (!response.isSuccessful() || body == null) {
                    HelperView.showSnackbar(fragment.rootView, main.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
                    return;
                }
                if (body.getStatus() == 1) {
                    // The accepted code is the user's credential ("mobile:code"): it is kept and
                    // the access token is fetched with it.
                    Global.preferencesEditor.putString("SP_UserInfo_Encoded", Global.encodeBase64(fragment.mobile + ":" + fragment.code)).commit();
                    Global.requestAuthToken(Global.getUserInfo());
                    main.showFragment(main.fragmentAdmin);
                } else {
                    HelperView.showSnackbar(fragment.rootView, body.getMessage(), Snackbar.LENGTH_LONG, "هشدار", null);
                }
                return;
            }
            case 4:
                onDebtors((DebtorsFragment) target, response);
                return;
            case 6: {
                // The charge was deleted: the message is shown, and in place of its detail the
                // invoice list, which loads again without it; home reloads on back.
                InvoiceFragment fragment = (InvoiceFragment) target;
                TowerInfoResponse body = (TowerInfoResponse) response.body();
                // Same gate as mode 1. On any rejection the invoice detail stays on screen.
                if (accepted((ActDashboard) fragment.getActivity(), fragment.rootView, response.isSuccessful(), body,
                        body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
                    HelperView.showSnackbar(fragment.rootView, body.getMessage(), Snackbar.LENGTH_LONG, "توجه", null);
                    ActDashboard dashboard = (ActDashboard) fragment.getActivity();
                    dashboard.reloadOnBack = true;
                    dashboard.showFragment(dashboard.invoicesFragment);
                }
                return;
            }
            case 7:
                onSuiteCharges(this, (InvoiceFragment2) target, response);
                return;
            case 8:
                onTransactions((TransactionListFragment) target, response);
                return;
            case 9:
                onUserCity((HomeServicesFragment) target, response);
                return;
            case 10:
                onInsurances((InsuranceListFragment) target, response);
                return;
            case 11:
                onScores((ScoreFragment) target, response);
                return;
            case 12:
                onSuites((SuiteListFragment) target, response);
                return;
            case 13:
                onTurnover((TurnoverFragment) target, response);
                return;
            case 16: {
                // The city list of the verify form fills its city field.
                VerifyUnitFragment fragment = (VerifyUnitFragment) target;
                ItemListResponse body = (ItemListResponse) response.body();
                // This mode skips accepted. A failed reply, a null body or data, or any status
                // other than 1 (200 included) is only logged: no loading dialog is dismissed and
                // no token is requested.
                if (!response.isSuccessful() || body == null || body.getStatus() != 1 || body.getData() == null) {
                    AppUtils.log("failedToGetAPI ||| ");
                    return;
                }
                // The cities are kept in Realm, where the form looks up the id of the typed city.
                io.realm.Realm realm = io.realm.Realm.getInstance(Global.realm);
                ArrayList rows = new ArrayList();
                for (Object entry : body.getData()) {
                    com.cyviza.apartment.realm.RealmCities row = new com.cyviza.apartment.realm.RealmCities();
                    row.setId(AppUtils.parseInt(((NamedItem) entry).getId()));
                    row.setName(((NamedItem) entry).getName());
                    rows.add(row);
                }
                realm.beginTransaction();
                // copyToRealmOrUpdate writes each row by its primary key, so cities already stored
                // are updated rather than duplicated. The call must sit between beginTransaction
                // and commitTransaction.
                realm.copyToRealmOrUpdate(rows);
                realm.commitTransaction();
                realm.close();
                // The names are read back through cityHelper after the commit, so they include
                // cities stored by earlier replies as well as this one.
                fragment.cities = fragment.cityHelper.listNames();
                // A fresh ArrayAdapter replaces the field's suggestions with the new names.
                fragment.cityEdit.setAdapter(new android.widget.ArrayAdapter(fragment.getActivity(), android.R.layout.simple_list_item_1, fragment.cities));
                return;
            }
            case 17:
                onShowcaseCities((ShowcaseFragment) target, response);
                return;
            case 18: {
                VitrinDetailFragment fragment = (VitrinDetailFragment) target;
                if (!fragment.isAdded()) return;
                ResultResponse body = (ResultResponse) response.body();
                // The action is only recorded by the server; the reply shows a message when it fails.
                accepted((ActDashboard) fragment.getActivity(), fragment.rootView, response.isSuccessful(), body,
                        body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage());
                return;
            }
            case 19:
                onPolls((VoteListFragment) target, response);
                return;
            case 29:
                onContracts((app.contracts.ContractListFragment) target, response);
                return;
            default:
                // Unknown modes are logged with their number and body and have no effect on any
                // screen.
                AppUtils.log("apiResponse " + mode + " ||| " + response.body());
        }
    }

    /**
     * Mode 0: the attachment of a saved transfer has been sent; the form closes 2000 ms later,
     * whatever the upload's result.
     */
    @Override
    public void onResultReady(boolean success) {
        // new Handler() binds to the looper of the thread that delivers the result, and the task
        // posted with kind 1 and this handler runs there.
        new Handler().postDelayed(new RunnableTask(1, this), 2000);
    }

    /**
     * Mode 5, the no-connection dialog of the expense list: open the network settings.
     */
    @Override
    public void onOpenSettings(Dialog dialog) {
        ((ExpenseIncomeFragment) target).startActivity(new Intent("android.settings.WIFI_SETTINGS"));
    }

    /**
     * Mode 5: try loading the expense list again.
     */
    @Override
    public void onRetry(Dialog dialog) {
        // The dialog is dismissed first, then the list request is sent again under the same key.
        dialog.dismiss();
        ((ExpenseIncomeFragment) target).loadData("getExpenseIncome");
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        // Logged for every mode; what follows depends on the activity that hosts target.
        AppUtils.log("onFailure ||| " + t);
        // The activity types are tried in order. A target that is not a Fragment, or a detached
        // fragment whose getActivity returns null, matches none of them, so only the log line is
        // written.
        if (target instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) target).getActivity() instanceof ActDashboard) {
            ActDashboard dashboard = (ActDashboard) ((androidx.fragment.app.Fragment) target).getActivity();
            dashboard.loadingDialog.dismiss();
            View root = ((androidx.fragment.app.Fragment) target).getView();
            // getView is null once the fragment's view is destroyed. The dialog still closes, but
            // no snackbar is shown.
            if (root != null) {
                HelperView.showSnackbar(root, dashboard.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
            }
        } else if (target instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) target).getActivity() instanceof ActMain) {
            ActMain main = (ActMain) ((androidx.fragment.app.Fragment) target).getActivity();
            main.loadingDialog.dismiss();
            View root = ((androidx.fragment.app.Fragment) target).getView();
            if (root != null) {
                HelperView.showSnackbar(root, main.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
            }
        } else if (target instanceof androidx.fragment.app.Fragment && ((androidx.fragment.app.Fragment) target).getActivity() instanceof com.cyviza.apartment.activity.ActContracts) {
            com.cyviza.apartment.activity.ActContracts activity = (com.cyviza.apartment.activity.ActContracts) ((androidx.fragment.app.Fragment) target).getActivity();
            activity.loadingDialog.dismiss();
            View root = ((androidx.fragment.app.Fragment) target).getView();
            if (root != null) {
                HelperView.showSnackbar(root, activity.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
            }
        }
    }

    /**
     * Common handling of a list reply: false when the rows are not to be shown, after the message
     * or the token request.
     */
    private static boolean accepted(ActDashboard dashboard, View root, boolean success, Object body, int status, String message) {
        // Dismissed first, so the loading dialog closes whatever the outcome.
        dashboard.loadingDialog.dismiss();
        // An HTTP failure or a missing body shows the generic server error rather than any message
        // from the body.
        if (!success || body == null) {
            Log.e("AppLog", "ProblemAtEndPoint");
            HelperView.showSnackbar(root, dashboard.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
            return false;
        }
        AppUtils.log("dataStatus ||| " + status + "||| message data" + message);
        // Status 200 asks for a new token and returns false without a snackbar. The rows are not
        // shown, and nothing in this class sends the request again.
        if (status == 200) {
            Global.requestAuthToken(Global.getUserInfo());
            return false;
        }
        // Example: status 3 with message M shows M and returns false. Only status 1 falls through
        // to true.
        if (status != 1) {
            HelperView.showSnackbar(root, message, Snackbar.LENGTH_LONG, "هشدار", null);
            return false;
        }
        return true;
    }

    private static void onDebtors(DebtorsFragment fragment, Response response) {
        // A detached fragment returns before accepted, so the loading dialog is left as it is on
        // that path.
        if (!fragment.isAdded()) return;
        ChargeListResponse2 body = (ChargeListResponse2) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        if (!accepted(dashboard, fragment.rootView, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // Cleared before refilling, so a repeated reply replaces the previous rows instead of
        // appending to them. debtors keeps the raw reply entries.
        fragment.debtorList.clear();
        fragment.debtors = body.getData();
        for (Object entry : fragment.debtors) {
            ChargeGroup group = (ChargeGroup) entry;
            DebtorItem item = new DebtorItem();
            item.unitNumber = group.getTitle();
            item.floor = group.getFloor();
            item.ownerName = group.getMalekName();
            item.ownerAmount = group.getTotalMalekPrice();
            item.residentName = group.getSakenName();
            item.residentAmount = group.getTotalSakenPrice();
            // Each charge the suite owes becomes a row of its details list.
            item.debtorDetails = new ArrayList();
            // A null detail list is treated as empty, which gives no debt rows and an invoiceCount
            // of "0". Example: a group with three charges gives three DebtItems and "3".
            for (Object row : group.getDetail() == null ? new ArrayList() : group.getDetail()) {
                ChargeItem3 charge = (ChargeItem3) row;
                DebtItem debt = new DebtItem();
                debt.unitNumber = charge.getTitle();
                debt.floor = charge.getFloor();
                debt.invoiceTitle = charge.getChargeTitle();
                debt.ownerName = charge.getMalekName();
                debt.ownerAmount = charge.getMalekPrice();
                debt.ownerPenalty = charge.getMJarime();
                debt.residentName = charge.getSakenName();
                debt.residentAmount = charge.getSakenPrice();
                debt.residentPenalty = charge.getSJarime();
                item.debtorDetails.add(debt);
            }
            item.invoiceCount = String.valueOf(group.getDetail() == null ? 0 : group.getDetail().size());
            fragment.debtorList.add(item);
        }
        // The empty view and the list swap visibility. loadDebtors still runs when the list is
        // empty.
        boolean empty = fragment.debtorList.isEmpty();
        fragment.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.debtorsList.setVisibility(empty ? View.GONE : View.VISIBLE);
        fragment.loadDebtors();
    }

    private static void onTransactions(TransactionListFragment fragment, Response response) {
        if (!fragment.isAdded()) return;
        PaymentListResponse body = (PaymentListResponse) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        // Messages attach to binding.root, the root of this fragment's view binding.
        if (!accepted(dashboard, fragment.binding.root, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // transactions keeps the raw entries and transactionList the mapped BillPayment rows, in
        // the same order.
        fragment.transactions = body.getData();
        fragment.transactionList.clear();
        for (Object entry : fragment.transactions) {
            PaymentInvoice invoice = (PaymentInvoice) entry;
            BillPayment payment = new BillPayment();
            payment.title = invoice.getChargeTitle();
            payment.unit = invoice.getSuiteTitle();
            payment.type = invoice.getBillType();
            payment.billId = invoice.getBillId();
            payment.paymentId = invoice.getPaymentId();
            payment.trackingNumber = invoice.getTraceNumber();
            payment.invoiceNumber = invoice.getInvoiceNumber();
            payment.payer = invoice.getFullName();
            payment.amount = invoice.getAmountSent();
            payment.date = invoice.getInvoiceDate();
            fragment.transactionList.add(payment);
        }
        boolean empty = fragment.transactionList.isEmpty();
        fragment.binding.emptyText.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.binding.recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
        // A new adapter is built on every reply. Its items field is the same list object as
        // transactionList, not a copy.
        TransactionsAdapter adapter = new TransactionsAdapter(0);
        adapter.items = fragment.transactionList;
        adapter.context = dashboard;
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView) fragment.binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false));
        list.setAdapter(adapter);
    }

    private static void onSuites(SuiteListFragment fragment, Response response) {
        if (!fragment.isAdded()) return;
        TowerSuitesResponse body = (TowerSuitesResponse) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        if (!accepted(dashboard, fragment.rootView, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // suites keeps the raw reply entries, and suiteItems is cleared and refilled with one
        // SuitItem per entry.
        fragment.suites = body.getData();
        fragment.suiteItems.clear();
        for (Object entry : fragment.suites) {
            SuiteDetail detail = (SuiteDetail) entry;
            SuitItem item = new SuitItem();
            item.itemId = detail.getSuiteId();
            item.suiteId = detail.getSuiteId();
            item.name = detail.getTitle();
            item.title = detail.getTitle();
            item.block = detail.getBlock();
            item.floor = detail.getFloor();
            item.area = detail.getArea();
            item.personCount = detail.getPersonCount();
            item.parkingCount = detail.getParkingCount();
            item.isEmpty = detail.getIsEmpty();
            item.ownerName = detail.getMalekName();
            item.malekName = detail.getMalekName();
            item.userName = detail.getMalekName();
            item.tenantName = detail.getSakenName();
            item.sakenName = detail.getSakenName();
            item.residentName = detail.getSuiteId();
            item.ownerPhone = detail.getMalekNumber();
            item.tenantPhone = detail.getSakenNumber();
            item.phoneNumber = detail.getTellNumber();
            item.ownerBalance = detail.getBedMalek();
            item.tenantBalance = detail.getBedSaken();
            item.ownerBalanceLocked = detail.getBedMalekSettle();
            item.tenantBalanceLocked = detail.getBedSakenSettle();
            item.ownerDefaultCharge = detail.getMalekDefaultCharge();
            item.tenantDefaultCharge = detail.getSakenDefaultCharge();
            item.warehouseNumber = detail.getWarehouseNumber();
            item.parkingNumber = detail.getParkingNumber();
            fragment.suiteItems.add(item);
        }
        // Taken after the loop, so the count equals the number of suites in the reply. Example: 12
        // suites set the count text to "12".
        fragment.suiteCount = fragment.suiteItems.size();
        fragment.suiteCountText.setText(String.valueOf(fragment.suiteCount));
        boolean empty = fragment.suiteItems.isEmpty();
        fragment.noDataLayout.setVisibility(empty ? View.VISIBLE : View.GONE);
        fragment.suiteRecycler.setVisibility(empty ? View.GONE : View.VISIBLE);
        SuitAdapter adapter = new SuitAdapter(fragment.suiteItems, dashboard, "", "", false, fragment, dashboard);
        fragment.suiteRecycler.setLayoutManager(new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is replaced on every reply.
        fragment.suiteRecycler.setAdapter(adapter);
    }
    private static void onPolls(VoteListFragment fragment, Response response) {
        if (!fragment.isAdded()) return;
        PollListResponse body = (PollListResponse) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        if (!accepted(dashboard, fragment.rootView, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // The copy constructor gives votes its own list, so later edits to votes leave the reply's
        // list unchanged.
        fragment.votes = new ArrayList(body.getData());
        fragment.showVotes(fragment.votes);
    }

    private static void onScores(ScoreFragment fragment, Response response) {
        ScoreGiftResponse body = (ScoreGiftResponse) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        // There is no isAdded check here. A missing activity returns before accepted, so the
        // loading dialog is not dismissed on that path.
        if (dashboard == null) {
            return;
        }
        if (!accepted(dashboard, fragment.binding.root, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // Both lists are replaced rather than cleared, so an adapter built on the old lists keeps
        // the old rows.
        fragment.scoreItems = new ArrayList();
        fragment.giftItems = new ArrayList();
        // A null data object or a null score list leaves scoreItems empty, which leads to the
        // no-score view below.
        if (body.getData() != null && body.getData().getScore() != null) {
            for (Object entry : body.getData().getScore()) {
                ScoreEntry score = (ScoreEntry) entry;
                ScoreData data = new ScoreData();
                data.id = score.getWalletId();
                data.code = score.getDetailCode();
                data.title = score.getDetailText();
                data.statusDetail = score.getDetailText();
                data.score = score.getInScore();
                data.points = score.getInScore();
                data.status = score.getStatus();
                data.accountBalance = score.getAccountBalance();
                data.requestDate = score.getCreateDate();
                fragment.scoreItems.add(data);
            }
        }
        if (body.getData() != null && body.getData().getGifts() != null) {
            for (Object entry : body.getData().getGifts()) {
                RetroGetScoreDataGifts gift = (RetroGetScoreDataGifts) entry;
                GiftData data = new GiftData();
                data.id = gift.getGiftID();
                data.title = gift.getTitle();
                data.header = gift.getTitle();
                data.imageUrl = gift.getImgUrl();
                data.requiredPoints = gift.getScore();
                fragment.giftItems.add(data);
            }
        }
        // As with the stored lists: a gift can be asked for once the credit reaches its score.
        fragment.scoreEnough = false;
        // scoreEnough becomes true if at least one gift's required points are at most the credit.
        // Gifts with a null or empty requirement are skipped. Example: a credit of 120 with gifts
        // needing 100 and 200 gives true, since 120 ≥ 100.
        for (Object gift : fragment.giftItems) {
            String required = ((GiftData) gift).requiredPoints;
            if (required != null && !required.equals("") && AppUtils.toInt(dashboard.creditText) >= AppUtils.toInt(required)) {
                fragment.scoreEnough = true;
            }
        }
        // The score and gift areas are decided separately, so either one can show rows while the
        // other shows its empty view.
        if (fragment.scoreItems.isEmpty()) {
            ScoreFragment.showNoScoreData(fragment);
        } else {
            fragment.showScoreList(fragment.scoreItems);
        }
        if (fragment.giftItems.isEmpty()) {
            fragment.binding.giftEmptyLayout.setVisibility(View.VISIBLE);
            fragment.binding.giftRecycler.setVisibility(View.GONE);
        } else {
            fragment.showGiftList(fragment.giftItems);
        }
        ((android.widget.TextView) fragment.binding.headerTitle).setText(dashboard.getString(R.string.fragment_score_sum_title) + " " + dashboard.creditText);
    }
    /**
     * The cities of the showcase. Picking one (the first is picked when the list is set) loads
     * that city's showcase.
     */
    /**
     * Mode 29: the tower's contracts on the contracts screen, one row each; a contract without an
     * invoice number that is not a trial shows its number in the payment title.
     */
    private static void onContracts(app.contracts.ContractListFragment fragment, Response response) {
        // This reply does not go through accepted, because its host is ActContracts. Status 200 is
        // shown as a message like any status other than 1, and no token is requested.
        if (!fragment.isAdded()) return;
        com.cyviza.apartment.Api.ContractListResponse body = (com.cyviza.apartment.Api.ContractListResponse) response.body();
        com.cyviza.apartment.activity.ActContracts activity = (com.cyviza.apartment.activity.ActContracts) fragment.getActivity();
        activity.loadingDialog.dismiss();
        if (!response.isSuccessful() || body == null) {
            HelperView.showSnackbar(fragment.rootView, activity.getString(R.string.error_server), Snackbar.LENGTH_LONG, "هشدار", null);
            return;
        }
        if (body.getStatus() != 1) {
            HelperView.showSnackbar(fragment.rootView, body.getMessage(), Snackbar.LENGTH_LONG, "هشدار", null);
            return;
        }
        fragment.contracts = body.getData();
        // contracts keeps the raw entries, and contractItems is cleared before the mapped rows are
        // added.
        fragment.contractItems.clear();
        for (Object entry : fragment.contracts) {
            com.cyviza.apartment.Api.Contract contract = (com.cyviza.apartment.Api.Contract) entry;
            apartment.model.Contract item = new apartment.model.Contract();
            item.contractId = String.valueOf(contract.getContractId());
            item.type = contract.getContractType();
            item.startDate = contract.getStartDate();
            item.endDate = contract.getExpireDate();
            item.invoiceId = contract.getInvoiceNumber();
            item.result = contract.getResult();
            item.invoiceDate = contract.getTransactionDate();
            item.unitCount = contract.getUnitsNum();
            item.price = contract.getTotalAmount();
            // Example: invoiceId "0", type 2 and contract id 15 set the title from
            // contract_payment_extended with "15" and show the toolbar, while type -1 never does.
            // When several contracts match, each one overwrites the title, so the last one's id
            // remains.
            if ((item.invoiceId == null || item.invoiceId.equals("") || item.invoiceId.equals("0")) && item.type != -1) {
                fragment.contractsTitle.setText(String.format(activity.getString(R.string.contract_payment_extended), item.contractId));
                fragment.toolbar.setVisibility(View.VISIBLE);
            }
            fragment.contractItems.add(item);
        }
        // The adapter's data field is the same list object as contractItems.
        MultiTypeAdapter adapter = new MultiTypeAdapter(1);
        adapter.data = fragment.contractItems;
        adapter.activity = activity;
        fragment.contractsList.setLayoutManager(new LinearLayoutManager(activity));
        fragment.contractsList.setAdapter(adapter);
    }

    private static void onShowcaseCities(ShowcaseFragment fragment, Response response) {
        if (!fragment.isAdded()) return;
        ItemListResponse body = (ItemListResponse) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        if (!accepted(dashboard, fragment.rootView, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // categories is cleared and refilled, and names is built from it in the same order, so a
        // spinner position indexes the matching entry in categories.
        fragment.categories.clear();
        fragment.categories.addAll(body.getData());
        ArrayList names = new ArrayList();
        for (Object entry : fragment.categories) {
            names.add(((NamedItem) entry).getName());
        }
        fragment.cities = names;
        android.widget.ArrayAdapter adapter = new android.widget.ArrayAdapter(dashboard, R.layout.view_spinner, R.id.spinnert_textview, names);
        fragment.citySpinner.setAdapter(adapter);
        fragment.citySpinner.setOnItemSelectedListener(new SpinnerSelectListener(5, fragment));
    }
    private static void onInsurances(InsuranceListFragment fragment, Response response) {
        if (!fragment.isAdded()) return;
        SuiteListResponse body = (SuiteListResponse) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        if (!accepted(dashboard, fragment.rootView, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // A null data list counts as empty: the no-data view shows, and the adapter gets an empty
        // list.
        ArrayList types = body.getData() == null ? new ArrayList() : body.getData();
        fragment.noDataView.setVisibility(types.isEmpty() ? View.VISIBLE : View.GONE);
        fragment.insuranceRecycler.setVisibility(types.isEmpty() ? View.GONE : View.VISIBLE);
        // A new adapter is built on every reply and kept on the fragment, where later listeners
        // can reach it.
        fragment.insuranceAdapter = new InsuranceAdapter();
        fragment.insuranceAdapter.items = types;
        fragment.insuranceAdapter.context = dashboard;
        // The ids the tapped insurance's request carries; a city that comes later is handed on
        // by ChargeInfoListener kind 3.
        fragment.insuranceAdapter.category = fragment.insuranceCompany;
        fragment.insuranceAdapter.imageUrl = fragment.insuranceTowerName;
        fragment.insuranceAdapter.name = fragment.insuranceBlock;
        fragment.insuranceAdapter.label = fragment.insuranceDate;
        fragment.insuranceAdapter.type = fragment.insuranceNumber;
        fragment.insuranceRecycler.setLayoutManager(new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false));
        fragment.insuranceRecycler.setAdapter(fragment.insuranceAdapter);
    }
    /**
     * The user's city for the home-service order: its id is sent with the order.
     */
    private static void onUserCity(HomeServicesFragment fragment, Response response) {
        FormListResponse body = (FormListResponse) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        // There is no isAdded check for this mode; accepted still dismisses the loading dialog.
        if (!accepted(dashboard, fragment.rootView, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // Only the first city's id is used. An empty or null list leaves cityId as it was.
        if (body.getData() != null && !body.getData().isEmpty()) {
            fragment.cityId = ((City) body.getData().get(0)).getCityId();
        }
    }
    /**
     * A month's turnover of the tower, one row per receipt or payment; the amount is the one of
     * the two that is set.
     */
    private static void onTurnover(TurnoverFragment fragment, Response response) {
        if (!fragment.isAdded()) return;
        TransactionReport body = (TransactionReport) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        if (!accepted(dashboard, fragment.rootView, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        // Replaced rather than cleared. A null data list leaves it empty and leads to showNoData.
        fragment.turnoverItems = new ArrayList();
        if (body.getData() != null) {
            for (Object entry : body.getData()) {
                TransactionItem item = (TransactionItem) entry;
                Transaction row = new Transaction();
                row.id = item.getTurnoverId();
                row.title = item.getTitle();
                row.accountName = item.getStitle();
                row.accountType = item.getRole();
                row.kindCode = item.getOpType();
                row.operationName = item.getOperationType();
                row.operationDetail = item.getWhy();
                row.alternateText = item.getCatTitle();
                row.comment = item.getDescription();
                row.dateString = item.getTurnoverDate();
                row.ownerName = item.getMalekName();
                row.sakenName = item.getSakenName();
                // Example: if the in price parses to 0 and the out price is "50000", the total is
                // "50000". An in price of "30000" gives "30000" whatever the out price is. Both
                // raw prices are also kept.
                row.totalAmount = AppUtils.parseAmount(item.getInPrice()) != 0 ? item.getInPrice() : item.getOutPrice();
                row.debitAmount = item.getOutPrice();
                row.creditAmount = item.getInPrice();
                fragment.turnoverItems.add(row);
            }
        }
        // An empty month goes to showNoData and returns before the list's visibility or adapter
        // changes.
        if (fragment.turnoverItems.isEmpty()) {
            fragment.showNoData();
            return;
        }
        fragment.noDataLayout.setVisibility(View.GONE);
        fragment.turnoverList.setVisibility(View.VISIBLE);
        fragment.turnoverList.setLayoutManager(new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false));
        // A new adapter over turnoverItems and the dashboard is attached on every reply.
        fragment.turnoverList.setAdapter(new MultiTypeAdapter(fragment.turnoverItems, dashboard));
    }
    /**
     * The unpaid charges of the suite: one button per charge in the payment section, each opening
     * the payment of that charge (PayClickListener).
     */
    private static void onSuiteCharges(ApiResponseHandler2 handler, InvoiceFragment2 fragment, Response response) {
        // There is no isAdded check for this mode; accepted still dismisses the loading dialog
        // first.
        InvoiceListResponse body = (InvoiceListResponse) response.body();
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        if (!accepted(dashboard, fragment.rootView, response.isSuccessful(), body,
                body == null ? 0 : body.getStatus(), body == null ? null : body.getMessage())) {
            return;
        }
        fragment.chargeList = body.getData() == null ? new ArrayList() : body.getData();
        // Old buttons are removed before the empty check, so a reply with no charges also clears
        // the buttons of an earlier reply.
        fragment.paymentSection.removeAllViews();
        if (fragment.chargeList.isEmpty()) {
            fragment.showNoData();
            return;
        }
        // Example: two charges add two buttons whose listeners carry indexes 0 and 1, each along
        // with the whole reply body.
        for (int i = 0; i < fragment.chargeList.size(); i++) {
            InvoiceCharge charge = (InvoiceCharge) fragment.chargeList.get(i);
            android.widget.Button button = new android.widget.Button(dashboard);
            button.setText(charge.getChargeTitle() + " " + charge.getTotalExpPriceSuite());
            button.setOnClickListener(new PayClickListener(handler, body, i, charge.getChargeId(), charge.getChargeSuiteId(), charge.getChargeTitle()));
            fragment.paymentSection.addView(button);
        }
    }
}
