/*
 * Robolectric tests of the dashboard's message screens, run against the test Backend, whose store
 * the tests read and write directly. Helpers seed three things: a logged-in user (a server row
 * plus the app's stored preferences and account), a tower with one suite, and messages.
 * openMessages then opens the tower dashboard's message list and lays it out. Each test drives
 * views by clicks and uses Backend.waitFor for asynchronous replies. Server rows are mutable maps,
 * so a test can change a user's expiry or a message's date in place after seeding.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.migration.RealmMigration;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import io.realm.DynamicRealm;
import io.realm.RealmSchema;

import app.dialog.AddMessageDialog;
import app.dialog.MessageDetailsFragment;
import app.gms.holder.MultiTypeHolder;
import app.ui.MessageFragment;
import app.ui.MessageFragment2;
import model.AdvertItem;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MessageTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        // Started once for the class; every helper and test below uses Backend.BACKEND.store, so
        // it must be up before the first test.
        Backend.start();
    }

    /** A logged-in user as the login leaves it: the server's user with its token, the stored account. */
    static Map<String, Object> login(String mobile, String name, int role, String towerId, String suiteId) {
        // Looks the user up by mobile and inserts one only when none exists, so repeated logins
        // with one number update a single row.
        Map<String, Object> user = Backend.BACKEND.store.find("users", "mobile", mobile);
        // Map.of is immutable, so it is copied into a LinkedHashMap that the puts below, and tests
        // later changing expires, can modify.
        if (user == null) user = Backend.BACKEND.store.insert("users", new LinkedHashMap<>(Map.of("mobile", mobile)));
        user.put("name", name);
        user.put("code", "12345");
        // The token is built from the mobile, so each test's user gets its own, and the same
        // string goes into the preferences below, so the app holds the server row's token.
        user.put("token", "token" + mobile);
        // Expiry is in epoch seconds, one hour ahead; tests expire the token by overwriting it
        // with the current second minus one.
        user.put("expires", System.currentTimeMillis() / 1000 + 3600);
        // commit writes the preferences synchronously, so they are in place before any activity
        // reads them; the encoded value is the mobile and the code joined by a colon.
        Global.preferencesEditor.putString("SP_UserToken", "token" + mobile)
                .putString("SP_UserInfo_Encoded", Global.encodeBase64(mobile + ":12345")).commit();
        AdvertItem account = new AdvertItem();
        account.name = name;
        account.mobile = mobile;
        account.towerId = towerId;
        account.suiteId = suiteId;
        account.role = role;
        // The saved account carries the role (1 for the manager and 2 for the resident in these
        // tests) and, for a resident, the tower and suite ids.
        new MultiTypeHolder(19).saveSettings(account);
        // The server-side row is returned so a test can change it, for example its expires, after
        // the app has logged in.
        return user;
    }

    /** A tower managed by the user, with one suite whose resident has the given number. */
    static String tower(Map<String, Object> manager, String title, String resident) {
        // The tower belongs to the manager through AccountID and declares one suite.
        Map<String, Object> tower = Backend.BACKEND.store.insert("towers", new LinkedHashMap<>(Map.of(
                "AccountID", manager.get("id"), "Title", title, "CountSuite", "1")));
        // The store's generated id is copied into TowerID, the key the tests look towers up by.
        tower.put("TowerID", tower.get("id"));
        // The suite's resident number is the one later passed to login when the test signs in as
        // the resident.
        Map<String, Object> suite = Backend.BACKEND.store.insert("suites", new LinkedHashMap<>(Map.of(
                "TowerID", tower.get("id"), "Title", "1", "SakenNumber", resident, "SakenName", "ساکن")));
        suite.put("SuiteID", suite.get("id"));
        // Store ids are strings, so the cast holds; this id is what openMessages and the intents
        // pass as towerId.
        return (String) tower.get("id");
    }

    /** A message the manager sent to the tower, with its attached file ("" for none). */
    private static void message(String towerId, String title, String text, String file) {
        // Sender, type and role are fixed at "1", with a fixed send date and isDeleted "0"; a test
        // needing another date changes SendDate on the stored row afterwards.
        Map<String, Object> message = Backend.BACKEND.store.insert("messages", new LinkedHashMap<>(Map.of("TowerID", towerId,
                "Title", title, "Message", text, "MessageBy", "1", "Type", "1", "Role", "1", "SendDate", "2024-01-02 10:00:00",
                "isDeleted", "0", "file", file)));
        // MessageID is stored as an int parsed from the string id, unlike TowerID and SuiteID,
        // which stay strings.
        message.put("MessageID", Integer.parseInt((String) message.get("id")));
    }

    @Test
    public void managerSeesTowerMessages() {
        // Role 1 with empty tower and suite ids: the manager's account is not bound to a suite.
        Map<String, Object> manager = login("9121000001", "مدیر", 1, "", "");
        String towerId = tower(manager, "برج", "9121000002");
        message(towerId, "آب", "قطع آب", "");

        MessageFragment fragment = openMessages(towerId);
        RecyclerView list = fragment.messageList;
        // Exactly the one seeded message is listed; getChildAt works because openMessages has
        // already laid the list out.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("آب", ((TextView) list.getChildAt(0).findViewById(R.id.view_message_tv_title)).getText().toString());

        // Its details open from the row.
        list.getChildAt(0).findViewById(R.id.cardview_message).performClick();
        // The click commits the details fragment through a transaction; idling the main looper
        // runs it so findFragmentByTag can find it.
        ShadowLooper.idleMainLooper();
        // The details fragment is registered under the same "add message" tag as the add dialog.
        MessageDetailsFragment details = (MessageDetailsFragment) fragment.getActivity().getSupportFragmentManager().findFragmentByTag("add message");
        assertEquals("قطع آب", details.descriptionView.getText().toString());
        // The message was seeded with Role "1", so the role row shows the manager's role string.
        assertEquals(fragment.getString(R.string.tv_modir_roll), details.roleView.getText().toString());
    }

    @Test
    public void managerSendsMessageWithGalleryImage() throws Exception {
        Map<String, Object> manager = login("9121000003", "مدیر", 1, "", "");
        String towerId = tower(manager, "برج", "9121000004");
        MessageFragment fragment = openMessages(towerId);
        ActDashboard dashboard = (ActDashboard) fragment.getActivity();
        fragment.addButton.performClick();
        ShadowLooper.idleMainLooper();
        AddMessageDialog dialog = (AddMessageDialog) dashboard.getSupportFragmentManager().findFragmentByTag("add message");

        // The image comes from the gallery, handed back as the picker hands it.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Both storage permissions are granted before this tap, and the tap is expected to show
        // the alert read next.
        dialog.addButton.performClick();
        ShadowLooper.idleMainLooper();
        // The negative button is the choice the test expects to start the picker activity fetched
        // below by getNextStartedActivity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notice.png");
        // Seven bytes are written; the last assertion expects the same seven bytes in the stored
        // file row.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        Intent picker = Shadows.shadowOf(dashboard).getNextStartedActivity();
        // The result goes to the dashboard, which started the picker, with the file's Uri as its
        // data.
        Shadows.shadowOf(dashboard).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The image is handled asynchronously, so the test waits for uploadIndex to reach 1 before
        // filling in and sending.
        Backend.waitFor(() -> dialog.uploadIndex == 1);

        dialog.titleEdit.setText("آسانسور");
        dialog.descriptionEdit.setText("سرویس آسانسور فردا");
        dialog.sendButton.performClick();
        // The adapter may still be null while the list reloads after sending, so the wait checks
        // it before counting.
        Backend.waitFor(() -> fragment.messageList.getAdapter() != null && fragment.messageList.getAdapter().getItemCount() == 1);

        Map<String, Object> stored = Backend.BACKEND.store.find("messages", "Title", "آسانسور");
        assertEquals(towerId, stored.get("TowerID"));
        // The message's file is the dialog's selectedId, and the same value finds the uploaded row
        // in message_files, whose bytes are checked next.
        assertEquals(dialog.selectedId, stored.get("file"));
        assertEquals(7, ((byte[]) Backend.BACKEND.store.find("message_files", "path", stored.get("file")).get("bytes")).length);
    }

    /** A message's image shows as the row's attachment mark and the details' file row, for the manager and the resident. */
    @Test
    public void messageImageShowsForManagerAndResident() {
        Map<String, Object> manager = login("9121000007", "مدیر", 1, "", "");
        String towerId = tower(manager, "برج", "9121000008");
        // A non-empty file path makes this a message with an attachment.
        message(towerId, "نما", "رنگ نما", "message_files/9/notice.png");
        RecyclerView list = openMessages(towerId).messageList;
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.img_attach).getVisibility());
        list.getChildAt(0).findViewById(R.id.cardview_message).performClick();
        ShadowLooper.idleMainLooper();
        // The list's context is the dashboard activity, which holds the details fragment.
        MessageDetailsFragment details = (MessageDetailsFragment) ((ActDashboard) list.getContext()).getSupportFragmentManager().findFragmentByTag("add message");
        assertEquals(View.VISIBLE, details.fileLayout.getVisibility());
        assertEquals("message_files/9/notice.png", details.attachmentText.getText().toString());

        // The resident's messages tab, on the suite's dashboard.
        login("9121000008", "ساکن", 2, towerId, "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class).putExtra("towerId", towerId)
                .putExtra("suiteId", (String) Backend.BACKEND.store.find("suites", "TowerID", towerId).get("SuiteID"))
                .putExtra("suiteName", "1").putExtra("towerName", "برج").putExtra("suiteRole", "1");
        // Opened as for a suite: the suiteId comes from this tower's stored suite.
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        dashboard.findViewById(R.id.dashboard_rel_notification_header).performClick();
        // The resident's messages screen builds its tab pager asynchronously; its first tab is the
        // message list.
        Backend.waitFor(() -> dashboard.messagesFragment.tabPagerAdapter != null);
        MessageFragment2 tab = (MessageFragment2) dashboard.messagesFragment.tabPagerAdapter.fragments.get(0);
        // Waits for the list, its adapter and the loading dialog before reading rows.
        Backend.waitFor(() -> tab.recyclerView != null && tab.recyclerView.getAdapter() != null && !dashboard.loadingDialog.isShowing());
        RecyclerView residentList = VoteTest.laidOut(tab.recyclerView);
        assertEquals(View.VISIBLE, residentList.getChildAt(0).findViewById(R.id.img_attach).getVisibility());
    }

    /** A message sent at half past noon shows its hour as 12, not 0. */
    @Test
    public void messageSentAtNoonShowsItsHour() {
        Map<String, Object> manager = login("9121000031", "مدیر", 1, "", "");
        String towerId = tower(manager, "برج", "9121000032");
        message(towerId, "ناهار", "ناهار", "");
        // SendDate is overwritten on the stored row because message() always writes 10:00.
        Backend.BACKEND.store.find("messages", "Title", "ناهار").put("SendDate", "2024-01-02 12:30:00");
        TextView date = openMessages(towerId).messageList.getChildAt(0).findViewById(R.id.message_view_tv_date);
        // The first argument prints the actual text when the check fails.
        assertTrue(date.getText().toString(), date.getText().toString().endsWith(" 12:30"));
    }

    @Test
    public void messageWithoutTextIsNotSent() {
        Map<String, Object> manager = login("9121000005", "مدیر", 1, "", "");
        String towerId = tower(manager, "برج", "9121000006");
        MessageFragment fragment = openMessages(towerId);
        fragment.addButton.performClick();
        ShadowLooper.idleMainLooper();
        AddMessageDialog dialog = (AddMessageDialog) fragment.getActivity().getSupportFragmentManager().findFragmentByTag("add message");
        dialog.titleEdit.setText("آسانسور");
        // Only spaces, so the description counts as empty and the send must be refused.
        dialog.descriptionEdit.setText("   ");
        dialog.sendButton.performClick();
        ShadowLooper.idleMainLooper();
        // The dialog still being attached and no loading shown mean no request was started.
        assertTrue(dialog.isAdded());
        assertFalse(((ActDashboard) fragment.getActivity()).loadingDialog.isShowing());
    }

    @Test
    public void messageCacheFromTheFirstVersionIsMigratedToTheCurrentOne() {
        // A schema where RealmMessage has only Status is migrated from version 0 to 2 in one call,
        // so every step in between must run and add its fields.
        RealmSchema schema = new RealmSchema();
        schema.create("RealmMessage").addField("Status", String.class);
        new RealmMigration().migrate(new DynamicRealm(schema), 0, 2);
        assertTrue(schema.get("RealmMessage").hasField("isDeleted"));
        assertTrue(schema.get("RealmMessage").hasField("Link"));
    }

    /** The message list answered with status 200 (expired token) asks for a new token and closes its loading. */
    @Test
    public void messagesWithAnExpiredTokenCloseTheirLoading() {
        Map<String, Object> manager = login("9121000033", "مدیر", 1, "", "");
        // The token is expired only after the dashboard's first load, so that load succeeds.
        ActDashboard dashboard = DashboardTest.openTower(tower(manager, "برج", "9121000034"));
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        // One second in the past, in epoch seconds, so the next request with this token counts as
        // expired.
        manager.put("expires", System.currentTimeMillis() / 1000 - 1);
        dashboard.findViewById(R.id.dashboard_rel_notification_header).performClick();
        // The test waits for the fragment's TabSelectedItemId to become 200, its sign that the
        // expired-token reply was handled.
        Backend.waitFor(() -> dashboard.messagesFragment.TabSelectedItemId == 200);
        assertFalse(dashboard.loadingDialog.isShowing());
    }

    /** A message sent with an expired token (status 200) asks for a new token and closes the loading. */
    @Test
    public void messageSentWithAnExpiredTokenClosesItsLoading() {
        Map<String, Object> manager = login("9121000035", "مدیر", 1, "", "");
        MessageFragment fragment = openMessages(tower(manager, "برج", "9121000036"));
        fragment.addButton.performClick();
        ShadowLooper.idleMainLooper();
        AddMessageDialog dialog = (AddMessageDialog) fragment.getActivity().getSupportFragmentManager().findFragmentByTag("add message");
        dialog.titleEdit.setText("آسانسور");
        dialog.descriptionEdit.setText("سرویس آسانسور فردا");
        // Expired only now, with the dialog already open, so only the send runs into it.
        manager.put("expires", System.currentTimeMillis() / 1000 - 1);
        dialog.sendButton.performClick();
        // The test treats a tokens entry appearing on the user row as the token request having
        // reached the server.
        Backend.waitFor(() -> manager.get("tokens") != null);
        assertFalse(((ActDashboard) fragment.getActivity()).loadingDialog.isShowing());
    }

    /** The message list's reply that comes after the dashboard is recreated (a rotation) is dropped. */
    @Test
    public void messageRepliesAfterRotationAreDropped() {
        Map<String, Object> manager = login("9121000037", "مدیر", 1, "", "");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class)
                .putExtra("towerId", tower(manager, "برج", "9121000038")).putExtra("towerName", "برج");
        ActivityController<ActDashboard> controller = Robolectric.buildActivity(ActDashboard.class, intent).setup();
        Backend.waitFor(() -> !controller.get().loadingDialog.isShowing());
        controller.get().findViewById(R.id.dashboard_rel_notification_header).performClick();
        // Runs the fragment transaction at once, so messagesFragment exists and its request is
        // under way before the recreate.
        controller.get().getSupportFragmentManager().executePendingTransactions();
        MessageFragment fragment = controller.get().messagesFragment;
        // The list object shown before rotation; assertSame below fails if a late reply replaced
        // it.
        Object shown = fragment.messageItems;
        controller.recreate();
        // Waits until no call on the token client is running, so any reply has arrived before the
        // check.
        Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
        assertSame(shown, fragment.messageItems);
    }

    /** The tower's dashboard as the tower list opens it, then its messages (the notification header). */
    static MessageFragment openMessages(String towerId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class)
                .putExtra("towerId", towerId).putExtra("towerName", "برج");
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
        // The dashboard's own first load must finish before the header is tapped.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        dashboard.findViewById(R.id.dashboard_rel_notification_header).performClick();
        MessageFragment fragment = dashboard.messagesFragment;
        // A set rootView and no loading mean the fragment's view exists and its messages have
        // arrived.
        Backend.waitFor(() -> fragment.rootView != null && !dashboard.loadingDialog.isShowing());
        // Measured with unspecified specs and laid out at 480 by 800, so the list creates the
        // child views that getChildAt returns.
        fragment.messageList.measure(0, 0);
        fragment.messageList.layout(0, 0, 480, 800);
        return fragment;
    }
}
