/*
 * Click handler that shows a long Snackbar anchored to the clicked view. The message is the
 * adapter_expense_delete_edit_warning string and the tag is a fixed string.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.google.android.material.snackbar.Snackbar;

public final class DashboardWarningClickListener implements View.OnClickListener {

    public final int methodId;
    public final ExpenseAdapter2 owner;

    public DashboardWarningClickListener(final ExpenseAdapter2 expenseFuncHolder, final int methodId) {
        this.methodId = methodId;
        this.owner = expenseFuncHolder;
    }

    @Override
    public final void onClick(final View view) {
        View outerView;
        // owner.activity must be an ActDashboard, or this cast throws ClassCastException before
        // any Snackbar appears.
        final String contentText = ((ActDashboard) owner.activity).getString(R.string.adapter_expense_delete_edit_warning);
        final String tag = "توجه";

        // methodId 0 and every other value run the same call, so the id does not change what is
        // shown.
        switch (this.methodId) {
            case 0:
                outerView = view;
                HelperView.showSnackbar(outerView, contentText, Snackbar.LENGTH_LONG, tag, null);
                break;
            default:
                outerView = view;
                HelperView.showSnackbar(outerView, contentText, Snackbar.LENGTH_LONG, tag, null);
                break;
        }
    }
}
