/*
 * Handles the no-network dialog's buttons. Index 0 closes the dialog, index 1 opens the system
 * data roaming settings, and any other index opens the Wi-Fi settings, both through the dialog's
 * context.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

public final class NoNetClickListener implements View.OnClickListener {
    public final int index;
    public final NoNetDialog dialog;

    public NoNetClickListener(NoNetDialog dialog, int index) {
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                // dialog.dialog is the dialog's reference to itself, so this dismisses the
                // NoNetDialog.
                this.dialog.dialog.dismiss();
                break;

            case 1:
                Intent intent = new Intent(new Intent("android.settings.DATA_ROAMING_SETTINGS"));
                this.dialog.context.startActivity(intent);
                break;

            default:
                this.dialog.context.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
        }

    }
}
