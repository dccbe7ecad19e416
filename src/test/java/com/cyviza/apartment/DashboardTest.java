/*
 * Robolectric tests of ActDashboard for a tower manager and a suite resident, backed by the
 * in-process backend. signIn writes a user into the store and the login the app keeps, in
 * preferences and through MultiTypeHolder. seedTower fills the store with a tower whose figures
 * the assertions expect: two suites, one unpaid charge share, ledger turnovers and a message.
 * openTower and openSuite launch the dashboard with the extras and preferences it reads. Tests
 * click its cards, drawer items and navigation, then call settle so the server replies and
 * main-looper work finish before checking the body fragment, started intents or the store.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.cyviza.apartment.activity.ActBilanReport;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActChatList;
import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.realm.RealmMessage;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.PieData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import apartment.ui.DebtorHolder;
import app.dialog.SelectRoleDialog;
import app.gms.holder.MultiTypeHolder;
import app.ui.CashdeskCycleFragment;
import app.ui.DebtorsFragment;
import backend.Store;
import io.realm.Realm;
import model.AdvertItem;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import com.wooplr.spotlight.SpotlightView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        // Brings up the backend once for the class. Every helper below uses Backend.BACKEND.store.
        Backend.start();
    }

    /**
     * Manager's mobile. signIn stores it as is, and seedTower gives each suite RESIDENT with a
     * leading "0" as its resident number.
     */
    static final String MANAGER = "9121110001";
    static final String RESIDENT = "9121110002";

    /** A signed-in user of the store, with the login the app keeps for it (preferences and Realm). */
    static Map<String, Object> signIn(String mobile, int role) {
        // Reuses the user row if the mobile is already in the store, so calling signIn again for
        // the same mobile resets its login but not its name or level.
        Store store = Backend.BACKEND.store;
        Map<String, Object> user = store.find("users", "mobile", mobile);
        // Role 1 gets level "3" and any other role gets "4". roleSwitchAndLogoutLeaveTheDashboard
        // waits for this field to become "4".
        if (user == null) user = store.insert("users", values("mobile", mobile, "name", "کاربر " + role, "level", role == 1 ? "3" : "4"));
        user.put("code", "12345");
        user.put("token", "token" + mobile);
        // The expiry is in seconds, one hour after now.
        // expiredTokenIsRenewedAndNewerVersionOffered sets it into the past to force a renewal.
        user.put("expires", System.currentTimeMillis() / 1000 + 3600);
        // The preferences get the same token and expiry as the server row. The stored login is the
        // base64 of mobile, colon, code, which the app can send again to get a new token.
        Global.preferencesEditor.putString("SP_UserToken", "token" + mobile).putLong("SP_Token_Expires", (long) user.get("expires"))
                .putString("SP_UserInfo_Encoded", Global.encodeBase64(mobile + ":12345")).commit();
        AdvertItem account = new AdvertItem();
        account.name = (String) user.get("name");
        account.mobile = mobile;
        account.role = role;
        // Saves the account where the app keeps its accounts. The role tests later read it back
        // with listAccounts.
        new MultiTypeHolder(19).saveSettings(account);
        return user;
    }

    /** A tower of the manager with two suites, a published charge the second suite owes, ledger and message. */
    static String seedTower(Map<String, Object> manager) {
        Store store = Backend.BACKEND.store;
        // CountSuite is "2", matching the two suites inserted below.
        Map<String, Object> tower = store.insert("towers", values("AccountID", manager.get("id"), "Title", "آفتاب", "CountSuite", "2"));
        String towerId = (String) tower.get("id");
        tower.put("TowerID", towerId);
        for (String title : new String[]{"1", "2"}) {
            Map<String, Object> suite = store.insert("suites", values("TowerID", towerId, "Title", title, "Area", "85", "Floor", title,
                    "PersonCount", "2", "ParkingCount", "1", "MalekName", "مالک", "SakenName", "ساکن", "MalekNumber", "09121110009",
                    "SakenNumber", "0" + RESIDENT));
            // SuiteID copies the store's id. suiteIds reads this field, not "id".
            suite.put("SuiteID", suite.get("id"));
        }
        // A shown charge of 300,000 in total, split below as 150,000 for each suite's resident.
        Map<String, Object> charge = store.insert("charges", values("TowerID", towerId, "chargeTitle", "شارژ مهر", "TotalPriceExp", 300000,
                "Shown", 1, "CreateDate", "2026-10-01"));
        charge.put("ChargeID", Integer.parseInt((String) charge.get("id")));
        String[] suiteIds = suiteIds(towerId);
        // The first suite has settled its share and the second has not. That leaves one debtor
        // owing 150,000, the figure the debtor assertions expect.
        store.insert("charge_suites", values("ChargeID", charge.get("ChargeID"), "TowerID", towerId, "SuiteID", suiteIds[0],
                "Saken_Price", 150000, "Malek_Price", 0, "Saken_Settle", 1, "Malek_Settle", 0));
        store.insert("charge_suites", values("ChargeID", charge.get("ChargeID"), "TowerID", towerId, "SuiteID", suiteIds[1],
                "Saken_Price", 150000, "Malek_Price", 0, "Saken_Settle", 0, "Malek_Settle", 0));
        Map<String, Object> subject = store.insert("subjects", values("TowerID", towerId, "Title", "آسانسور", "Color", "ff0000"));
        subject.put("SubjectID", subject.get("id"));
        // An expense partly paid from the cash desk and an income received into it.
        Map<String, Object> expense = store.insert("expenses", values("TowerID", towerId, "SubjectID", subject.get("id"), "Title", "آسانسور",
                "Type", "1", "Price", "200000", "CreateDate", "2026/10/02"));
        Map<String, Object> income = store.insert("expenses", values("TowerID", towerId, "SubjectID", subject.get("id"), "Title", "آسانسور",
                "Type", "2", "Price", "500000", "CreateDate", "2026/10/02"));
        // Cash desk: 500,000 in for the income and 120,000 out for the expense. That gives the
        // 380,000 the cash desk assertions expect.
        store.insert("turnovers", values("TowerID", towerId, "ExpIncID", income.get("id"), "Way", "in", "Amount", "500000",
                "Description", "", "Date", "2026/10/02", "Title", "آسانسور"));
        store.insert("turnovers", values("TowerID", towerId, "ExpIncID", expense.get("id"), "Way", "out", "Amount", "120000",
                "Description", "", "Date", "2026/10/03", "Title", "آسانسور"));
        store.insert("messages", values("TowerID", towerId, "Title", "جلسه ساکنین", "Message", "پنجشنبه", "Type", "1"));
        return towerId;
    }

    static String[] suiteIds(String towerId) {
        // Returns the tower's SuiteID values as strings, in the order the store's select returns
        // them.
        return Backend.BACKEND.store.select("suites", s -> towerId.equals(s.get("TowerID"))).stream()
                .map(s -> String.valueOf(s.get("SuiteID"))).toArray(String[]::new);
    }

    /** The dashboard as ActUserSuiteList opens it for a manager's tower. */
    static ActDashboard openTower(String towerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class);
        // FLAG_ACTIVITY_CLEAR_TOP is set as in the opening screen's own launch. Only the tower
        // extras are set, so the dashboard opens in the manager's view.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("towerId", towerId);
        intent.putExtra("towerName", "آفتاب");
        return Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
    }

    /** Taps on the dashboard, rotates it while the (slow) server still answers, and waits for the answers. */
    static void rotateWhileAnswering(ActivityController<ActDashboard> controller, Runnable tap) {
        // The tap must start a request first. Waiting for the loading dialog proves a reply is
        // pending before the activity is recreated.
        tap.run();
        Backend.waitFor(() -> controller.get().loadingDialog.isShowing());
        controller.recreate();
        // After recreation, waits until the token client has no running call, so the late reply
        // has been delivered to the old instance.
        Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
    }

    @Test
    public void managerDashboardShowsFiguresAndCachesThem() {
        String towerId = seedTower(signIn(MANAGER, 1));
        // A contract expiring 30 days from today. The timeLapse text counts down the days left.
        Backend.BACKEND.store.insert("contracts", values("TowerID", towerId, "ContractType", 1,
                "ExpireDate", java.time.LocalDate.now().plusDays(30) + " 10:00:00"));
        ActDashboard dashboard = openTower(towerId);
        // Figures appear only after dashboardInfo arrives and the loading dialog closes.
        Backend.waitFor(() -> dashboard.dashboardInfo != null && !dashboard.loadingDialog.isShowing());
        assertEquals("30 روز تا پایان قرارداد", dashboard.timeLapseText.getText().toString());

        // Only the number before the first space is compared: 500,000 in less 120,000 out.
        assertEquals("380,000", dashboard.cashdeskValueText.getText().toString().split(" ")[0]);
        assertEquals("300,000", dashboard.accountBalanceTitleText.getText().toString());
        assertTrue(dashboard.debtorTitleText.getText().toString().startsWith("1 "));
        assertTrue(dashboard.debtorValueText.getText().toString().startsWith("150,000"));
        assertEquals("شارژ مهر", dashboard.malekLastChargeText.getText().toString());
        assertEquals("جلسه ساکنین", dashboard.notificationTitleText.getText().toString());
        // The bar chart has one entry in its first data set.
        assertEquals(1, ((BarData) dashboard.barChart.getData()).getDataSetByIndex(0).getEntryCount());
        // The debtors card opens the debtors while a unit owes.
        dashboard.debtorsCardLayout.performClick();
        // settle lets the click's request and fragment transaction finish before the body fragment
        // is read.
        settle();
        assertSame(dashboard.debtorsFragment, dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment));

        // The server can't be reached: the same figures come from the cache, with the dialog.
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network the next dashboard cannot reach the server. It must show
        // noNetDialog and take its figures from what the first dashboard cached.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        ActDashboard offline = openTower(towerId);
        assertTrue(offline.noNetDialog.isShowing());
        assertEquals("300,000", offline.accountBalanceTitleText.getText().toString());
        assertTrue(offline.debtorValueText.getText().toString().startsWith("150,000"));
        assertEquals("جلسه ساکنین", offline.notificationTitleText.getText().toString());
        assertEquals(1, ((BarData) offline.barChart.getData()).getDataSetByIndex(0).getEntryCount());
        settle();
    }

    /** The details of a tapped debtor, which stay on screen when the dashboard is recreated (a rotation). */
    @Test
    public void tappedDebtorShowsTheChargesItOwes() {
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class, new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class)
                .putExtra("towerId", seedTower(signIn(MANAGER, 1))).putExtra("towerName", "آفتاب")).setup();
        ActDashboard dashboard = controller.get();
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        dashboard.debtorsCardLayout.performClick();
        // The debtors list holds one entry: the second suite, which has not settled its share.
        Backend.waitFor(() -> dashboard.debtorsFragment.debtorList.size() == 1);
        ((DebtorHolder) ChargeTest.laidOut(dashboard.debtorsFragment.debtorsList).findViewHolderForAdapterPosition(0)).cardView.performClick();
        settle();
        // Pass 0 checks the dashboard as tapped. Pass 1 recreates it through the controller, and
        // the details must still be shown with the same data.
        for (int rotated = 0; rotated < 2; rotated++) {
            ActDashboard shown = rotated == 0 ? dashboard : controller.recreate().get();
            settle();
            DebtorsFragment details = (DebtorsFragment) shown.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment);
            assertEquals(shown.getString(R.string.tower_debtors_detail), details.titleText.getText().toString());
            DebtorHolder charge = (DebtorHolder) ChargeTest.laidOut(details.debtorsList).findViewHolderForAdapterPosition(0);
            assertEquals("150,000 تومان", charge.tvSakenPrice.getText().toString());
        }
    }

    @Test
    public void residentDashboardShowsSuiteChargeAndChart() {
        String towerId = seedTower(signIn(MANAGER, 1));
        signIn(RESIDENT, 2);
        // Index 1 is the suite whose 150,000 share the assertions below expect to be unpaid.
        String suiteId = suiteIds(towerId)[1];
        ActDashboard dashboard = openSuite(towerId, suiteId);
        // A resident's dashboard fills suiteData instead of dashboardInfo.
        Backend.waitFor(() -> dashboard.suiteData != null && !dashboard.loadingDialog.isShowing());

        assertEquals("شارژ مهر", dashboard.lastChargeDateValueText.getText().toString());
        assertEquals(dashboard.getString(R.string.dashboard_charge_status_no), dashboard.lastChargeStatusText.getText().toString());
        assertTrue(dashboard.accountBalanceValueText.getText().toString().startsWith("150,000"));
        assertTrue(dashboard.cashdeskValueText.getText().toString().startsWith("380,000"));
        // The pie chart holds one entry, matching the single seeded subject.
        assertEquals(1, ((PieData) dashboard.pieChart.getData()).getDataSet().getEntryCount());
        settle();
    }

    /** A message the resident has read stays read when the dashboard loads again. */
    @Test
    public void readMessageStaysReadWhenTheDashboardLoadsAgain() {
        String towerId = seedTower(signIn(MANAGER, 1));
        signIn(RESIDENT, 2);
        ActDashboard first = openSuite(towerId, suiteIds(towerId)[1]);
        Backend.waitFor(() -> first.suiteData != null && !first.loadingDialog.isShowing());
        // After the first load the tower's one seeded message counts as unshown.
        assertEquals(1, first.dbHelper.countUnshownByTower(towerId));
        Realm realm = Realm.getInstance(Global.realm);
        // Every stored message is marked shown in one Realm transaction. The instance is closed so
        // the next dashboard reads the committed state.
        realm.beginTransaction();
        for (RealmMessage message : realm.where(RealmMessage.class).findAll()) message.setShow(true);
        realm.commitTransaction();
        realm.close();

        ActDashboard again = openSuite(towerId, suiteIds(towerId)[1]);
        Backend.waitFor(() -> again.suiteData != null && !again.loadingDialog.isShowing());
        // A reload from the server must not reset the shown flag the resident set.
        assertEquals(0, again.dbHelper.countUnshownByTower(towerId));
    }

    @Test
    public void drawerItemsAndButtonsOpenTheirScreens() {
        // A new tower with its suites only: the screens' own content is their tests'.
        String towerId = seedTower(signIn(MANAGER, 1));
        // Deletes the tower's charges, ledger and message but keeps the tower and its suites. This
        // leaves no debtor for the check after the loop.
        for (String table : new String[]{"charges", "charge_suites", "expenses", "turnovers", "messages"}) {
            Backend.BACKEND.store.delete(table, row -> towerId.equals(String.valueOf(row.get("TowerID"))));
        }
        ActDashboard dashboard = openTower(towerId);
        Backend.waitFor(() -> dashboard.dashboardInfo != null && !dashboard.loadingDialog.isShowing());
        // Each pair maps a clickable view to what it must open. A fragment means it must become
        // the body fragment; a Class means it must be the next started activity.
        Object[][] targets = {
                {dashboard.transferListText, dashboard.transferListFragment}, {dashboard.ourServicesText, dashboard.ourServicesFragment},
                {dashboard.billListText, dashboard.invoicesFragment},
                {dashboard.incomesText, dashboard.incomeFragment}, {dashboard.inviteUserText, dashboard.inviteUserFragment},
                {dashboard.transactionsText, dashboard.transactionsFragment}, {dashboard.yourScoreLayout, dashboard.scoreFragment},
                {dashboard.towerSuiteText, dashboard.suiteListFragment}, {dashboard.notificationHeaderLayout, dashboard.messagesFragment},
                {dashboard.accountBalanceCardLayout, dashboard.cashdeskTurnoverFragment},
                {dashboard.suiteListText, ActUserSuiteList.class}, {dashboard.costsText, ActExpensesTab.class},
                {dashboard.bilanText, ActBilanReport.class}, {dashboard.timeLapseText, ActContracts.class},
                {dashboard.chatNotificationLayout, ActChatList.class}};
        for (Object[] target : targets) {
            ((View) target[0]).performClick();
            settle();
            if (target[1] instanceof Class) {
                // getNextStartedActivity consumes the intent, so each activity target is checked
                // against its own launch.
                assertEquals(((Class<?>) target[1]).getName(), Shadows.shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
            } else {
                assertSame(target[1], dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment));
            }
        }
        // With no unit in debt, the debtors card only says so.
        dashboard.debtorsCardLayout.performClick();
        settle();
        assertSame(dashboard.cashdeskTurnoverFragment, dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment));
        // Selecting the charge item starts ActCharge. Selecting the invoice item shows
        // invoicesFragment in the body.
        dashboard.bottomNavigation.setSelectedItemId(R.id.navigation_malek_charge);
        assertEquals(ActCharge.class.getName(), Shadows.shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());
        dashboard.bottomNavigation.setSelectedItemId(R.id.navigation_malek_invoice);
        settle();
        assertSame(dashboard.invoicesFragment, dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment));
    }

    @Test
    public void nameEditedInTheDrawerIsWhatTheServerHolds() {
        Map<String, Object> manager = signIn(MANAGER, 1);
        ActDashboard dashboard = openTower(seedTower(manager));
        Backend.waitFor(() -> dashboard.dashboardInfo != null && !dashboard.loadingDialog.isShowing());
        // Edit, type, then confirm. The confirm sends the name to the server, and settle waits for
        // that reply.
        dashboard.editButtonImage.performClick();
        dashboard.nameEditText.setText("مریم احمدی");
        dashboard.checkedButtonImage.performClick();
        settle();
        // The user map returned by signIn must hold the new name, and so must the drawer's name
        // text.
        assertEquals("مریم احمدی", manager.get("name"));
        assertEquals("مریم احمدی", dashboard.nameText.getText().toString());
    }

    @Test
    public void balanceBillPaymentsAndServicesShowFromHome() {
        String towerId = seedTower(signIn(MANAGER, 1));
        signIn(RESIDENT, 2);
        ActDashboard dashboard = openSuite(towerId, suiteIds(towerId)[1]);
        Backend.waitFor(() -> dashboard.suiteData != null && !dashboard.loadingDialog.isShowing());
        Object[][] pages = {{dashboard.accountBalanceCardLayout, dashboard.balanceFragment},
                {dashboard.inviteUserText, dashboard.inviteUserFragment}, {dashboard.ourServicesText, dashboard.ourServicesFragment}};
        // Each page must both be the body fragment and actually be visible before the home button
        // is tested.
        for (Object[] page : pages) {
            ((View) page[0]).performClick();
            settle();
            assertSame(page[1], dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment));
            assertTrue(((Fragment) page[1]).getView().isShown());
            // The home button goes back to the dashboard's cards.
            dashboard.fab.performClick();
            settle();
            assertFalse(dashboard.dashboardBodyFragment.isShown());
        }
    }

    /** The balance card of a suite's resident who is also its owner (role 3) shows what the suite paid in as either. */
    @Test
    public void residentOwnersBalanceCardShowsWhatTheSuitePaidIn() {
        String towerId = seedTower(signIn(MANAGER, 1));
        String suiteId = suiteIds(towerId)[0];
        // Two payments into the first suite, of 70,000 and 30,000 under two different roles.
        // Together they give 100,000.
        Backend.BACKEND.store.insert("turnovers", values("TowerID", towerId, "SuiteID", suiteId, "Role", "1", "OpType", "4", "Way", "in",
                "Amount", "70000", "Date", "1405/9/26"));
        Backend.BACKEND.store.insert("turnovers", values("TowerID", towerId, "SuiteID", suiteId, "Role", "2", "OpType", "4", "Way", "in",
                "Amount", "30000", "Date", "1405/9/27"));
        signIn(RESIDENT, 2);
        // Role "3" opens the suite as its resident who is also its owner. Both payments must then
        // count.
        ActDashboard dashboard = openSuite(towerId, suiteId, "3");
        Backend.waitFor(() -> dashboard.suiteData != null && !dashboard.loadingDialog.isShowing());
        dashboard.accountBalanceCardLayout.performClick();
        CashdeskCycleFragment report = dashboard.balanceFragment;
        // The report's views and spinner exist only after it has resumed.
        Backend.waitFor(report::isResumed);
        // The range spinner's first choice (from the start), as picking it does.
        report.dateSpinner.getOnItemSelectedListener().onItemSelected(report.dateSpinner, null, 0, 0);
        // Waits until both payments are listed as income.
        Backend.waitFor(() -> report.incomeItems.size() == 2);

        // Non-digits are stripped, so the separators and currency text do not matter: 70,000 plus
        // 30,000 gives 100000.
        assertEquals("100000", report.remainingText.getText().toString().replaceAll("[^0-9]", ""));
        // Leaving the report and coming back keeps what the balance stands at.
        dashboard.getSupportFragmentManager().beginTransaction().setMaxLifecycle(report, Lifecycle.State.STARTED).commitNow();
        dashboard.getSupportFragmentManager().beginTransaction().setMaxLifecycle(report, Lifecycle.State.RESUMED).commitNow();
        // After the resume the status label must still read dashboard_bestankar.
        assertEquals(dashboard.getString(R.string.dashboard_bestankar), report.remainAmountStat.getText().toString());
    }

    @Test
    public void roleSwitchAndLogoutLeaveTheDashboard() {
        Map<String, Object> manager = signIn(MANAGER, 1);
        String towerId = seedTower(manager);
        ActDashboard dashboard = openTower(towerId);
        Backend.waitFor(() -> dashboard.dashboardInfo != null && !dashboard.loadingDialog.isShowing());

        // The suite list's report opens the role choice; the owner's report is opened.
        CashdeskCycleFragment report = firstSuitesReport(dashboard, false);
        // The owner card was picked, and the report opens with cycleId 2.
        assertEquals(2, report.cycleId);

        // The manager becomes a resident: the server and the stored account learn it.
        dashboard.changeRoleText.performClick();
        // The role dialog's confirm button carries the id dialog_btn_logout, so it is looked up by
        // that id.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        // The server demotes the user to level "4". The stored account then has role 2, and the
        // suite list is started.
        Backend.waitFor(() -> "4".equals(manager.get("level")));
        assertEquals(2, ((AdvertItem) new MultiTypeHolder(19).listAccounts().get(0)).role);
        assertEquals(ActUserSuiteList.class.getName(), Shadows.shadowOf(dashboard).getNextStartedActivity().getComponent().getClassName());

        // Logout goes back to the start and marks the stored account logged out.
        ActDashboard again = openTower(towerId);
        again.exitImage.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        assertEquals(ActMain.class.getName(), Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());
        // Logging out leaves the stored account with enabled set to TRUE, and the screen finishes
        // after starting ActMain.
        assertEquals(Boolean.TRUE, ((AdvertItem) new MultiTypeHolder(19).listAccounts().get(0)).enabled);
        settle();
    }

    @Test
    public void expiredTokenIsRenewedAndNewerVersionOffered() {
        Map<String, Object> manager = signIn(MANAGER, 1);
        String towerId = seedTower(manager);
        // A server-side expiry one second in the past makes the server refuse the dashboard's
        // token.
        manager.put("expires", System.currentTimeMillis() / 1000 - 1);
        Map<String, Object> version = Backend.BACKEND.store.table("app_version").get(0);
        // A site_version of 99 is newer than the app's, so an update is offered. The finally block
        // sets it back to 1 for later tests.
        version.put("site_version", 99);
        try {
            ActDashboard dashboard = openTower(towerId);
            // The refused dashboard asks for a new token with the stored login; the server's newer version is offered.
            Backend.waitFor(() -> !("token" + MANAGER).equals(manager.get("token")));
            settle();
            // The renewed token must also be written to the app's preferences.
            assertEquals(manager.get("token"), Global.preferences.getString("SP_UserToken", ""));
            assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_update).isShown());
            // The refused request leaves dashboardInfo unset.
            assertTrue(dashboard.dashboardInfo == null);
        } finally {
            version.put("site_version", 1);
        }
    }

    /** The dashboard as ActUserSuiteList's suite row opens it for a resident. */
    /** The report of the first suite of the manager's suite list, for its resident or its owner as the role choice picks. */
    static CashdeskCycleFragment firstSuitesReport(ActDashboard dashboard, boolean resident) {
        dashboard.towerSuiteText.performClick();
        // Waits until the suite list shows both seeded suites before tapping the first row's
        // report button.
        Backend.waitFor(() -> dashboard.suiteListFragment.suiteRecycler != null && dashboard.suiteListFragment.suiteRecycler.getChildCount() == 2);
        dashboard.suiteListFragment.suiteRecycler.getChildAt(0).findViewById(R.id.user_suite_list_btn_report).performClick();
        // The role dialog is added by a transaction. Running pending transactions lets
        // findFragmentByTag return it.
        dashboard.getSupportFragmentManager().executePendingTransactions();
        SelectRoleDialog roles = (SelectRoleDialog) dashboard.getSupportFragmentManager().findFragmentByTag("show report");
        (resident ? roles.tenantCard : roles.ownerCard).performClick();
        roles.addButton.performClick();
        settle();
        return (CashdeskCycleFragment) dashboard.getSupportFragmentManager().findFragmentById(R.id.dashboard_body_fragment);
    }

    static ActDashboard openSuite(String towerId, String suiteId) {
        // Opens as role "1" unless a role is given.
        return openSuite(towerId, suiteId, "1");
    }

    static ActDashboard openSuite(String towerId, String suiteId, String role) {
        // As ActUserSuiteList's suite row opens it.
        Global.preferencesEditor.putString("last_suiteId", suiteId).putString("last_suiteName", "2").putString("last_suiteRole", role).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("towerId", towerId);
        intent.putExtra("suiteId", suiteId);
        intent.putExtra("suiteName", "2");
        intent.putExtra("towerName", "آفتاب");
        intent.putExtra("suiteRole", role);
        return Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
    }

    @Test
    public void tourShowsOnFirstVisitOnly() {
        String towerId = seedTower(signIn(MANAGER, 1));
        signIn(RESIDENT, 2);
        String services = RuntimeEnvironment.getApplication().getString(R.string.our_services_title);
        ActDashboard first = openSuite(towerId, suiteIds(towerId)[0]);
        settle();
        // Beyond settle, the main looper runs a further second of posted work, so a delayed tour
        // step can add its spotlight.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(spotlights(first).contains(services));
        ActDashboard second = openSuite(towerId, suiteIds(towerId)[0]);
        settle();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The second visit to the same suite must show no spotlight with the services heading.
        assertFalse(spotlights(second).contains(services));
    }

    /** The news tiles are sized from their laid-out container: each is as wide as it less two margins, none negative. */
    @Test
    public void newsTilesAreSizedFromTheLaidOutContainer() {
        ActDashboard dashboard = openTower(seedTower(signIn(MANAGER, 1)));
        // FragmentNews is added over the dashboard's content. commitNow gives it a view at once.
        FragmentNews news = new FragmentNews();
        dashboard.getSupportFragmentManager().beginTransaction().add(android.R.id.content, news).commitNow();
        View container = news.getView().findViewById(R.id.llvAllNews);
        // The tiles are sized only once the container has a width. A width of 0 means no layout
        // pass yet.
        Backend.waitFor(() -> container.getWidth() > 0);

        int margin = dashboard.getResources().getDimensionPixelSize(R.dimen.margin_small);
        ViewGroup.LayoutParams tile = news.getView().findViewById(R.id.flNewsBuy).getLayoutParams();
        // Example: a 1080-pixel container with a 16-pixel margin_small gives a 1048-pixel tile.
        assertEquals(container.getWidth() - 2 * margin, tile.width);
        assertTrue(tile.height >= 0 && tile.height < container.getHeight());
    }

    /** Runs the main looper until no request to the server is left unanswered. */
    static void settle() {
        Backend.waitFor(() -> {
            // Adds up the running calls of all three Global clients: token, panel and
            // notification.
            int running = 0;
            for (Retrofit retrofit : new Retrofit[]{Global.tokenRetrofit, Global.panelRetrofit, Global.notiRetrofit}) {
                running += ((OkHttpClient) retrofit.callFactory()).dispatcher().runningCallsCount();
            }
            // Idles the main looper on every poll, so the replies' callbacks run and can start the
            // next requests.
            ShadowLooper.idleMainLooper();
            // The wait ends on a poll that counted no running call before idling.
            return running == 0;
        });
    }

    static List<String> spotlights(ActDashboard dashboard) {
        List<String> headings = new ArrayList<>();
        // Spotlight views are attached as direct children of the decor view, so only that level is
        // scanned.
        ViewGroup decor = (ViewGroup) dashboard.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            // Collects each spotlight's heading text, in child order.
            if (decor.getChildAt(i) instanceof SpotlightView) headings.add(((SpotlightView) decor.getChildAt(i)).headingTvText);
        }
        return headings;
    }

    static Map<String, Object> values(Object... pairs) {
        Map<String, Object> map = new java.util.LinkedHashMap<>();
        // Keys and values alternate. A trailing key without a value is dropped, since the loop
        // needs i + 1 within the array. LinkedHashMap keeps the pairs in the order given.
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
