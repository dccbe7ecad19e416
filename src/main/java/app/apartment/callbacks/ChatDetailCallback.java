/*
 * Handles Retrofit replies for chat messages sent from ActChatDetail, and the kind chooses one of
 * three nearly identical branches. A successful reply with a body stores the body's status in
 * pendingCount, asks the activity to load the conversation again, clears the input and attachment
 * state, and dismisses the loading dialog. Kind 1 also takes the returned chat id when the reply
 * marks the chat as new. Kind 0 and the default branch also clear isLoading, which ends edit mode.
 * Nearly every outcome dismisses the loading dialog that the sender showed, so this callback is
 * responsible for closing it.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.cyviza.apartment.Api.ChatResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.Global;


public final class ChatDetailCallback implements Callback {
    public final ActChatDetail detail;
    /**
     * Chooses the branch in both callbacks: 0, 1, or anything else. ChatDetailClickListener uses 2
     * for edits.
     */
    public final int kind;

    public ChatDetailCallback(ActChatDetail detail, int kind) {
        this.kind = kind;
        this.detail = detail;
    }

    @Override
    public final void onResponse(Call call, Response res) {
        ChatResponse chatResponse;
        switch (this.kind) {
            case 0:
                // When the check on res.a fails, an error is logged and the loading dialog is
                // dismissed.
                if (res.isSuccessful()) {
                    chatResponse = (ChatResponse) res.body();
                    if (chatResponse != null) {
                        // The status is stored on the activity so that a later reply with a null
                        // body can test it against 200.
                        this.detail.pendingCount = chatResponse.getStatus();
                        // Loads the conversation again through the activity's own request
                        // dispatcher, using the "getChatDetail" key.
                        this.detail.dispatchRequest("getChatDetail");
                        // The typed text, attachment bar, gallery flag and attached Uri are all
                        // reset, so the next message starts empty.
                        this.detail.messageInput.setText("");
                        this.detail.attachBar.setVisibility(View.GONE);
                        this.detail.isGalleryImage = false;
                        this.detail.attachedUri = null;
                        // Leaves edit mode: while isLoading is true, ChatDetailClickListener sends
                        // an edit instead of a new message.
                        this.detail.isLoading = false;
                        this.detail.loadingDialog.dismiss();
                        return;
                    } else if (this.detail.pendingCount == 200) {
                        Global.requestAuthToken(Global.getUserInfo());
                        return;
                    } else {
                        this.detail.loadingDialog.dismiss();
                        return;
                    }
                } else {
                    // Only a non-2xx reply reaches this branch. A transport error goes to
                    // onFailure instead.
                    Log.e("ApartmentApp", "ProblemAtEndPoint");
                    this.detail.loadingDialog.dismiss();
                    return;
                }
            case 1:
                if (res.isSuccessful()) {
                    chatResponse = (ChatResponse) res.body();
                    if (chatResponse != null) {
                        this.detail.pendingCount = chatResponse.getStatus();
                        // Only a new chat replaces chatId, so the activity then holds the id the
                        // server reported for it.
                        if (chatResponse.isNew()) {
                            this.detail.chatId = String.valueOf(chatResponse.getChatId());
                        }
                        this.detail.dispatchRequest("getChatDetail");
                        this.detail.messageInput.setText("");
                        this.detail.attachBar.setVisibility(View.GONE);
                        this.detail.isGalleryImage = false;
                        this.detail.attachedUri = null;
                        // Unlike kind 0, this branch leaves isLoading unchanged.
                        this.detail.loadingDialog.dismiss();
                        return;
                    } else if (this.detail.pendingCount == 200) {
                        Global.requestAuthToken(Global.getUserInfo());
                        return;
                    } else {
                        this.detail.loadingDialog.dismiss();
                        return;
                    }
                }
                Log.e("ApartmentApp", "ProblemAtEndPoint");
                this.detail.loadingDialog.dismiss();
                return;
            // Handles kind 2 and any other value in the same way as kind 0.
            default:
                if (res.isSuccessful()) {
                    chatResponse = (ChatResponse) res.body();
                    if (chatResponse != null) {
                        this.detail.pendingCount = chatResponse.getStatus();
                        this.detail.dispatchRequest("getChatDetail");
                        this.detail.messageInput.setText("");
                        this.detail.attachBar.setVisibility(View.GONE);
                        this.detail.isGalleryImage = false;
                        this.detail.attachedUri = null;
                        this.detail.isLoading = false;
                        this.detail.loadingDialog.dismiss();
                        return;
                    } else if (this.detail.pendingCount == 200) {
                        Global.requestAuthToken(Global.getUserInfo());
                        return;
                    } else {
                        this.detail.loadingDialog.dismiss();
                        return;
                    }
                }
                Log.e("ApartmentApp", "ProblemAtEndPoint");
                this.detail.loadingDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        // Every kind logs the failure the same way and dismisses the loading dialog.
        switch (this.kind) {
            // Only kind 0 also shows a short error_server toast.
            case 0:
                HelperView.logError("onFailure ||| ", t);
                this.detail.loadingDialog.dismiss();
                Toast.makeText(this.detail.getApplicationContext(), this.detail.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                HelperView.logError("onFailure ||| ", t);
                this.detail.loadingDialog.dismiss();
                return;
            default:
                HelperView.logError("onFailure ||| ", t);
                this.detail.loadingDialog.dismiss();
                return;
        }
    }
}
