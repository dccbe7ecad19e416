/*
 * Drives the dashboard's suite page for a manager's tower under Robolectric against the test
 * backend, and checks that single adds, group adds, edits, deletes and a resident's removal reach
 * the backend store. suitePage writes the manager's token into the app preferences, builds
 * ActDashboard for the tower and clicks through to the suite fragment. body then waits for the
 * dashboard to swap in the form a button opened, and titles lays out the list to read its rows.
 * Users, towers and suites come from TowerTest's login, tower and suite helpers and its STORE, so
 * a test seeds them before opening the page. Most waits pair a store condition with the loading
 * dialog closing, so the asserts run after the reply was handled.
 */
package com.cyviza.apartment;

import static com.cyviza.apartment.TowerTest.STORE;
import static com.cyviza.apartment.TowerTest.login;
import static com.cyviza.apartment.TowerTest.suite;
import static com.cyviza.apartment.TowerTest.tower;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.AddSuiteFragment;
import app.ui.AddSuiteFragment2;
import app.ui.SuiteListFragment;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import retrofit2.Retrofit;

/** The manager's suites of a tower, as the dashboard's suite page lists and changes them. */
@RunWith(RobolectricTestRunner.class)
public class SuiteTest extends AppTest {

    /**
     * Runs once before this class's tests, so the backend is started before any page is opened.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The suite page of the manager's tower, opened from the dashboard as the program does. */
    static SuiteListFragment suitePage(Map<String, Object> manager, Map<String, Object> tower) {
        // The token is derived from the mobile number and written both into the user row and into
        // the preferences, so the app's saved token matches the backend's row.
        String token = "token" + manager.get("mobile");
        manager.put("token", token);
        // Expiry in epoch seconds, one hour past now, so no request in the test counts as expired;
        // TowerTest's expiry tests set this just before now instead.
        manager.put("expires", System.currentTimeMillis() / 1000 + 3600);
        // The encoded info is Base64 of "0", the mobile, ":" and the login code; for example
        // 9125560001 with code 12345 encodes "09125560001:12345". commit writes synchronously, so
        // the dashboard built next reads both values.
        Global.preferencesEditor.putString("SP_UserToken", token)
                .putString("SP_UserInfo_Encoded", Global.encodeBase64("0" + manager.get("mobile") + ":" + manager.get("code"))).commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class);
        // Store values are plain Objects, so String.valueOf turns them into the string extras; a
        // missing key would become "null".
        intent.putExtra("towerId", String.valueOf(tower.get("TowerID")));
        intent.putExtra("towerName", String.valueOf(tower.get("Title")));
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
        // The dashboard's first load must finish before the click, or the click would run while
        // that load's dialog is still open.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        dashboard.towerSuiteText.performClick();
        // A non-null suiteRecycler shows the fragment's view exists, and the closed loading dialog
        // shows the suite list reply was handled.
        Backend.waitFor(() -> dashboard.suiteListFragment.suiteRecycler != null && !dashboard.loadingDialog.isShowing());
        return dashboard.suiteListFragment;
    }

    /** The fragment the dashboard shows in its body after the page's button. */
    @SuppressWarnings("unchecked")
    static <T> T body(SuiteListFragment page) {
        androidx.fragment.app.FragmentManager manager = page.getActivity().getSupportFragmentManager();
        // The body holds the suite page until the click's transaction runs, so the wait needs a
        // fragment that is neither null nor the page itself.
        Backend.waitFor(() -> manager.findFragmentById(R.id.dashboard_body_fragment) != page
                && manager.findFragmentById(R.id.dashboard_body_fragment) != null);
        // The unchecked cast is checked only where the caller assigns the result, so a form of the
        // wrong type fails there with ClassCastException.
        return (T) manager.findFragmentById(R.id.dashboard_body_fragment);
    }

    static String titles(SuiteListFragment page) {
        RecyclerView recycler = page.suiteRecycler;
        // Without a measure and layout the RecyclerView creates no child views and getChildCount
        // is 0. The height of 6000 decides how many rows get laid out.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 6000);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Each shown row's title is followed by ';', so rows 201 and 202 give "201;202;" and
            // an empty list gives "".
            titles.append(((TextView) recycler.getChildAt(i).findViewById(R.id.user_suit_list_tv_logo)).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void addSuiteStoresItsResidentAndListsIt() {
        Map<String, Object> manager = login("9125560001", 1);
        Map<String, Object> tower = tower(manager, "برج واحدها");
        suite(tower, "101");
        SuiteListFragment page = suitePage(manager, tower);
        // The one seeded suite is listed before anything is added.
        assertEquals("101;", titles(page));

        page.newSuiteButton.performClick();
        AddSuiteFragment2 form = body(page);
        form.nameField.setText("102");
        form.areaField.setText("90");
        form.personCount.setText("3");
        form.parkingCount.setText("1");
        form.tenantName.setText("سارا");
        form.tenantPhone.setText("09125560002");
        form.ownerName.setText("حسن");
        form.ownerPhone.setText("09125560003");
        form.addButton.performClick();
        // The wait ends only when the backend holds a row titled 102 and the dashboard has closed
        // its loading, so the asserts below read the stored result.
        Backend.waitFor(() -> STORE.find("suites", "Title", "102") != null && !((ActDashboard) page.getActivity()).loadingDialog.isShowing());

        Map<String, Object> added = STORE.find("suites", "Title", "102");
        assertEquals("09125560002", added.get("SakenNumber"));
        assertEquals("09125560003", added.get("MalekNumber"));
        // The seeded tower row starts with CountSuite "0" and suite() leaves it unchanged, so "2"
        // shows the backend set it to the tower's two suites after the add.
        assertEquals("2", tower.get("CountSuite"));
    }

    @Test
    public void addFormKeepsWhatWasTypedWhenTheScreenResumes() {
        Map<String, Object> manager = login("9125560009", 1);
        SuiteListFragment page = suitePage(manager, tower(manager, "برج فرم"));
        page.newSuiteButton.performClick();
        AddSuiteFragment2 form = body(page);
        form.nameField.setText("103");
        form.tenantBalance.setText("5000");
        androidx.fragment.app.FragmentManager fragments = page.getActivity().getSupportFragmentManager();
        // Lowering the form's maximum state to STARTED pauses it, and raising it to RESUMED
        // resumes it. commitNow applies each change at once, so the asserts see the resumed form.
        fragments.beginTransaction().setMaxLifecycle(form, androidx.lifecycle.Lifecycle.State.STARTED).commitNow();
        fragments.beginTransaction().setMaxLifecycle(form, androidx.lifecycle.Lifecycle.State.RESUMED).commitNow();
        assertEquals("103", form.nameField.getText().toString());
        assertEquals("5000", form.tenantBalance.getText().toString());
    }

    @Test
    public void editAndDeleteSuite() {
        Map<String, Object> manager = login("9125560004", 1);
        Map<String, Object> tower = tower(manager, "برج ویرایش");
        Map<String, Object> first = suite(tower, "201");
        Map<String, Object> second = suite(tower, "202");
        SuiteListFragment page = suitePage(manager, tower);
        assertEquals("201;202;", titles(page));

        // Row 0 is suite 201, as the titles assert above shows.
        page.suiteRecycler.getChildAt(0).findViewById(R.id.user_suit_list_img_update2).performClick();
        AddSuiteFragment2 form = body(page);
        assertEquals("201", form.nameField.getText().toString());
        form.nameField.setText("201 الف");
        form.tenantPhone.setText("09125560005");
        form.addButton.performClick();
        // The wait reads the map suite() returned, which the test expects to follow the stored row
        // once the backend saves the edit.
        Backend.waitFor(() -> "201 الف".equals(first.get("Title")) && !((ActDashboard) page.getActivity()).loadingDialog.isShowing());
        assertEquals("09125560005", first.get("SakenNumber"));

        page.getActivity().onBackPressed();
        // After leaving the form, suitePage builds a fresh dashboard and opens the list again.
        SuiteListFragment list = suitePage(manager, tower);
        // Row 1 is the second suite, which the edit left untouched.
        list.suiteRecycler.getChildAt(1).findViewById(R.id.user_suit_list_img_delete).performClick();
        TowerTest.confirmLatestDialog();
        // Looking the suite up by its SuiteID finds nothing once the backend has deleted it.
        Backend.waitFor(() -> STORE.find("suites", "SuiteID", second.get("SuiteID")) == null
                && !((ActDashboard) list.getActivity()).loadingDialog.isShowing());
        assertEquals("201 الف;", titles(list));
    }

    /** A suite's delete and the suite list whose replies come after a rotation (a slow server) are dropped by the old list. */
    @Test
    public void suiteRepliesAfterRotationAreDropped() {
        // The wait below expects the seeded tower to have two suites.
        String towerId = DashboardTest.seedTower(DashboardTest.signIn("9125560010", 1));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class).putExtra("towerId", towerId).putExtra("towerName", "آفتاب");
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class, intent).setup();
        controller.get().towerSuiteText.performClick();
        Backend.waitFor(() -> controller.get().suiteListFragment.suiteItems.size() == 2 && !controller.get().loadingDialog.isShowing());
        SuiteListFragment page = controller.get().suiteListFragment;
        Retrofit server = Global.tokenRetrofit;
        // Every request from here on goes through the slow server. The finally block restores the
        // original, so later tests are unaffected even if an assert fails.
        Global.tokenRetrofit = Backend.slow(server);
        try {
            DashboardTest.rotateWhileAnswering(controller, () -> {
                page.suiteRecycler.getChildAt(1).findViewById(R.id.user_suit_list_img_delete).performClick();
                TowerTest.confirmLatestDialog();
            });
            DashboardTest.rotateWhileAnswering(controller, () -> controller.get().towerSuiteText.performClick());
            assertFalse(controller.get().loadingDialog.isShowing());
            // One of the seeded two suites remains, so the delete still reached the backend
            // although the list that sent it was rotated away.
            assertEquals(1, STORE.select("suites", s -> towerId.equals(s.get("TowerID"))).size());
        } finally {
            Global.tokenRetrofit = server;
        }
    }

    @Test
    public void addGroupOfSuitesNumbersThemAfterTheLast() {
        Map<String, Object> manager = login("9125560006", 1);
        Map<String, Object> tower = tower(manager, "برج گروهی");
        // The tower starts with one suite titled "1".
        suite(tower, "1");
        SuiteListFragment page = suitePage(manager, tower);

        page.newGroupSuiteButton.performClick();
        AddSuiteFragment group = body(page);
        group.suiteCountInput.setText("3");
        group.areaInput.setText("75");
        group.personCountInput.setText("2");
        group.parkingInput.setText("1");
        group.addButton.performClick();
        // One seeded suite plus three from the group gives a count of "4", and the last new suite
        // is titled "4" with the group's area.
        Backend.waitFor(() -> "4".equals(tower.get("CountSuite")) && !((ActDashboard) page.getActivity()).loadingDialog.isShowing());
        assertEquals("75", STORE.find("suites", "Title", "4").get("Area"));
    }

    @Test
    public void residentRemovesASuiteFromTheirList() {
        Map<String, Object> manager = login("9125560007", 1);
        Map<String, Object> tower = tower(manager, "برج ساکن");
        Map<String, Object> kept = suite(tower, "301");
        Map<String, Object> left = suite(tower, "302");
        kept.put("SakenNumber", "09125560008");
        // Both suites carry the resident's number, so the resident's list shows both.
        left.put("SakenNumber", "09125560008");
        login("9125560008", 2);
        com.cyviza.apartment.activity.ActUserSuiteList list =
                Robolectric.buildActivity(com.cyviza.apartment.activity.ActUserSuiteList.class).setup().get();
        // suiteData reaching 2 means the resident's list has loaded both suites.
        Backend.waitFor(() -> list.suiteData.size() == 2 && !list.loadingDialog.isShowing());
        RecyclerView recycler = list.suitRecycler;
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);

        recycler.getChildAt(1).findViewById(R.id.user_suit_list_img_delete).performClick();
        TowerTest.confirmLatestDialog();
        // Removing row 1 clears that suite's resident number to an empty string, and the list
        // shrinks to one; the kept suite must still hold the number.
        Backend.waitFor(() -> "".equals(left.get("SakenNumber")) && list.suiteData.size() == 1);
        assertEquals("09125560008", kept.get("SakenNumber"));
    }
}
