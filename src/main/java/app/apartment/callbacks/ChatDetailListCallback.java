/*
 * Loads a chat's messages into ActChatDetail's list, and also listens to a network-error dialog. A
 * successful reply with a body stores its status and message list on the activity. It then
 * attaches a new MultiTypeAdapter and a vertical LinearLayoutManager and scrolls to the last
 * message. Retry dismisses the dialog and dispatches "getUserChat" again. The settings action
 * opens Wi-Fi settings.
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Dialog;
import android.content.Intent;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cyviza.apartment.Api.ChatResponse;
import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.Global;

import apartment.ui.MultiTypeAdapter;
import dialogs.NetworkDialogListener;

public final class ChatDetailListCallback implements NetworkDialogListener, Callback {
    public final ActChatDetail detail;

    public ChatDetailListCallback(ActChatDetail activity) {
        this.detail = activity;
    }

    @Override
    public void onOpenSettings(Dialog dialog) {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        this.detail.startActivity(intent);
    }

    @Override
    public void onResponse(Call call, Response res) {
        if (res.isSuccessful()) {
            ChatResponse chatResponse = (ChatResponse) res.body();
            if (chatResponse != null) {
                this.detail.pendingCount = chatResponse.getStatus();
                this.detail.messages = chatResponse.getChatData();
                // A new adapter is built for each reply, so the list content is replaced in full
                // rather than updated.
                MultiTypeAdapter chatDetailAdapter = new MultiTypeAdapter(0);
                chatDetailAdapter.extra = this.detail.messages;
                chatDetailAdapter.activity = this.detail;
                this.detail.messageList.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this.detail);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                this.detail.messageList.setLayoutManager(layoutManager);
                this.detail.messageList.setAdapter(chatDetailAdapter);
                // size minus one is the index of the newest message; for example, 12 messages
                // scroll to index 11.
                this.detail.messageList.scrollToPosition(this.detail.messages.size() - 1);
                return;
            } else if (this.detail.pendingCount == 200) {
                Global.requestAuthToken(Global.getUserInfo());
                return;
            } else {
                return;
            }
        }
        // This callback has no loading dialog to close, so a non-2xx reply is only logged.
        Log.e("ApartmentApp", "ProblemAtEndPoint");
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        HelperView.logError("onFailure ||| ", t);
    }

    @Override
    public void onRetry(Dialog dialog) {
        dialog.dismiss();
        this.detail.dispatchRequest("getUserChat");
    }
}
