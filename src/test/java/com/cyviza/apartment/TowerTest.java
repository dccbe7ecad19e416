/*
 * Drives the tower screens of the app against the test backend under Robolectric: adding, editing,
 * deleting and transferring towers, a resident joining a tower by its code, and taking a suite's
 * role. The static helpers are shared with SuiteTest. login creates or reuses a user row in the
 * backend store and saves the account on the device. tower and suite insert rows whose TowerID and
 * SuiteID copy the store's id. towerList, startNext, shownFragment and roleConfirm open screens
 * the way a user reaches them and wait for their loading. Tests read the same maps the store
 * returned to see what the backend changed, so each test seeds its rows under its own mobile
 * number before opening a screen. Several tests swap Global.tokenRetrofit for a slow or
 * unavailable server and restore it in a finally block.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.gms.holder.MultiTypeHolder;
import app.persian.PersianCalendar;
import app.ui.InsertTowerDialog;

import backend.Store;

import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActUserSuiteList;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import model.AdvertItem;

import util.DateParts;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TowerTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before this class's tests, so the backend is up before any screen sends a
        // request.
        Backend.start();
    }

    /**
     * The backend's store, shared by these tests and by SuiteTest through a static import. The
     * rows it returns are the maps the tests inspect after the app's requests.
     */
    static final Store STORE = Backend.BACKEND.store;

    static Map<String, Object> row(Object... pairs) {
        Map<String, Object> map = new HashMap<>();
        // Arguments alternate key and value; the loop needs i + 1 < length, so a trailing key
        // without a value is ignored. For example, row("a", 1, "b") gives {a=1}. A key that is not
        // a String throws ClassCastException.
        for (int i = 0; i + 1 < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** A user who has logged in (the code the login keeps), stored on the device as the app's login does. */
    static Map<String, Object> login(String mobile, int role) {
        // An existing user with this mobile is reused, so logging in twice with one number keeps a
        // single row.
        Map<String, Object> user = STORE.find("users", "mobile", mobile);
        if (user == null) user = STORE.insert("users", row("mobile", mobile, "name", "مدیر", "city", "1"));
        // The code is reset on every call; SuiteTest.suitePage encodes it with the mobile into the
        // saved login info.
        user.put("code", "12345");
        AdvertItem account = new AdvertItem();
        account.name = "مدیر";
        // The device keeps the mobile with a leading 0, while the store row keeps it without.
        account.mobile = "0" + mobile;
        account.role = role;
        // Fails the test at once if saving the account on the device does not succeed.
        assertTrue(new MultiTypeHolder(19).saveSettings(account));
        return user;
    }

    static Map<String, Object> tower(Map<String, Object> manager, String title) {
        // CountSuite starts at "0", and the bank fields and Terms start empty.
        Map<String, Object> tower = STORE.insert("towers", row("AccountID", manager.get("id"), "Title", title,
                "CountSuite", "0", "City", "1", "CityName", "تهران", "Address", "خیابان یک", "TowerType", "1",
                "ShabaNumber", "", "ShabaName", "", "ShabaFamily", "", "cashAmount", "0", "Terms", ""));
        // TowerID copies the store's generated id, so finds by TowerID and suite rows link to this
        // tower. A test may overwrite it afterwards.
        tower.put("TowerID", tower.get("id"));
        return tower;
    }

    /** The tower list as the program opens it after the login. */
    static ActivityController<ActUserSuiteList> towerList() {
        com.cyviza.apartment.activity.Global.isInitialized = false; // as at the program's start; no reload is pending
        ActivityController<ActUserSuiteList> controller = Robolectric.buildActivity(ActUserSuiteList.class).setup();
        ActUserSuiteList list = controller.get();
        // The list is usable once its loading dialog has closed and pageState has reached 1.
        Backend.waitFor(() -> !list.loadingDialog.isShowing() && list.pageState == 1);
        return controller;
    }

    static String shownTitles(ActUserSuiteList list) {
        RecyclerView recycler = list.suitRecycler;
        // The layout creates the row views that the loop reads; rows beyond a height of 4000 would
        // not be laid out. The result has the same "title;" form as SuiteTest.titles.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.append(((TextView) recycler.getChildAt(i).findViewById(R.id.view_tower_tv_logo)).getText()).append(';');
        }
        return titles.toString();
    }

    static ActAddApartmentTab startNext(ActUserSuiteList from) {
        // getNextStartedActivity takes the recorded intent off the queue, so each started activity
        // is read only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(ActAddApartmentTab.class.getName(), intent.getComponent().getClassName());
        // The form is built from the recorded intent itself, so any extras the list put in reach
        // the new activity.
        return Robolectric.buildActivity(ActAddApartmentTab.class, intent).setup().get();
    }

    @Test
    public void addTowerShowsItInTheList() {
        Map<String, Object> manager = login("9125550001", 1);
        // The bank account row holds the name for the IBAN typed below; the stored tower's
        // ShabaName is asserted to be its first name.
        STORE.insert("bankAccounts", row("shaba", "IR820540102680020817909002", "firstName", "علی", "lastName", "رضایی"));
        ActivityController<ActUserSuiteList> controller = towerList();
        ActUserSuiteList list = controller.get();

        list.fabNewTower.performClick();
        ActAddApartmentTab add = startNext(list);
        // Page 2 of the pager is the tower information form; the waits need its city list loaded
        // before typing.
        InsertTowerDialog info = (InsertTowerDialog) add.pagerAdapter.getItem(2);
        Backend.waitFor(() -> info.cities.size() > 0);
        // The balance date starts at today's Jalali date.
        Calendar now = Calendar.getInstance();
        // Calendar's month is 0-based and the form's text adds 1 to the converted month, so the
        // expected text is built the same way.
        DateParts today = PersianCalendar.toJalali(new DateParts(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 3));
        assertEquals(today.year + "/" + (today.month + 1) + "/" + today.day, info.balanceDateEdit.getText().toString());
        info.titleEdit.setText("برج نور");
        info.typeSpinner.setSelection(2);
        info.balanceEdit.setText("1000");
        info.balanceDateEdit.setText("1403/05/01");
        info.cityEdit.setText("مشهد");
        info.addressEdit.setText("بلوار وکیل آباد");
        info.shabaEdit.setText("IR820540102680020817909002");
        add.sendButton.performClick();
        // Sending shows a confirmation dialog, and only its positive button sends the form. The
        // activity finishes after the reply.
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(add::isFinishing);

        Map<String, Object> stored = STORE.find("towers", "Title", "برج نور");
        assertEquals(manager.get("id"), stored.get("AccountID"));
        assertEquals("علی", stored.get("ShabaName"));
        // The server keeps the tower's cash desk, opened with the form's amount and date.
        Map<String, Object> desk = STORE.find("cashdesks", "TowerID", stored.get("TowerID"));
        assertEquals("1000", desk.get("OpeningAmount"));
        // The Jalali date typed into the form comes back as its Gregorian date with the time at
        // midnight.
        assertEquals("2024-07-22 00:00:00", desk.get("OpeningDate"));
        // Pausing and resuming the list makes it load the towers again, which is how the new tower
        // appears.
        controller.pause().resume();
        Backend.waitFor(() -> list.towerData.size() == 1);
        assertEquals("برج نور;", shownTitles(list));
    }

    /**
     * A valid IBAN, reused by the wrong-IBAN test and the edit test.
     */
    static final String SHABA = "IR820540102680020817909002";

    @Test
    public void addTowerRefusesAnEmptyTitleAndAWrongIban() {
        login("9125550009", 1);
        ActUserSuiteList list = towerList().get();
        list.fabNewTower.performClick();
        ActAddApartmentTab add = startNext(list);
        InsertTowerDialog info = (InsertTowerDialog) add.pagerAdapter.getItem(2);
        Backend.waitFor(() -> info.cities.size() > 0);
        info.typeSpinner.setSelection(1);
        info.balanceEdit.setText("0");
        info.cityEdit.setText("تهران");
        info.addressEdit.setText("خیابان دو");
        // Only the last of its 26 characters differs from the valid IBAN.
        info.shabaEdit.setText(SHABA.substring(0, 25) + "3"); // one digit off: the check digits fail

        add.sendButton.performClick();
        Backend.waitFor(() -> !add.loadingDialog.isShowing());
        // With an empty title the send stops and moves the focus to the title field.
        assertTrue(info.titleEdit.hasFocus());

        info.titleEdit.setText("برج خطا");
        add.sendButton.performClick();
        Backend.waitFor(() -> !add.loadingDialog.isShowing());
        // With a title but a bad IBAN, no confirmation dialog opens, no tower is stored and the
        // owner name stays empty.
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(null, STORE.find("towers", "Title", "برج خطا"));
        assertEquals("", info.ownerNameEdit.getText().toString());
    }

    /** Clicks the button of the latest plain dialog (the confirm dialogs use the logout layout). */
    static void confirmLatestDialog() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // ShadowDialog returns the latest dialog of any kind. If none was shown, this throws
        // NullPointerException.
        dialog.findViewById(R.id.dialog_btn_logout).performClick();
    }

    @Test
    public void editTowerSavesItsInformationAndSettings() {
        Map<String, Object> manager = login("9125550002", 1);
        Map<String, Object> tower = tower(manager, "برج قدیم");
        tower.putAll(row("ShabaNumber", SHABA, "lockEntrySuite", "0", "cashdeskDate", "2024-03-01 10:00:00"));
        STORE.insert("bankAccounts", row("shaba", SHABA, "firstName", "علی", "lastName", "رضایی"));
        ActUserSuiteList list = towerList().get();
        assertEquals("برج قدیم;", shownTitles(list));

        // The update button of row 0 opens the same form used for adding, filled from the stored
        // tower.
        list.suitRecycler.getChildAt(0).findViewById(R.id.view_tower_img_update).performClick();
        ActAddApartmentTab edit = startNext(list);
        InsertTowerDialog info = (InsertTowerDialog) edit.pagerAdapter.getItem(2);
        Backend.waitFor(() -> info.cities.size() > 0);
        assertEquals("برج قدیم", info.titleEdit.getText().toString());
        info.titleEdit.setText("برج جدید");
        ((app.ui.AddTowerSettingFragment) edit.pagerAdapter.getItem(1)).lockSwitch.setChecked(true);
        edit.sendButton.performClick();
        Backend.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Backend.waitFor(edit::isFinishing);

        assertEquals("برج جدید", tower.get("Title"));
        assertEquals("1", tower.get("lockEntrySuite"));
        // The city name is not typed in this test, so it must keep its seeded value through the
        // save.
        assertEquals("تهران", tower.get("CityName"));
        // The form showed the stored cash date and sent it back; the server keeps it as a Gregorian date and time.
        assertEquals("2024-03-01 00:00:00", tower.get("cashdeskDate"));
    }

    @Test
    public void deleteTowerRemovesItFromTheList() {
        Map<String, Object> manager = login("9125550003", 1);
        tower(manager, "برج یک");
        Map<String, Object> second = tower(manager, "برج دو");
        ActivityController<ActUserSuiteList> controller = towerList();
        ActUserSuiteList list = controller.get();
        assertEquals("برج یک;برج دو;", shownTitles(list));

        // Row 1 is the second tower, as the titles assert above shows.
        list.suitRecycler.getChildAt(1).findViewById(R.id.view_tower_img_delete).performClick();
        confirmLatestDialog();
        // The TowerID lookup returns null once the backend has removed the tower.
        Backend.waitFor(() -> STORE.find("towers", "TowerID", second.get("TowerID")) == null && !list.loadingDialog.isShowing());
        controller.pause().resume();
        Backend.waitFor(() -> list.towerData.size() == 1);
        assertEquals("برج یک;", shownTitles(list));
    }

    /** The transfer form of the manager's tower list, with the manager's only tower picked and a new manager's number typed. */
    static app.dialog.TransferTowerDialog transferForm(ActUserSuiteList list, String newManagerMobile) {
        list.fabTransferTower.performClick();
        app.dialog.TransferTowerDialog transfer = shownFragment(list, "fragment_transfer_tower");
        // The item click listener needs an AdapterView, so it is called directly with a ListView
        // holding the input's adapter, picking position 0.
        android.widget.ListView towers = new android.widget.ListView(list);
        towers.setAdapter(transfer.towerInput.getAdapter());
        transfer.towerInput.getOnItemClickListener().onItemClick(towers, null, 0, 0);
        transfer.mobileEdit.setText(newManagerMobile);
        return transfer;
    }

    @Test
    public void transferTowerIsAcceptedByTheNewManager() {
        Map<String, Object> manager = login("9125550004", 1);
        Map<String, Object> tower = tower(manager, "برج انتقالی");
        ActUserSuiteList list = towerList().get();
        transferForm(list, "09125550005").sendButton.performClick();
        Backend.waitFor(() -> !list.loadingDialog.isShowing());
        // The number was typed with a leading 0, and the transfer row holds it without.
        assertEquals("9125550005", STORE.find("transfers", "TowerID", tower.get("TowerID")).get("NewAdminMobile"));

        // Logging in again switches the device to the new manager; the bank row gives the name the
        // tower must take.
        Map<String, Object> newManager = login("9125550005", 1);
        String shaba = "IR550620000000001234567890";
        STORE.insert("bankAccounts", row("shaba", shaba, "firstName", "مریم", "lastName", "کاظمی"));
        com.cyviza.apartment.activity.Global.isInitialized = false; // the new manager's own device
        ActUserSuiteList newList = Robolectric.buildActivity(ActUserSuiteList.class).setup().get();
        // The wait ends when the latest dialog is no longer the loading dialog, that is, when the
        // transfer offer is shown.
        Backend.waitFor(() -> newList.pageState == 1 && org.robolectric.shadows.ShadowDialog.getLatestDialog() != newList.loadingDialog);
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // After the offer dialog's cancel button, the accept form opens under the tag the transfer
        // form also uses.
        offer.findViewById(R.id.dialog_logout_btn_cancel).performClick();
        Backend.waitFor(() -> newList.getSupportFragmentManager().findFragmentByTag("fragment_transfer_tower") != null);
        app.dialog.AcceptTransferDialog accept = (app.dialog.AcceptTransferDialog)
                newList.getSupportFragmentManager().findFragmentByTag("fragment_transfer_tower");
        accept.shabaInput.setText(shaba);
        accept.submitButton.performClick();
        // The tower's AccountID becoming the new manager's id marks the accepted transfer. The new
        // list must then hold that one tower.
        Backend.waitFor(() -> newManager.get("id").equals(tower.get("AccountID")) && newList.towerData.size() == 1);
        assertEquals("مریم", tower.get("ShabaName"));
        assertEquals("برج انتقالی;", shownTitles(newList));
    }

    /** A transfer sent with an expired token (status 200) asks for a new token and closes the loading. */
    @Test
    public void transferWithAnExpiredTokenClosesItsLoading() {
        Map<String, Object> manager = login("9125550014", 1);
        tower(manager, "برج منقضی");
        ActUserSuiteList list = towerList().get();
        app.dialog.TransferTowerDialog transfer = transferForm(list, "09125550015");
        // An expiry one second in the past makes the token stale. Removing "tokens" lets the wait
        // below see a new token request as the key coming back.
        manager.put("expires", System.currentTimeMillis() / 1000 - 1);
        manager.remove("tokens");
        transfer.sendButton.performClick();
        Backend.waitFor(() -> manager.get("tokens") != null);
        // The loading dialog the send opened must be closed after the token request.
        assertFalse(list.loadingDialog.isShowing());
    }

    /** A transfer whose reply comes after the tower list was recreated (a rotation) is dropped by the old form. */
    @Test
    public void transferReplyAfterRotationIsDropped() {
        Map<String, Object> manager = login("9125550016", 1);
        tower(manager, "برج چرخان");
        ActivityController<ActUserSuiteList> controller = towerList();
        app.dialog.TransferTowerDialog transfer = transferForm(controller.get(), "09125550017");
        retrofit2.Retrofit server = com.cyviza.apartment.activity.Global.tokenRetrofit;
        // The slow server keeps the transfer's reply pending while the list is recreated. The
        // finally block restores the original server for later tests.
        com.cyviza.apartment.activity.Global.tokenRetrofit = Backend.slow(server);
        try {
            transfer.sendButton.performClick();
            controller.recreate();
            // The test has no assert: it ends when the token client has no running calls and
            // passes if the late reply raises nothing.
            Backend.waitFor(() -> com.cyviza.apartment.activity.Global.tokenClient.dispatcher().runningCallsCount() == 0);
        } finally {
            com.cyviza.apartment.activity.Global.tokenRetrofit = server;
        }
    }

    static Map<String, Object> suite(Map<String, Object> tower, String title) {
        // The suite starts empty of owner and resident names and numbers, with zero values in its
        // four bed fields.
        Map<String, Object> suite = STORE.insert("suites", row("TowerID", tower.get("TowerID"), "Title", title,
                "Floor", "1", "Area", "80", "PersonCount", "2", "ParkingCount", "1", "IsEmpty", "0",
                "MalekName", "", "SakenName", "", "MalekNumber", "", "SakenNumber", "", "Block", "",
                "bedSaken", "0", "bedMalek", "0", "bedSaken_Settle", "0", "bedMalek_Settle", "0"));
        // SuiteID copies the store's id, so finds by SuiteID reach this row.
        suite.put("SuiteID", suite.get("id"));
        return suite;
    }

    static <T extends androidx.fragment.app.Fragment> T shownFragment(androidx.fragment.app.FragmentActivity activity, String tag) {
        // Waits until the fragment with the tag is attached. The unchecked cast below is checked
        // only where the caller assigns it.
        Backend.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(tag) != null);
        @SuppressWarnings("unchecked")
        T fragment = (T) activity.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment;
    }

    @Test
    public void residentJoinsAnExistingTowerByItsCode() {
        Map<String, Object> manager = login("9125550007", 1);
        Map<String, Object> tower = tower(manager, "برج مقصد");
        // Suites seeded below take this new code as their TowerID.
        tower.put("TowerID", "1000" + tower.get("id")); // codes are five digits or more
        suite(tower, "واحد ۱");
        Map<String, Object> second = suite(tower, "واحد ۲");
        login("9125550008", 2);
        ActUserSuiteList list = Robolectric.buildActivity(ActUserSuiteList.class).setup().get();

        // Without the code, the resident asks the manager for it by SMS.
        list.fabInsertSuit.performClick();
        app.dialog.AddSuiteDialog add = shownFragment(list, "fragment_insert_tower");
        add.rootView.findViewById(R.id.dialog_add_suite_lin_get_towerid).performClick();
        app.dialog.GetTowerDialog ask = shownFragment(list, "fragment_edit_name");
        ask.nameEdit.setText("رضا");
        ask.phoneEdit.setText("09125550007");
        ask.suiteEdit.setText("۲");
        // Without a messaging app the dialog stays, with what was typed.
        shadowOf(list.getApplication()).checkActivities(true);
        ask.sendButton.performClick();
        // Running the main looper's queued work lets any dismissal happen before the asserts check
        // the dialog is still added and keeps the name.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(ask.isAdded());
        assertEquals("رضا", ask.nameEdit.getText().toString());
        shadowOf(list.getApplication()).checkActivities(false);
        // With the check off, the SMS intent is recorded, and its smsto address and body are
        // checked below.
        ask.sendButton.performClick();
        Intent sms = shadowOf(list).getNextStartedActivity();
        assertEquals("smsto:09125550007", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("رضا"));

        list.fabInsertSuit.performClick();
        app.dialog.AddSuiteDialog join = shownFragment(list, "fragment_insert_tower");
        ((android.widget.EditText) join.rootView.findViewById(R.id.dialog_add_suite_edt_towerid)).setText((String) tower.get("TowerID"));
        // Sending the tower code starts the suite list of that tower; the test builds it from the
        // recorded intent.
        join.rootView.findViewById(R.id.dialog_add_suite_btn_add).performClick();
        Backend.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        com.cyviza.apartment.activity.ActSuiteList suites = Robolectric.buildActivity(
                com.cyviza.apartment.activity.ActSuiteList.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Backend.waitFor(() -> suites.suites.size() == 2);
        // Row 1 is the second suite, the one the resident takes.
        app.dialog.RoleDialogFragment confirm = roleConfirm(suites, 1);
        confirm.getView().findViewById(R.id.dialog_accept_select_role_btn_accept).performClick();
        Backend.waitFor(suites::isFinishing);
        assertEquals("09125550008", second.get("SakenNumber"));
        // login stores the same name for every user, so the resident's row carries it.
        assertEquals("مدیر", second.get("SakenName"));
        // The resident's suite list now holds the suite.
        RecyclerView mine = Robolectric.buildActivity(ActUserSuiteList.class).setup().get().findViewById(R.id.recycler_user_suit);
        Backend.waitFor(() -> mine.getAdapter() != null && mine.getChildCount() > 0);
        assertTrue(LoginTest.shows(mine, "واحد ۲"));
    }

    /** The role confirm dialog of the tower's only suite, as the logged-in resident opens it from the tower's suite list. */
    static app.dialog.RoleDialogFragment roleConfirm(Map<String, Object> tower) {
        towerList(); // as after the login, where the resident gets a token
        com.cyviza.apartment.activity.ActSuiteList suites = Robolectric.buildActivity(com.cyviza.apartment.activity.ActSuiteList.class,
                new Intent().putExtra("towerID", (String) tower.get("TowerID"))).setup().get();
        Backend.waitFor(() -> suites.suites.size() == 1);
        return roleConfirm(suites, 0);
    }

    /** The role confirm dialog of the suite list's row, as the resident taps it and picks the resident's role. */
    static app.dialog.RoleDialogFragment roleConfirm(com.cyviza.apartment.activity.ActSuiteList suites, int row) {
        RecyclerView recycler = suites.suitlist_recycler;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        // Tapping a row's card opens the role dialog; choosing the resident card and the add
        // button opens the yes/no dialog, which is returned.
        recycler.getChildAt(row).findViewById(R.id.cardview_suit).performClick();
        app.dialog.SelectRoleDialog2 role = shownFragment(suites, "fragment_select_role");
        role.sakenCard.performClick();
        role.addButton.performClick();
        return shownFragment(suites, "dialogFragment_setrole_yesno");
    }

    /** A suite taken with an expired token (status 200) asks for a new token and closes the confirm dialog's loading. */
    @Test
    public void roleSetWithAnExpiredTokenClosesItsLoading() {
        Map<String, Object> tower = tower(login("9125550018", 1), "برج نقش");
        suite(tower, "واحد ۱");
        Map<String, Object> resident = login("9125550019", 2);
        app.dialog.RoleDialogFragment confirm = roleConfirm(tower);
        // As in the transfer test, a stale expiry and a removed "tokens" key make the token
        // request visible to the wait.
        resident.put("expires", System.currentTimeMillis() / 1000 - 1);
        resident.remove("tokens");
        confirm.getView().findViewById(R.id.dialog_accept_select_role_btn_accept).performClick();
        Backend.waitFor(() -> resident.get("tokens") != null);
        assertFalse(confirm.loadingDialog.isShowing());
    }

    /** A suite taken while the server is down (HTTP 503) closes the confirm dialog's loading, though the confirm dialog closed itself before sending. */
    @Test
    public void roleSetOnAnUnavailableServerClosesItsLoading() {
        Map<String, Object> tower = tower(login("9125550020", 1), "برج بسته");
        suite(tower, "واحد ۱");
        login("9125550021", 2);
        app.dialog.RoleDialogFragment confirm = roleConfirm(tower);
        retrofit2.Retrofit server = com.cyviza.apartment.activity.Global.tokenRetrofit;
        // From here on, requests go to the unavailable server; the finally block puts the original
        // back even if the wait fails.
        com.cyviza.apartment.activity.Global.tokenRetrofit = Backend.unavailable(server);
        try {
            confirm.getView().findViewById(R.id.dialog_accept_select_role_btn_accept).performClick();
            Backend.waitFor(() -> !confirm.loadingDialog.isShowing());
        } finally {
            com.cyviza.apartment.activity.Global.tokenRetrofit = server;
        }
    }

    @Test
    public void refusedTransferLeavesTheTowerWithItsManager() {
        Map<String, Object> manager = login("9125550010", 1);
        Map<String, Object> tower = tower(manager, "برج مانده");
        // The offer is inserted directly in the store, addressed to the second manager's number
        // without its leading 0.
        Map<String, Object> offer = STORE.insert("transfers", row("TowerID", tower.get("TowerID"), "NewAdminMobile", "9125550011",
                "msg", "انتقال ساختمان", "Title", "انتقال برج مانده به شما", "ShabaNumber", "", "CashdeskAmount", "0"));
        // The store's id is a String and the offer also gets it as an integer ID.
        offer.put("ID", Integer.parseInt((String) offer.get("id")));
        login("9125550011", 1);
        com.cyviza.apartment.activity.Global.isInitialized = false;
        ActUserSuiteList list = Robolectric.buildActivity(ActUserSuiteList.class).setup().get();
        Backend.waitFor(() -> list.pageState == 1 && org.robolectric.shadows.ShadowDialog.getLatestDialog() != list.loadingDialog);

        // The offer's button with the logout id refuses it. The wait below needs the offer row
        // gone and the loading closed, and the tower must keep its first manager.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        Backend.waitFor(() -> STORE.find("transfers", "id", offer.get("id")) == null && !list.loadingDialog.isShowing());
        assertEquals(manager.get("id"), tower.get("AccountID"));
    }
}
