/*
 * Acts on the choice made in the image-source dialog of AddExpenseFragment, for picture slot "one"
 * or any other slot, which counts as the second. Mode 0 opens the gallery once both storage
 * permissions are granted. Every other mode prepares a camera capture once the camera permission
 * is granted. Both modes close the dialog first, and a missing permission shows a permission
 * dialog whose callback is given this listener.
 */
package app.ui;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import app.apartment.callbacks.CallbackDispatcher;
import app.callback.MultiCallback;
import util.AppUtils;
import com.cyviza.apartment.R;

public final class ImageSourceClickListener implements View.OnClickListener {
    public final int mode;
    public final AddExpenseFragment owner;
    public final Dialog dialog;
    public final String pictureSlot;

    /**
     * pictureSlot must be non-null, since onClick calls equals on it.
     */
    public ImageSourceClickListener(AddExpenseFragment owner, Dialog dialog, String pictureSlot, int index) {
        mode=index;
        this.owner=owner;
        this.dialog=dialog;
        this.pictureSlot=pictureSlot;
    }
    @Override
    public final void onClick(View view) {

        switch (mode) {
            case 0:

                dialog.dismiss();
                if (androidx.core.content.ContextCompat.checkSelfPermission(owner.getActivity(), "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && androidx.core.content.ContextCompat.checkSelfPermission(owner.getActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {

                    // Slot "one" picks with request code 0; any other slot uses the owner's
                    // REQUEST_PICK_FILE.
                    if (pictureSlot.equals("one"))
                        owner.pickImage(0);
                    else
                        owner.pickImage(owner.REQUEST_PICK_FILE);
                } else {
                    AppUtils.showPermissionDialog(owner.getActivity(), new MultiCallback(20,this), owner.getString(R.string.PermisionDialog_Gallery_Description));
                }

                break;

            default:
                dialog.dismiss();
                if (androidx.core.content.ContextCompat.checkSelfPermission(owner.getActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {

                    // The URI returned for the capture is kept in imageUri1 or imageUri2 by slot,
                    // with REQUEST_CAPTURE or REQUEST_PICK_FILE_2 as the code.
                    if (pictureSlot.equals("one")) {
                        owner.imageUri1 = owner.createCaptureUri(owner.REQUEST_CAPTURE);


                    } else {
                        owner.imageUri2 = owner.createCaptureUri(owner.REQUEST_PICK_FILE_2);

                    }
                } else {
                    AppUtils.showPermissionDialog(owner.getActivity(), new CallbackDispatcher(13,this), owner.getString(R.string.PermisionDialog_Camera_Description));
                }

                break;
        }
    }
  }
