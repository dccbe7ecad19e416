/*
 * Tests what a user who is already logged in sees, with every row seeded directly into the stub
 * backend's store. storedLogin puts the user on the server, saves the matching account on the
 * device and sets the "login" preference to 1, which is the state the app reads at start. A
 * manager with role 1 sees the towers, and a resident sees only the suites whose resident number
 * matches the login. Clicking either kind of row starts ActDashboard, and opened checks the
 * intent's extras. The last test also checks that the dashboard sends the device id and push token
 * to the server.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.gms.holder.MultiTypeHolder;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActMain;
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

/** A stored login: the manager's towers or the resident's suites, from what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class SuiteListTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** A user who logged in before: the server knows the login code, the app keeps the account. */
    private static Map<String, Object> storedLogin(String mobile, int role) {
        // Role 1 is stored on the server as level "3" and any other role as level "4". The code
        // "24680" stands for the login the server already knows.
        Map<String, Object> user = Backend.BACKEND.store.insert("users", row("mobile", mobile, "name", "کاربر",
                "city", "", "code", "24680", "level", role == 1 ? "3" : "4"));
        AdvertItem account = new AdvertItem();
        account.mobile = "0" + mobile;
        account.name = "کاربر";
        account.role = role;
        account.enabled = Boolean.FALSE;
        // saveSettings must return true, or the app would start with no saved account and the test
        // would fail here instead of later.
        assertTrue(new MultiTypeHolder(19).saveSettings(account));
        Global.preferencesEditor.putInt("login", 1).commit();
        return user;
    }

    /**
     * Turns alternating key and value arguments into an ordered map. A repeated key keeps its last
     * value, and an odd number of arguments throws ArrayIndexOutOfBoundsException on the missing
     * value.
     */
    private static Map<String, Object> row(Object... pairs) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) row.put((String) pairs[i], pairs[i + 1]);
        return row;
    }

    private static RecyclerView shownList(ActUserSuiteList list) {
        RecyclerView recycler = list.findViewById(R.id.recycler_user_suit);
        // The list is filled asynchronously, so the helper waits until the adapter is set and at
        // least one row has been laid out.
        Backend.waitFor(() -> recycler.getAdapter() != null && recycler.getChildCount() > 0);
        return recycler;
    }

    private static Intent opened(ActUserSuiteList list) {
        // Reads the next intent recorded by the shadow and fails unless it opens ActDashboard.
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(ActDashboard.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void managerSeesTowersAndOpensOne() {
        Map<String, Object> user = storedLogin("9351220001", 1);
        Map<String, Object> tower = Backend.BACKEND.store.insert("towers", row("AccountID", user.get("id"),
                "Title", "برج آفتاب", "CountSuite", "12", "City", "1", "CityName", "تهران", "Address", "خیابان یکم"));
        // Copies the store's "id" under "TowerID", so the comparison with the intent's towerId
        // uses the same value.
        tower.put("TowerID", tower.get("id"));
        ActUserSuiteList list = Robolectric.buildActivity(ActUserSuiteList.class).setup().get();

        RecyclerView recycler = shownList(list);
        assertEquals(1, recycler.getAdapter().getItemCount());
        // The tower's title is shown through Global.addTowerTitle, so the expected text is built
        // with that call rather than written out.
        assertTrue(LoginTest.shows(recycler, Global.addTowerTitle("برج آفتاب")));
        recycler.getChildAt(0).findViewById(R.id.cardview_tower).performClick();
        assertEquals(tower.get("TowerID"), opened(list).getStringExtra("towerId"));
    }

    @Test
    public void residentSeesSuitesAndOpensOne() {
        storedLogin("9351220002", 2);
        // Both suites belong to one tower, but only "واحد ۳" has the resident number that matches
        // the login ("0" plus the stored mobile), so the list holds one row.
        Map<String, Object> tower = Backend.BACKEND.store.insert("towers", row("Title", "برج ماه", "lockEntrySuite", 1));
        tower.put("TowerID", tower.get("id"));
        Backend.BACKEND.store.insert("suites", row("TowerID", tower.get("id"), "Title", "واحد ۳",
                "SakenNumber", "09351220002", "MalekNumber", "09120000000"));
        Backend.BACKEND.store.insert("suites", row("TowerID", tower.get("id"), "Title", "واحد ۴",
                "SakenNumber", "09120000001", "MalekNumber", "09120000000"));
        ActUserSuiteList list = Robolectric.buildActivity(ActUserSuiteList.class).setup().get();

        RecyclerView recycler = shownList(list);
        assertEquals(1, recycler.getAdapter().getItemCount());
        assertTrue(LoginTest.shows(recycler, "واحد ۳"));
        recycler.getChildAt(0).findViewById(R.id.cardview_user_suit).performClick();
        Intent intent = opened(list);
        assertEquals(tower.get("TowerID"), intent.getStringExtra("towerId"));
        // The resident opens the suite with the role "1".
        assertEquals("1", intent.getStringExtra("suiteRole"));
        // The tower locks its suites' debts but says nothing of the cash desk.
        assertEquals(1, intent.getIntExtra("suiteLockBedSuite", -1));
        assertEquals(0, intent.getIntExtra("suiteLockCashDesk", -1));
    }

    @Test
    public void restartWithStoredLoginGoesToSuiteList() {
        storedLogin("9351220003", 1);
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();

        // With a stored login, ActMain finishes itself at once, starts the suite list, and records
        // a backCount of 1.
        assertTrue(main.isFinishing());
        assertEquals(ActUserSuiteList.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, main.backCount);
    }

    @Test
    public void dashboardRegistersTheDevice() {
        // The device's id, which a device has and Robolectric leaves unset.
        android.provider.Settings.Secure.putString(Global.appContext.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Map<String, Object> user = storedLogin("9351220004", 1);
        Map<String, Object> tower = Backend.BACKEND.store.insert("towers", row("AccountID", user.get("id"), "Title", "برج ستاره"));
        tower.put("TowerID", tower.get("id"));
        Intent open = new Intent(Global.appContext, ActDashboard.class).putExtra("towerId", (String) tower.get("TowerID"))
                .putExtra("towerName", "برج ستاره");
        Robolectric.buildActivity(ActDashboard.class, open).setup();

        // The registration is asynchronous, so the test waits until the user row has a push token
        // and a device row exists before comparing them.
        Backend.waitFor(() -> user.get("fcmToken") != null && !Backend.BACKEND.store.table("devices").isEmpty());
        Map<String, Object> device = Backend.BACKEND.store.table("devices").get(0);
        // The device id set above is sent as "imei" and stored on both the device and the user.
        // The device row has the same push token as the user.
        assertEquals("a1b2c3d4e5f60718", device.get("imei"));
        assertEquals("a1b2c3d4e5f60718", user.get("imei"));
        assertEquals(user.get("fcmToken"), device.get("fcmToken"));
        assertEquals("Android", user.get("osType"));
    }
}
