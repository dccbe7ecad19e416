/*
 * Item click listener whose behaviour depends on kind. Kind 0 forwards the clicked position to a
 * dialog's OnClickListener and then dismisses the dialog unless keepOpenOnClick is set. Any other
 * kind opens ActChatDetail for the account at the clicked position, passing its name, id and
 * avatar and the current user's mobile as extras, and clears the search box before starting it.
 */
package ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.apartment.callbacks.ChatListCallback;

import com.cyviza.apartment.Api.ChatAccount;
import com.cyviza.apartment.Api.ChatResponse;
import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.ActChatList;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Object owner;
    public final Object data;

    public ItemClickListener(Object owner, int kind, Object data) {
        this.kind = kind;
        this.owner = owner;
        this.data = data;
    }

    public final void onItemClick(AdapterView adapterView, View view, int i, long id) {
        switch (this.kind) {
            case 0:
                DialogParams params = ((DialogParams) this.owner);
                DialogInterface.OnClickListener clickListener = params.onClickListener;
                AlertParams alertParams = (AlertParams) this.data;
                // The AlertParams' dialog is passed as the DialogInterface, with the clicked
                // position as the item index.
                clickListener.onClick(alertParams.dialog, i);
                if (!params.keepOpenOnClick) {
                    alertParams.dialog.dismiss();
                    return;
                }
                return;
            default:
                ChatListCallback callback = (ChatListCallback) this.owner;
                ActChatList chatListCallback = callback.chatList;
                Intent intent = new Intent(chatListCallback.getApplicationContext(), ActChatDetail.class);
                ChatResponse chatResponse = (ChatResponse) this.data;
                ((ChatAccount) chatResponse.getAccounts().get(i)).getClass();
                // On this path "chat_id" is always "0" and "createdByMe" always "1", and senderID
                // and current_user both carry userMobile.
                intent.putExtra("chat_id", "0");
                intent.putExtra("current_user", chatListCallback.userMobile);
                intent.putExtra("targetName", ((ChatAccount) chatResponse.getAccounts().get(i)).getName());
                intent.putExtra("targetID", ((ChatAccount) chatResponse.getAccounts().get(i)).getId());
                intent.putExtra("senderID", chatListCallback.userMobile);
                intent.putExtra("targetAvatar", ((ChatAccount) chatResponse.getAccounts().get(i)).getAvatar());
                intent.putExtra("createdByMe", "1");
                chatListCallback.searchInput.setText("");
                chatListCallback.startActivity(intent);
                return;
        }
    }
}
