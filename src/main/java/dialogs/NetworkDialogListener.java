package dialogs;

import android.app.Dialog;

/**
 * The buttons of the no-connection dialog (util.AppUtils.showNoConnectionDialog): open the network
 * settings, or retry. Each receives the shown dialog.
 */
public interface NetworkDialogListener {
    void onOpenSettings(Dialog dialog);

    void onRetry(Dialog dialog);
}
