/*
 * Click handler for a dialog button bound to a ChargeFragment5 and its dialog; the mode fixed at
 * construction decides whether the click retries the fragment's stored action or navigates the
 * hosting ActCharge.
 */
package app.charge;

import android.app.Dialog;
import android.view.View;

import com.cyviza.apartment.activity.ActCharge;

/**
 * Mode 0 dismisses and then sends the pending action again. Any other mode returns to screen 1 before
 * dismissing.
 */
public final class ChargeDialogListener implements View.OnClickListener {
    public final int mode;
    public final ChargeFragment5 fragment;
    public final Dialog dialog;

    public ChargeDialogListener(ChargeFragment5 frag, Dialog dialog, int mode) {
        this.mode = mode;
        fragment = frag;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                this.fragment.handleAction(this.fragment.pendingAction);
                return;
            default:
                ((ActCharge) this.fragment.getActivity()).showScreen(1);
                this.dialog.dismiss();
                return;
        }
    }
}
