package app.charge;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog button for ChargeFragment3. Action 0 dismisses and then sends the pending action again. Any other
 * value returns to screen 1 before dismissing.
 */
public final class ExpenseDialogListener implements View.OnClickListener {
    public final int action;
    public final ChargeFragment3 host;
    public final Dialog dialog;

    public ExpenseDialogListener(ChargeFragment3 host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action != 0) {
            host.chargeActivity.showScreen(1);
            dialog.dismiss();
            return;
        }
        dialog.dismiss();
        host.handleAction(host.pendingAction);
    }
}
