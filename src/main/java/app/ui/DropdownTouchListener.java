/*
 * Touch listener for AddTransferFragment that opens one of its two dropdowns: mode 0 opens
 * invoiceSpinner and any other mode opens usersSpinner. It returns false either way, so the touch
 * is not consumed and still reaches the view's own handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class DropdownTouchListener implements View.OnTouchListener {
    public final int mode;
    public final AddTransferFragment fragment;

    public DropdownTouchListener(AddTransferFragment addTransferFragment, int i) {
        this.mode = i;
        this.fragment = addTransferFragment;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (this.mode != 0) {
            this.fragment.usersSpinner.showDropDown();
            return false;
        }
        this.fragment.invoiceSpinner.showDropDown();
        return false;
    }
}
