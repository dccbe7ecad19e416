/*
 * Shows a long Snackbar with the expense delete/edit warning text, taken from host.activity,
 * whenever the view is tapped. Both kind values make the same call, passing a fixed action label
 * and a null action listener to HelperView.showSnackbar.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;

import com.cyviza.apartment.R;
import com.google.android.material.snackbar.Snackbar;

// Shows the expense delete/edit warning when the view is tapped.
public final class WarningClickListener implements View.OnClickListener {

    public final int kind;
    public final ExpenseAdapter host;

    public WarningClickListener(ExpenseAdapter host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                // The Snackbar is anchored to the tapped view, so it appears in that view's
                // window.
                HelperView.showSnackbar(v, host.activity.getString(R.string.adapter_expense_delete_edit_warning), Snackbar.LENGTH_LONG,
                        "\u062a\u0648\u062c\u0647", null);
                return;
            default:
                HelperView.showSnackbar(v, host.activity.getString(R.string.adapter_expense_delete_edit_warning), Snackbar.LENGTH_LONG,
                        "\u062a\u0648\u062c\u0647", null);
                return;
        }
    }
}
