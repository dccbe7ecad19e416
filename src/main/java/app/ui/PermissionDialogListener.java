/*
 * Handles the two choices of an image-source dialog for AddIncomeFragment. Mode 0 picks from the
 * gallery and any other mode uses the camera. Each path first closes the dialog, then checks the
 * runtime permissions it needs. If they are granted it starts the picker or camera. If not, it
 * shows an explanation dialog whose listener receives this object.
 */
package app.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import androidx.core.content.ContextCompat;
import app.apartment.callbacks.CallbackDispatcher;
import app.callback.MultiCallback;
import util.AppUtils;

public final class PermissionDialogListener implements View.OnClickListener {
    public final AddIncomeFragment fragment;
    public final int mode;
    public final Dialog dialog;

    public PermissionDialogListener(AddIncomeFragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                // Both modes close the dialog first, so it does not stay under the picker or the
                // explanation.
                dialog.dismiss();
                AddIncomeFragment fragment = this.fragment;
                // The gallery opens only when both storage permissions are granted. If either is
                // missing, the explanation dialog is shown instead.
                if (ContextCompat.checkSelfPermission((ActDashboard) fragment.activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                        ContextCompat.checkSelfPermission((ActDashboard) fragment.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    fragment.launchGalleryPicker();
                } else {
                    MultiCallback dialogClickListener = new MultiCallback(21, this);
                    AppUtils.showPermissionDialog(fragment.getActivity(), dialogClickListener,
                            fragment.getString(R.string.PermisionDialog_Gallery_Description));
                }
                return;
            }
            default: {
                dialog.dismiss();
                AddIncomeFragment fragment = this.fragment;
                if (ContextCompat.checkSelfPermission((ActDashboard) fragment.activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                    // The Uri returned by launchCamera, called with the fragment's request code,
                    // is kept in cameraImageUri.
                    fragment.cameraImageUri = fragment.launchCamera(fragment.pickImageRequestCode);
                } else {
                    CallbackDispatcher dispatcher = new CallbackDispatcher(15, this);
                    String description = fragment.getString(R.string.PermisionDialog_Camera_Description);
                    AppUtils.showPermissionDialog(fragment.getActivity(), dispatcher, description);
                }
            }
        }
    }
}
