/*
 * Robolectric tests of the tower's money reports: the balance report, the cash desk turnover, the
 * monthly turnover, the transactions and transfer lists, and the resident's own report. Tests seed
 * a manager's tower through ExpenseTest.seedManager or towerWithMovements and add expenses and
 * turnovers with ExpenseTest.row. Each then opens the screen, waits for the asynchronous reply and
 * compares the shown figures with sums traced from the seeded rows. Several tests expire the token
 * or recreate the dashboard, to check that loading closes and that late replies leave the old
 * fragment's list object in place.
 */
package com.cyviza.apartment;

import static com.cyviza.apartment.ExpenseTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Store;

import app.apartment.callbacks.DashboardClickListener;
import apartment.ui.ChargeRowViewHolder;
import apartment.ui.ImageHolder;
import apartment.ui.TurnoverHolder;
import app.gms.holder.MultiTypeHolder;
import app.persian.PersianCalendar;
import app.ui.CashdeskCycleFragment;
import app.ui.CashdeskTurnoverFragment;
import app.ui.TransactionListFragment;
import app.ui.TurnoverFragment;

import model.AdvertItem;
import model.BillPayment;
import model.Transaction;

import util.DateParts;
import app.ui.TransferListFragment;

import com.cyviza.apartment.activity.ActBilanReport;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;

import java.util.Calendar;
import java.util.Map;

import retrofit2.Retrofit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ReportTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        // Started once per class; each test writes its rows into its store.
        Backend.start();
    }

    @Test
    public void balanceReportShowsWhatTheLedgerLeavesUnpaidAndTheCashDesk() {
        String towerId = ExpenseTest.seedManager();
        Store store = Backend.BACKEND.store;
        // The cash desk holds 1,000,000 before any movement.
        store.find("towers", "TowerID", towerId).put("cashAmount", "1000000");
        // An expense of 300,000, of which the turnover row below pays 100,000 out.
        Map<String, Object> expense = store.insert("expenses", row("TowerID", towerId, "Title", "آسانسور", "Price", "300000", "Type", "1"));
        store.insert("turnovers", row("TowerID", towerId, "ExpIncID", expense.get("id"), "Way", "out", "OpType", "2", "Amount", "100000"));
        // A second row, Type 2, of 40,000, with no turnover against it.
        store.insert("expenses", row("TowerID", towerId, "Title", "اجاره", "Price", "40000", "Type", "2"));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActBilanReport.class);
        intent.putExtra("towerId", towerId);
        intent.putExtra("userMobile", ExpenseTest.MOBILE);
        intent.putExtra("towerName", "برج آزمون");
        ActBilanReport activity = Robolectric.buildActivity(ActBilanReport.class, intent).setup().get();
        TextView notPaid = activity.findViewById(R.id.tv_expenses_not_paid);
        // The report loads asynchronously; the test waits for the first figure to appear.
        Backend.waitFor(() -> notPaid.getText().length() > 0);

        // Digits only, dropping separators and words. 300,000 priced minus 100,000 paid leaves
        // 200,000 unpaid, and the Type 2 row's 40,000 is not received. The desk's 1,000,000 minus
        // the 100,000 paid out leaves 900,000.
        assertEquals("200000", notPaid.getText().toString().replaceAll("[^0-9]", ""));
        assertEquals("40000", ((TextView) activity.findViewById(R.id.tv_income_not_received)).getText().toString().replaceAll("[^0-9]", ""));
        assertEquals("900000", ((TextView) activity.findViewById(R.id.tv_endDateMojodi)).getText().toString().replaceAll("[^0-9]", ""));
    }

    @Test
    public void cashDeskTurnoverShowsItsMovementsAndWhatRemains() {
        String towerId = ExpenseTest.seedManager();
        Store store = Backend.BACKEND.store;
        // The cash desk starts at 500,000.
        store.find("towers", "TowerID", towerId).put("cashAmount", "500000");
        Map<String, Object> expense = store.insert("expenses", row("TowerID", towerId, "Title", "آسانسور", "Price", "300000", "Type", "1"));
        store.insert("turnovers", row("TowerID", towerId, "ExpIncID", expense.get("id"), "Way", "out", "OpType", "2", "Amount", "120000", "Date", "2026/10/03"));
        // An incoming 70,000, dated a day after the 120,000 paid out.
        store.insert("turnovers", row("TowerID", towerId, "SuiteID", "1", "Role", "1", "OpType", "5", "Way", "in", "Amount", "70000", "Date", "2026/10/04"));
        ActDashboard dashboard = ExpenseTest.openDashboard(towerId);
        // null is passed as the clicked view; index 0 on this manager dashboard is expected to
        // open the cashdeskTurnoverFragment read next.
        new DashboardClickListener(dashboard, 0).onClick(null);
        CashdeskTurnoverFragment turnover = dashboard.cashdeskTurnoverFragment;
        // remainAmountText is null until the fragment's view exists, hence the null check before
        // reading its text.
        Backend.waitFor(() -> turnover.remainAmountText != null && turnover.remainAmountText.getText().length() > 0);

        // 500,000 minus 120,000 plus 70,000 leaves 450,000; the two movements make two rows, and
        // the range runs from the earlier date to the later one.
        assertEquals("450000", turnover.remainAmountText.getText().toString().replaceAll("[^0-9]", ""));
        assertEquals(2, turnover.recyclerView.getAdapter().getItemCount());
        assertTrue(turnover.fromDateText.getText().toString().endsWith(" 2026/10/03"));
        assertTrue(turnover.toDateText.getText().toString().endsWith(" 2026/10/04"));
    }

    /** A range picked again after its movements were deleted, empty now, shows the no-data layout instead of the earlier rows. */
    @Test
    public void cashDeskTurnoverOfAnEmptiedRangeShowsNoData() {
        String towerId = ExpenseTest.seedManager();
        Store store = Backend.BACKEND.store;
        store.insert("turnovers", row("TowerID", towerId, "SuiteID", "1", "Role", "1", "OpType", "5", "Way", "in", "Amount", "70000", "Date", "2026/10/04"));
        ActDashboard dashboard = ExpenseTest.openDashboard(towerId);
        new DashboardClickListener(dashboard, 0).onClick(null);
        CashdeskTurnoverFragment turnover = dashboard.cashdeskTurnoverFragment;
        // The first load must list the seeded movement, so that the emptied reload below differs
        // from it.
        Backend.waitFor(() -> !turnover.items.isEmpty());
        // Deletes every turnover of this tower straight from the server's store, without the app
        // knowing.
        store.delete("turnovers", t -> towerId.equals(t.get("TowerID")));
        // Selecting spinner position 1 again makes the fragment request the range anew, as a user
        // picking it would.
        turnover.headerSpinner.getOnItemSelectedListener().onItemSelected(turnover.headerSpinner, null, 1, 1);
        Backend.waitFor(() -> turnover.items.isEmpty());
        // With no items, the no-data layout must replace the earlier rows.
        assertEquals(View.VISIBLE, turnover.noDataLayout.getVisibility());
    }

    /** A cash desk turnover asked for after the token ran out renews it and closes the loading dialog. */
    @Test
    public void cashDeskTurnoverWithAnExpiredTokenClosesItsLoading() {
        ActDashboard dashboard = ExpenseTest.openDashboard(ExpenseTest.seedManager());
        // Sets the manager's token to expire one second ago, after the dashboard's own load has
        // gone through.
        Backend.BACKEND.store.find("users", "mobile", ExpenseTest.MOBILE).put("expires", System.currentTimeMillis() / 1000 - 1);
        new DashboardClickListener(dashboard, 0).onClick(null);
        CashdeskTurnoverFragment turnover = dashboard.cashdeskTurnoverFragment;
        // selectedPosition of 200 is the sign, waited for here, that the expired-token reply was
        // handled.
        Backend.waitFor(() -> turnover.selectedPosition == 200);
        assertFalse(dashboard.loadingDialog.isShowing());
    }

    /** A range picked on the cash desk turnover whose reply comes after the dashboard is recreated (a rotation) is dropped. */
    @Test
    public void cashDeskTurnoverRepliesAfterRotationAreDropped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class).putExtra("towerId", ExpenseTest.seedManager()).putExtra("towerName", "برج آزمون");
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class, intent).setup();
        Backend.waitFor(() -> !controller.get().loadingDialog.isShowing());
        new DashboardClickListener(controller.get(), 0).onClick(null);
        CashdeskTurnoverFragment turnover = controller.get().cashdeskTurnoverFragment;
        // selectedPosition of 1 marks the first load as done; items then holds the list shown.
        Backend.waitFor(() -> turnover.selectedPosition == 1);
        Object shown = turnover.items;
        // A new range request starts, and the dashboard is recreated before its reply can be
        // handled.
        turnover.headerSpinner.getOnItemSelectedListener().onItemSelected(turnover.headerSpinner, null, 1, 1);
        controller.recreate();
        Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
        // The old fragment's items must still be the same object, since its late reply was
        // dropped.
        assertSame(shown, turnover.items);
    }

    /** The tower's transactions and turnover lists whose replies come after a rotation (a slow server) are dropped by the old lists. */
    @Test
    public void transactionsAndTurnoverRepliesAfterRotationAreDropped() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class).putExtra("towerId", towerWithMovements()).putExtra("towerName", "برج آزمون");
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class, intent).setup();
        Backend.waitFor(() -> !controller.get().loadingDialog.isShowing());
        // The normal Retrofit is kept so that finally can put it back; Backend.slow wraps it for
        // the slow server this test needs.
        Retrofit server = Global.tokenRetrofit;
        Global.tokenRetrofit = Backend.slow(server);
        try {
            // Each call hands DashboardTest.rotateWhileAnswering the action that opens one list:
            // index 18 for the transactions, then the cash desk card for the turnover.
            DashboardTest.rotateWhileAnswering(controller, () -> new DashboardClickListener(controller.get(), 18).onClick(null));
            DashboardTest.rotateWhileAnswering(controller, () -> controller.get().cashdeskCardLayout.performClick());
            assertFalse(controller.get().loadingDialog.isShowing());
        } finally {
            // Restored even when an assertion fails, so later tests get the normal Retrofit.
            Global.tokenRetrofit = server;
        }
    }

    @Test
    public void deletingATransferRowRemovesItsTurnover() {
        String towerId = ExpenseTest.seedManager();
        Store store = Backend.BACKEND.store;
        // The seeded tower's suite, whose id the transfer row uses.
        String suiteId = String.valueOf(store.find("suites", "TowerID", towerId).get("SuiteID"));
        Map<String, Object> transfer = store.insert("turnovers", row("TowerID", towerId, "SuiteID", suiteId, "Role", "1", "OpType", "5",
                "Way", "in", "Amount", "70000", "Date", "2026/10/04", "Description", "کارت"));
        ActDashboard dashboard = ExpenseTest.openDashboard(towerId);
        TransferListFragment transfers = ExpenseTest.transferList(dashboard, 1);
        // Taps delete on the first row of the transfer list; the dialog that opens is confirmed
        // next.
        transfers.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_transfer_img_delete).performClick();
        // The confirm button of that dialog has the id dialog_btn_logout.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        // The delete is asynchronous; the test ends once the server's store no longer has the row.
        Backend.waitFor(() -> store.find("turnovers", "id", transfer.get("id")) == null);
    }

    /** A tower whose resident paid 70,000 in by transfer and whose cash desk paid 120,000 for an expense. */
    static String towerWithMovements() {
        String towerId = ExpenseTest.seedManager();
        Store store = Backend.BACKEND.store;
        String suiteId = String.valueOf(store.find("suites", "TowerID", towerId).get("SuiteID"));
        Map<String, Object> expense = store.insert("expenses", row("TowerID", towerId, "Title", "آسانسور", "Price", "300000", "Type", "1"));
        // 120,000 paid out of the cash desk against the 300,000 expense.
        store.insert("turnovers", row("TowerID", towerId, "ExpIncID", expense.get("id"), "Way", "out", "OpType", "2", "Amount", "120000", "Date", "1405/01/03"));
        // The suite's 70,000 paid in, a month later; the transactions tests expect it as the only
        // resident payment.
        store.insert("turnovers", row("TowerID", towerId, "SuiteID", suiteId, "Role", "1", "OpType", "5", "Way", "in", "Amount", "70000",
                "Date", "1405/02/04", "Description", "شارژ"));
        return towerId;
    }

    /** The values of the year, month and day pickers of the date picker the activity shows last. */
    private static String shownPickerDate(androidx.fragment.app.FragmentActivity activity) {
        // Idles the main looper so a picker shown by the last click is attached before its views
        // are read.
        Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        java.util.List<androidx.fragment.app.Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        // The last fragment in the manager is taken as the picker dialog, and its window's decor
        // view is where the search starts.
        View root = ((androidx.fragment.app.DialogFragment) fragments.get(fragments.size() - 1)).getDialog().getWindow().getDecorView();
        StringBuilder date = new StringBuilder();
        // Breadth-first walk: number pickers append their value and other view groups queue their
        // children, so the values are joined with slashes in the order met.
        java.util.ArrayDeque<View> views = new java.util.ArrayDeque<>(java.util.List.of(root));
        while (!views.isEmpty()) {
            View view = views.poll();
            if (view instanceof android.widget.NumberPicker) date.append(date.length() == 0 ? "" : "/").append(((android.widget.NumberPicker) view).getValue());
            else if (view instanceof android.view.ViewGroup) for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) views.add(((android.view.ViewGroup) view).getChildAt(i));
        }
        // With year, month and day pickers at 1405, 3 and 7, the result is 1405/3/7.
        return date.toString();
    }

    /** Taps the turnover's month bar, picks the month at the row of the chooser's list (a year back first when asked) and returns with it. */
    private static void pickTurnoverMonth(ActivityController<ActDashboard> controller, int row, boolean yearBefore) {
        // The month bar starts the chooser activity, which is read from the shadow and built by
        // hand.
        controller.get().turnoverFragment.subToolbar.performClick();
        Intent picker = Shadows.shadowOf(controller.get()).getNextStartedActivity();
        ActInvoiceChooser chooser = Robolectric.buildActivity(ActInvoiceChooser.class, picker).setup().get();
        // The chooser's previous arrow goes back a year before the pick.
        if (yearBefore) chooser.datePickerFragment.previousArrow.performClick();
        RecyclerView months = ChargeTest.laidOut(chooser.datePickerFragment.dateRecycler);
        ((ChargeRowViewHolder) months.getChildViewHolder(months.getChildAt(row))).leftLayout.performClick();
        // Pausing before delivering the result and resuming after follows Android's order, in
        // which the result arrives while paused and before onResume.
        controller.pause();
        // The chooser's own result code and intent are passed back to the dashboard.
        Shadows.shadowOf(controller.get()).receiveResult(picker, Shadows.shadowOf(chooser).getResultCode(), Shadows.shadowOf(chooser).getResultIntent());
        controller.resume();
        // The picked month's movements are fetched anew; the wait ends when loading closes.
        Backend.waitFor(() -> !controller.get().loadingDialog.isShowing());
    }

    @Test
    public void towerTurnoverShowsTheMonthsMovementsAndItsMonthBarPicksAnother() {
        String towerId = ExpenseTest.seedManager();
        Store store = Backend.BACKEND.store;
        String suiteId = String.valueOf(store.find("suites", "TowerID", towerId).get("SuiteID"));
        // This (Jalali) month's movements, dated as the app sends dates ("1405/9/4"): an expense paid, an income received, a transfer.
        Calendar now = Calendar.getInstance();
        // Today's Gregorian date converted to Jalali; Calendar.MONTH is zero-based, so today.month
        // is formatted plus one.
        DateParts today = PersianCalendar.toJalali(new DateParts(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 3));
        // Day 4 of the current Jalali month without padding; for example, month index 8 of 1405
        // gives 1405/9/4.
        String date = String.format("%d/%d/4", today.year, today.month + 1);
        Map<String, Object> expense = store.insert("expenses", row("TowerID", towerId, "Title", "آسانسور", "Price", "300000", "Type", "1"));
        Map<String, Object> income = store.insert("expenses", row("TowerID", towerId, "Title", "اجاره", "Price", "90000", "Type", "2"));
        store.insert("turnovers", row("TowerID", towerId, "ExpIncID", expense.get("id"), "Way", "out", "OpType", "2", "Amount", "120000", "Date", date, "Title", "آسانسور"));
        store.insert("turnovers", row("TowerID", towerId, "ExpIncID", income.get("id"), "Way", "in", "OpType", "3", "Amount", "90000", "Date", date, "Title", "اجاره"));
        // Three movements in this month: 120,000 out for the expense, 90,000 in for the income and
        // a 70,000 transfer from the suite.
        store.insert("turnovers", row("TowerID", towerId, "SuiteID", suiteId, "Role", "1", "OpType", "5", "Way", "in", "Amount", "70000", "Date", date, "Title", "واحد ۱"));
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class,
                new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class).putExtra("towerId", towerId).putExtra("towerName", "برج آزمون")).setup();
        ActDashboard dashboard = controller.get();
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        // The cash desk card opens the monthly turnover fragment.
        dashboard.cashdeskCardLayout.performClick();
        TurnoverFragment turnover = dashboard.turnoverFragment;
        // Waits for all three movements of the month.
        Backend.waitFor(() -> turnover.turnoverItems.size() == 3);

        // Expected in the seeded order: the operation label and the amount with thousands
        // separators.
        String[][] rows = {{"پرداخت هزینه", "120,000"}, {"دریافت درآمد", "90,000"}, {"انتقال", "70,000"}};
        RecyclerView list = ChargeTest.laidOut(turnover.turnoverList);
        for (int i = 0; i < 3; i++) {
            ImageHolder holder = (ImageHolder) list.findViewHolderForAdapterPosition(i);
            assertEquals(rows[i][0], holder.operationView.getText().toString());
            // startsWith allows text after the amount; the actual text is printed when the check
            // fails.
            assertTrue(holder.priceView.getText().toString(), holder.priceView.getText().toString().startsWith(rows[i][1]));
        }

        // The month before: a year back from the first month. The new tower has nothing in it.
        int previous = today.month == 0 ? 12 : today.month;
        // previous is the one-based number of the month before, so its row in the chooser is
        // previous minus 1. In the first month the chooser must first go back a year: today.month
        // 0 gives previous 12 and row 11 in the year before.
        pickTurnoverMonth(controller, previous - 1, today.month == 0);
        // The title names the previous month and its year; the new tower had no movements then, so
        // the no-data layout shows.
        assertEquals(dashboard.getString(R.string.turnover_turnover) + " " + dashboard.getMonthName(String.valueOf(previous)) + " "
                + (today.month == 0 ? today.year - 1 : today.year), turnover.titleText.getText().toString());
        assertEquals(View.VISIBLE, turnover.noDataLayout.getVisibility());

        // Picking row today.month, the current month, brings the three rows back and makes the
        // list visible again.
        pickTurnoverMonth(controller, today.month, false);
        assertEquals(3, turnover.turnoverList.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, turnover.turnoverList.getVisibility());
    }

    @Test
    public void balanceReportDatePickerOpensOnThePickedDate() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActBilanReport.class);
        intent.putExtra("towerId", ExpenseTest.seedManager());
        intent.putExtra("userMobile", ExpenseTest.MOBILE);
        intent.putExtra("towerName", "برج آزمون");
        ActBilanReport activity = Robolectric.buildActivity(ActBilanReport.class, intent).setup().get();
        // fromDateEdit is set once the report's view exists.
        Backend.waitFor(() -> activity.report.fromDateEdit != null);
        activity.report.fromDateEdit.performClick();
        // The date picked, as the picker hands it back.
        activity.report.dateListener.onDateSet(1405, 3, 7);
        // Opened again after the date was set, the picker must start on 1405/3/7, read back from
        // its number pickers.
        activity.report.fromDateEdit.performClick();
        assertEquals("1405/3/7", shownPickerDate(activity));
    }

    @Test
    public void towerTransactionsListWhatResidentsPaidIn() {
        String towerId = towerWithMovements();
        ActDashboard dashboard = ExpenseTest.openDashboard(towerId);
        new DashboardClickListener(dashboard, 18).onClick(null);
        TransactionListFragment transactions = dashboard.transactionsFragment;
        // Only the suite's 70,000 transfer counts as a resident payment; the 120,000 paid for the
        // expense is not listed.
        Backend.waitFor(() -> transactions.transactionList.size() == 1);

        BillPayment payment = (BillPayment) transactions.transactionList.get(0);
        // The payment names the suite it came from.
        assertEquals("واحد ۱", payment.unit);
        // The amount entered, as the row shows it.
        TextView amount = ((RecyclerView) transactions.binding.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_TransAction_Amount);
        // The turnover's 70000, shown with a thousands separator.
        assertEquals("مبلغ:70,000 تومان", amount.getText().toString());
        // The date of the payment, not today's.
        TextView date = ((RecyclerView) transactions.binding.recyclerView).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_TransAction_Date);
        // The date is the turnover's stored 1405/2/4, not the day the test runs.
        assertEquals("تاریخ پرداخت:1405/2/4", date.getText().toString());
    }

    /** The dashboard of the suite's resident, signed in as the login leaves it, as the suite list opens it. */
    static ActDashboard residentDashboard(String towerId, String suiteId) {
        Store store = Backend.BACKEND.store;
        // A resident whose token is valid for an hour; the same token is stored as the app's token
        // below.
        Map<String, Object> resident = store.insert("users", row("mobile", "9120000001", "name", "ساکن", "level", "4",
                "token", "token-resident", "expires", System.currentTimeMillis() / 1000 + 3600));
        // The last-suite preferences and the saved account with role 2 put the app in the
        // resident's suite.
        Global.preferences.edit().putString("SP_UserToken", "token-resident").putString("last_suiteId", suiteId)
                .putString("last_suiteName", "واحد ۱").putString("last_suiteRole", "1").commit();
        AdvertItem account = new AdvertItem();
        account.mobile = (String) resident.get("mobile");
        account.towerId = towerId;
        account.suiteId = suiteId;
        account.role = 2;
        new MultiTypeHolder(19).saveSettings(account);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class);
        intent.putExtra("towerId", towerId);
        intent.putExtra("suiteId", suiteId);
        intent.putExtra("suiteName", "واحد ۱");
        intent.putExtra("towerName", "برج آزمون");
        intent.putExtra("suiteRole", "1");
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
        // Returns only after the dashboard's first load has closed its loading dialog.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        return dashboard;
    }

    @Test
    public void residentsReportShowsTheirPaymentsAndBalance() {
        String towerId = towerWithMovements();
        Store store = Backend.BACKEND.store;
        String suiteId = String.valueOf(store.find("suites", "TowerID", towerId).get("SuiteID"));
        ActDashboard dashboard = residentDashboard(towerId, suiteId);
        new DashboardClickListener(dashboard, 0).onClick(null);
        CashdeskCycleFragment report = dashboard.balanceFragment;
        // The spinner is driven only once the fragment is resumed.
        Backend.waitFor(report::isResumed);
        // The range spinner's first choice (from the start), as picking it does.
        report.dateSpinner.getOnItemSelectedListener().onItemSelected(report.dateSpinner, null, 0, 0);
        // One income row: the suite's 70,000 transfer.
        Backend.waitFor(() -> report.incomeItems.size() == 1);

        assertEquals("70000", ((Transaction) report.incomeItems.get(0)).price);
        // With only that payment, the remaining amount shown is 70,000.
        assertEquals("70000", report.remainingText.getText().toString().replaceAll("[^0-9]", ""));
    }

    /** The resident's report asked for after the token ran out renews it and closes the loading dialog. */
    @Test
    public void residentsReportWithAnExpiredTokenClosesItsLoading() {
        String towerId = towerWithMovements();
        ActDashboard dashboard = residentDashboard(towerId, String.valueOf(Backend.BACKEND.store.find("suites", "TowerID", towerId).get("SuiteID")));
        // Replaces the app's token with one that no seeded user holds before the report is opened.
        Global.preferences.edit().putString("SP_UserToken", "token-expired").commit();
        new DashboardClickListener(dashboard, 0).onClick(null);
        CashdeskCycleFragment report = dashboard.balanceFragment;
        Backend.waitFor(report::isResumed);
        report.dateSpinner.getOnItemSelectedListener().onItemSelected(report.dateSpinner, null, 0, 0);
        Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
        // spinnerPosition 200 marks the expired-token reply as handled.
        assertEquals(200, report.spinnerPosition);
        assertFalse(dashboard.loadingDialog.isShowing());
    }

    @Test
    public void residentsReportRepliesAfterRotationAreDropped() {
        String towerId = towerWithMovements();
        ActDashboard dashboard = residentDashboard(towerId, String.valueOf(Backend.BACKEND.store.find("suites", "TowerID", towerId).get("SuiteID")));
        new DashboardClickListener(dashboard, 0).onClick(null);
        CashdeskCycleFragment report = dashboard.balanceFragment;
        Backend.waitFor(report::isResumed);
        // The fragment's own first load must finish before items is captured.
        Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
        Object shown = report.items;
        report.dateSpinner.getOnItemSelectedListener().onItemSelected(report.dateSpinner, null, 0, 0);
        // Recreated while the range request started just above is still pending.
        dashboard.recreate();
        Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
        assertSame(shown, report.items);
    }

    @Test
    public void suiteReportOfTheResidentOpensWithItsRows() {
        String towerId = DashboardTest.seedTower(DashboardTest.signIn(DashboardTest.MANAGER, 1));
        // A 155,000 payment into the tower's first suite on 1405/9/26.
        Backend.BACKEND.store.insert("turnovers", row("TowerID", towerId, "SuiteID", DashboardTest.suiteIds(towerId)[0], "Role", "1",
                "OpType", "4", "Way", "in", "Amount", "155000", "Date", "1405/9/26"));
        // The suite report is reached through DashboardTest.firstSuitesReport on the manager's
        // dashboard.
        CashdeskCycleFragment report = DashboardTest.firstSuitesReport(ExpenseTest.openDashboard(towerId), true);
        // The range spinner's first choice (from the start), as picking it does.
        report.dateSpinner.getOnItemSelectedListener().onItemSelected(report.dateSpinner, null, 0, 0);
        // One laid-out row once the reply arrives.
        Backend.waitFor(() -> report.cashdeskRecycler.getChildCount() == 1);

        TurnoverHolder row = (TurnoverHolder) report.cashdeskRecycler.findViewHolderForAdapterPosition(0);
        assertTrue(row.priceText.getText().toString(), row.priceText.getText().toString().startsWith("155,000"));
        assertTrue(row.amountText.getText().toString(), row.amountText.getText().toString().startsWith("155,000"));
        // Stored as 1405/9/26, the date is shown with a two-digit month, 1405/09/26; with a single
        // row it is the start, the end and the amount's date alike.
        assertTrue(report.fromDateText.getText().toString().endsWith(" 1405/09/26"));
        assertTrue(report.toDateText.getText().toString().endsWith(" 1405/09/26"));
        assertTrue(report.amountToText.getText().toString().endsWith(" 1405/09/26"));
    }

    @Test
    public void myTransactionsListOnlyTheSuitesPayments() {
        String towerId = towerWithMovements();
        Store store = Backend.BACKEND.store;
        // A second suite in the same tower, whose 5,000 payment must not reach this resident's
        // list.
        Map<String, Object> other = store.insert("suites", row("TowerID", towerId, "Title", "واحد ۲"));
        other.put("SuiteID", other.get("id"));
        store.insert("turnovers", row("TowerID", towerId, "SuiteID", other.get("id"), "Role", "1", "OpType", "5", "Way", "in", "Amount", "5000"));
        // The suite the resident opens, found by the tower id.
        String suiteId = String.valueOf(store.find("suites", "TowerID", towerId).get("SuiteID"));
        ActDashboard dashboard = residentDashboard(towerId, suiteId);
        new DashboardClickListener(dashboard, 8).onClick(null);
        TransactionListFragment transactions = dashboard.transactionsFragment;
        Backend.waitFor(() -> !transactions.transactionList.isEmpty());

        // Only the resident suite's payment is listed, not the other suite's 5,000.
        assertEquals(1, transactions.transactionList.size());
        assertEquals("700000", ((BillPayment) transactions.transactionList.get(0)).amount);
    }
}
