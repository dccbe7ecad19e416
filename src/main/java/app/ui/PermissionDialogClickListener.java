/*
 * Handles the two buttons of an image-source dialog for AddTransferFragment: mode 0 is the gallery
 * and any other mode is the camera. Each click first dismisses the dialog, then checks runtime
 * permissions against fragment.hostActivity, which must be an ActDashboard. If the permissions are
 * granted, it calls pickImage or captureImage directly. Otherwise it shows
 * AppUtils.showPermissionDialog with a description string and a callback chosen by mode number:
 * MultiCallback 27 for the gallery, CallbackDispatcher 22 for the camera.
 */
package app.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import app.callback.MultiCallback;
import androidx.core.content.ContextCompat;
import app.apartment.callbacks.CallbackDispatcher;
import util.AppUtils;

public final class PermissionDialogClickListener implements View.OnClickListener {

    public final int mode;

    public PermissionDialogClickListener(AddTransferFragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    public final AddTransferFragment fragment;
    public final Dialog dialog;

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                dialog.dismiss();
                //check storage permissions before picking an image
                if (ContextCompat.checkSelfPermission((ActDashboard) fragment.hostActivity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission((ActDashboard) fragment.hostActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
                    // Both storage permissions
                    // must be granted before the gallery opens.
                    fragment.pickImage();
                } else {
                    AppUtils.showPermissionDialog(fragment.getActivity(), new MultiCallback(27, this), fragment.getString(R.string.PermisionDialog_Gallery_Description));
                }
                break;
            default:
                dialog.dismiss();
                //check camera permission before capturing an image
                if (ContextCompat.checkSelfPermission((ActDashboard) fragment.hostActivity, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
                    // The URI returned by captureImage is stored in imageUri, which
                    // FileUploadCallback later requires, together with attachmentFile, before it
                    // uploads anything.
                    fragment.imageUri = fragment.captureImage(fragment.CAMERA_REQUEST_CODE);
                } else {
                    // The camera path needs only the CAMERA permission, unlike the gallery path
                    // above.
                    AppUtils.showPermissionDialog(fragment.getActivity(), new CallbackDispatcher(22, this), fragment.getString(R.string.PermisionDialog_Camera_Description));
                }
                break;
        }
    }
}
