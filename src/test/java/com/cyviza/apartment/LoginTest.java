/*
 * Robolectric tests drive the main activity through login against a backend started once for the
 * class: a role button, the mobile form, the code form, then the name form, ending in an intent
 * for the suite list. The helpers chain in that order: enterNumberAndCode reads the code from the
 * backend store through sentCode, submitName fills the name form, and waitForNext or waitForText
 * poll with Backend.waitFor until an intent or a text appears. Assertions check the screens and
 * the rows the backend stored. Some tests swap shared state, such as the active network or
 * Global.panelRetrofit, and put it back afterwards.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Login from the role choice: mobile number, the one-time code, the name form, the suite list. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        // Runs once before any test. Every test reads the same Backend.BACKEND store, and each
        // test uses a different mobile number, so a lookup by number finds that test's user.
        Backend.start();
    }

    /** Enters the number on the mobile form and the code the server sent on the code form. */
    private static ActMain enterNumberAndCode(int role, String mobile) {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(role).performClick();
        // Each step waits for the next fragment to resume before touching its views, so the inputs
        // exist when the test fills them.
        Backend.waitFor(() -> main.fragmentHome.isResumed());
        main.fragmentHome.mobileInput.setText(mobile);
        main.fragmentHome.startButton.performClick();
        Backend.waitFor(() -> main.fragmentClient.isResumed());
        assertEquals(mobile, main.fragmentClient.mobileLabel.getText().toString());
        // Five digits are sent as soon as they are typed.
        main.fragmentClient.codeInput.setText(sentCode(mobile));
        // All three conditions must hold: the name form is resumed, a non-empty token is saved
        // under SP_UserToken, and at least one city has loaded. Only then do callers fill the name
        // form.
        Backend.waitFor(() -> main.fragmentAdmin.isResumed() && !Global.preferences.getString("SP_UserToken", "").isEmpty()
                && main.fragmentAdmin.cities.size() > 0);
        return main;
    }

    /** The code the server made for the number, as the SMS would show it. */
    private static String sentCode(String mobile) {
        // Users are stored under the last ten digits, so "09351110001" (11 characters) becomes
        // substring(1), "9351110001". This is the same key the tests use with find.
        return (String) Backend.BACKEND.store.find("users", "mobile", mobile.substring(mobile.length() - 10)).get("otp");
    }

    /**
     * Fills name, city and unit count, then presses next. Residents pass empty city and units
     * because their city layout is hidden.
     */
    private static void submitName(ActMain main, String name, String city, String units) {
        main.fragmentAdmin.nameEdit.setText(name);
        main.fragmentAdmin.cityEdit.setText(city);
        main.fragmentAdmin.unitQtyEdit.setText(units);
        main.fragmentAdmin.nextButton.performClick();
    }

    /** Waits until the screen starts another activity of the app, and returns its intent. */
    private static Intent waitForNext(ActMain main) {
        // A one-element array lets the lambda, which can capture only effectively final locals,
        // hand the found intent back.
        Intent[] next = new Intent[1];
        Backend.waitFor(() -> {
            Intent intent = shadowOf(main).getNextStartedActivity();
            if (intent != null) System.out.println("started " + intent);
            // getNextStartedActivity takes the intent off the shadow's queue, so each poll sees a
            // new one. Intents with no component are skipped and polling goes on. Once an intent
            // is kept, later null polls do not clear it.
            if (intent != null && intent.getComponent() != null) next[0] = intent;
            return next[0] != null;
        });
        return next[0];
    }

    /** Waits, letting the clock run as message bars take turns, until the text stands in the view tree. */
    static void waitForText(View screen, String text) {
        Backend.waitFor(() -> {
            // Each poll advances the main looper by 200 ms, so delayed messages run. A bar queued
            // behind another can then replace it before the tree is searched again.
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            return shows(screen, text);
        });
    }

    /** Whether a text (e.g. a message bar's) stands in the view tree. */
    static boolean shows(View view, String text) {
        // Matches only the whole text of a TextView, not a part of it, and searches the children
        // depth first.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    @Test
    public void managerLogsInAndGetsATower() {
        ActMain main = enterNumberAndCode(R.id.choose_role_admin, "09351110001");
        submitName(main, "مدیر", "مشهد", "8");
        Intent next = waitForNext(main);

        assertEquals(ActUserSuiteList.class.getName(), next.getComponent().getClassName());
        Map<String, Object> user = Backend.BACKEND.store.find("users", "mobile", "9351110001");
        assertEquals("مدیر", user.get("name"));
        // Selects the towers whose AccountID equals the new user's id. Exactly one must exist,
        // holding the unit count as the string "8" and the chosen city.
        List<Map<String, Object>> towers = Backend.BACKEND.store.select("towers", t -> user.get("id").equals(t.get("AccountID")));
        assertEquals(1, towers.size());
        assertEquals("8", towers.get(0).get("CountSuite"));
        assertEquals("مشهد", towers.get(0).get("CityName"));
        // Reads 0 if the key was never written, so 1 shows the login flag was stored.
        assertEquals(1, Global.preferences.getInt("login", 0));
    }

    @Test
    public void residentLogsInWithNameOnly() {
        ActMain main = enterNumberAndCode(R.id.choose_role_client, "09351110002");
        // The resident's name form hides the city row, which is why submitName gets empty city and
        // units below.
        assertEquals(View.GONE, main.fragmentAdmin.cityLayout.getVisibility());
        submitName(main, "ساکن", "", "");
        Intent next = waitForNext(main);

        assertEquals(ActUserSuiteList.class.getName(), next.getComponent().getClassName());
        Map<String, Object> user = Backend.BACKEND.store.find("users", "mobile", "9351110002");
        assertEquals("ساکن", user.get("name"));
        // A resident is stored with level "4" and gets no tower, unlike the manager above.
        assertEquals("4", user.get("level"));
        assertTrue(Backend.BACKEND.store.select("towers", t -> user.get("id").equals(t.get("AccountID"))).isEmpty());
    }

    /** The no-network dialog's retry at the mobile form ends with the wait dismissed. */
    @Test
    public void retryAfterNoNetworkAtTheMobileFormEndsTheWait() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.choose_role_client).performClick();
        Backend.waitFor(() -> main.fragmentHome.isResumed());
        ConnectivityManager connectivity = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The current network is kept and then cleared, so the start click takes the no-network
        // path. It is put back before the retry, so the retry can reach the backend.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.fragmentHome.mobileInput.setText("09351110007");
        main.fragmentHome.startButton.performClick();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        main.roleDialog.findViewById(R.id.dialog_btn_retry).performClick();
        assertTrue(main.loadingDialog.isShowing());
        // The loading dialog must be showing right after the retry. DashboardTest.settle then lets
        // the request finish, after which the dialog must be gone.
        DashboardTest.settle();
        assertFalse(main.loadingDialog.isShowing());
    }

    @Test
    public void mobileFormRefusesEmptyAndMalformedNumbers() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.choose_role_admin).performClick();
        Backend.waitFor(() -> main.fragmentHome.isResumed());
        View screen = main.getWindow().getDecorView();

        // An empty field must give error_no_mobile. The seven-digit "0935111" must give
        // error_low_num.
        main.fragmentHome.startButton.performClick();
        waitForText(screen, main.getString(R.string.error_no_mobile));
        main.fragmentHome.mobileInput.setText("0935111");
        main.fragmentHome.startButton.performClick();
        waitForText(screen, main.getString(R.string.error_low_num));

        assertFalse(main.fragmentClient.isAdded());
        // Neither attempt may reach the code form or leave a user in the store.
        assertTrue(Backend.BACKEND.store.select("users", u -> "935111".equals(u.get("mobile"))).isEmpty());
    }

    /** The mobile form shown again from the code form's change-number action, when the server answers with an error status. */
    @Test
    public void roleMobileFormRefusedByTheServerEndsTheWait() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        // Adds the choose-role fragment directly instead of clicking a role, and reaches its input
        // and button by view id.
        main.addFragment(main.fragmentChooseRoleAdmin);
        Backend.waitFor(() -> main.fragmentChooseRoleAdmin.isResumed());
        ((TextView) main.findViewById(R.id.edt_mobile_num)).setText("09351110008");
        Retrofit server = Global.panelRetrofit;
        // The panel Retrofit is replaced by one from Backend.unavailable so the server answers
        // with an error. The finally block restores it, even if an assertion fails, so later tests
        // use the working server.
        Global.panelRetrofit = Backend.unavailable(server);
        try {
            main.findViewById(R.id.choose_role_admin_start).performClick();
            assertTrue(main.loadingDialog.isShowing());
            waitForText(main.getWindow().getDecorView(), main.getString(R.string.error_server));
            assertFalse(main.loadingDialog.isShowing());
        } finally {
            Global.panelRetrofit = server;
        }
    }

    /** A number's reply that comes after the screen is recreated (a rotation) is dropped, on the mobile form and on the one shown again from the code form. */
    @Test
    public void mobileRepliesAfterRotationAreDropped() {
        ActivityController<ActMain> controller = Robolectric.buildActivity(ActMain.class).setup();
        ActMain main = controller.get();
        main.findViewById(R.id.choose_role_admin).performClick();
        Backend.waitFor(() -> main.fragmentHome.isResumed());
        main.fragmentHome.mobileInput.setText("09351110011");
        main.fragmentHome.startButton.performClick();
        // Recreating right after the click leaves the request in flight. Waiting until tokenClient
        // has no running calls means the reply has come back, and the old activity must still not
        // have added the code form.
        controller.recreate();
        Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
        assertFalse(main.fragmentClient.isAdded());

        ActivityController<ActMain> again = Robolectric.buildActivity(ActMain.class).setup();
        ActMain role = again.get();
        role.addFragment(role.fragmentChooseRoleAdmin);
        Backend.waitFor(() -> role.fragmentChooseRoleAdmin.isResumed());
        ((TextView) role.findViewById(R.id.edt_mobile_num)).setText("09351110012");
        role.findViewById(R.id.choose_role_admin_start).performClick();
        again.recreate();
        // This half sends its request through apiClient, so that dispatcher is the one drained
        // before checking that the counter fragment was not added.
        Backend.waitFor(() -> Global.apiClient.dispatcher().runningCallsCount() == 0);
        assertFalse(role.fragmentCounter.isAdded());
    }

    @Test
    public void codeFormRefusesShortAndWrongCodes() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.choose_role_admin).performClick();
        Backend.waitFor(() -> main.fragmentHome.isResumed());
        main.fragmentHome.mobileInput.setText("09351110003");
        main.fragmentHome.startButton.performClick();
        Backend.waitFor(() -> main.fragmentClient.isResumed());
        View screen = main.getWindow().getDecorView();
        String sent = sentCode("09351110003");

        main.fragmentClient.codeInput.setText("1234");
        main.fragmentClient.verifyButton.performClick();
        waitForText(screen, main.getString(R.string.error_low_vertify));
        // Picks 11111, or 22222 when the sent code is 11111, so the wrong code always differs from
        // the real one. It is five digits, so it is sent as soon as it is typed.
        String wrong = String.valueOf(sent.equals("11111") ? 22222 : 11111);
        main.fragmentClient.codeInput.setText(wrong);
        waitForText(screen, "کد تایید صحیح نیست");

        assertFalse(main.fragmentAdmin.isAdded());
        // Wrong attempts must leave the stored code unchanged.
        assertEquals(sent, sentCode("09351110003"));
    }

    @Test
    public void managerNameFormRefusesMissingNameAndCity() {
        ActMain main = enterNumberAndCode(R.id.choose_role_admin, "09351110004");
        View screen = main.getWindow().getDecorView();

        // A missing name gives dialog_no_name, then a missing city gives dialog_no_city.
        // Afterwards the user's name is still "", no tower exists, and the activity keeps running.
        submitName(main, "", "مشهد", "8");
        waitForText(screen, main.getString(R.string.dialog_no_name));
        submitName(main, "مدیر", "", "8");
        waitForText(screen, main.getString(R.string.dialog_no_city));

        Map<String, Object> user = Backend.BACKEND.store.find("users", "mobile", "9351110004");
        assertEquals("", user.get("name"));
        assertTrue(Backend.BACKEND.store.select("towers", t -> user.get("id").equals(t.get("AccountID"))).isEmpty());
        assertFalse(main.isFinishing());
    }

    @Test
    public void codeFormCountsDownThenResendsACodeThatIsAccepted() {
        ActMain main = Robolectric.buildActivity(ActMain.class).setup().get();
        main.findViewById(R.id.choose_role_client).performClick();
        Backend.waitFor(() -> main.fragmentHome.isResumed());
        main.fragmentHome.mobileInput.setText("09351110005");
        main.fragmentHome.startButton.performClick();
        Backend.waitFor(() -> main.fragmentClient.isResumed());
        String first = sentCode("09351110005");
        // Right after the code form opens, the timer text reads "00:58" and the resend layout is
        // hidden. Advancing the looper by 60 seconds brings it to "00:00" and shows the layout.
        assertEquals("00:58", main.fragmentClient.titleText.getText().toString());
        assertEquals(View.GONE, main.fragmentClient.countDownLayout.getVisibility());
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("00:00", main.fragmentClient.titleText.getText().toString());
        assertEquals(View.VISIBLE, main.fragmentClient.countDownLayout.getVisibility());

        main.fragmentClient.otpButton.performClick();
        // The resend must store a new code. The test waits for that, then for the loading dialog
        // to close, and then types the new code, which must reach the name form.
        Backend.waitFor(() -> !first.equals(sentCode("09351110005")));
        Backend.waitFor(() -> !main.loadingDialog.isShowing());
        main.fragmentClient.codeInput.setText(sentCode("09351110005"));
        Backend.waitFor(() -> main.fragmentAdmin.isResumed());
    }
}
