/*
 * Handles one pick from a chat message's popup by reading the picked row's label and matching it
 * against the edit and delete strings. The activity comes from the adapter, and the message from
 * the adapter's extra list. Edit fills the activity's input and sets isLoading and retryCount.
 * Delete opens a yes/no dialog and calls destroyChatDetail only on yes, then requests
 * getChatDetail. Any other label does nothing, and the popup is dismissed in every case.
 */
package tasks;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.ChatMessage;
import com.cyviza.apartment.Api.ChatResponse;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.Global;

import java.util.List;

import apartment.ui.MultiTypeAdapter;
import apartment.ui.PopupItemClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Runs the chat message popup's choice after the click: the row's label picks edit, which puts
 * the message into the input for the next send to replace, or delete, which asks and then removes
 * the message and reloads the chat.
 */
public final class ItemRunnable implements Runnable {
    public final PopupItemClickListener listener;
    public final View row;
    public final int kind;

    public ItemRunnable(PopupItemClickListener listener, View row, int kind, boolean unused) {
        this.listener = listener;
        this.row = row;
        this.kind = kind;
    }

    @Override
    public void run() {
        MultiTypeAdapter adapter = listener.data;
        final ActChatDetail activity = (ActChatDetail) adapter.activity;
        // listener.googleMaps is used as the position of the clicked message in the adapter's
        // extra list.
        ChatMessage message = (ChatMessage) ((List) adapter.extra).get(listener.googleMaps);
        String label = ((TextView) row.findViewById(R.id.tvLabel)).getText().toString();
        // The row text must equal the localized string exactly for a branch to run.
        if (label.equals(activity.getString(R.string.sm_edit))) {
            activity.messageInput.setText(message.getMessage());
            // isLoading becomes true and retryCount takes the chat detail id of the message being
            // edited.
            activity.isLoading = true;
            activity.retryCount = message.getChatDetailId();
        } else if (label.equals(activity.getString(R.string.sm_delete))) {
            // The id is copied into a final local so the click listener below can capture it.
            final int id = message.getChatDetailId();
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Not cancelable, so back or an outside tap cannot close it; only yes or no does.
            dialog.setCancelable(false);
            // The logout dialog layout is reused; its title and both buttons are rewritten below
            // for the delete question.
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            Button yes = (Button) dialog.findViewById(R.id.dialog_btn_logout);
            Button no = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
            ((TextView) dialog.findViewById(R.id.dialog_logout_tv_title)).setText(activity.getString(R.string.chat_delete_yes_no));
            yes.setText(activity.getString(R.string.userSuit_yes));
            no.setText(activity.getString(R.string.userSuit_no));
            yes.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog is dismissed before the request is sent. Any server reply, even
                    // an error status, reloads the chat; only a failed call shows the error toast.
                    Global.tokenRetrofit.create(ApartmentApi.class).destroyChatDetail(id).enqueue(new Callback<ChatResponse>() {
                        @Override
                        public void onResponse(Call<ChatResponse> call, Response<ChatResponse> response) {
                            activity.dispatchRequest("getChatDetail");
                        }

                        @Override
                        public void onFailure(Call<ChatResponse> call, Throwable t) {
                            Toast.makeText(activity.getApplicationContext(), activity.getString(R.string.error_server), Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
        ((ListPopupWindow) adapter.host).dismiss();
    }
}
