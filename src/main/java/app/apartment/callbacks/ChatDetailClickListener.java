/*
 * Routes clicks on the chat detail screen by kind: 0 closes the activity, 1 opens a
 * gallery-or-camera picker, 2 drops the attached file, and any other value sends the typed text.
 * When isLoading is set, the text goes to editChatDetail as an edit keyed by retryCount. Otherwise
 * the activity's "sendMessage" request runs. The picker buttons hand off to
 * PermissionDialogClickListener, and ChatDetailCallback kind 2 handles the reply to an edit.
 */
package app.apartment.callbacks;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.Global;

public final class ChatDetailClickListener implements View.OnClickListener {
    public final ActChatDetail detail;
    public final int kind;

    public ChatDetailClickListener(ActChatDetail chatDetailActivity, int kind) {
        this.kind = kind;
        this.detail = chatDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.kind;
        ActChatDetail chatDetailActivity = this.detail;
        switch (i) {
            case 0:
                chatDetailActivity.finish();
                return;
            case 1:
                // Reuses the logout dialog layout to offer gallery or camera.
                Dialog dialog = new Dialog(chatDetailActivity);
                // It must come before setContentView.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                // The logout button becomes the gallery button and the cancel button becomes the
                // camera button. They map to PermissionDialogClickListener kinds 0 and 1.
                Button galleryButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                Button cameraButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                TextView titleView = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                galleryButton.setText(chatDetailActivity.getResources().getString(R.string.expense_btn_galary));
                cameraButton.setText(chatDetailActivity.getResources().getString(R.string.expense_btn_camera));
                titleView.setText(chatDetailActivity.getResources().getString(R.string.expense_dialog_tv_comment));
                galleryButton.setOnClickListener(new PermissionDialogClickListener(chatDetailActivity, dialog, 0));
                cameraButton.setOnClickListener(new PermissionDialogClickListener(chatDetailActivity, dialog, 1));
                dialog.show();
                return;
            case 2:
                // Only attachedFile and the bar are cleared; attachedUri and isGalleryImage keep
                // their values.
                chatDetailActivity.attachedFile = null;
                chatDetailActivity.attachBar.setVisibility(View.GONE);
                return;
            default:
                // ChatDetailCallback clears isLoading once a reply with a body arrives, and later
                // sends then go through "sendMessage".
                if (chatDetailActivity.isLoading) {
                    // retryCount becomes the first argument of editChatDetail, even though the
                    // local is named userId.
                    int userId = chatDetailActivity.retryCount;
                    String message = chatDetailActivity.messageInput.getText().toString();
                    // The dialog is shown before the request is queued. ChatDetailCallback
                    // dismisses it on every outcome except a null body with a stored status of
                    // 200.
                    chatDetailActivity.loadingDialog.show();
                    (Global.tokenRetrofit.create(ApartmentApi.class)).editChatDetail(userId, message).enqueue(new ChatDetailCallback(chatDetailActivity, 2));
                    return;
                } else {
                    chatDetailActivity.dispatchRequest("sendMessage");
                    return;
                }
        }
    }
}
