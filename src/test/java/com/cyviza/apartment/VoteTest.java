/*
 * Robolectric tests of a resident voting in a tower poll on the dashboard, against a backend
 * started once for the class and read through its store. openPoll seeds a manager, a tower, a
 * resident and one poll with two options, opens ActDashboard on the messages' vote tab and returns
 * that tab's list. It also sets the shared fields suiteId, poll, dashboard and controller, so
 * those are only valid after it runs. The tests then open the dialogs tagged "add vote" and "add
 * step2", and check either the store's rows or the fragment fields. The rotation tests call
 * controller.recreate() and wait until the token client's dispatcher has no running calls.
 */
package com.cyviza.apartment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.LinkedHashMap;
import java.util.Map;

import app.dialog.VoteDetailsDialog;
import app.dialog.VoteDetailsFragment;
import app.ui.MessageFragment;
import app.ui.VoteListFragment;
import backend.Store;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import retrofit2.Retrofit;

@RunWith(RobolectricTestRunner.class)
public class VoteTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    Store store = Backend.BACKEND.store;
    String suiteId;
    Map<String, Object> poll;
    ActDashboard dashboard;
    ActivityController<ActDashboard> controller;

    /** A resident's dashboard, as the suite list opens it, on the messages' vote tab, with one poll of two options. */
    VoteListFragment openPoll(String managerMobile, String residentMobile, String isComment) {
        // The tower is made with the resident's mobile, and the resident logs in with its id, so
        // the suite found next by TowerID is the one the dashboard opens.
        Map<String, Object> manager = MessageTest.login(managerMobile, "مدیر", 1, "", "");
        String towerId = MessageTest.tower(manager, "برج", residentMobile);
        MessageTest.login(residentMobile, "ساکن", 2, towerId, "");
        suiteId = (String) store.find("suites", "TowerID", towerId).get("SuiteID");
        // The poll's visibility window (showDate to DeadTime) spans any run date. CanChangeVote
        // "0" is what the last check of residentVotesAndSeesResult relies on. IsComment chooses
        // whether a second step, tagged "add step2", follows the option step.
        poll = store.insert("polls", new LinkedHashMap<>(Map.of("TowerID", towerId, "Question", "رنگ نما",
                "PollingType", "1", "IsComment", isComment, "CanChangeVote", "0", "showDate", "2024-01-01", "DeadTime", "2999-01-01")));
        // OptionNumber is "1" for the first text and "2" for the second, so the second option is
        // the one at list index 1.
        for (String option : new String[]{"سفید", "کرم"}) {
            store.insert("poll_options", new LinkedHashMap<>(Map.of("PollingID", poll.get("id"), "OptionNumber",
                    option.equals("سفید") ? "1" : "2", "Option", option)));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class).putExtra("towerId", towerId)
                .putExtra("suiteId", suiteId).putExtra("suiteName", "1").putExtra("towerName", "برج").putExtra("suiteRole", "1");
        // setup() drives the activity through create, start, resume and visible, so its views
        // exist before any click.
        controller = Robolectric.buildActivity(ActDashboard.class, intent).setup();
        dashboard = controller.get();
        // Waits for the dashboard's first load to finish; a click made while the loading dialog is
        // up would race that load.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        dashboard.findViewById(R.id.dashboard_rel_notification_header).performClick();
        MessageFragment messages = dashboard.messagesFragment;
        // The tab adapter is set only after the messages fragment has loaded, so tab 1 and its
        // fragment can't be read before this wait.
        Backend.waitFor(() -> messages.tabPagerAdapter != null);
        messages.tabs.getTabAt(1).select();
        VoteListFragment votes = (VoteListFragment) messages.tabPagerAdapter.fragments.get(1);
        Backend.waitFor(() -> votes.recyclerView != null && votes.recyclerView.getAdapter() != null);
        return votes;
    }

    /** A resident votes in two steps (option, then comment), and the poll then shows the result. */
    @Test
    public void residentVotesAndSeesResult() {
        VoteListFragment votes = openPoll("9121000021", "9121000022", "1");
        // Robolectric lays nothing out on its own, so rows only exist after laidOut; row 0 is the
        // one poll seeded above.
        View row = laidOut(votes.recyclerView).getChildAt(0);
        assertEquals("رنگ نما", ((TextView) row.findViewById(R.id.vote_tv_title)).getText().toString());

        // Step 1: the second option; step 2: a comment, then submit.
        row.findViewById(R.id.vote_cardview_vote).performClick();
        // Runs the posted fragment transaction, so the dialog can be found by its tag.
        ShadowLooper.idleMainLooper();
        VoteDetailsDialog details = (VoteDetailsDialog) dashboard.getSupportFragmentManager().findFragmentByTag("add vote");
        ((CheckBox) laidOut(details.optionList).getChildAt(1).findViewById(R.id.vote_option_checkbox)).setChecked(true);
        // With IsComment "1" this submit opens step 2 instead of sending the vote.
        details.submitLayout.performClick();
        ShadowLooper.idleMainLooper();
        VoteDetailsFragment step2 = (VoteDetailsFragment) dashboard.getSupportFragmentManager().findFragmentByTag("add step2");
        step2.descEdit.setText("کرم بهتر است");
        step2.submitLayout.performClick();
        // The list has reloaded after the vote once its only poll reports one vote.
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing() && votes.votes.size() == 1
                && "1".equals(((com.cyviza.apartment.Api.Poll) votes.votes.get(0)).getCountVote()));

        Map<String, Object> vote = store.find("poll_votes", "PollingID", poll.get("id"));
        assertEquals(suiteId, vote.get("SuiteID"));
        assertEquals("کرم بهتر است", vote.get("comment"));
        // The stored option id leads back to the second option's text, matching the box checked at
        // index 1.
        assertEquals("کرم", store.find("poll_options", "id", vote.get("PollingOptionID")).get("Option"));

        // The poll opened again shows the result: all votes for the second option.
        laidOut(votes.recyclerView).getChildAt(0).findViewById(R.id.vote_cardview_vote).performClick();
        ShadowLooper.idleMainLooper();
        VoteDetailsDialog again = (VoteDetailsDialog) dashboard.getSupportFragmentManager().findFragmentByTag("add vote");
        RecyclerView results = laidOut(again.resultList);
        // One vote, cast for the second option: 0 of 1 shows as 0% for the first option and 1 of 1
        // as 100% for the second.
        assertEquals("0%", ((TextView) results.getChildAt(0).findViewById(R.id.vote_option_result_tv_option_percent)).getText().toString());
        assertEquals("100%", ((TextView) results.getChildAt(1).findViewById(R.id.vote_option_result_tv_option_percent)).getText().toString());
        assertEquals("1", again.isParticipated);

        // A poll that allows no change takes no second vote.
        again.submitLayout.performClick();
        ShadowLooper.idleMainLooper();
        // A hidden loading dialog means no request was sent; the store still holds a single vote
        // for this poll.
        assertFalse(dashboard.loadingDialog.isShowing());
        assertEquals(1, store.select("poll_votes", v -> poll.get("id").equals(v.get("PollingID"))).size());
    }

    /** In a one-answer poll, the second option picked stays checked, and the first not, once the list redraws. */
    @Test
    public void pickedOptionStaysCheckedWhenTheOptionsRedraw() {
        VoteListFragment votes = openPoll("9121000031", "9121000032", "0");
        laidOut(votes.recyclerView).getChildAt(0).findViewById(R.id.vote_cardview_vote).performClick();
        ShadowLooper.idleMainLooper();
        VoteDetailsDialog details = (VoteDetailsDialog) dashboard.getSupportFragmentManager().findFragmentByTag("add vote");

        ((CheckBox) laidOut(details.optionList).getChildAt(0).findViewById(R.id.vote_option_checkbox)).setChecked(true);
        ((CheckBox) laidOut(details.optionList).getChildAt(1).findViewById(R.id.vote_option_checkbox)).setChecked(true);
        // A fresh measure and layout rebinds the rows, so the checks below see the state after the
        // redraw.
        RecyclerView options = laidOut(details.optionList);
        assertFalse(((CheckBox) options.getChildAt(0).findViewById(R.id.vote_option_checkbox)).isChecked());
        assertTrue(((CheckBox) options.getChildAt(1).findViewById(R.id.vote_option_checkbox)).isChecked());
    }

    /** A reload of the votes whose reply comes after the dashboard is recreated (a rotation) is dropped. */
    @Test
    public void pollRepliesAfterRotationAreDropped() {
        VoteListFragment votes = openPoll("9121000041", "9121000042", "0");
        // Keeps the list object to prove, by identity, that no late reply replaced it.
        Object shown = votes.votes;
        votes.loadVotes();
        controller.recreate();
        // Once no call is running, any reply has been delivered to the old fragment, the one held
        // here.
        Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
        assertSame(shown, votes.votes);
    }

    /** A vote sent from step 1 (no comment asked) or step 2, whose reply comes after a rotation, is dropped by the old dialog. */
    @Test
    public void voteRepliesAfterRotationAreDropped() {
        for (String isComment : new String[]{"0", "1"}) {
            // Appending isComment gives each pass its own manager and resident, for example
            // 9121000050 and 9121000060 in the first pass.
            VoteListFragment votes = openPoll("912100005" + isComment, "912100006" + isComment, isComment);
            laidOut(votes.recyclerView).getChildAt(0).findViewById(R.id.vote_cardview_vote).performClick();
            ShadowLooper.idleMainLooper();
            VoteDetailsDialog details = (VoteDetailsDialog) dashboard.getSupportFragmentManager().findFragmentByTag("add vote");
            ((CheckBox) laidOut(details.optionList).getChildAt(0).findViewById(R.id.vote_option_checkbox)).setChecked(true);
            Retrofit server = Global.tokenRetrofit;
            // Backend.slow wraps the live Retrofit so that the vote's reply can arrive after the
            // recreate; the finally block puts the live one back even if an assertion fails.
            Global.tokenRetrofit = Backend.slow(server);
            try {
                details.submitLayout.performClick();
                ShadowLooper.idleMainLooper();
                if (isComment.equals("1")) ((VoteDetailsFragment) dashboard.getSupportFragmentManager().findFragmentByTag("add step2")).submitLayout.performClick();
                // The vote request is still in flight when the activity is recreated.
                assertTrue(dashboard.loadingDialog.isShowing());
                controller.recreate();
                Backend.waitFor(() -> Global.tokenClient.dispatcher().runningCallsCount() == 0);
            } finally {
                Global.tokenRetrofit = server;
            }
        }
    }

    static RecyclerView laidOut(RecyclerView list) {
        // Zero is an UNSPECIFIED measure spec; the layout then fixes a 480 by 800 box in which the
        // list places its rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }
}
