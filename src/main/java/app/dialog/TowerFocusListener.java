/*
 * Opens the tower autocomplete's suggestion list whenever the field gains focus; losing focus does
 * nothing.
 */
package app.dialog;

import android.view.View;

public final class TowerFocusListener implements View.OnFocusChangeListener {
    public final TransferTowerDialog owner;

    public TowerFocusListener(TransferTowerDialog transferTowerDialog) {
        owner = transferTowerDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        if (z) {
            owner.towerInput.showDropDown();
        }
    }
}
