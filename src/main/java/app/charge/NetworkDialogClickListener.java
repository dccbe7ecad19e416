/*
 * Handles buttons on ChargeFragment's dialogs. Action 0 opens the system Wi-Fi settings screen
 * through the fragment. Any other action sends a back press to the fragment's host activity.
 */
package app.charge;

import android.content.Intent;
import android.view.View;

public final class NetworkDialogClickListener implements View.OnClickListener {
    public final int action;
    public final ChargeFragment fragment;

    public NetworkDialogClickListener(ChargeFragment chargeFragment, int i) {
        this.action = i;
        this.fragment = chargeFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                this.fragment.startActivity(intent);
                return;
            default:
                // This branch serves the OK button of the cant_calc_charge dialog, so OK leaves
                // the screen rather than only closing the dialog.
                this.fragment.getActivity().onBackPressed();
                return;
        }
    }
}
