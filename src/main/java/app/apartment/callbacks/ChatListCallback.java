/*
 * Fills ActChatList's search field with the accounts from the chat-user request and closes the
 * activity's loading dialog on every path. The adapter gets the account list as filteredItems and
 * a separate list with the same accounts as items. Item clicks go to an ItemClickListener built
 * from this callback, kind 1 and the reply. As a network-dialog listener, it opens Wi-Fi settings
 * or retries through loadData("getUserChat").
 */
package app.apartment.callbacks;

import com.cyviza.apartment.helper.HelperView;
import retrofit2.Response;
import retrofit2.Callback;
import retrofit2.Call;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.cyviza.apartment.Api.ChatResponse;
import com.cyviza.apartment.activity.ActChatList;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import apartment.ui.FilterableUserAdapter;
import dialogs.NetworkDialogListener;
import ui.ItemClickListener;

public final class ChatListCallback implements Callback, NetworkDialogListener {
    public final ActChatList chatList;

    public ChatListCallback(ActChatList activity) {
        this.chatList = activity;
    }

    @Override
    public void onOpenSettings(Dialog dialog) {
        Intent intent = new Intent("android.settings.WIFI_SETTINGS");
        this.chatList.startActivity(intent);
    }

    @Override
    public void onResponse(Call call, Response res) {
        if (res.isSuccessful()) {
            ChatResponse chatResponse = (ChatResponse) res.body();
            if (chatResponse != null) {
                this.chatList.userCount = chatResponse.getStatus();
                Context context = this.chatList.getApplicationContext();
                ArrayList userItems = chatResponse.getAccounts();
                FilterableUserAdapter adapter = new FilterableUserAdapter();
                adapter.context = context;
                adapter.filteredItems = userItems;
                // items is a new list filled with the same accounts, so changes to filteredItems
                // do not change items.
                adapter.items = new ArrayList<>();
                ((ArrayList) adapter.items).addAll(userItems);
                this.chatList.searchInput.setAdapter(adapter);
                this.chatList.searchInput.setOnItemClickListener(new ItemClickListener(this, 1, chatResponse));
                this.chatList.loadingDialog.dismiss();
            } else {
                // userCount holds the previous reply's status. Unlike the chat detail callbacks,
                // this branch still dismisses the dialog after requesting a token.
                if (this.chatList.userCount == 200) {
                    Global.requestAuthToken(Global.getUserInfo());
                }
                this.chatList.loadingDialog.dismiss();
            }
        } else {
            Log.e("ApartmentApp", "ProblemAtEndPoint");
            this.chatList.loadingDialog.dismiss();
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        HelperView.logError("onFailure ||| ", t);
        this.chatList.loadingDialog.dismiss();
    }

    @Override
    public void onRetry(Dialog dialog) {
        dialog.dismiss();
        this.chatList.loadData("getUserChat");
    }
}
