/*
 * Handles two clicks on a suite row in SuiteListAdapter. Action 0 opens a confirmation dialog. Its
 * yes button hands the adapter, the dialog and the suite id to a MultiActionClickListener with
 * kind 6, and its cancel button goes through DialogDismissListener. Action 1, or any other value,
 * saves the suite as the last selected one in shared preferences and starts ActDashboard with the
 * suite's details as extras.
 */
package apartment.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import app.apartment.callbacks.MultiActionClickListener;
import listeners.DialogDismissListener;
import model.SuiteItem;

// Click listener for a suite row: delete icon (0) or selecting the suite (1).
public final class SuiteClickListener implements View.OnClickListener {

    public final int action;
    public final SuiteListAdapter adapter;
    public final SuiteItem suite;

    public SuiteClickListener(SuiteListAdapter adapter, SuiteItem suite, int action) {
        this.action = action;
        this.adapter = adapter;
        this.suite = suite;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: { // delete icon
                // Ask for confirmation before deleting the suite.
                String userSuitId = suite.suiteId;
                ActUserSuiteList activity = adapter.activity;
                // The dialog reuses the logout layout and replaces its texts with the suite-delete
                // wording.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog cannot be cancelled, so back presses and outside taps do not close
                // it; only its buttons do.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_logout);
                Window window = dialog.getWindow();
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams attrs = window.getAttributes();
                // The animation style is set on the window's attributes before the dialog is
                // shown.
                attrs.windowAnimations = R.style.DialogTheme;
                Button sureSuit = dialog.findViewById(R.id.dialog_btn_logout);
                Button cancelSuit = dialog.findViewById(R.id.dialog_logout_btn_cancel);
                TextView textSuit = dialog.findViewById(R.id.dialog_logout_tv_title);
                sureSuit.setText(activity.getResources().getString(R.string.userSuit_yes));
                cancelSuit.setText(activity.getResources().getString(R.string.userSuit_no));
                textSuit.setText(activity.getResources().getString(R.string.userSuit_delete_yes_no));
                // What happens on confirm is left to MultiActionClickListener kind 6, which
                // receives the adapter, the dialog and the suite id.
                sureSuit.setOnClickListener(new MultiActionClickListener(adapter, dialog, userSuitId, 6));
                cancelSuit.setOnClickListener(new DialogDismissListener(dialog, 15));
                dialog.show();
                break;
            }
            default: { // 1 = select suite
                // Persist this suite as the current one (last_* prefs), then
                // clear the activity stack and jump into ActDashboard.
                SharedPreferences.Editor prefEditor = Global.preferencesEditor;

                // Five last_* keys record the choice; the two lock values are stored as ints.
                prefEditor.putString("last_suiteId", suite.suiteId);
                prefEditor.putString("last_suiteName", suite.suiteName);
                prefEditor.putString("last_suiteRole", suite.suiteRole);
                prefEditor.putInt("last_suiteLockCashDesk", suite.lockCashDesk);
                prefEditor.putInt("last_suiteLockBedSuite", suite.lockBedSuite);
                // commit writes synchronously, so the values are stored before ActDashboard is
                // started and can read them.
                prefEditor.commit();
                Activity activity2 = adapter.activity;
                Intent intent = new Intent(activity2, ActDashboard.class);
                // setFlags replaces every other flag on the
                // intent.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The extras repeat the stored values and add towerId and towerName, which are not
                // saved to preferences.
                intent.putExtra("towerId", suite.towerId);
                intent.putExtra("suiteId", suite.suiteId);
                intent.putExtra("suiteName", suite.suiteName);
                intent.putExtra("towerName", suite.towerName);
                intent.putExtra("suiteRole", suite.suiteRole);
                intent.putExtra("suiteLockBedSuite", suite.lockBedSuite);
                intent.putExtra("suiteLockCashDesk", suite.lockCashDesk);
                activity2.startActivity(intent);
                break;
            }
        }
    }
}
