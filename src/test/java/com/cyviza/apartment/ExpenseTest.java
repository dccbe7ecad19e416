/*
 * Robolectric tests of a manager's money screens: expenses, incomes, cash-desk receipts and
 * payments, and transfers, all run against the in-process Backend store. seedManager builds the
 * logged-in state that these screens expect (a user with a live token, a tower, one suite, the
 * saved preferences and account settings), and the helpers open each screen the way the app
 * reaches it: the expense tab by intent, and incomes and transfers through the dashboard's
 * DashboardClickListener. Tests fill form fields or set the fields that pickers would set, press
 * the form's send button, poll with Backend.waitFor until the asynchronous call has landed, and
 * then assert on the rows in the store. Tests that swap Global.tokenRetrofit for a slow or
 * unavailable server restore it in finally.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.apartment.callbacks.DashboardClickListener;
import app.gms.holder.MultiTypeHolder;
import app.dialog.GradualSettlementFragment;
import app.dialog.SubjectDialogFragment;
import app.dialog.SubjectListDialog2;
import app.ui.AddExpenseFragment;
import app.ui.AddIncomeFragment;
import app.ui.AddTransferFragment;
import app.ui.IncomeFragment;
import app.ui.TransferListFragment;

import backend.Store;

import com.cyviza.apartment.Api.RoleData;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.util.LinkedHashMap;
import java.util.Map;

import model.AdvertItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class ExpenseTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /**
     * Every test logs in as this one mobile, so seedManager reuses the user row if an earlier test
     * in the shared store has already made it.
     */
    static final String MOBILE = "9121234567";

    /** A logged-in manager (store and preferences as the login leaves them) with one tower; returns its id. */
    static String seedManager() {
        Store store = Backend.BACKEND.store;
        Map<String, Object> user = store.find("users", "mobile", MOBILE);
        // The user is inserted only when absent; later calls reuse the row, and each call then
        // adds a fresh tower and suite, so tests pick rows by their own tower id.
        if (user == null) user = store.insert("users", row("mobile", MOBILE, "name", "مدیر", "level", "3"));
        // The token is set to the same value that is written to the preferences below, and it
        // expires 3600 seconds from now, so calls made during the test are treated as logged in.
        user.put("token", "token-" + MOBILE);
        user.put("expires", System.currentTimeMillis() / 1000 + 3600);
        Map<String, Object> tower = store.insert("towers", row("AccountID", user.get("id"), "Title", "برج آزمون", "CountSuite", "2"));
        // TowerID and SuiteID are copies of the rows' store ids, because the screens read the ids
        // under those keys.
        tower.put("TowerID", tower.get("id"));
        Map<String, Object> suite = store.insert("suites", row("TowerID", tower.get("id"), "Title", "واحد ۱", "SakenNumber", "09120000001"));
        suite.put("SuiteID", suite.get("id"));
        Global.preferences.edit().putString("SP_UserToken", "token-" + MOBILE).commit();
        AdvertItem account = new AdvertItem();
        account.name = "مدیر";
        account.mobile = MOBILE;
        account.towerId = String.valueOf(tower.get("id"));
        account.role = 1;
        // The account with role 1 and the new tower's id is saved through saveSettings;
        // addButtonStaysHiddenForOtherLevelsAfterTheSettlementForm saves over it with role 2.
        new MultiTypeHolder(19).saveSettings(account);
        return account.towerId;
    }

    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        // Reads the arguments as key, value pairs; a trailing key with no value is skipped because
        // the loop needs i + 1 in range, so row("a", 1, "b") gives {a=1}. A key that is not a
        // String throws ClassCastException.
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    static ActExpensesTab startExpenses(String towerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActExpensesTab.class);
        intent.putExtra("towerId", towerId);
        intent.putExtra("userMobile", MOBILE);
        intent.putExtra("towerName", "برج آزمون");
        // setup() runs the activity through create, start and resume, so its first load has been
        // started when this returns.
        return Robolectric.buildActivity(ActExpensesTab.class, intent).setup().get();
    }

    @Test
    public void listShowsTheTowersUnpaidExpensesAndTheirTotal() {
        String towerId = seedManager();
        Store store = Backend.BACKEND.store;
        store.insert("expenses", row("TowerID", towerId, "SubjectID", "1", "Title", "آسانسور", "Price", "150000", "HowTo", "1", "Role", "1", "Type", "1", "Comment", "تعمیر"));
        store.insert("expenses", row("TowerID", towerId, "SubjectID", "1", "Title", "نظافت", "Price", "50000", "HowTo", "1", "Role", "2", "Type", "1", "Comment", ""));
        // This row belongs to another tower, so it must appear neither in the count nor in the
        // total.
        store.insert("expenses", row("TowerID", "other", "SubjectID", "1", "Title", "دیگر", "Price", "7", "Type", "1", "Comment", ""));

        ActExpensesTab activity = startExpenses(towerId);
        // fragmentList fills when the tower's expenses reply arrives; two entries means the row of
        // the other tower was left out.
        Backend.waitFor(() -> activity.fragmentList.size() == 2);

        RecyclerView list = activity.findViewById(R.id.fragment_exp_inc_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView total = activity.findViewById(R.id.fragment_invoice_tv_title_date);
        // The total is 150000 + 50000 = 200000, shown with a thousands separator; the text is also
        // the assertion's message, so a failure prints what was shown.
        assertTrue(total.getText().toString(), total.getText().toString().contains("200,000"));
    }

    @Test
    public void addExpenseFormStoresTheExpenseForTheTower() {
        String towerId = seedManager();
        ActExpensesTab activity = startExpenses(towerId);
        activity.findViewById(R.id.fragment_expense_add).performClick();
        // The form loads its suites on open, so the wait also covers suiteAdapter and the closing
        // of the loading dialog, so that the insert is not sent while that load is running.
        Backend.waitFor(() -> activity.addExpenseFragment.isResumed() && activity.addExpenseFragment.suiteAdapter != null && !activity.loadingDialog.isShowing());
        AddExpenseFragment form = activity.addExpenseFragment;
        // The subject list's row listener sets the chosen subject's id.
        form.expenseKind = 4;
        // The price is typed with a separator, and the stored Price "120000" shows that the
        // separator is stripped before sending.
        form.priceInput.setText("120,000");
        form.commentInput.setText("رنگ راه پله");
        form.insertButton.performClick();
        Backend.waitFor(() -> !Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).isEmpty());

        Map<String, Object> stored = Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).get(0);
        assertEquals("120000", stored.get("Price"));
        // expenseKind 4 reaches the server as SubjectID "4".
        assertEquals("4", stored.get("SubjectID"));
        assertEquals("رنگ راه پله", stored.get("Comment"));
    }

    /** The form's suites, filtered by a tab (an empty suite under "empty", none under "full"), show their titles, and the suite picked is stored with the expense. */
    @Test
    public void expenseForAPickedSuiteStoresItsId() {
        String towerId = seedManager();
        Map<String, Object> suite = Backend.BACKEND.store.find("suites", "TowerID", towerId);
        // Only the seeded suite is marked empty, which decides what the empty and full tabs show
        // below.
        suite.put("IsEmpty", "1");
        Object suiteId = suite.get("SuiteID");
        ActExpensesTab activity = startExpenses(towerId);
        activity.findViewById(R.id.fragment_expense_add).performClick();
        Backend.waitFor(() -> activity.addExpenseFragment.isResumed());
        AddExpenseFragment form = activity.addExpenseFragment;
        form.expenseKind = 4;
        form.chooseSuiteSection.performClick();
        Backend.waitFor(() -> form.suiteAdapter != null && !activity.loadingDialog.isShowing());
        form.suiteEmptyLayout.performClick();
        // The empty tab lists the one suite with IsEmpty "1"; the full tab then has nothing to
        // show and hides the recycler.
        assertEquals(1, form.whoRecycler.getAdapter().getItemCount());
        form.suiteFullLayout.performClick();
        assertEquals(android.view.View.GONE, form.whoRecycler.getVisibility());
        // The particular tab lists the suites to pick from; the recycler is laid out to 1000x1000
        // so that its first row exists.
        form.suiteParticularLayout.performClick();
        form.whoRecycler.measure(0, 0);
        form.whoRecycler.layout(0, 0, 1000, 1000);
        android.view.View row = form.whoRecycler.getChildAt(0);
        assertEquals("واحد ۱", ((TextView) row.findViewById(R.id.view_suite_expense_tv_title)).getText().toString());
        row.findViewById(R.id.view_suite_expense_img).performClick();
        // The picked row, bound again (as scrolling does), stays picked.
        form.suiteAdapter.notifyItemChanged(0);
        form.whoRecycler.layout(0, 0, 1000, 1000);
        assertTrue(((model.SuitItem) form.suiteAdapter.items.get(0)).selected);
        form.priceInput.setText("120000");
        form.insertButton.performClick();
        Backend.waitFor(() -> !Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).isEmpty());
        // Who is stored as a JSON array of the picked suites' ids as strings, here only the seeded
        // suite's.
        assertEquals("[\"" + suiteId + "\"]", Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).get(0).get("Who"));
    }

    /** A fixed share (kind 1) whose suites come to exactly 100 is stored, not refused. */
    @Test
    public void fixedShareExpenseOfAHundredIsStored() {
        String towerId = seedManager();
        AddExpenseFragment form = fixedShareOfAHundred(towerId);
        // The all-suites tab with a fixed share of 100 gives a sum of exactly 100, which the form
        // has to accept; the stored Price is that share.
        form.suiteAllLayout.performClick();
        form.whoRecycler.measure(0, 0);
        form.whoRecycler.layout(0, 0, 1000, 1000);
        form.insertButton.performClick();
        Backend.waitFor(() -> !Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).isEmpty());
        assertEquals("100", Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).get(0).get("Price"));
    }

    /** A fixed share (kind 1) for a picked suite keeps the pick when its row is bound again, as scrolling does. */
    @Test
    public void fixedShareForAPickedSuiteKeepsItWhenTheRowIsBoundAgain() {
        String towerId = seedManager();
        AddExpenseFragment form = fixedShareOfAHundred(towerId);
        form.suiteParticularLayout.performClick();
        form.whoRecycler.measure(0, 0);
        form.whoRecycler.layout(0, 0, 1000, 1000);
        // Picking the single suite by its image and then rebinding the row checks that the pick
        // survives, and the stored Price of "100" shows that the share went through.
        form.whoRecycler.getChildAt(0).findViewById(R.id.view_suite_expense_img).performClick();
        form.suiteAdapter.notifyItemChanged(0);
        form.whoRecycler.layout(0, 0, 1000, 1000);
        form.insertButton.performClick();
        Backend.waitFor(() -> !Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).isEmpty());
        assertEquals("100", Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).get(0).get("Price"));
    }

    /** The expense form of the tower with a fixed share (kind 1) of 100, its suite section open and loaded. */
    static AddExpenseFragment fixedShareOfAHundred(String towerId) {
        ActExpensesTab activity = startExpenses(towerId);
        activity.findViewById(R.id.fragment_expense_add).performClick();
        Backend.waitFor(() -> activity.addExpenseFragment.isResumed());
        AddExpenseFragment form = activity.addExpenseFragment;
        // Kind 1 and the share are set before the suite section opens, because the section's load
        // is what the tests wait on next.
        form.expenseKind = 1;
        form.sahmInput.setText("100");
        form.chooseSuiteSection.performClick();
        Backend.waitFor(() -> form.suiteAdapter != null && !activity.loadingDialog.isShowing());
        return form;
    }

    /** One unpaid expense of a new tower, shown in the expense screen's not-paid list. */
    static ActExpensesTab oneExpenseShown(String towerId) {
        // The expense has an empty Who array and belongs to the new tower, so the list shows
        // exactly one row, which the helper waits for.
        Backend.BACKEND.store.insert("expenses", row("TowerID", towerId, "SubjectID", "4", "Title", "آسانسور", "Price", "90000",
                "HowTo", "1", "Who", "[]", "Role", "1", "Type", "1", "Comment", "سرویس"));
        ActExpensesTab activity = startExpenses(towerId);
        Backend.waitFor(() -> activity.fragmentList.size() == 1);
        return activity;
    }

    @Test
    public void editExpenseFromTheListStoresTheNewPrice() {
        String towerId = seedManager();
        ActExpensesTab activity = oneExpenseShown(towerId);
        RecyclerView list = activity.findViewById(R.id.fragment_exp_inc_recycler);
        // findViewHolderForAdapterPosition works here without a manual layout because the activity
        // was set up through resume.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bill_payment_data_img_update).performClick();
        Backend.waitFor(() -> activity.addExpenseFragment.isResumed() && !activity.loadingDialog.isShowing());
        AddExpenseFragment form = activity.addExpenseFragment;
        // The edit form fills the price possibly formatted, so only digits are compared with the
        // stored 90000.
        assertEquals("90000", form.priceInput.getText().toString().replaceAll("[^0-9]", ""));
        form.priceInput.setText("95000");
        form.insertButton.performClick();
        // The row is read before the reply arrives, and the wait then polls the Price of that same
        // map until the update has reached it.
        Map<String, Object> stored = Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).get(0);
        Backend.waitFor(() -> "95000".equals(stored.get("Price")));
        // The edit must keep the expense's subject even though only the price was changed.
        assertEquals("4", stored.get("SubjectID"));
    }

    /** Editing an expense for particular suites, the user picks the suites again and unpicks one: the others stay, the unpicked one goes. */
    @Test
    public void editExpenseForParticularSuitesDropsTheUnpickedOne() {
        String towerId = seedManager();
        Store store = Backend.BACKEND.store;
        Object first = store.find("suites", "TowerID", towerId).get("SuiteID");
        Map<String, Object> second = store.insert("suites", row("TowerID", towerId, "Title", "واحد ۲", "SakenNumber", "09120000002"));
        second.put("SuiteID", second.get("id"));
        // The stored Who names both suites, so the edit form opens with both of them picked.
        store.insert("expenses", row("TowerID", towerId, "SubjectID", "4", "Title", "آسانسور", "Price", "90000",
                "HowTo", "1", "Who", "[\"" + first + "\",\"" + second.get("id") + "\"]", "Role", "1", "Type", "1", "Comment", "سرویس"));
        ActExpensesTab activity = startExpenses(towerId);
        Backend.waitFor(() -> activity.fragmentList.size() == 1);
        RecyclerView list = activity.findViewById(R.id.fragment_exp_inc_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bill_payment_data_img_update).performClick();
        Backend.waitFor(() -> activity.addExpenseFragment.isResumed() && activity.addExpenseFragment.suiteAdapter != null && !activity.loadingDialog.isShowing());
        AddExpenseFragment form = activity.addExpenseFragment;
        form.suiteParticularLayout.performClick();
        form.whoRecycler.measure(0, 0);
        form.whoRecycler.layout(0, 0, 1000, 1000);
        // The first row is the seeded suite, already picked from Who, so tapping its image unpicks
        // it.
        form.whoRecycler.getChildAt(0).findViewById(R.id.view_suite_expense_img).performClick();
        form.insertButton.performClick();
        Map<String, Object> stored = store.select("expenses", e -> towerId.equals(e.get("TowerID"))).get(0);
        // The wait ends once the first suite's id has left Who; the exact array is then checked so
        // that the second suite is still in it.
        Backend.waitFor(() -> !String.valueOf(stored.get("Who")).contains(String.valueOf(first)));
        assertEquals("[\"" + second.get("id") + "\"]", stored.get("Who"));
    }

    @Test
    public void deleteExpenseFromTheListRemovesItOnTheServer() {
        String towerId = seedManager();
        // The program reaches the expenses through the tower list, whose view shows the reply.
        Robolectric.buildActivity(ActUserSuiteList.class).setup();
        ActExpensesTab activity = oneExpenseShown(towerId);
        RecyclerView list = activity.findViewById(R.id.fragment_exp_inc_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.malek_invoice_sub_img_delete).performClick();
        // The delete tap opens a confirmation dialog, and its dialog_btn_logout button sends the
        // delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.dialog_btn_logout).performClick();
        Backend.waitFor(() -> Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).isEmpty());
    }

    /** Taps the row's arrow twice: its footer, closed at first, opens and closes again. */
    static void opensAndClosesByItsArrow(View row) {
        View footer = row.findViewById(R.id.malek_invoice_sub_ll_footer);
        // The row's footer starts hidden, and each arrow tap toggles it, so two taps bring it back
        // to GONE.
        assertEquals(View.GONE, footer.getVisibility());
        row.findViewById(R.id.bill_payment_data_img_arrow).performClick();
        assertEquals(View.VISIBLE, footer.getVisibility());
        row.findViewById(R.id.bill_payment_data_img_arrow).performClick();
        assertEquals(View.GONE, footer.getVisibility());
    }

    /** An expense row opens and closes with its arrow. */
    @Test
    public void expenseRowOpensAndClosesByItsArrow() {
        ActExpensesTab activity = oneExpenseShown(seedManager());
        RecyclerView list = activity.findViewById(R.id.fragment_exp_inc_recycler);
        opensAndClosesByItsArrow(list.findViewHolderForAdapterPosition(0).itemView);
    }

    /** The expense list whose reply comes after a rotation (a slow server) is dropped by the old list. */
    @Test
    public void expenseListReplyAfterRotationIsDropped() {
        Intent intent = oneExpenseShown(seedManager()).getIntent();
        Retrofit server = Global.tokenRetrofit;
        // Backend.slow wraps the real client so that replies are delayed, which leaves time to
        // recreate the activity while its first call is still running.
        Global.tokenRetrofit = Backend.slow(server);
        try {
            ActivityController<ActExpensesTab> controller = Robolectric.buildActivity(ActExpensesTab.class, intent).setup();
            Backend.waitFor(() -> controller.get().loadingDialog.isShowing());
            controller.recreate();
            // The OkHttp dispatcher has no running calls once every reply, the old activity's and
            // the new one's, has arrived; only then are the new activity's dialog and list
            // checked.
            Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
            assertFalse(controller.get().loadingDialog.isShowing());
            // One entry means the recreated activity's list holds only its own load, and the reply
            // addressed to the old instance added nothing to it.
            assertEquals(1, controller.get().fragmentList.size());
        } finally {
            Global.tokenRetrofit = server;
        }
    }

    /** The manager's dashboard of the tower, as the tower list opens it. */
    static ActDashboard openDashboard(String towerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class);
        intent.putExtra("towerId", towerId);
        intent.putExtra("towerName", "برج آزمون");
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
        // The dashboard shows its loading dialog while its first data loads; the wait lets later
        // drawer actions start from a settled screen.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        return dashboard;
    }

    @Test
    public void incomeListFromTheDrawerShowsTheTowersIncomes() {
        String towerId = seedManager();
        Backend.BACKEND.store.insert("expenses", row("TowerID", towerId, "SubjectID", "5", "Title", "اجاره پشت بام", "Price", "700000",
                "Type", "2", "Comment", "آنتن"));
        Backend.BACKEND.store.insert("expenses", row("TowerID", towerId, "SubjectID", "4", "Title", "آسانسور", "Price", "90000", "Type", "1"));
        ActDashboard dashboard = openDashboard(towerId);
        // The listener is built with 13 and called with a null view, which opens the income list
        // as the drawer's entry does.
        new DashboardClickListener(dashboard, 13).onClick(null);
        Backend.waitFor(() -> dashboard.incomeFragment.incomeItems.size() == 1);

        RecyclerView list = dashboard.incomeFragment.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        // The heading holds the sum of the listed incomes, 700000, shown as "700,000".
        assertTrue(dashboard.incomeFragment.titleDateView.getText().toString().contains("700,000"));
        // The paid row opens and closes with its arrow.
        opensAndClosesByItsArrow(list.findViewHolderForAdapterPosition(0).itemView);
    }

    /** The income list of the dashboard, opened from the drawer, once its rows are shown. */
    static IncomeFragment incomeList(ActDashboard dashboard, int rows) {
        new DashboardClickListener(dashboard, 13).onClick(null);
        Backend.waitFor(() -> dashboard.incomeFragment.incomeItems.size() == rows);
        return dashboard.incomeFragment;
    }

    static AddIncomeFragment incomeForm(ActDashboard dashboard) {
        // Opening the form replaces the dashboard's payment container; the helper waits until that
        // container holds a resumed AddIncomeFragment, because the form's fields are used right
        // after.
        Backend.waitFor(() -> dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment_payment) instanceof AddIncomeFragment
                && dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment_payment).isResumed());
        return (AddIncomeFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment_payment);
    }

    @Test
    public void addIncomeStoresItForTheTower() {
        String towerId = seedManager();
        ActDashboard dashboard = openDashboard(towerId);
        incomeList(dashboard, 0).rootView.findViewById(R.id.fragment_income_add).performClick();
        AddIncomeFragment form = incomeForm(dashboard);
        // Sent offline with no subject, the retry of the no-network dialog checks the form again and sends nothing.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the send opens the no-network dialog that pendingCallback refers
        // to; the network is restored before its retry is pressed.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        form.balanceEdit.setText("300,000");
        form.sendButton.performClick();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        // The retry checks the form again, and with no subject chosen it sends nothing, so no
        // loading dialog is shown and nothing is stored.
        form.pendingCallback.findViewById(R.id.dialog_btn_retry).performClick();
        assertFalse(dashboard.loadingDialog.isShowing());
        // The subject list's row sets the chosen subject.
        form.selectedTypeIndex = 5;
        form.balanceEdit.setText("300,000");
        form.descriptionEdit.setText("اجاره");
        form.sendButton.performClick();
        Backend.waitFor(() -> !Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).isEmpty());

        Map<String, Object> stored = Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).get(0);
        assertEquals("2", stored.get("Type"));
        assertEquals("300000", stored.get("Price"));
        assertEquals("5", stored.get("SubjectID"));
    }

    /** An income sent after the token ran out renews the token instead of offering an update. */
    @Test
    public void incomeSentWithAnExpiredTokenRenewsIt() {
        ActDashboard dashboard = openDashboard(seedManager());
        incomeList(dashboard, 0).rootView.findViewById(R.id.fragment_income_add).performClick();
        AddIncomeFragment form = incomeForm(dashboard);
        Map<String, Object> user = Backend.BACKEND.store.find("users", "mobile", MOBILE);
        user.put("code", "12345");
        // The user's code is set and expires is one second in the past, so the server treats the
        // token as expired; the encoded mobile and code in the preferences let the app log in
        // again.
        user.put("expires", System.currentTimeMillis() / 1000 - 1);
        Global.preferencesEditor.putString("SP_UserInfo_Encoded", Global.encodeBase64(MOBILE + ":12345")).commit();
        form.selectedTypeIndex = 5;
        form.balanceEdit.setText("300,000");
        form.sendButton.performClick();
        // The wait ends when the saved token is no longer the seeded one, that is, after the
        // renewal has stored a new token.
        Backend.waitFor(() -> !("token-" + MOBILE).equals(Global.preferences.getString("SP_UserToken", "")));
        DashboardTest.settle();
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            // No dialog with dialog_btn_update may be showing, so the expired token did not lead
            // to the update prompt.
            assertFalse(shown.isShowing() && shown.findViewById(R.id.dialog_btn_update) != null);
        }
    }

    /** A subject made in the income form is offered at once, and the income is listed under it. */
    @Test
    public void subjectMadeInTheIncomeFormIsPickedForTheIncome() {
        String towerId = seedManager();
        ActDashboard dashboard = openDashboard(towerId);
        incomeList(dashboard, 0).rootView.findViewById(R.id.fragment_income_add).performClick();
        AddIncomeFragment form = incomeForm(dashboard);
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        form.subjectLayout.performClick();
        SubjectListDialog2 list = TowerTest.shownFragment(dashboard, "fragment_subject");
        list.createNameLayout.performClick();
        SubjectDialogFragment create = TowerTest.shownFragment(dashboard, "fragment_CreateOrUodateSubject");
        create.titleEdit.setText("تبلیغات");
        create.colorRecycler.measure(0, 0);
        // The color list is laid out wide enough (1500x200) for at least three color views, so
        // that getChildAt(2) exists.
        create.colorRecycler.layout(0, 0, 1500, 200);
        create.colorRecycler.getChildAt(2).findViewById(R.id.view_color_rel).performClick();
        create.addButton.performClick();
        // Both conditions matter: the new subject has to be in the form's list, and the subject
        // list has to be closed before it is opened again.
        Backend.waitFor(() -> form.residents.stream().anyMatch(subject -> "تبلیغات".equals(((RoleData) subject).getTitle()))
                && dashboard.getSupportFragmentManager().findFragmentByTag("fragment_subject") == null);

        form.subjectLayout.performClick();
        SubjectListDialog2 again = TowerTest.shownFragment(dashboard, "fragment_subject");
        Backend.waitFor(() -> again.subjectRecycler.getAdapter() != null);
        // The first row of the reopened list is the subject just made, and its
        // cardview_spinner_add_del view picks it for the income.
        ChargeTest.laidOut(again.subjectRecycler).getChildAt(0).findViewById(R.id.cardview_spinner_add_del).performClick();
        form.balanceEdit.setText("200,000");
        form.sendButton.performClick();
        // Saving goes back to the income list, which reloads with the new income under its subject.
        Backend.waitFor(() -> LoginTest.shows(ChargeTest.laidOut(dashboard.incomeFragment.recyclerView), "تبلیغات"));
    }

    /** A subject the server fails to make shows the error on the income form, as its dialog closes. */
    @Test
    public void subjectTheServerFailsToMakeShowsTheErrorOnTheIncomeForm() {
        ActDashboard dashboard = openDashboard(seedManager());
        incomeList(dashboard, 0).rootView.findViewById(R.id.fragment_income_add).performClick();
        incomeForm(dashboard).subjectLayout.performClick();
        TowerTest.<SubjectListDialog2>shownFragment(dashboard, "fragment_subject").createNameLayout.performClick();
        SubjectDialogFragment create = TowerTest.shownFragment(dashboard, "fragment_CreateOrUodateSubject");
        create.titleEdit.setText("تبلیغات");
        Retrofit server = Global.tokenRetrofit;
        // Backend.unavailable makes the subject call fail; the error text is looked for anywhere
        // in the dashboard's window, and the real server is restored in finally.
        Global.tokenRetrofit = Backend.unavailable(server);
        try {
            create.addButton.performClick();
            LoginTest.waitForText(dashboard.getWindow().getDecorView(), "خطا در ارسال اطلاعات به پایگاه");
        } finally {
            Global.tokenRetrofit = server;
        }
        // The create dialog's own loading dialog must be closed as well after the failure.
        assertFalse(create.loadingDialog.isShowing());
    }

    /** The income form's new-subject dialog, rebuilt by a rotation without its caller's values, closes. */
    @Test
    public void subjectDialogOfTheIncomeFormClosesWhenRotated() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class).putExtra("towerId", seedManager()).putExtra("towerName", "برج آزمون");
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class, intent).setup();
        ActDashboard dashboard = controller.get();
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        incomeList(dashboard, 0).rootView.findViewById(R.id.fragment_income_add).performClick();
        incomeForm(dashboard).subjectLayout.performClick();
        TowerTest.<SubjectListDialog2>shownFragment(dashboard, "fragment_subject").createNameLayout.performClick();
        TowerTest.<SubjectDialogFragment>shownFragment(dashboard, "fragment_CreateOrUodateSubject");
        // recreate() rebuilds the dashboard as a rotation does, and idling the main looper lets
        // the restored fragments run before the tag is looked up.
        ActDashboard rotated = controller.recreate().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag("fragment_CreateOrUodateSubject"));
    }

    @Test
    public void editIncomeFromTheListStoresTheNewAmount() {
        String towerId = seedManager();
        Map<String, Object> income = Backend.BACKEND.store.insert("expenses", row("TowerID", towerId, "SubjectID", "5", "Title", "اجاره",
                "Price", "300000", "Type", "2", "Comment", "پشت بام"));
        ActDashboard dashboard = openDashboard(towerId);
        RecyclerView list = incomeList(dashboard, 1).recyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.bill_payment_data_img_update).performClick();
        AddIncomeFragment form = incomeForm(dashboard);
        assertEquals("300000", form.balanceEdit.getText().toString().replaceAll("[^0-9]", ""));
        form.balanceEdit.setText("350000");
        form.sendButton.performClick();
        // income is the inserted row itself, so the wait polls its Price until the update arrives,
        // and SubjectID must keep its value.
        Backend.waitFor(() -> "350000".equals(income.get("Price")));
        assertEquals("5", income.get("SubjectID"));
    }

    @Test
    public void receiptOfAnIncomeGoesIntoTheCashDesk() {
        String towerId = seedManager();
        // The tower's only cash desk is "7", so the receipt has to land there.
        Backend.BACKEND.store.insert("cashdesks", row("CashDeskID", "7", "CashDeskName", "صندوق", "TowerID", towerId));
        Map<String, Object> income = Backend.BACKEND.store.insert("expenses", row("TowerID", towerId, "SubjectID", "5", "Title", "اجاره",
                "Price", "300000", "Type", "2", "Comment", ""));
        ActDashboard dashboard = openDashboard(towerId);
        RecyclerView list = incomeList(dashboard, 1).recyclerView;
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.expense_view_payment_button).performClick();
        // The settlement form is not attached by a known container here, so it is searched among
        // all of the dashboard's fragments until one is resumed.
        Backend.waitFor(() -> dashboard.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GradualSettlementFragment && f.isResumed()));
        GradualSettlementFragment settle = (GradualSettlementFragment) dashboard.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof GradualSettlementFragment).findFirst().get();
        settle.enterPriceInput.setText("100000");
        settle.addButton.performClick();
        // A receipt is a turnover whose ExpIncID is the income's id; its Way "in" and amount
        // 100000 show that the money went into the desk.
        Backend.waitFor(() -> !Backend.BACKEND.store.select("turnovers", t -> income.get("id").equals(t.get("ExpIncID"))).isEmpty());

        Map<String, Object> turnover = Backend.BACKEND.store.select("turnovers", t -> income.get("id").equals(t.get("ExpIncID"))).get(0);
        assertEquals("in", turnover.get("Way"));
        assertEquals("100000", turnover.get("Amount"));
        assertEquals("7", turnover.get("CashDeskID"));
    }

    @Test
    public void payExpenseFromTheListTakesItFromTheCashDesk() {
        String towerId = seedManager();
        Backend.BACKEND.store.insert("cashdesks", row("CashDeskID", "8", "CashDeskName", "صندوق", "TowerID", towerId));
        // The expenses are opened from the dashboard, which loads the tower's cash desks.
        openDashboard(towerId);
        ActExpensesTab activity = oneExpenseShown(towerId);
        RecyclerView list = activity.findViewById(R.id.fragment_exp_inc_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.expense_view_payment_button).performClick();
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.addExpFrame) instanceof GradualSettlementFragment);
        GradualSettlementFragment settle = (GradualSettlementFragment) activity.getSupportFragmentManager().findFragmentById(R.id.addExpFrame);
        settle.enterPriceInput.setText("40000");
        settle.addButton.performClick();
        // Paying an expense writes an "out" turnover of the typed 40000 from desk "8", the only
        // desk of this tower.
        Backend.waitFor(() -> !Backend.BACKEND.store.select("turnovers", t -> towerId.equals(t.get("TowerID"))).isEmpty());

        Map<String, Object> turnover = Backend.BACKEND.store.select("turnovers", t -> towerId.equals(t.get("TowerID"))).get(0);
        assertEquals("out", turnover.get("Way"));
        assertEquals("40000", turnover.get("Amount"));
        assertEquals("8", turnover.get("CashDeskID"));
    }

    @Test
    public void transferReceivedFromAResidentIsStoredAndListed() {
        String towerId = seedManager();
        String suiteId = String.valueOf(Backend.BACKEND.store.find("suites", "TowerID", towerId).get("SuiteID"));
        Backend.BACKEND.store.insert("cashdesks", row("CashDeskID", "9", "CashDeskName", "صندوق", "TowerID", towerId));
        ActDashboard dashboard = openDashboard(towerId);
        // The listener built with 9 opens the transfer list, as the drawer does.
        new DashboardClickListener(dashboard, 9).onClick(null);
        TransferListFragment transfers = dashboard.transferListFragment;
        Backend.waitFor(() -> transfers.isResumed() && !dashboard.loadingDialog.isShowing());
        transfers.receiptButton.performClick();
        Backend.waitFor(() -> transfers.detailFragment != null && transfers.detailFragment.isResumed());
        AddTransferFragment form = transfers.detailFragment;
        // The resident picked in the users' list.
        form.usersSpinner.setText("ساکن واحد ۱");
        form.categoryId = suiteId;
        form.subCategoryId = "1";
        form.balanceEdit.setText("250,000");
        form.dateEdit.setText("1405/01/10");
        form.descriptionEdit.setText("کارت به کارت");
        form.sendButton.performClick();
        Backend.waitFor(() -> !Backend.BACKEND.store.select("turnovers", t -> towerId.equals(t.get("TowerID"))).isEmpty());

        Map<String, Object> turnover = Backend.BACKEND.store.select("turnovers", t -> towerId.equals(t.get("TowerID"))).get(0);
        assertEquals("in", turnover.get("Way"));
        // The amount is stored without its separator: "250,000" becomes "250000".
        assertEquals("250000", turnover.get("Amount"));
        assertEquals(suiteId, turnover.get("SuiteID"));
        assertEquals("9", turnover.get("CashDeskID"));
        // loadTransfers is called again with the tower and "1", so the list is reloaded and shows
        // the new transfer as a single row.
        transfers.loadTransfers(towerId, "1");
        Backend.waitFor(() -> transfers.transferItems.size() == 1 && !dashboard.loadingDialog.isShowing());
        assertEquals(1, transfers.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void transferFormListsItsPartiesByName() {
        String towerId = seedManager();
        Backend.BACKEND.store.find("suites", "TowerID", towerId).putAll(row("SakenName", "رضا", "MalekName", "مریم"));
        ActDashboard dashboard = openDashboard(towerId);
        new DashboardClickListener(dashboard, 9).onClick(null);
        TransferListFragment transfers = dashboard.transferListFragment;
        Backend.waitFor(() -> transfers.isResumed() && !dashboard.loadingDialog.isShowing());
        transfers.receiptButton.performClick();
        Backend.waitFor(() -> transfers.detailFragment != null && transfers.detailFragment.usersSpinner != null
                && transfers.detailFragment.usersSpinner.getAdapter() != null);

        ListAdapter parties = transfers.detailFragment.usersSpinner.getAdapter();
        // The parties' list shows each suite once per person, as the suite title and a name: the
        // SakenName entry comes first and the MalekName entry second.
        assertEquals("واحد ۱ - رضا", ((TextView) parties.getView(0, null, new FrameLayout(dashboard))).getText().toString());
        assertEquals("واحد ۱ - مریم", ((TextView) parties.getView(1, null, new FrameLayout(dashboard))).getText().toString());
    }

    @Test
    public void transferListShowsEachAmountAndTheDates() {
        String towerId = seedManager();
        String suiteId = String.valueOf(Backend.BACKEND.store.find("suites", "TowerID", towerId).get("SuiteID"));
        Backend.BACKEND.store.insert("turnovers", row("TowerID", towerId, "SuiteID", suiteId, "Role", "1", "OpType", "5", "Way", "in",
                "Amount", "155000", "Date", "1405/9/26", "Title", "واحد ۱"));
        Backend.BACKEND.store.insert("turnovers", row("TowerID", towerId, "SuiteID", suiteId, "Role", "2", "OpType", "4", "Way", "out",
                "Amount", "40000", "Date", "1405/10/2", "Title", "واحد ۱"));
        ActDashboard dashboard = openDashboard(towerId);
        TransferListFragment transfers = transferList(dashboard, 2);

        // The heading spans the earliest and latest Date of the rows, with one-digit months and
        // days padded to two digits.
        assertEquals("1405/09/26 - 1405/10/02", transfers.dateText.getText().toString());
        RecyclerView.Adapter rows = transfers.recyclerView.getAdapter();
        for (int i = 0; i < 2; i++) {
            // Each row is built and bound through the adapter directly, so its price text can be
            // read without laying out the list.
            RecyclerView.ViewHolder holder = rows.createViewHolder(transfers.recyclerView, rows.getItemViewType(i));
            rows.bindViewHolder(holder, i);
            TextView price = holder.itemView.findViewById(R.id.view_turnover_cash_price);
            // Rows keep the order of insertion, and each price starts with the amount formatted
            // with a thousands separator.
            assertTrue(price.getText().toString(), price.getText().toString().startsWith(i == 0 ? "155,000" : "40,000"));
        }
    }

    /** A pre-receipt (type 4) in the transfer list is blocked: its edit button opens no form. */
    @Test
    public void preReceiptIsNotEditedFromTheList() {
        String towerId = seedManager();
        String suiteId = String.valueOf(Backend.BACKEND.store.find("suites", "TowerID", towerId).get("SuiteID"));
        Backend.BACKEND.store.insert("turnovers", row("TowerID", towerId, "SuiteID", suiteId, "Role", "2", "OpType", "4", "Way", "in",
                "Amount", "40000", "Date", "1405/10/2", "Title", "واحد ۱"));
        ActDashboard dashboard = openDashboard(towerId);
        TransferListFragment transfers = transferList(dashboard, 1);
        transfers.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_transfer_img_edit).performClick();
        // The blocked edit opens no detail form, and exactly one toast is shown, which explains
        // the refusal.
        assertEquals(null, transfers.detailFragment);
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** The transfer list as the drawer opens it, once its rows have come. */
    static TransferListFragment transferList(ActDashboard dashboard, int rows) {
        new DashboardClickListener(dashboard, 9).onClick(null);
        TransferListFragment transfers = dashboard.transferListFragment;
        // Both conditions are needed: the rows can arrive while the loading dialog is still being
        // closed.
        Backend.waitFor(() -> transfers.transferItems.size() == rows && !dashboard.loadingDialog.isShowing());
        return transfers;
    }

    /** The edit form of the transfer list's only row, once the tower's suites have filled it. */
    static AddTransferFragment editFirstTransfer(String towerId) {
        // A cash desk is inserted first so that the edit form has a desk to fill in.
        Backend.BACKEND.store.insert("cashdesks", row("CashDeskID", "10", "CashDeskName", "صندوق", "TowerID", towerId));
        ActDashboard dashboard = openDashboard(towerId);
        TransferListFragment transfers = transferList(dashboard, 1);
        transfers.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view_transfer_img_edit).performClick();
        Backend.waitFor(() -> transfers.detailFragment != null && transfers.detailFragment.isResumed() && !dashboard.loadingDialog.isShowing());
        return transfers.detailFragment;
    }

    @Test
    public void editTransferFromTheListStoresTheNewAmount() {
        String towerId = seedManager();
        String suiteId = String.valueOf(Backend.BACKEND.store.find("suites", "TowerID", towerId).get("SuiteID"));
        Map<String, Object> transfer = Backend.BACKEND.store.insert("turnovers", row("TowerID", towerId, "SuiteID", suiteId, "Role", "1",
                "OpType", "5", "Way", "in", "Amount", "70000", "Date", "1405/02/04", "Description", "کارت", "Title", "واحد ۱"));
        AddTransferFragment form = editFirstTransfer(towerId);
        // The edit form is filled from the stored row, so its Description already appears in the
        // field.
        assertEquals("کارت", form.descriptionEdit.getText().toString());
        form.balanceEdit.setText("80,000");
        form.sendButton.performClick();
        Backend.waitFor(() -> "80000".equals(transfer.get("Amount")));
        // The update changes Amount to "80000" and keeps the transfer's SuiteID.
        assertEquals(suiteId, transfer.get("SuiteID"));
    }

    @Test
    public void editReceiptOfAnExpenseStoresTheNewAmount() {
        String towerId = seedManager();
        Map<String, Object> expense = Backend.BACKEND.store.insert("expenses", row("TowerID", towerId, "Title", "آسانسور", "Price", "300000", "Type", "1"));
        // This turnover is tied to the expense through ExpIncID with OpType "2" and Way "out"; the
        // transfer list shows it, so it can be edited like any transfer.
        Map<String, Object> receipt = Backend.BACKEND.store.insert("turnovers", row("TowerID", towerId, "ExpIncID", expense.get("id"),
                "Way", "out", "OpType", "2", "Amount", "120000", "Date", "1405/01/03", "Description", "سرویس"));
        AddTransferFragment form = editFirstTransfer(towerId);
        form.balanceEdit.setText("150,000");
        form.descriptionEdit.setText("سرویس و تعمیر");
        form.sendButton.performClick();
        Backend.waitFor(() -> "150000".equals(receipt.get("Amount")));
        assertEquals("سرویس و تعمیر", receipt.get("Description"));
    }

    @Test
    public void addExpenseFormRefusesAMissingSubjectOrPrice() {
        String towerId = seedManager();
        ActExpensesTab activity = startExpenses(towerId);
        activity.findViewById(R.id.fragment_expense_add).performClick();
        Backend.waitFor(() -> activity.addExpenseFragment.isResumed());
        AddExpenseFragment form = activity.addExpenseFragment;
        form.priceInput.setText("120000");
        // The first send has a price but no subject, because expenseKind is still unset; the next
        // two have a subject with an empty price and with a price of 99.
        form.insertButton.performClick();
        form.expenseKind = 4;
        form.priceInput.setText("");
        form.insertButton.performClick();
        form.priceInput.setText("99");
        form.insertButton.performClick();
        // The refusals may briefly show the loading dialog, so the test waits for it to close
        // before it checks that nothing was stored.
        Backend.waitFor(() -> !activity.loadingDialog.isShowing());

        assertTrue(Backend.BACKEND.store.select("expenses", e -> towerId.equals(e.get("TowerID"))).isEmpty());
    }

    /** Only access level 1 gets the add button back when the settlement form is closed. */
    @Test
    public void addButtonStaysHiddenForOtherLevelsAfterTheSettlementForm() {
        String towerId = seedManager();
        AdvertItem account = new AdvertItem();
        account.role = 2;
        // The saved settings are overwritten with role 2 after seedManager, so the expense screen
        // opens for that access level.
        new MultiTypeHolder(19).saveSettings(account);
        ActExpensesTab activity = oneExpenseShown(towerId);
        RecyclerView list = activity.findViewById(R.id.fragment_exp_inc_recycler);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.expense_view_payment_button).performClick();
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.addExpFrame) instanceof GradualSettlementFragment);
        // Going back closes the settlement form; for role 2 the add button has to stay hidden
        // afterwards.
        activity.onBackPressed();
        assertFalse(activity.findViewById(R.id.fragment_expense_add).isShown());
    }
}
