/*
 * Handles checkbox changes for three screens, with the kind fixed at construction choosing both
 * the action and the type the target is cast to; a kind paired with a different target type throws
 * ClassCastException on the first change. Kinds 0 and 1 store "1" or "0" on a field of
 * AddSuiteFragment2 or AddSuiteFragment. Any other kind drives the transfer dialog's shaba input.
 */
package app.ui;

import android.widget.CompoundButton;

import app.dialog.AcceptTransferDialog;

public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final androidx.fragment.app.Fragment target;

    public CheckChangeListener(int i, androidx.fragment.app.Fragment obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        boolean isChecked;
        boolean useSavedShaba;
        switch (this.kind) {
            case 0:
                AddSuiteFragment2 fragment_addSuite2 = (AddSuiteFragment2) this.target;
                isChecked = checked;
                if (isChecked) {
                    fragment_addSuite2.ownerHasDebt = "1";
                } else {
                    fragment_addSuite2.ownerHasDebt = "0";
                }
                break;
            case 1:
                AddSuiteFragment fragment_addSuite = (AddSuiteFragment) this.target;
                isChecked = checked;
                if (isChecked) {
                    fragment_addSuite.defaultMalekText = "1";
                } else {
                    fragment_addSuite.defaultMalekText = "0";
                }
                break;
            default:
                // When checked, the saved shabaNumber is shown and the input is locked; when
                // unchecked, the input is cleared and can be typed into again.
                AcceptTransferDialog acceptTransferDialog = (AcceptTransferDialog) this.target;
                useSavedShaba = checked;
                if (useSavedShaba) {
                    acceptTransferDialog.shabaInput.setText(acceptTransferDialog.shabaNumber);
                    acceptTransferDialog.shabaInput.setEnabled(false);
                } else {
                    acceptTransferDialog.shabaInput.setText("");
                    acceptTransferDialog.shabaInput.setEnabled(true);
                }
                break;
        }
    }
}
