/*
 * Handles taps on a DialogItem row of an ExpenseAdapter2 in one of two modes set at construction.
 * Mode 0 opens a non-cancelable yes/no dialog asking to delete the item, and on yes hands its id
 * to MultiActionClickListener. Any other mode closes the subject list dialog and passes the chosen
 * subject's id, color and title to AddIncomeFragment.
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

import app.apartment.callbacks.MultiActionClickListener;
import app.dialog.SubjectListDialog2;
import app.ui.AddIncomeFragment;
import listeners.DialogDismissListener;
import model.DialogItem;
import util.AppUtils;

public final class DialogClickListener implements View.OnClickListener {
    public final int mode;
    public final ExpenseAdapter2 owner;
    public final DialogItem item;

    public DialogClickListener(ExpenseAdapter2 owner, DialogItem item, int type) {
        this.mode = type;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    String str = item.id;
                    // owner.images must be an AppCompatActivity here, since it serves as the
                    // dialog's context.
                    Context context = (androidx.appcompat.app.AppCompatActivity) owner.images;
                    Dialog dialog = new Dialog(context);
                    // It must be requested before setContentView, or
                    // the platform throws.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    // With cancelling disabled, back presses and outside taps do not close the
                    // dialog, so only its two buttons can.
                    dialog.setCancelable(false);
                    dialog.setContentView(R.layout.dialog_logout);
                    // Sizes the window to its content instead of the theme's default width.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                    Button yesButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                    Button noButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                    TextView titleView = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                    yesButton.setText(context.getResources().getString(R.string.userSuit_yes));
                    noButton.setText(context.getResources().getString(R.string.userSuit_no));
                    titleView.setText(context.getResources().getString(R.string.dashboard_subject_delete_yes_no));
                    // Yes passes the item id and the dialog to MultiActionClickListener with
                    // action 1. No only dismisses the dialog.
                    yesButton.setOnClickListener(new MultiActionClickListener(owner, dialog, str, 1));
                    noButton.setOnClickListener(new DialogDismissListener(dialog, 10));
                    dialog.show();
                    return;
                }
            default:
                {
                    ((SubjectListDialog2) owner.dataSource).dismiss();
                    AddIncomeFragment incomeFragment = (AddIncomeFragment) owner.placeholder;
                    // Integer.valueOf throws NumberFormatException if the item id is not a decimal
                    // integer.
                    incomeFragment.selectedTypeIndex = Integer.valueOf(item.id);
                    AppUtils.toInt(item.code);
                    incomeFragment.subjectColor = item.color;
                    incomeFragment.expandSubjectDetail(item.title);
                    return;
                }
        }
    }
}
