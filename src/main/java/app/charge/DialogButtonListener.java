package app.charge;

import android.app.Dialog;
import android.view.View;

import com.cyviza.apartment.activity.ActCharge;

/**
 * Dialog button for ChargeFragment4. Action 0 dismisses and then sends the pending action again. Any other
 * action returns to screen 1 and then dismisses.
 */
public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final ChargeFragment4 host;
    public final Dialog dialog;

    public DialogButtonListener(ChargeFragment4 host, Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        if (this.action != 0) {
            ((ActCharge) host.getActivity()).showScreen(1);
            dialog.dismiss();
            return;
        }
        dialog.dismiss();
        host.handleAction(host.pendingAction);
    }
}
