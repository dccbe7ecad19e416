/*
 * Handles clicks on the add-message dialog's controls. Each listener instance is fixed to one
 * action code when the dialog wires it up. Every branch reads and writes the owning
 * AddMessageDialog's public fields directly, so the listener keeps no state beyond the action and
 * the owner. The send action passes the collected fields to the message API and leaves the reply
 * to UploadCallback.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import text.ChargeTextBuilder;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public final class AddMessageClickListener implements View.OnClickListener {
    /**
     * Codes used by AddMessageDialog: 0 picks a file, 1 sends, 2 closes and 3 removes the picked
     * file. The delete icon uses 4, which falls to the default branch and cancels the upload.
     */
    public final int action;
    public final AddMessageDialog owner;

    public AddMessageClickListener(AddMessageDialog dialog, int i) {
        action = i;
        owner = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                AppUtils.showImageChooser(owner.getActivity(), new MultiTaskCallback(1, this));
                break;
            case 1:
                // The host activity is cast to ActDashboard here and below, so this listener only
                // works in a dialog shown from that activity.
                if (!AppUtils.isLoggedIn()) {
                    ((ActDashboard) owner.getActivity()).showNoNetDialog();
                    break;
                } else {
                    owner.titleText = owner.titleEdit.getText().toString().trim();
                    owner.descriptionText = owner.descriptionEdit.getText().toString().trim();
                    // Both fields must be non-empty after trimming. A title of only spaces counts
                    // as empty and gets the error snackbar instead of a request.
                    if (!owner.titleText.equals("") && !owner.descriptionText.equals("")) {
                        ((ActDashboard) owner.getActivity()).loadingDialog.show();
                        ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
                        String id2 = owner.selectedId;
                        String roleId = owner.roleId;
                        String title = owner.titleText;
                        String description = owner.descriptionText;
                        int type = owner.type;
                        StringBuilder sb = new StringBuilder();
                        // The loading dialog shown above stays up until UploadCallback dismisses
                        // it, which happens on every reply and on failure.
                        api.createMessage(id2, roleId, title, description, ChargeTextBuilder.build(type, "", sb)).enqueue(new UploadCallback(owner));
                        break;
                    } else {

                        Snackbar bar = Snackbar.make(owner.rootView, Global.appContext.getResources().getString(R.string.dialog_add_error_notif), Snackbar.LENGTH_LONG);
                        bar.setAction("توجه", null);
                        bar.show();
                        break;
                    }
                }
            case 2:
                owner.dismiss();
                break;
            case 3:
                owner.pickedFromGallery = false;
                owner.pickedFromCamera = false;
                owner.fileLayout.setVisibility(View.GONE);
                owner.addButton.setVisibility(View.VISIBLE);
                break;
            default:
                // Cancelling uploadCall stops the attachment upload, the send button is enabled
                // and opaque again, and selectedId returns to its initial "0".
                owner.uploadCall.cancel();
                owner.fileLayout.setVisibility(View.GONE);
                owner.addButton.setVisibility(View.VISIBLE);
                owner.loadingProgress.setVisibility(View.GONE);
                owner.addButton.setVisibility(View.VISIBLE);
                owner.sendButton.setEnabled(true);
                owner.sendButton.setAlpha(1.0f);
                owner.selectedId = "0";
                break;
        }
    }
}
