/*
 * Robolectric tests of push handling, covering four cases. First, a push delivered to the
 * messaging service must raise a notification whose content intent opens the notification dialog
 * with that push's own fields. Second, a resident's notification list must show the tower's
 * message. Third, the dashboard must send the device's push token and id to the server. Fourth,
 * the dialog's image spinner must go once the image loads. Server rows come from the test Backend,
 * started once per class, and from the DashboardTest helpers.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.FcmDialogNotificationActivity;
import com.cyviza.apartment.fcm.FCMMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.List;
import java.util.Map;

import app.ui.MessageFragment2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void pushMessageShowsNotificationThatOpensItsDialog() {
        // The link and the image point at the test server's base URL, read from the
        // server_base_url system property.
        String link = System.getProperty("server_base_url") + "news/1";
        // The push's fields travel as extras of a messaging-event intent, handed to the service as
        // a start command with start id 1.
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT);
        push.putExtra("title", "قطعی آب");
        push.putExtra("body", "فردا از ساعت ۸ تا ۱۲");
        push.putExtra("longText", "آب ساختمان برای تعمیر لوله فردا قطع است.");
        push.putExtra("image", System.getProperty("server_base_url") + "files/water.png");
        push.putExtra("url", link);
        Robolectric.buildService(FCMMessagingService.class, push).create().startCommand(0, 1);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = Shadows.shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("قطعی آب", shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The notification shows the short body; the long text appears only in the dialog below.
        assertEquals("فردا از ساعت ۸ تا ۱۲", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The saved intent is what the notification's PendingIntent would launch.
        Intent opened = Shadows.shadowOf(shown.get(0).contentIntent).getSavedIntent();
        FcmDialogNotificationActivity dialog = Robolectric.buildActivity(FcmDialogNotificationActivity.class, opened).setup().get();
        assertEquals("قطعی آب", ((TextView) dialog.findViewById(R.id.dialog_message_desc_tv_title)).getText().toString());
        assertEquals("آب ساختمان برای تعمیر لوله فردا قطع است.",
                ((TextView) dialog.findViewById(R.id.dialog_message_desc_tv_description)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_message_details_img_header).getVisibility());
        View more = dialog.findViewById(R.id.dialog_message_desc_btn_more);
        // The more button shows because the push carried a url; tapping it must start an activity
        // viewing that link.
        assertEquals(View.VISIBLE, more.getVisibility());
        more.performClick();
        assertEquals(link, Shadows.shadowOf(dialog).getNextStartedActivity().getDataString());

        // A second message: its notification opens its own text, not the first's.
        push.putExtra("title", "جلسه ساکنین");
        // The same intent is reused with a new title and long text; the body, image and url stay
        // from the first push.
        push.putExtra("longText", "جلسه پنجشنبه در لابی است.");
        Robolectric.buildService(FCMMessagingService.class, push).create().startCommand(0, 2);
        // Each notification's content intent must carry its own title; the loop fails if the
        // second push's extras reached the first notification's intent.
        for (Notification notification : Shadows.shadowOf(manager).getAllNotifications()) {
            assertEquals(notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString(),
                    Shadows.shadowOf(notification.contentIntent).getSavedIntent().getStringExtra("title"));
        }
    }

    @Test
    public void residentOpensNotificationList() {
        String towerId = DashboardTest.seedTower(DashboardTest.signIn(DashboardTest.MANAGER, 1));
        DashboardTest.signIn(DashboardTest.RESIDENT, 2);
        // The resident opens the second suite of the seeded tower.
        ActDashboard dashboard = DashboardTest.openSuite(towerId, DashboardTest.suiteIds(towerId)[1]);
        DashboardTest.settle();
        dashboard.notificationHeaderLayout.performClick();
        DashboardTest.settle();
        MessageFragment2 notifications = (MessageFragment2) dashboard.messagesFragment.tabPagerAdapter.fragments.get(0);
        assertEquals(1, notifications.recyclerView.getAdapter().getItemCount());
        assertEquals("جلسه ساکنین", ((TextView) notifications.recyclerView.getChildAt(0).findViewById(R.id.view_message_tv_title)).getText().toString());
    }

    @Test
    public void dashboardSendsPushTokenToServer() {
        // The device id a phone has (the app sends it as the IMEI).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c2a9e");
        Map<String, Object> manager = DashboardTest.signIn(DashboardTest.MANAGER, 1);
        DashboardTest.openTower(DashboardTest.seedTower(manager));
        // The device's push token as Firebase reports it; the server's user row must end up
        // holding the same value.
        String token = FirebaseMessaging.getInstance().getToken().getResult();
        Backend.waitFor(() -> token.equals(manager.get("fcmToken")));
        // The ANDROID_ID set above is what the server receives as imei.
        assertEquals("5f1c2a9e", manager.get("imei"));
        DashboardTest.settle();
    }

    /** The dialog's loading spinner goes once the header image has loaded. */
    @Test
    public void imageLoadingSpinnerGoesOnceTheImageLoads() {
        Intent opened = new Intent(RuntimeEnvironment.getApplication(), FcmDialogNotificationActivity.class)
                .putExtra("title", "قطعی آب").putExtra("image", System.getProperty("server_base_url") + "files/water.png");
        FcmDialogNotificationActivity dialog = Robolectric.buildActivity(FcmDialogNotificationActivity.class, opened).setup().get();
        // isShown turns false once the progress bar or any of its parents is not visible, so the
        // wait ends when the spinner is hidden.
        Backend.waitFor(() -> !dialog.findViewById(R.id.progressbar_image_loading_fcm_dialog).isShown());
    }
}
