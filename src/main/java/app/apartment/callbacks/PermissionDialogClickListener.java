/*
 * Handles the gallery and camera buttons of the picker dialog built by ChatDetailClickListener.
 * Each click dismisses the dialog and then checks the runtime permissions it needs. When they are
 * granted, it starts the pick or capture on ActChatDetail. Otherwise it shows a rationale through
 * AppUtils, passing a callback object that wraps this listener. Kind 0 needs both storage
 * permissions, and any other kind needs the camera.
 */
package app.apartment.callbacks;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActChatDetail;

import app.callback.MultiCallback;
import app.dispatch.CallbackDispatcher;
import util.AppUtils;

public final class PermissionDialogClickListener implements View.OnClickListener {
    public final ActChatDetail detail;
    public final Dialog dialog;
    public final int kind;

    public PermissionDialogClickListener(ActChatDetail chatDetailActivity, Dialog dialog, int kind) {
        this.kind = kind;
        this.detail = chatDetailActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        ActChatDetail chatDetailActivity = this.detail;
        Dialog dialog = this.dialog;
        switch (i) {
            case 0:
                dialog.dismiss();
                // Both read and write storage must be granted. If either one is missing, the
                // rationale is shown instead.
                if (ContextCompat.checkSelfPermission(chatDetailActivity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(chatDetailActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    chatDetailActivity.pickImage();
                    return;
                } else {
                    AppUtils.showPermissionRationale(chatDetailActivity, new CallbackDispatcher(27, this), chatDetailActivity.getString(R.string.PermisionDialog_Gallery_Description));
                    return;
                }
            default:
                dialog.dismiss();
                if (ContextCompat.checkSelfPermission(chatDetailActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    // The Uri from captureImage is kept as attachedUri, and ChatDetailCallback
                    // clears it after a successful send.
                    chatDetailActivity.attachedUri = chatDetailActivity.captureImage();
                    return;
                } else {
                    AppUtils.showPermissionRationale(chatDetailActivity, new MultiCallback(5, this), chatDetailActivity.getString(R.string.PermisionDialog_Camera_Description));
                    return;
                }
        }
    }
}
