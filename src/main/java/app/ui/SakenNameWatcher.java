/*
 * Copies text typed in a field of AddSuiteFragment2 into another field of the same host, guarded
 * by the host's edit-mode and visibility flags. Only onTextChanged acts, and the other callbacks
 * return without effect for every index.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

public final class SakenNameWatcher implements TextWatcher {
    public final int index;
    public final AddSuiteFragment2 host;

    public SakenNameWatcher(AddSuiteFragment2 host, int index) {
        this.index = index;
        this.host = host;
    }

    private void onEditableChanged(Editable s) {
    }

    private void onEditableReset(Editable s) {
    }

    private void onTextCountChanged(int start, int before, int count, CharSequence s) {
    }

    private void onTextBeforeChanged(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.index) {
            case 0:
                return;
            case 1:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.index) {
            case 0:
                // Outside edit mode with showOwner set, each change is copied into ownerPhone.
                // Outside edit mode with showOwner clear, the first change only sets showOwner, so
                // copying starts with the next change. In edit mode nothing happens.
                if(!host.isEditMode && host.showOwner) {
                    Log.d("sakenName", host.ownerNameFromContact + "1");
                    host.ownerPhone.setText(s.toString());
                } else if(host.isEditMode || host.showOwner) {
                } else {
                    Log.d("sakenName", host.ownerNameFromContact + "2");
                    host.showOwner = true;
                }
                return;
            default:
                // Every index other than 0 follows the same rule, using showTenant and copying
                // into ownerName.
                if(!host.isEditMode && host.showTenant) {
                    Log.d("sakenName", host.ownerNameFromContact+"3");
                    host.ownerName.setText(s.toString());
                } else if(host.isEditMode || host.showTenant) {
                } else {
                    Log.d("sakenName", host.ownerNameFromContact + "4");
                    host.showTenant = true;
                }
                return;
        }
    }
}
