/*
 * Robolectric tests that drive the dashboard and the invoice chooser against a test backend whose
 * store is seeded before each test. The backend starts once per class, and seed then writes a
 * signed-in manager, a tower, one shown charge and two suites whose shares are settled for the
 * first suite and open for the second. It keeps the generated ids in fields that the tests read
 * back. Each test opens an activity with extras, clicks views, waits with Backend.waitFor for the
 * asynchronous replies, and then checks UI fields or the store rows the server changed. Tests that
 * replace Global.tokenRetrofit with a failing or slow server restore it in a finally block, so
 * later tests reach the working backend.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import com.cyviza.apartment.Api.ChargeItem2;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;

import java.util.Map;

import apartment.ui.CardViewHolder3;
import apartment.ui.ChargeRowViewHolder;
import apartment.ui.InvoiceAdapter;
import apartment.ui.InvoiceDetailHolder;
import apartment.ui.InvoiceViewHolder2;
import apartment.ui.MalekInvoiceHolder;
import app.dialog.GradualSettlementFragment;
import app.dialog.BillPaymentDialog;
import app.gms.holder.MultiTypeHolder;
import model.BillTransaction;
import app.ui.MobileInfoFragment;
import model.AdvertItem;
import model.DebtorItem;

import retrofit2.Retrofit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Runs under Robolectric, so activities, dialogs and RecyclerViews are built and clicked without a
 * device, and the shared setup comes from AppTest.
 */
@RunWith(RobolectricTestRunner.class)
public class InvoiceTest extends AppTest {

    /**
     * This ten-digit number is the key for the seeded user row and the bill payment rows. The
     * resident test also prefixes it with a zero to link the second suite to this account.
     */
    static final String MOBILE = "9121110006";

    @BeforeClass
    public static void startBackend() {
        // Starts the backend once for the whole class, so its store keeps rows between tests. That
        // is why seed looks up the user before inserting one, and why the empty-list test deletes
        // bill payments first.
        Backend.start();
    }

    /**
     * Filled from Backend.BACKEND.store in seed, and used by the tests to insert rows and to read
     * back what the server wrote.
     */
    Store store;
    String towerId;
    /**
     * Index 0 is the settled suite and index 1 the unpaid one, as written by the loop in seed.
     */
    String[] suiteIds = new String[2];
    /**
     * Declared as Object but holding an Integer, because store lookups compare it with equals
     * against the ChargeID values. Those values must be the same boxed type, or no row matches.
     */
    Object chargeId;

    /** A signed-in manager with a tower of two suites and a shown charge whose second share is unpaid. */
    @Before
    public void seed() {
        store = Backend.BACKEND.store;
        // Reuses the user row if an earlier test already created it, since the store outlives a
        // single test.
        Map<String, Object> user = store.find("users", "mobile", MOBILE);
        if (user == null) user = store.insert("users", ChargeTest.row("mobile", MOBILE, "name", "مدیر", "level", "3"));
        // The server-side token and the token written to preferences below must match so that
        // authenticated requests pass. The expiry is in seconds, one hour (3600) from now.
        user.put("token", "invoice-test-token");
        user.put("expires", System.currentTimeMillis() / 1000 + 3600);
        Global.preferencesEditor.putString("SP_UserToken", "invoice-test-token").commit();
        AdvertItem account = new AdvertItem();
        account.name = "مدیر";
        account.mobile = MOBILE;
        account.role = 1;
        // Stores the signed-in account locally with role 1. The resident test saves the same
        // mobile again with role 2.
        new MultiTypeHolder(19).saveSettings(account);
        Map<String, Object> tower = store.insert("towers", ChargeTest.row("AccountID", user.get("id"), "Title", "برج", "CountSuite", "2"));
        // The store hands back its generated id as a String, and the code copies it into TowerID
        // so that queries by TowerID find the row.
        towerId = (String) tower.get("id");
        tower.put("TowerID", towerId);
        // TotalPriceExp of 300000 equals the sum of the two shares below, 2 × (100000 + 50000).
        Map<String, Object> charge = store.insert("charges", ChargeTest.row("TowerID", towerId, "chargeTitle", "شارژ مهر",
                "Shown", 1, "ShowDate", "2026-10-01 10:00:00", "CreateDate", "2026-10-01 09:00:00", "ChargeType", 1, "TotalPriceExp", 300000, "TotalPriceInc", 0, "DeadTime", 5, "LeatPrice", 0));
        // Parses the generated String id into an Integer and stores it as ChargeID, so that
        // ChargeID matches chargeId in equals checks and in the share rows.
        chargeId = Integer.parseInt((String) charge.get("id"));
        charge.put("ChargeID", chargeId);
        for (int i = 0; i < 2; i++) {
            Map<String, Object> suite = store.insert("suites", ChargeTest.row("TowerID", towerId, "Title", "واحد " + (i + 1),
                    "Floor", "1", "SakenName", "ساکن " + (i + 1), "MalekName", "مالک " + (i + 1)));
            suite.put("SuiteID", suite.get("id"));
            suiteIds[i] = (String) suite.get("id");
            // Each suite owes 100000 as resident and 50000 as owner. The settle flags are 1 only
            // when i is 0, so the second suite is left as the single debtor.
            Map<String, Object> share = store.insert("charge_suites", ChargeTest.row("ChargeID", chargeId, "TowerID", towerId,
                    "SuiteID", suite.get("id"), "Saken_Price", 100000, "Malek_Price", 50000, "Saken_Settle", i == 0 ? 1 : 0,
                    "Malek_Settle", i == 0 ? 1 : 0));
            // Copies the generated id into ChargeSuiteID, which the settlement test later matches
            // settlement rows against.
            share.put("ChargeSuiteID", share.get("id"));
        }
    }

    /**
     * Opens the dashboard for the seeded tower as the manager and returns it only after the first
     * load finishes. setup() runs the activity through create, start and resume.
     */
    ActDashboard openTower() {
        Intent intent = new Intent(Global.appContext, ActDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("towerId", towerId);
        intent.putExtra("towerName", "برج");
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
        // The dashboard loads asynchronously, so this waits for its info to arrive and for the
        // loading dialog to close before any test clicks.
        Backend.waitFor(() -> dashboard.dashboardInfo != null && !dashboard.loadingDialog.isShowing());
        return dashboard;
    }

    /** Job 6: the debtors card lists the suites that owe, with what the resident and the owner owe. */
    @Test
    public void debtorsListsUnpaidShares() {
        ActDashboard dashboard = openTower();
        dashboard.debtorsCardLayout.performClick();
        Backend.waitFor(() -> !dashboard.debtorsFragment.debtorList.isEmpty());
        // Only the second suite has unsettled shares, so exactly one debtor appears.
        assertEquals(1, dashboard.debtorsFragment.debtorList.size());
        DebtorItem debtor = (DebtorItem) dashboard.debtorsFragment.debtorList.get(0);
        assertEquals("واحد 2", debtor.unitNumber);
        // These values are the second suite's Saken_Price and Malek_Price from seed, delivered as
        // strings. The invoice count is 1 because only one charge exists.
        assertEquals("100000", debtor.residentAmount);
        assertEquals("50000", debtor.ownerAmount);
        assertEquals("1", debtor.invoiceCount);
    }

    /** Job 3: the manager's invoices tab lists the shown charges, unsettled while a share is unpaid. */
    @Test
    public void managerInvoicesListsShares() {
        ActDashboard dashboard = openTower();
        dashboard.bottomNavigation.setSelectedItemId(R.id.navigation_malek_invoice);
        Backend.waitFor(() -> dashboard.invoicesFragment.invoiceRecycler != null
                && dashboard.invoicesFragment.invoiceRecycler.getAdapter() != null);
        // The recycler is filled once its adapter is set, so waiting for a non-null adapter
        // ensures the single seeded charge has arrived.
        assertEquals(1, dashboard.invoicesFragment.invoiceRecycler.getAdapter().getItemCount());
        ChargeItem2 charge = (ChargeItem2) dashboard.invoicesFragment.selectedItems.get(0);
        assertEquals("شارژ مهر", charge.getTitle());
        // The charge is unsettled ("0") because the second suite's shares still have settle flags
        // of 0.
        assertEquals("0", charge.getSettle());
        RecyclerView list = dashboard.invoicesFragment.invoiceRecycler;
        // Lays the list out so that its first child view and holder exist before they are read.
        ChargeTest.laidOut(list);
        CardViewHolder3 row = (CardViewHolder3) list.getChildViewHolder(list.getChildAt(0));
        assertEquals("صورتحساب شارژ مهر", row.titleView.getText().toString());
    }

    /** Job 7: the bill payments list shows the user's paid bills, whose details open, and the add dialog refuses a bill id whose check digit is wrong. */
    @Test
    public void billPaymentsListAndBillIdCheck() {
        // The row is inserted before the dashboard opens, so the first fetch of the list already
        // includes it.
        store.insert("bill_payments", ChargeTest.row("mobile", MOBILE, "BillID", "12345615", "PaymentID", "12345010", "BillType", "1",
                "Amount", "123000", "FullName", "مدیر", "CreateDate", "2026-10-01 10:00:00"));
        ActDashboard dashboard = openTower();
        dashboard.inviteUserText.performClick();
        MobileInfoFragment bills = dashboard.inviteUserFragment;
        Backend.waitFor(() -> bills.mobileList.size() == 1);
        assertEquals("12345615", ((BillTransaction) bills.mobileList.get(0)).billId);
        RecyclerView list = ChargeTest.laidOut((RecyclerView) bills.binding.recyclerView);
        InvoiceDetailHolder row = (InvoiceDetailHolder) list.getChildViewHolder(list.getChildAt(0));
        // The comment text starts hidden, and the detail button makes it shown.
        assertFalse(row.commentText.isShown());
        row.detailButton.performClick();
        assertTrue(row.commentText.isShown());

        ((View) bills.binding.fab).performClick();
        BillPaymentDialog dialog = TowerTest.shownFragment(dashboard, "fragment_add_Bill");
        dialog.payInput.setText("12345010");
        // The two bill ids differ only in their last digit. The add button stays disabled for the
        // first and becomes enabled for the second, with the same payment id in both cases.
        dialog.idInput.setText("12345614");
        assertFalse(dialog.addButton.isEnabled());
        dialog.idInput.setText("12345615");
        assertTrue(dialog.addButton.isEnabled());
    }

    /** Job 7 with no bill paid yet: the loading dialog closes, the empty text and the server's message show, and a bill id is still checked. */
    @Test
    public void billPaymentsWithNoneShowTheEmptyText() {
        // Removes any bill payment left by an earlier test for this mobile, so the server answers
        // with an empty list.
        store.delete("bill_payments", b -> MOBILE.equals(b.get("mobile")));
        ActDashboard dashboard = openTower();
        dashboard.inviteUserText.performClick();
        MobileInfoFragment bills = dashboard.inviteUserFragment;
        // Waits until this message from the server is on screen, which shows that the reply has
        // been handled.
        LoginTest.waitForText(dashboard.getWindow().getDecorView(), "قبضی پرداخت نشده است");
        assertFalse(dashboard.loadingDialog.isShowing());
        assertTrue(((View) bills.binding.emptyText).isShown());

        ((View) bills.binding.fab).performClick();
        BillPaymentDialog dialog = TowerTest.shownFragment(dashboard, "fragment_add_Bill");
        dialog.payInput.setText("12345010");
        dialog.idInput.setText("12345615");
        assertTrue(dialog.addButton.isEnabled());
    }

    /** Job 7: the bill payments list asked for after the token ran out (status 200) closes its loading dialog. */
    @Test
    public void billPaymentsWithAnExpiredTokenCloseTheLoading() {
        ActDashboard dashboard = openTower();
        // The token is expired only after the dashboard has loaded, so that only the bill list
        // request meets it. The expiry is set one second in the past.
        store.find("users", "mobile", MOBILE).put("expires", System.currentTimeMillis() / 1000 - 1);
        dashboard.inviteUserText.performClick();
        // Waits until the fragment is attached and the token client has no calls still running, so
        // the reply has been handled before the dialog is checked.
        Backend.waitFor(() -> dashboard.inviteUserFragment.isAdded() && Global.tokenClient.dispatcher().runningCallsCount() == 0);
        assertFalse(dashboard.loadingDialog.isShowing());
    }

    /** Job 7: a bill image delete that the server answers with an error status closes the loading dialog. */
    @Test
    public void billImageDeleteRefusedByTheServerClosesTheLoadingDialog() {
        ActDashboard dashboard = openTower();
        dashboard.inviteUserText.performClick();
        // Waits for the bill list load to finish first, so the dialog check below concerns only
        // the delete request.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        ((View) dashboard.inviteUserFragment.binding.fab).performClick();
        BillPaymentDialog dialog = TowerTest.shownFragment(dashboard, "fragment_add_Bill");
        Backend.waitFor(() -> dialog.deleteImage != null);
        // The id an earlier upload handed back.
        dialog.paymentCode = "7";
        // Keeps the working Retrofit so the finally block can put it back.
        Retrofit server = Global.tokenRetrofit;
        Global.tokenRetrofit = Backend.unavailable(server);
        try {
            dialog.deleteImage.performClick();
            // The loading dialog must open as the delete starts and close once the error reply is
            // handled.
            assertTrue(dashboard.loadingDialog.isShowing());
            Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        } finally {
            // Restores the working server even if an assertion fails, because Global.tokenRetrofit
            // is shared by every later test.
            Global.tokenRetrofit = server;
        }
    }

    /** Jobs 6 and 7: the debtors list, the bill payments list and a bill image delete whose replies come after a rotation (a slow server) are dropped by the old screens. */
    @Test
    public void debtorsAndBillRepliesAfterRotationAreDropped() {
        Intent intent = new Intent(Global.appContext, ActDashboard.class).putExtra("towerId", towerId).putExtra("towerName", "برج");
        // Keeps the controller instead of the activity, because each rotation replaces the
        // activity and controller.get() returns the current one.
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class, intent).setup();
        Backend.waitFor(() -> controller.get().dashboardInfo != null && !controller.get().loadingDialog.isShowing());
        Retrofit server = Global.tokenRetrofit;
        // A slow server makes each reply arrive after the rotation, when the screen that asked for
        // it is gone.
        Global.tokenRetrofit = Backend.slow(server);
        try {
            DashboardTest.rotateWhileAnswering(controller, () -> controller.get().debtorsCardLayout.performClick());
            DashboardTest.rotateWhileAnswering(controller, () -> controller.get().inviteUserText.performClick());
            // After rotation, the bill list fragment is taken from the fragment manager of the new
            // activity by its container id, not from a field of the old one.
            MobileInfoFragment bills = (MobileInfoFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment);
            ((View) bills.binding.fab).performClick();
            BillPaymentDialog dialog = TowerTest.shownFragment(controller.get(), "fragment_add_Bill");
            // The id an earlier upload handed back.
            dialog.paymentCode = "7";
            dialog.deleteImage.performClick();
            // Recreates the activity while the delete reply is still pending, then waits until no
            // call is running. The new activity must end with its loading dialog closed.
            controller.recreate();
            Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
            assertFalse(controller.get().loadingDialog.isShowing());
        } finally {
            Global.tokenRetrofit = server;
        }
    }

    /**
     * Job 2: a charge opened from the invoices tab is deleted after confirmation, unless a suite has
     * paid it; the invoices tab then lists the charge that remains.
     */
    @Test
    public void deleteInvoiceRefusedOncePaidElseDeleted() {
        // A second shown charge with its own ChargeID of 999 and no shares. It should be the one
        // left after the delete.
        store.insert("charges", ChargeTest.row("TowerID", towerId, "chargeTitle", "شارژ آبان", "ChargeID", 999, "Shown", 1,
                "ShowDate", "2026-11-01 10:00:00", "CreateDate", "2026-11-01 09:00:00", "ChargeType", 1, "TotalPriceExp", 0, "DeadTime", 5, "LeatPrice", 0));
        ActDashboard dashboard = openTower();
        dashboard.bottomNavigation.setSelectedItemId(R.id.navigation_malek_invoice);
        Backend.waitFor(() -> dashboard.invoicesFragment.invoiceRecycler != null
                && dashboard.invoicesFragment.invoiceRecycler.getAdapter() != null);
        RecyclerView list = dashboard.invoicesFragment.invoiceRecycler;
        ChargeTest.laidOut(list);
        ((CardViewHolder3) list.getChildViewHolder(list.getChildAt(0))).cardView.performClick();
        Backend.waitFor(() -> dashboard.chargeDetailFragment.isResumed());

        dashboard.chargeDetailFragment.rootView.findViewById(R.id.fragment_invoice_delete).performClick();
        // Confirms the delete in the dialog that the delete button opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        // The first suite's shares are settled, so the delete is refused and the charge stays.
        assertEquals(1, store.select("charges", c -> chargeId.equals(c.get("ChargeID"))).size());

        // Clears both settle flags on every share of the charge, so that no suite counts as having
        // paid.
        for (Map<String, Object> share : store.select("charge_suites", s -> chargeId.equals(s.get("ChargeID")))) {
            share.put("Saken_Settle", 0);
            share.put("Malek_Settle", 0);
        }
        dashboard.chargeDetailFragment.rootView.findViewById(R.id.fragment_invoice_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        // This time the charge row and all of its share rows are gone, and the invoices tab
        // returns with only the second charge.
        Backend.waitFor(() -> store.select("charges", c -> chargeId.equals(c.get("ChargeID"))).isEmpty());
        assertTrue(store.select("charge_suites", s -> chargeId.equals(s.get("ChargeID"))).isEmpty());
        Backend.waitFor(() -> dashboard.invoicesFragment.isResumed() && dashboard.invoicesFragment.selectedItems.size() == 1);
        assertEquals("شارژ آبان", ((ChargeItem2) dashboard.invoicesFragment.selectedItems.get(0)).getTitle());
    }

    /** The settlement dialog of the second suite's share, opened by its manual settle row in the charge detail. */
    static InvoiceAdapter settlementDialog(ActDashboard dashboard) {
        dashboard.bottomNavigation.setSelectedItemId(R.id.navigation_malek_invoice);
        Backend.waitFor(() -> dashboard.invoicesFragment.invoiceRecycler != null
                && dashboard.invoicesFragment.invoiceRecycler.getAdapter() != null);
        RecyclerView list = dashboard.invoicesFragment.invoiceRecycler;
        ChargeTest.laidOut(list);
        ((CardViewHolder3) list.getChildViewHolder(list.getChildAt(0))).cardView.performClick();
        Backend.waitFor(() -> dashboard.chargeDetailFragment.isResumed() && dashboard.chargeDetailFragment.invoiceList.getAdapter() != null);
        RecyclerView rows = dashboard.chargeDetailFragment.invoiceList;
        // Measures and lays out the detail list at a fixed 720 by 2560 so that both suites' rows
        // exist. Child 1 is the second, unpaid suite.
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2560, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 2560);
        ((MalekInvoiceHolder) rows.getChildViewHolder(rows.getChildAt(1))).settleRow.performClick();
        return (InvoiceAdapter) rows.getAdapter();
    }

    /** The part-payment form of the resident's share, opened from the charge detail's settle row. */
    private static GradualSettlementFragment residentShareSettlement(ActDashboard dashboard) {
        // Builds on settlementDialog and chooses the resident card before pressing add. It then
        // waits for the part-payment form in the payment container.
        InvoiceAdapter adapter = settlementDialog(dashboard);
        adapter.dialog.findViewById(R.id.dialogselect_role_cardview_saken).performClick();
        adapter.dialog.findViewById(R.id.dialog_settelment_btn_add).performClick();
        Backend.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment_payment) instanceof GradualSettlementFragment);
        return (GradualSettlementFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment_payment);
    }

    /** Job 4: the charge detail's manual settle row records a part payment of the resident's share, with the tower's cash desk. */
    @Test
    public void settleShareByHandFromChargeDetail() {
        // A single cash desk, which the form should preselect by its id "71".
        store.insert("cashdesks", ChargeTest.row("TowerID", towerId, "CashDeskID", "71", "CashDeskName", "صندوق"));
        ActDashboard dashboard = openTower();
        GradualSettlementFragment settle = residentShareSettlement(dashboard);
        // The remaining amount starts at the second suite's full resident share of 100000.
        assertEquals("100000", settle.remainPriceInput.getText().toString());
        assertEquals("71", settle.selectedCashDeskId);
        assertEquals("تسویه تدریجی واحد 2 (ساکن 2)", settle.titleView.getText().toString());
        settle.enterPriceInput.setText("60000");
        settle.addButton.performClick();
        Map<String, Object> share = store.find("charge_suites", "SuiteID", suiteIds[1]);
        // The paid amount is compared as a Long because that is the type the server stores. Paying
        // 60000 of 100000 leaves 40000, so the settle flag below stays 0.
        Backend.waitFor(() -> Long.valueOf(60000).equals(share.get("Saken_Paid")));
        assertEquals(0, share.get("Saken_Settle"));
        // The settlement is found through the share's ChargeSuiteID, with Role "1" for the
        // resident part and the preselected cash desk.
        Map<String, Object> settlement = store.select("settlements", r -> share.get("ChargeSuiteID").equals(r.get("ChargeSuiteID"))).get(0);
        assertEquals("1", settlement.get("Role"));
        assertEquals("71", settlement.get("CashDeskID"));
    }

    /** Job 4: in the part-payment mode an entry above the share is refused: the entry goes back to 0 and the remainder to the whole share. */
    @Test
    public void settlementEntryAboveTheShareResetsToZero() {
        ActDashboard dashboard = openTower();
        GradualSettlementFragment settle = residentShareSettlement(dashboard);
        // Switches to the mode in which an entry is checked against the share.
        settle.tadRadio.performClick();
        // 150000 is above the 100000 share, so the entry is reset to 0 and the remainder goes back
        // to the full 100000.
        settle.enterPriceInput.setText("150000");
        assertEquals("0", settle.enterPriceInput.getText().toString());
        assertEquals("100000", settle.remainPriceInput.getText().toString());
    }

    /** The settlement dialog, which is not cancelable, closes with its close button. */
    @Test
    public void settlementDialogClosesWithItsCloseButton() {
        // Opens the dialog on a fresh dashboard. Because the dialog cannot be cancelled, only its
        // close button is tried.
        InvoiceAdapter adapter = settlementDialog(openTower());
        assertTrue(adapter.dialog.isShowing());
        adapter.dialog.findViewById(R.id.dialog_settelment_btn_close).performClick();
        assertFalse(adapter.dialog.isShowing());
    }

    /** Job 3: a resident's invoices tab lists the suite's invoices with the sum still to pay. */
    @Test
    public void residentInvoicesShowUnpaidSum() {
        Map<String, Object> suite = store.find("suites", "SuiteID", suiteIds[1]);
        // Gives the second suite this account's mobile with a leading zero, so that the account is
        // linked to the suite as its resident.
        suite.put("SakenNumber", "0" + MOBILE);
        AdvertItem account = new AdvertItem();
        account.name = "ساکن";
        account.mobile = MOBILE;
        account.role = 2;
        new MultiTypeHolder(19).saveSettings(account);
        // Saves the last chosen suite in preferences and also passes it as extras, with suiteRole
        // "1" in both places.
        Global.preferencesEditor.putString("last_suiteId", suiteIds[1]).putString("last_suiteName", "2").putString("last_suiteRole", "1").commit();
        Intent intent = new Intent(Global.appContext, ActDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("towerId", towerId);
        intent.putExtra("suiteId", suiteIds[1]);
        intent.putExtra("suiteName", "2");
        intent.putExtra("towerName", "برج");
        intent.putExtra("suiteRole", "1");
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
        // Unlike openTower, this waits only for the loading dialog, since the resident's dashboard
        // info is not checked.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        dashboard.bottomNavigation.setSelectedItemId(R.id.navigation_saken_invoices);
        Backend.waitFor(() -> dashboard.invoicesFragment.invoiceRecycler != null
                && dashboard.invoicesFragment.invoiceRecycler.getAdapter() != null);
        assertEquals(1, dashboard.invoicesFragment.itemList.size());
        // The field named position holds the unpaid sum, 100000, which is the second suite's
        // resident share. The text shows the same amount with a thousands separator.
        assertEquals(100000, dashboard.invoicesFragment.position);
        assertEquals("100,000 تومان", dashboard.invoicesFragment.totalPayText.getText().toString());
    }

    /** The chooser's month list (DatePicker) of the picker type, opened at the year and month. */
    private Intent chooserIntent(String year, String month, int type) {
        // Builds the chooser intent in date picker mode. The year and month are passed as strings,
        // and the type decides what the chooser hands back.
        return new Intent(Global.appContext, ActInvoiceChooser.class).putExtra("dialogType", "DatePicker").putExtra("towerId", towerId)
                .putExtra("year", year).putExtra("month", month).putExtra("datePickerType", type);
    }

    /** Opens the chooser and taps the month at the row of its list. */
    private static ActInvoiceChooser pickMonth(Intent intent, int row) {
        // Waits for the month list to be filled, then clicks the row's left layout. Rows count
        // from 0, so row 2 is the third month.
        ActInvoiceChooser chooser = Robolectric.buildActivity(ActInvoiceChooser.class, intent).setup().get();
        Backend.waitFor(() -> chooser.datePickerFragment.dateRecycler != null && chooser.datePickerFragment.dateRecycler.getAdapter() != null);
        RecyclerView months = ChargeTest.laidOut(chooser.datePickerFragment.dateRecycler);
        ((ChargeRowViewHolder) months.getChildViewHolder(months.getChildAt(row))).leftLayout.performClick();
        return chooser;
    }

    /** Taps the row of the picked month's charges (or the suite's invoices) once the chooser lists them. */
    private static void pickFromList(ActInvoiceChooser chooser, int row) {
        // Waits for the chooser's second list to be filled, then clicks the card at the given row.
        Backend.waitFor(() -> chooser.invoiceFragment.chargeRecycler != null && chooser.invoiceFragment.chargeRecycler.getAdapter() != null);
        RecyclerView list = ChargeTest.laidOut(chooser.invoiceFragment.chargeRecycler);
        ((InvoiceViewHolder2) list.getChildViewHolder(list.getChildAt(row))).cardView.performClick();
    }

    /** Job 5: the date picker the turnover opens hands the picked month back through setResult. */
    @Test
    public void chooserHandsPickedMonthBack() {
        // Type 3 returns the month itself, so the chooser is finishing right after the click and
        // returns month "3" for row 2 together with the requested year.
        ActInvoiceChooser chooser = pickMonth(chooserIntent("1403", "5", 3), 2);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        assertEquals("3", Shadows.shadowOf(chooser).getResultIntent().getStringExtra("month"));
        assertEquals("1403", Shadows.shadowOf(chooser).getResultIntent().getStringExtra("year"));
    }

    /** Job 5: picking a month in the charge chooser (type 1) fetches the tower's charges and hands the charge back through setResult. */
    @Test
    public void chooserHandsPickedChargeBack() {
        ActInvoiceChooser chooser = pickMonth(chooserIntent("1405", "7", 1), 6);
        // Type 1 first fetches charges, so this waits for the chooser to finish. With one charge,
        // it returns that charge without showing a list.
        Backend.waitFor(() -> chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        assertEquals(String.valueOf(chargeId), Shadows.shadowOf(chooser).getResultIntent().getStringExtra("ChargeID"));
        assertEquals("شارژ مهر", Shadows.shadowOf(chooser).getResultIntent().getStringExtra("title"));
    }

    /** Job 5: with two charges the type-1 chooser lists them, and the picked one goes back through setResult. */
    @Test
    public void chooserHandsPickedChargeFromListBack() {
        Map<String, Object> second = store.insert("charges", ChargeTest.row("TowerID", towerId, "chargeTitle", "شارژ آبان",
                "Shown", 1, "ShowDate", "2026-10-01 10:00:00", "CreateDate", "2026-10-01 09:00:00", "ChargeType", 1, "TotalPriceExp", 200000, "TotalPriceInc", 0, "DeadTime", 5, "LeatPrice", 0));
        // As in seed, the ChargeID is an Integer parsed from the generated id.
        second.put("ChargeID", Integer.parseInt((String) second.get("id")));
        ActInvoiceChooser chooser = pickMonth(chooserIntent("1405", "7", 1), 6);
        // With two charges a list appears, and row 1 is the charge inserted second.
        pickFromList(chooser, 1);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        assertEquals(String.valueOf(second.get("ChargeID")), Shadows.shadowOf(chooser).getResultIntent().getStringExtra("ChargeID"));
        assertEquals("شارژ آبان", Shadows.shadowOf(chooser).getResultIntent().getStringExtra("title"));
    }

    /** Job 5: the suite chooser (type 2) lists the suite's invoices of the month, and the picked one goes back through setResult. */
    @Test
    public void suiteChooserHandsPickedInvoiceBack() {
        Map<String, Object> second = store.insert("charges", ChargeTest.row("TowerID", towerId, "chargeTitle", "شارژ آبان",
                "Shown", 1, "ShowDate", "2026-10-01 10:00:00", "CreateDate", "2026-10-01 09:00:00", "ChargeType", 1, "TotalPriceExp", 200000, "TotalPriceInc", 0, "DeadTime", 5, "LeatPrice", 0));
        second.put("ChargeID", Integer.parseInt((String) second.get("id")));
        // Gives the first suite an unpaid share of the second charge, alongside its settled share
        // of the seeded one. The suite chooser then lists two invoices.
        store.insert("charge_suites", ChargeTest.row("ChargeID", second.get("ChargeID"), "TowerID", towerId,
                "SuiteID", suiteIds[0], "Saken_Price", 80000, "Malek_Price", 0, "Saken_Settle", 0, "Malek_Settle", 0));
        ActInvoiceChooser chooser = pickMonth(chooserIntent("1405", "7", 2).putExtra("suite", suiteIds[0]).putExtra("suiteRole", "1"), 6);
        pickFromList(chooser, 1);
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(chooser).getResultCode());
        assertEquals(String.valueOf(second.get("ChargeID")), Shadows.shadowOf(chooser).getResultIntent().getStringExtra("ChargeID"));
        assertEquals("شارژ آبان", Shadows.shadowOf(chooser).getResultIntent().getStringExtra("title"));
        // The result also carries the month of the picked row, which is the seventh row (index 6).
        assertEquals("7", Shadows.shadowOf(chooser).getResultIntent().getStringExtra("month"));
    }

    /** Job 5: after a rotation the chooser shows one month list, which still hands the picked month back. */
    @Test
    public void chooserRotatedShowsOnePickerThatStillPicks() {
        ActivityController<ActInvoiceChooser> controller = Robolectric.buildActivity(ActInvoiceChooser.class, chooserIntent("1403", "5", 3)).setup();
        // Recreating the chooser imitates a rotation before any month is picked.
        ActInvoiceChooser chooser = controller.recreate().get();
        // The body container must hold one child, so the month list is not added a second time
        // after recreation.
        assertEquals(1, ((ViewGroup) chooser.findViewById(R.id.invoice_body_fragment)).getChildCount());
        Backend.waitFor(() -> chooser.datePickerFragment.dateRecycler != null && chooser.datePickerFragment.dateRecycler.getAdapter() != null);
        RecyclerView months = ChargeTest.laidOut(chooser.datePickerFragment.dateRecycler);
        ((ChargeRowViewHolder) months.getChildViewHolder(months.getChildAt(2))).leftLayout.performClick();
        // The list shown after recreation still returns month "3" for row 2.
        assertEquals("3", Shadows.shadowOf(chooser).getResultIntent().getStringExtra("month"));
    }
}
