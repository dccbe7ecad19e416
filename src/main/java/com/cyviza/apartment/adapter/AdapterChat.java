/*
 * Shows the user's chat conversations as a list. For each row it picks the avatar and name from
 * either the sender or the "sent" fields, depending on whether getCreatedByMe is "0". It also
 * shows the last message, an unseen-count badge and the creation date. Tapping a row starts
 * ActChatDetail, carrying the chat ids, names and images as intent extras.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.Api.RetroGetUserChatData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActChatDetail;

import java.util.List;

public class AdapterChat extends RecyclerView.Adapter<AdapterChat.MainHolder> {

    List<RetroGetUserChatData> modelChats;


    private Activity context;
    private View itemView;
    /**
     * Stored from the constructor. The click handler reads "userMobile" from the activity's launch
     * intent instead of this field.
     */
    private String userMobile = "";

    public AdapterChat(List<RetroGetUserChatData> modelChats, Activity context,String userMobile) {


        this.modelChats = modelChats;
        this.context = context;
        this.userMobile = userMobile;
    }

    @Override
    public int getItemCount() {
        return modelChats.size();
    }


    @Override
    public void onBindViewHolder(final MainHolder mainHolder,
                                 final int position) {

        final RetroGetUserChatData modelChat = modelChats.get(position);


        // A getCreatedByMe value of "0" selects the sender's image and name; any other value
        // selects the "sent" ones. The same rule is applied to the targetName and targetAvatar
        // extras, so the detail screen matches the row.
        Glide.with(context).load(modelChat.getCreatedByMe().equals("0")? modelChat.getSenderProfileImage(): modelChat.getSentProfileImage()).into(mainHolder.imageViewUserAvatar);
        mainHolder.textviewUserName.setText(modelChat.getCreatedByMe().equals("0")?modelChat.getSenderName():modelChat.getSentFirstName());

        mainHolder.textviewlastmessage.setText(modelChat.getLastChat());


        // Visibility is set in both branches because recycled rows may still hold the previous
        // item's state.
        if (modelChat.getNotSeenChat() == 0) {


            mainHolder.textNotSeenView.setVisibility(View.GONE);
        } else {

            mainHolder.textNotSeenView.setVisibility(View.VISIBLE);
            // Appending "" turns the int into text. Without it, setText(int) would treat the count
            // as a resource id.
            mainHolder.textNotSeenView.setText(modelChat.getNotSeenChat() + "");

        }

        mainHolder.textviewtime.setText(modelChat.getCreateDate());


        // The listener is rebuilt on each bind and captures this row's modelChat, so a recycled
        // row opens the chat it currently shows.
        mainHolder.rel_chat_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent openActChat = new Intent(context, ActChatDetail.class);
                openActChat.putExtra("chat_id", modelChat.getChatID());
                openActChat.putExtra("current_user",context.getIntent().getStringExtra("userMobile"));
                openActChat.putExtra("senderName",modelChat.getSenderName());
                openActChat.putExtra("targetID", modelChat.getTargetID());
                openActChat.putExtra("targetName", modelChat.getCreatedByMe().equals("0")?modelChat.getSenderName():modelChat.getSentFirstName());
                openActChat.putExtra("senderID", modelChat.getSenderID());
                openActChat.putExtra("targetAvatar",modelChat.getCreatedByMe().equals("0")? modelChat.getSenderProfileImage(): modelChat.getSentProfileImage());
                openActChat.putExtra("senderProfileImage", modelChat.getSenderProfileImage());
                openActChat.putExtra("createdByMe", modelChat.getCreatedByMe());
                context.startActivity(openActChat);


            }
        });

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Overwritten on every create. Each holder keeps its own view reference, so rows do not
        // depend on this field later.
        itemView = LayoutInflater.from(viewGroup.getContext()).
                inflate(R.layout.view_chat, viewGroup, false);

        return new MainHolder(itemView);
    }

    public static class MainHolder extends RecyclerView.ViewHolder {

        protected TextView textviewlastmessage;
        protected TextView textviewUserName;
        protected TextView textviewtime;
        protected TextView textNotSeenView;
        protected ImageView imageViewUserAvatar;
        protected RelativeLayout rel_chat_item;



        public MainHolder(View view) {
            super(view);

            textviewlastmessage = (TextView) view.findViewById(R.id.messageText);
            textviewUserName = (TextView) view.findViewById(R.id.displayNameText);
            textviewtime = (TextView) view.findViewById(R.id.timeText);
            textNotSeenView = (TextView) view.findViewById(R.id.notSeenView);

             imageViewUserAvatar = (ImageView) view.findViewById(R.id.userProfileImage);

            rel_chat_item = (RelativeLayout) view.findViewById(R.id.rel_chat_item);
        }
    }

}
