/*
 * Robolectric tests that drive the chat list and chat screens against the in-process Backend store
 * and check both the views and the stored rows. Each test seeds users, a tower and sometimes chats
 * straight into Backend.BACKEND.store, starts an activity with the extras its caller would send,
 * and polls with Backend.waitFor until the asynchronous replies have reached the screen. The
 * static helpers openConversation, rows, text, layout and choose are shared by the conversation
 * tests, and takePhoto is static so other test classes can reuse it. Where a test swaps
 * Global.tokenRetrofit or the StrictMode policy, it puts the old value back before the next step
 * relies on it.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.ActChatList;
import com.cyviza.apartment.activity.Global;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import apartment.ui.MultiTypeAdapter;
import backend.Store;
import retrofit2.Retrofit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChatTest extends AppTest {

    /**
     * Backend.start runs once for the whole class, so every test here shares one store; this is
     * why each test logs in different mobiles.
     */
    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The chat list as the dashboard's chat button opens it for a manager. */
    @Test
    public void managerSeesChatsAndTowerPeople() {
        // Both people are logged in before the tower exists, because MessageTest.tower is given
        // the manager's row and the resident's number.
        Map<String, Object> resident = MessageTest.login("9121000012", "ساکن یک", 2, "", "");
        Map<String, Object> manager = MessageTest.login("9121000011", "مدیر", 1, "", "");
        String towerId = MessageTest.tower(manager, "برج", "09121000012");
        Store store = Backend.BACKEND.store;
        // The chat is inserted with the resident as SenderID, so from the manager's side it was
        // not created by them; the createdByMe check at the end of the test depends on this.
        Map<String, Object> chat = store.insert("chats", new LinkedHashMap<>(Map.of("SenderID", resident.get("id"),
                "TargetID", manager.get("id"), "TowerID", towerId, "CreateDate", "2024-01-01 10:00:00")));
        store.insert("chat_details", new LinkedHashMap<>(Map.of("ChatID", chat.get("id"), "SenderID", resident.get("id"),
                "Message", "سلام", "AttachFile", "", "CreateDate", "2024-01-01 10:00:00", "IsSeen", 0, "IsDeleted", 0)));

        // The extras are those the dashboard's chat button sends; userMobile is the manager's, so
        // the list is loaded for the manager.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActChatList.class).putExtra("towerID", towerId)
                .putExtra("userMobile", "9121000011").putExtra("towerName", "برج").putExtra("role", "3");
        ActChatList activity = Robolectric.buildActivity(ActChatList.class, intent).setup().get();
        // Two loads fill the screen, the chat rows and the search's people, and they are checked
        // separately, so the test waits until both adapters are set.
        Backend.waitFor(() -> activity.chatList.getAdapter() != null && activity.searchInput.getAdapter() != null);

        RecyclerView list = activity.chatList;
        // A RecyclerView adds child views only during layout, so it is measured and laid out to
        // 480x800 before getChildAt(0) can return the first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("ساکن یک", ((TextView) list.getChildAt(0).findViewById(R.id.displayNameText)).getText().toString());
        assertEquals("سلام", ((TextView) list.getChildAt(0).findViewById(R.id.messageText)).getText().toString());
        // The search adapter's count comes from the tower's people, here only the resident the
        // tower was created with.
        assertEquals(1, activity.searchInput.getAdapter().getCount());

        // The row opens the conversation.
        list.getChildAt(0).findViewById(R.id.rel_chat_item).performClick();
        // Robolectric records the intent that the click started instead of launching it, so the
        // opened screen and its extras can be read back.
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ActChatDetail.class.getName(), opened.getComponent().getClassName());
        assertEquals(chat.get("id"), opened.getStringExtra("chat_id"));
        // The chat's SenderID is the resident, not the viewing manager, which is why the list
        // passes "0".
        assertEquals("0", opened.getStringExtra("createdByMe"));
    }

    /** The chat list's search: part of a name leaves the one match, and picking it opens that person's conversation. */
    @Test
    public void searchFindsAndOpensAResident() {
        MessageTest.login("9121000016", "علی", 2, "", "");
        Map<String, Object> second = MessageTest.login("9121000017", "رضا", 2, "", "");
        Map<String, Object> manager = MessageTest.login("9121000015", "مدیر", 1, "", "");
        String towerId = MessageTest.tower(manager, "برج", "9121000016");
        // A second suite whose SakenNumber is the second resident's mobile puts that resident
        // among the tower's people, which makes the count two.
        Backend.BACKEND.store.insert("suites", new LinkedHashMap<>(Map.of("TowerID", towerId, "Title", "2", "SakenNumber", "9121000017")));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActChatList.class).putExtra("towerID", towerId)
                .putExtra("userMobile", "9121000015").putExtra("towerName", "برج").putExtra("role", "3");
        ActChatList activity = Robolectric.buildActivity(ActChatList.class, intent).setup().get();
        Backend.waitFor(() -> activity.searchInput.getAdapter() != null);
        // The same adapter object is kept, because the filtered count is polled on it after the
        // text changes.
        android.widget.ListAdapter people = activity.searchInput.getAdapter();
        assertEquals(2, people.getCount());

        // The typed text is the first two letters of the second resident's name, and the filtering
        // runs asynchronously, so the count is polled until it drops to one.
        activity.searchInput.setText("رض");
        Backend.waitFor(() -> people.getCount() == 1);
        View row = people.getView(0, null, null);
        assertEquals("رضا", ((TextView) row.findViewById(R.id.displayNameText)).getText().toString());

        // The listener is called directly with a null parent, and position 0 is the row built
        // above; what the screen reads from the arguments decides which person opens.
        activity.searchInput.getOnItemClickListener().onItemClick(null, row, 0, 0);
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(ActChatDetail.class.getName(), opened.getComponent().getClassName());
        // targetID must be the second resident's store id, which shows that the pick goes by the
        // filtered row and not by the unfiltered list.
        assertEquals(second.get("id"), opened.getStringExtra("targetID"));
        assertEquals("رضا", opened.getStringExtra("targetName"));
    }

    /** A new conversation as the chat list's search opens it: send with a gallery image, edit, delete, refresh. */
    @Test
    public void conversationSendsEditsDeletesAndRefreshes() throws Exception {
        Map<String, Object> resident = MessageTest.login("9121000014", "ساکن دو", 2, "", "");
        Map<String, Object> manager = MessageTest.login("9121000013", "مدیر", 1, "", "");
        MessageTest.tower(manager, "برج", "9121000014");
        // The conversation is opened as new (chat_id "0"); the chat row only appears in the store
        // after the first send, and activity.chatId then holds its id.
        ActChatDetail activity = openConversation("9121000013", resident, "ساکن دو");

        // Storage permissions are granted before the attach tap, so the tap reaches the chooser
        // dialog whose button is clicked next.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        activity.addAttachButton.performClick();
        // On the attach chooser, dialog_btn_logout starts the gallery picker whose intent is read
        // below.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        File image = new File(RuntimeEnvironment.getApplication().getCacheDir(), "door.png");
        // The six-byte file has to exist before the result is delivered, because the screen reads
        // the picked file only after receiveResult.
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5});
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivity();
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        activity.messageInput.setText("در پارکینگ خراب است");
        activity.sendButton.performClick();
        // Both conditions are needed: the loading dialog may close before the list is reloaded,
        // and the one row shows that the sent message has come back.
        Backend.waitFor(() -> !activity.loadingDialog.isShowing() && rows(activity) == 1);
        Map<String, Object> chat = Backend.BACKEND.store.find("chats", "id", activity.chatId);
        assertEquals(manager.get("id"), chat.get("SenderID"));
        assertEquals(resident.get("id"), chat.get("TargetID"));
        Map<String, Object> sent = Backend.BACKEND.store.find("chat_details", "ChatID", activity.chatId);
        // The uploaded bytes are stored under the file's name in chat_files, and their length of 6
        // matches the bytes written above.
        assertEquals(6, ((byte[]) Backend.BACKEND.store.find("chat_files", "name", "door.png").get("bytes")).length);
        assertTrue(((String) sent.get("AttachFile")).endsWith("door.png"));

        // Edit, from the message's menu.
        choose(activity, 0);
        assertEquals("در پارکینگ خراب است", activity.messageInput.getText().toString());
        activity.messageInput.setText("در پارکینگ باز نمی شود");
        activity.sendButton.performClick();
        // Saving an edit first finishes its request and then reloads the list, so the test waits
        // for both before it reads the row's text.
        Backend.waitFor(() -> !activity.loadingDialog.isShowing() && !activity.isLoading);
        Backend.waitFor(() -> "در پارکینگ باز نمی شود".equals(text(activity)));
        // sent was read from the store before the edit, so this check depends on that map showing
        // the server's later change to Message.
        assertEquals("در پارکینگ باز نمی شود", sent.get("Message"));

        // The other side answers; the screen shows it after its refresh delay.
        Backend.BACKEND.store.insert("chat_details", new LinkedHashMap<>(Map.of("ChatID", activity.chatId, "SenderID",
                resident.get("id"), "Message", "پیگیری می کنم", "AttachFile", "", "CreateDate", "2024-01-01 10:00:00",
                "IsSeen", 0, "IsDeleted", 0)));
        // The screen refreshes on a delay of refreshDelayMs, so the main looper's clock is moved
        // forward by that much to run the refresh without real waiting.
        ShadowLooper.idleMainLooper(activity.refreshDelayMs, TimeUnit.MILLISECONDS);
        Backend.waitFor(() -> rows(activity) == 2);

        // A delete that can't reach the server says so, and the message stays.
        Retrofit server = Global.tokenRetrofit;
        Global.tokenRetrofit = server.newBuilder().baseUrl("http://127.0.0.1:1/").build();
        choose(activity, 1);
        // Choosing delete opens a confirmation dialog, and its dialog_btn_logout button sends the
        // delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        Backend.waitFor(() -> activity.getString(R.string.error_server).equals(ShadowToast.getTextOfLatestToast()));
        // The failed call leaves the row untouched: IsDeleted is still 0 and, as the last step
        // shows, the message is still listed.
        assertEquals(0, sent.get("IsDeleted"));
        Global.tokenRetrofit = server;

        // Delete, from the message's menu, confirmed.
        choose(activity, 1);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_logout).performClick();
        // The answer row is the only one left after the delete, so the count falls from two to
        // one, and IsDeleted becomes 1 on the stored message.
        Backend.waitFor(() -> rows(activity) == 1);
        assertEquals(1, sent.get("IsDeleted"));
    }

    /**
     * Picks the camera in the open image chooser and takes a 9-byte photo, with the file URI check
     * on as the platform sets it when it starts an app that targets Android 7 or later; the screen
     * keeps the file's URI, which kept gives.
     */
    static void takePhoto(Activity activity, Supplier<Uri> kept) throws Exception {
        // With death on file URI exposure enabled, a camera intent that carried a file: URI would
        // throw when the chooser starts it; the policy is reset to LAX in finally so later tests
        // are not affected.
        StrictMode.enableDeathOnFileUriExposure();
        try {
            // In the attach chooser, dialog_logout_btn_cancel is the button that starts the
            // camera.
            ShadowDialog.getLatestDialog().findViewById(R.id.dialog_logout_btn_cancel).performClick();
        } finally {
            StrictMode.setVmPolicy(StrictMode.VmPolicy.LAX);
        }
        Intent camera = Shadows.shadowOf(activity).getNextStartedActivity();
        // The camera writes through the content address it is handed, into the file the screen keeps.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        File photo = new File(kept.get().getPath());
        // The EXTRA_OUTPUT address is a different URI from the file's path, so the two are tied by
        // their last path segment, which is the file's name.
        assertEquals(photo.getName(), output.getLastPathSegment());
        // The nine bytes are written into the kept file as the camera would, and the result is
        // delivered with no data intent because the photo is in that file.
        Files.write(photo.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 4, 5, 6, 7, 8});
        Shadows.shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** A photo taken with the camera, which writes into the file the screen hands it, as Android 7 and later let it. */
    @Test
    public void cameraPhotoIsSentWithTheMessage() throws Exception {
        Map<String, Object> resident = MessageTest.login("9121000016", "ساکن سه", 2, "", "");
        Map<String, Object> manager = MessageTest.login("9121000015", "مدیر", 1, "", "");
        MessageTest.tower(manager, "برج", "9121000016");
        ActChatDetail activity = openConversation("9121000015", resident, "ساکن سه");

        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        activity.addAttachButton.performClick();
        // The supplier is read only after the camera tap, when attachedUri has been set.
        takePhoto(activity, () -> activity.attachedUri);
        activity.messageInput.setText("عکس لابی");
        activity.sendButton.performClick();
        Backend.waitFor(() -> !activity.loadingDialog.isShowing() && rows(activity) == 1);
        Map<String, Object> sent = Backend.BACKEND.store.find("chat_details", "ChatID", activity.chatId);
        // AttachFile holds a path whose second "/"-separated part is the file's id in chat_files;
        // the nine bytes found there show that the photo taken was the one uploaded.
        String fileId = ((String) sent.get("AttachFile")).split("/")[1];
        assertEquals(9, ((byte[]) Backend.BACKEND.store.find("chat_files", "id", fileId).get("bytes")).length);
    }

    /** The chat screen as the chat list's search opens it for a new conversation with the resident. */
    static ActChatDetail openConversation(String managerMobile, Map<String, Object> resident, String residentName) {
        // chat_id "0" together with createdByMe "1" opens the screen with no chat yet; the
        // manager's mobile is passed both as current_user and as senderID.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActChatDetail.class).putExtra("chat_id", "0")
                .putExtra("current_user", managerMobile).putExtra("targetName", residentName)
                .putExtra("targetID", (String) resident.get("id")).putExtra("senderID", managerMobile)
                .putExtra("targetAvatar", "").putExtra("createdByMe", "1");
        ActChatDetail activity = Robolectric.buildActivity(ActChatDetail.class, intent).setup().get();
        Backend.waitFor(() -> activity.messageList.getAdapter() != null);
        return activity;
    }

    /**
     * Returns -1 while the list has no adapter yet, so a wait for a real count keeps polling until
     * the first load has set one.
     */
    static int rows(ActChatDetail activity) {
        RecyclerView.Adapter adapter = activity.messageList.getAdapter();
        return adapter == null ? -1 : adapter.getItemCount();
    }

    /**
     * The list is laid out first because its children exist only after layout; the first child's
     * message_body text is returned.
     */
    static String text(ActChatDetail activity) {
        layout(activity.messageList);
        return ((TextView) activity.messageList.getChildAt(0).findViewById(R.id.message_body)).getText().toString();
    }

    /**
     * Measures with 0,0 and then lays out to 480x800, which is enough for RecyclerView to create
     * its visible rows under Robolectric.
     */
    static void layout(View view) {
        view.measure(0, 0);
        view.layout(0, 0, 480, 800);
    }

    /** Taps the first message and picks the menu's row (0 edit, 1 delete). */
    static void choose(ActChatDetail activity, int row) {
        layout(activity.messageList);
        // Clicking a message makes the adapter show its menu; the adapter's host field is that
        // popup, and it is read only after the click.
        activity.messageList.getChildAt(0).performClick();
        ListPopupWindow popup = (ListPopupWindow) ((MultiTypeAdapter) activity.messageList.getAdapter()).host;
        ListView menu = popup.getListView();
        // The menu row's view is built from the popup's own adapter and passed to the item
        // listener with its position and id, because the popup's list is not laid out under
        // Robolectric.
        View item = menu.getAdapter().getView(row, null, menu);
        menu.getOnItemClickListener().onItemClick(menu, item, row, row);
        // Idling the main looper runs whatever the menu choice posted, such as filling the input
        // for an edit or showing the delete confirmation.
        ShadowLooper.idleMainLooper();
    }
}
