package content;

import android.app.Dialog;

/**
 * The two buttons of the app's permission and image-source dialogs (util.AppUtils): positive is
 * "allow" or "camera", negative is "cancel" or "gallery". Each receives the shown dialog.
 */
public interface ClickCallback {
    void onPositive(Dialog dialog);

    void onNegative(Dialog dialog);
}
