/*
 * Tests how an expense subject is listed, created, edited, deleted and chosen, by driving the
 * tower's add-expense form, and for one case the income form, against the shared stub backend. The
 * subject helper seeds rows straight into STORE, and subjectList opens ActExpensesTab for the
 * manager's tower and returns the subject dialog after the form has loaded. The titles helper lays
 * out the dialog's recycler and joins the row texts, so each test can compare the whole list as
 * one string. A failed save is tested by swapping Global.tokenRetrofit for an unavailable one, and
 * a lost connection by clearing the shadow's active network for a single click.
 */
package com.cyviza.apartment;

import static com.cyviza.apartment.TowerTest.STORE;
import static com.cyviza.apartment.TowerTest.login;
import static com.cyviza.apartment.TowerTest.row;
import static com.cyviza.apartment.TowerTest.shownFragment;
import static com.cyviza.apartment.TowerTest.tower;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CreateExpenseDialog;
import app.dialog.SubjectListDialog;
import app.ui.AddExpenseFragment;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;

import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Retrofit;

/** The tower's expense subjects, as the add-expense form lists, creates, edits and deletes them. */
@RunWith(RobolectricTestRunner.class)
public class SubjectTest extends AppTest {

    @BeforeClass
    public static void startBackend() {
        // Starts the stub backend once for the whole class, before any test logs in or seeds rows.
        Backend.start();
    }

    /**
     * The type is a string. The expense form lists subjects of type "1" and the income form uses
     * type "2", as createSubjectFromTheExpenseForm and createIncomeSubjectFromTheIncomeForm show.
     */
    static Map<String, Object> subject(Map<String, Object> tower, String title, String type) {
        Map<String, Object> subject = STORE.insert("subjects", row("TowerID", tower.get("TowerID"), "Title", title,
                "SubjectType", type, "Color", "ff0000"));
        // Copies the store's "id" under "SubjectID", the key that the later lookups (STORE.find on
        // "SubjectID" and the form's expenseKind) compare against.
        subject.put("SubjectID", subject.get("id"));
        return subject;
    }

    /** The subject list of the add-expense form of the manager's tower, opened as the program does. */
    static SubjectListDialog subjectList(Map<String, Object> manager, Map<String, Object> tower) {
        TowerTest.towerList(); // the tower list, below the tower's screens, has taken the login's token
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActExpensesTab.class);
        intent.putExtra("towerId", String.valueOf(tower.get("TowerID")));
        // The login helpers take the number without its leading zero, and the activity is given
        // the number with the "0" put back.
        intent.putExtra("userMobile", "0" + manager.get("mobile"));
        intent.putExtra("towerName", String.valueOf(tower.get("Title")));
        ActExpensesTab expenses = Robolectric.buildActivity(ActExpensesTab.class, intent).setup().get();
        expenses.findViewById(R.id.fragment_expense_add).performClick();
        // Clicking the subject section any earlier could open the list before the form's first
        // load ends. The wait therefore requires the fragment to be resumed, exactly one completed
        // load, and the loading dialog closed.
        Backend.waitFor(() -> expenses.addExpenseFragment.isResumed() && expenses.addExpenseFragment.loadedCount == 1
                && !expenses.loadingDialog.isShowing());
        AddExpenseFragment form = expenses.addExpenseFragment;
        form.subjectSection.performClick();
        return shownFragment(expenses, "fragment_subject");
    }

    /**
     * Returns each laid-out row's title followed by ';', so a list that shows two rows gives
     * "a;b;", and a dialog with no adapter yet gives "".
     */
    static String titles(SubjectListDialog list) {
        RecyclerView recycler = list.subjectRecycler;
        if (recycler.getAdapter() == null) return "";
        // A RecyclerView has no child views until it is measured and laid out. The 1000 by 4000
        // box is tall enough for the few rows these tests create, and getChildCount counts only
        // the rows that fit.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 1000, 4000);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            titles.append(((TextView) recycler.getChildAt(i).findViewById(R.id.spinnert_add_del_textview)).getText()).append(';');
        }
        return titles.toString();
    }

    @Test
    public void createSubjectFromTheExpenseForm() {
        Map<String, Object> manager = login("9125570001", 1);
        Map<String, Object> tower = tower(manager, "برج عنوان");
        subject(tower, "آسانسور", "1");
        subject(tower, "اجاره", "2");
        SubjectListDialog list = subjectList(manager, tower);
        // Two shared titles come first and then only the type "1" subject. The type "2" subject
        // inserted above does not appear in the expense form's list.
        assertEquals("شارژ ثابت ماهیانه;شارژ ثابت پیش‌فرض;آسانسور;", titles(list));

        list.nameLayout.performClick();
        CreateExpenseDialog create = shownFragment(list.getActivity(), "fragment_CreateOrUodateSubject");
        create.titleEdit.setText("نظافت");
        // The colour swatches must be laid out before getChildAt(3) can return a view to click.
        create.colorRecycler.measure(0, 0);
        create.colorRecycler.layout(0, 0, 1500, 200);
        create.colorRecycler.getChildAt(3).findViewById(R.id.view_color_rel).performClick();
        create.addButton.performClick();
        // Waits for both the stored row and the closed loading dialog, so the assertions below
        // read the saved row after the request has finished.
        Backend.waitFor(() -> STORE.find("subjects", "Title", "نظافت") != null && !create.loadingDialog.isShowing());
        Map<String, Object> stored = STORE.find("subjects", "Title", "نظافت");
        // A subject created from the expense form is stored with type "1", and the fourth swatch
        // is stored as "0000FF".
        assertEquals("1", stored.get("SubjectType"));
        assertEquals("0000FF", stored.get("Color"));
        assertEquals(String.valueOf(tower.get("TowerID")), String.valueOf(stored.get("TowerID")));
    }

    /** A subject the server fails to make shows the error on the expense form, as its dialog closes. */
    @Test
    public void subjectTheServerFailsToMakeShowsTheErrorOnTheExpenseForm() {
        Map<String, Object> manager = login("9125570005", 1);
        SubjectListDialog list = subjectList(manager, tower(manager, "برج خطا"));
        list.nameLayout.performClick();
        CreateExpenseDialog create = shownFragment(list.getActivity(), "fragment_CreateOrUodateSubject");
        create.titleEdit.setText("نظافت");
        // The working Retrofit is kept so that the finally block can restore it. Without that,
        // every later test in this JVM would talk to the unavailable server.
        Retrofit server = Global.tokenRetrofit;
        Global.tokenRetrofit = Backend.unavailable(server);
        try {
            create.addButton.performClick();
            // The error is looked for on the activity's window rather than on the create dialog,
            // because the dialog closes while the error is shown.
            LoginTest.waitForText(list.getActivity().getWindow().getDecorView(), "خطا در ارسال اطلاعات به پایگاه");
        } finally {
            Global.tokenRetrofit = server;
        }
    }

    @Test
    public void editAndDeleteSubject() {
        Map<String, Object> manager = login("9125570002", 1);
        Map<String, Object> tower = tower(manager, "برج ویرایش عنوان");
        Map<String, Object> lift = subject(tower, "آسانسور", "1");
        Map<String, Object> water = subject(tower, "آب", "1");
        SubjectListDialog list = subjectList(manager, tower);
        assertEquals("شارژ ثابت ماهیانه;شارژ ثابت پیش‌فرض;آسانسور;آب;", titles(list));

        // Rows 0 and 1 are the shared subjects, so index 2 is the first of the tower's own
        // subjects, the lift.
        list.subjectRecycler.getChildAt(2).findViewById(R.id.view_spinner_img_edit).performClick();
        CreateExpenseDialog edit = shownFragment(list.getActivity(), "fragment_CreateOrUodateSubject");
        assertEquals("آسانسور", edit.titleEdit.getText().toString());
        edit.titleEdit.setText("آسانسور و پله برقی");
        edit.addButton.performClick();
        // The test watches the lift map that subject() returned, which relies on that map being
        // the row the stub backend updates when the edit arrives.
        Backend.waitFor(() -> "آسانسور و پله برقی".equals(lift.get("Title")) && !edit.loadingDialog.isShowing());
        // The colour is unchanged because no swatch was clicked during the edit.
        assertEquals("ff0000", lift.get("Color"));

        // Opens a fresh list so that its titles come from the server after the edit, not from the
        // first dialog's rows.
        SubjectListDialog again = subjectList(manager, tower);
        assertEquals("شارژ ثابت ماهیانه;شارژ ثابت پیش‌فرض;آسانسور و پله برقی;آب;", titles(again));
        // Index 3 is the water subject: two shared rows, then the renamed lift, then water.
        again.subjectRecycler.getChildAt(3).findViewById(R.id.view_spinner_img_delete).performClick();
        TowerTest.confirmLatestDialog();
        Backend.waitFor(() -> STORE.find("subjects", "SubjectID", water.get("SubjectID")) == null);
        // Only the deleted row is gone, and the edited lift keeps its new title.
        assertEquals("آسانسور و پله برقی", STORE.find("subjects", "SubjectID", lift.get("SubjectID")).get("Title"));
    }

    /** An edit saved offline and retried from the no-connection dialog edits the subject, and creates none. */
    @Test
    public void editRetriedAfterNoConnectionStaysAnEdit() {
        Map<String, Object> manager = login("9125570005", 1);
        Map<String, Object> tower = tower(manager, "برج بی شبکه");
        Map<String, Object> lift = subject(tower, "آسانسور", "1");
        SubjectListDialog list = subjectList(manager, tower);
        titles(list); // lays the rows out
        list.subjectRecycler.getChildAt(2).findViewById(R.id.view_spinner_img_edit).performClick();
        CreateExpenseDialog edit = shownFragment(list.getActivity(), "fragment_CreateOrUodateSubject");
        edit.titleEdit.setText("آسانسور و پله برقی");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // The network is cleared only for the save click and restored before the retry, so the
        // first attempt fails offline and the retry reaches the backend.
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(null);
        edit.addButton.performClick();
        Shadows.shadowOf(connectivity).setActiveNetworkInfo(network);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_btn_retry).performClick();
        Backend.waitFor(() -> !edit.loadingDialog.isShowing());
        assertEquals("آسانسور و پله برقی", lift.get("Title"));
        // Exactly one subject row for this tower means the retry updated the lift and did not
        // insert a second row.
        assertEquals(1, STORE.select("subjects", s -> String.valueOf(tower.get("TowerID")).equals(String.valueOf(s.get("TowerID")))).size());
    }

    /** Subjects 1 and 2 are the server's share modes, listed for every tower and kept by none; a tower's own subject asks for a price. */
    @Test
    public void towerSubjectsFollowTheSharedShareModes() {
        Map<String, Object> manager = login("9125570004", 1);
        Map<String, Object> tower = tower(manager, "برج سهم");
        Map<String, Object> lift = subject(tower, "آسانسور", "1");
        SubjectListDialog list = subjectList(manager, tower);
        assertEquals("شارژ ثابت ماهیانه;شارژ ثابت پیش‌فرض;آسانسور;", titles(list));
        // The shared row at index 0 has its edit icon hidden, while the tower's own rows below it
        // can be edited.
        assertEquals(View.INVISIBLE, list.subjectRecycler.getChildAt(0).findViewById(R.id.view_spinner_img_edit).getVisibility());
        list.subjectRecycler.getChildAt(2).findViewById(R.id.cardview_spinner_add_del).performClick();
        AddExpenseFragment form = ((ActExpensesTab) list.getActivity()).addExpenseFragment;
        // Choosing the tower's own subject sets the form's expenseKind to that row's SubjectID and
        // shows the price input.
        assertEquals(String.valueOf(lift.get("SubjectID")), String.valueOf(form.expenseKind));
        assertEquals(View.VISIBLE, form.priceInput.getVisibility());
    }

    @Test
    public void createIncomeSubjectFromTheIncomeForm() {
        Map<String, Object> manager = login("9125570003", 1);
        Map<String, Object> tower = tower(manager, "برج درآمد");
        subject(tower, "اجاره", "2");
        // As in subjectList, the tower list is opened first so that the dashboard's requests carry
        // the login's token.
        TowerTest.towerList();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActDashboard.class);
        intent.putExtra("towerId", String.valueOf(tower.get("TowerID")));
        intent.putExtra("towerName", String.valueOf(tower.get("Title")));
        ActDashboard dashboard = Robolectric.buildActivity(ActDashboard.class, intent).setup().get();
        Backend.waitFor(() -> !dashboard.loadingDialog.isShowing());
        // The test waits below for incomeFragment.rootView, so this click is expected to open the
        // income fragment.
        new app.apartment.callbacks.DashboardClickListener(dashboard, 13).onClick(null);
        Backend.waitFor(() -> dashboard.incomeFragment.rootView != null && !dashboard.loadingDialog.isShowing());
        dashboard.incomeFragment.rootView.findViewById(R.id.fragment_income_add).performClick();
        androidx.fragment.app.FragmentManager fragments = dashboard.getSupportFragmentManager();
        // The add-income form is clicked only after it has replaced the body fragment and loaded
        // its residents, so the subject list is built from loaded data.
        Backend.waitFor(() -> fragments.findFragmentById(R.id.dashboard_body_fragment_payment) instanceof app.ui.AddIncomeFragment
                && ((app.ui.AddIncomeFragment) fragments.findFragmentById(R.id.dashboard_body_fragment_payment)).residents.size() == 3);
        ((app.ui.AddIncomeFragment) fragments.findFragmentById(R.id.dashboard_body_fragment_payment)).subjectLayout.performClick();
        app.dialog.SubjectListDialog2 list = shownFragment(dashboard, "fragment_subject");
        // The count of 1 is the single type "2" subject seeded for this tower, with no shared rows
        // counted in the income list.
        assertEquals(1, list.subjectRecycler.getAdapter().getItemCount());

        list.createNameLayout.performClick();
        app.dialog.SubjectDialogFragment create = shownFragment(dashboard, "fragment_CreateOrUodateSubject");
        create.titleEdit.setText("تبلیغات");
        create.colorRecycler.measure(0, 0);
        create.colorRecycler.layout(0, 0, 1500, 200);
        create.colorRecycler.getChildAt(2).findViewById(R.id.view_color_rel).performClick();
        create.addButton.performClick();
        Backend.waitFor(() -> STORE.find("subjects", "Title", "تبلیغات") != null && !create.loadingDialog.isShowing());
        // A subject created from the income form is stored with type "2", unlike the type "1" from
        // the expense form.
        assertEquals("2", STORE.find("subjects", "Title", "تبلیغات").get("SubjectType"));
    }
}
