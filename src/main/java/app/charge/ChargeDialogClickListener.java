/*
 * Handles buttons on ChargeFragment's dialogs. Action 0 closes the dialog and reloads charge info.
 * Any other action moves on to the step3 screen and then closes the dialog.
 */
package app.charge;

import android.app.Dialog;
import android.view.View;

public final class ChargeDialogClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. ChargeFragment.showDialog passes 0 for the no-network retry
     * button and 1 for the OK button of the step3 dialog.
     */
    public final int action;
    public final ChargeFragment fragment;
    public final Dialog dialog;

    public ChargeDialogClickListener(ChargeFragment chargeFragment, Dialog dialog, int i) {
        this.action = i;
        this.fragment = chargeFragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                this.fragment.navigateStep("getChargeInfo");
                return;
            default:
                this.fragment.navigateStep("step3");
                this.dialog.dismiss();
                return;
        }
    }
}
