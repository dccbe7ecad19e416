/*
 * Handles clicks on a DialogItem row of a TowerListAdapter, with the action fixed at construction.
 * Action 0 asks for confirmation in a yes/no dialog whose yes button gets a
 * MultiActionClickListener carrying the item id and code 5. Action 1 opens CreateExpenseDialog
 * filled from the item. Any other action dismisses the SubjectListDialog and applies the item to
 * the AddExpenseFragment. Each branch casts Object fields of the adapter (activity, presenter,
 * listener, countText), so the caller must fill them before rows can be clicked.
 */
package apartment.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;

import app.apartment.callbacks.MultiActionClickListener;
import app.dialog.CreateExpenseDialog;
import app.dialog.SubjectListDialog;
import app.ui.AddExpenseFragment;
import listeners.DialogDismissListener;
import model.DialogItem;
import util.AppUtils;

public final class RowActionListener implements View.OnClickListener {

    public final DialogItem item;
    public final int action;
    public final TowerListAdapter kind;

    public RowActionListener(TowerListAdapter item1, DialogItem item, int action) {
        this.action = action;
        this.kind = item1;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0:
                final String id = item.id;
                final Context context = kind.activity;
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Not cancelable, so back presses and outside taps do not close the dialog; only
                // its two buttons respond.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

                final Button btn_yes = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                final Button btn_no = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                final TextView title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                btn_yes.setText(context.getResources().getString(R.string.userSuit_yes));
                btn_no.setText(context.getResources().getString(R.string.userSuit_no));
                title.setText(context.getResources().getString(R.string.dashboard_subject_delete_yes_no));

                // The yes button gets the adapter, the dialog and the item id, so the chosen
                // action can use all three.
                btn_yes.setOnClickListener(new MultiActionClickListener(kind, dialog, id, 5));
                btn_no.setOnClickListener(new DialogDismissListener(dialog, 13));
                dialog.show();

                break;
            case 1:

                String id1 = item.id;
                // The facility type comes from the adapter's title field, not from the item.
                final String facility_type = kind.title;
                final String square = item.name;
                final String price = item.value;
                final String colorHex = item.colorHex;
                final ui.HostActivity activity = (ui.HostActivity) kind.activity;
                final AddExpenseFragment listener = (AddExpenseFragment) kind.presenter;
                final SubjectListDialog dialog1 = (SubjectListDialog) kind.listener;

                androidx.fragment.app.FragmentManager fragmentManager = ((ActExpensesTab) activity).getSupportFragmentManager();
                CreateExpenseDialog fragment = new CreateExpenseDialog();
                // prepare hands over the item values and the activity, fragment and list dialog
                // before show, so the dialog has them when it is created.
                fragment.prepare(id1, facility_type, square, price, colorHex, activity, listener, dialog1);
                fragment.show(fragmentManager, "fragment_CreateOrUodateSubject");

                break;
            default:
                ((SubjectListDialog) kind.countText).dismiss();
                AddExpenseFragment fragment1 = (AddExpenseFragment) kind.presenter;
                DialogItem dialogItem = item;
                // Integer.valueOf throws NumberFormatException when the id is not a whole number.
                // The value becomes expenseKind, which OptionClickListener uses to choose the
                // ExpenseEntry list (1 or 2) or the suite id list (any other value).
                int expenseKind = Integer.valueOf(dialogItem.id);
                fragment1.expenseKind = expenseKind;
                AppUtils.cacheValue(dialogItem.value);
                fragment1.colorHex = dialogItem.colorHex;
                // The subject text is set before updateSectionVisibility, so the refreshed
                // sections see the new expenseKind and color.
                fragment1.setSubjectText(dialogItem.name);
                fragment1.updateSectionVisibility();
                break;
        }
    }

}
