/*
 * Binds a list of ModelMessage items to message cards and opens a detail dialog when a card is
 * tapped. onBindViewHolder fills the row in four steps: it resolves the title, text, date and
 * sender, each with a fallback string for empty values, then sets the icons, loads the attachment
 * image and finally attaches the click listener. The click handler records the message as shown
 * through HelperCache, and only then shows DialogFragmentMessageDetails on the ActDashboard that
 * owns the list. The text fields below are shared by every row, so each bind and each click
 * overwrites them.
 */
package com.cyviza.apartment.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentMessageDetails;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelMessage;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterMessage extends RecyclerView.Adapter<AdapterMessage.MainHolder> {
    private List<ModelMessage> messages;
    private Context context;

    /**
     * Scratch values shared by all rows rather than held per row. A bind or a click must set each
     * one before reading it, because it may still hold another row's value.
     */
    String title = "";
    String date = "";
    String role = "";
    String description = "";
    String file = "";
    String Link = "";
    /**
     * Used only in the click handler to mark a message as shown and read it back.
     */
    private HelperCache helperCache = new HelperCache();


    /**
     * The context is typed ActDashboard here because showDialogMessageDetails casts it back to
     * ActDashboard to get its fragment manager.
     */
    public AdapterMessage(List<ModelMessage> messages, ActDashboard context, Realm mRealm) {
        this.messages = messages;
        this.context = context;
        this.mRealm = mRealm;
    }

    private final Realm mRealm;

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, @SuppressLint("RecyclerView") final int position) {
        final ModelMessage modelMessage = messages.get(position);


        // An empty title falls back to the noName string; unlike the other fields, null is not
        // checked here.
        if (modelMessage.getTitle().equals("")) {
            title = Global.appContext.getResources().getString(R.string.noName);
        } else {
            title = modelMessage.getTitle();
        }

        if (modelMessage.getMessage() == null || modelMessage.getMessage().equals("")) {
            description = Global.appContext.getResources().getString(R.string.noName);
        } else {
            description = modelMessage.getMessage();
        }

        // A null or empty send date shows noName, and so does a date that fails to parse.
        if (modelMessage.getSendDate() == null || modelMessage.getSendDate().equals("")) {
            date = Global.appContext.getResources().getString(R.string.noName);

        } else {

            final DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // Parse the send date and show it as a Jalali date with hour and minute
            {
                Date allDate = new Date();
                try {
                    allDate = df.parse(modelMessage.getSendDate());
                    // For example, "2020-03-21 09:05:00" gives the Jalali date from getDate
                    // followed by "9:5", since hours and minutes are appended as plain ints with
                    // no padding.
                    date = getDate(allDate) + " " + allDate.getHours() + ":" + allDate.getMinutes();
                } catch (ParseException e) {
                    e.printStackTrace();
                    date = Global.appContext.getResources().getString(R.string.noName);
                }
            }


        }

        // Sender codes "1" and "2" both show the system role text, with the user-role icon and the
        // monitor icon respectively. Any other non-empty value shows the other role text with the
        // monitor icon, and an empty sender clears the icon.
        if (modelMessage.getMessageBy() == null || modelMessage.getMessageBy().equals("")) {
            role = Global.appContext.getResources().getString(R.string.noName);
            mainHolder.message_view_img_sender.setImageDrawable(null);
        } else {
            role = modelMessage.getMessageBy();
            if (role.equals(String.valueOf(1))) {
                role = Global.appContext.getResources().getString(R.string.fragment_message_role_system);
                mainHolder.message_view_img_sender.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_user_role));
            } else if (role.equals(String.valueOf(2))) {
                role = Global.appContext.getResources().getString(R.string.fragment_message_role_system);
                mainHolder.message_view_img_sender.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_monitor));
            } else {
                role = Global.appContext.getResources().getString(R.string.fragment_message_role_apartemana);
                mainHolder.message_view_img_sender.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_monitor));
            }
        }

        // Only an explicit true shows the dark (read) icon; null and false both show the envelope.
        if (messages.get(position).getShow() != null) {
            if (messages.get(position).getShow()) {
                mainHolder.view_message_img_message.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_message_dark));
            } else
                mainHolder.view_message_img_message.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_envelope));
        } else {
            mainHolder.view_message_img_message.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_envelope));
        }
        mainHolder.view_message_tv_title.setText(title);
        mainHolder.view_message_tv_description.setText(description);
        mainHolder.message_view_tv_date.setText(date);
        mainHolder.message_view_tv_role.setText(role);

        // The attachment is loaded into the logo view with the launcher icon as placeholder and
        // all disk caching enabled.
        Glide.with(this.context).load(modelMessage.getFile())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_launcher)
                .into(mainHolder.view_message_img_logo);

        // The paperclip icon is shown only when the message has a non-empty file.
        if (modelMessage.getFile() == null || modelMessage.getFile().equals("")) {
            mainHolder.img_attach.setVisibility(View.GONE);
        } else {
            mainHolder.img_attach.setVisibility(View.VISIBLE);
        }


        // Reloads the raw fields from this row's message, because the shared fields may hold
        // another row's values by the time of the click.
        mainHolder.cardview_message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                title = modelMessage.getTitle();
                description = modelMessage.getMessage();
                role = modelMessage.getMessageBy();
                file = modelMessage.getFile();
                Link = modelMessage.getLink();
                if (modelMessage.getFile() == null || modelMessage.getFile().equals("")) {
                    file = "";
                } else {
                    file = modelMessage.getFile();
                }
                helperCache.getMessage(modelMessage.getMessageID());
                // The dialog opens only when the cache update reports success. Otherwise a
                // snackbar is shown on the clicked row's view.
                Boolean boo = helperCache.uppdateMessageIsShow(modelMessage.getMessageID(), true);
                if (boo) {
                    // The date is read back from the row's TextView, so the dialog gets the
                    // formatted Jalali string rather than the raw send date; the image argument is
                    // always empty.
                    showDialogMessageDetails(title, description, role, mainHolder.message_view_tv_date.getText().toString(), "", file, Link);
                    mainHolder.view_message_img_message.setImageDrawable(Global.appContext.getResources().getDrawable(R.mipmap.ic_message_dark));
                    // Updating the model keeps the dark icon in place when this row is rebound
                    // later.
                    modelMessage.setShow(true);
                } else
                    Snackbar.make(view, "مشکل در ذخیره اطلاعات پیام", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();

                helperCache.getMessage(modelMessage.getMessageID());

            }
        });
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_message, viewGroup, false);
        return new MainHolder(v);
    }

    /**
     * Plain view holder that looks up each child view of view_message by id once, when the row is
     * created.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        protected TextView view_message_tv_title;
        protected TextView message_view_tv_date;
        protected TextView message_view_tv_role;
        protected TextView view_message_tv_description;
        protected CardView cardview_message;
        protected ImageView view_message_img_message;
        protected ImageView view_message_img_logo;
        protected ImageView message_view_img_sender;
        protected ImageView img_attach;

        public MainHolder(View v) {
            super(v);
            view_message_tv_title = (TextView) v.findViewById(R.id.view_message_tv_title);
            message_view_tv_date = (TextView) v.findViewById(R.id.message_view_tv_date);
            message_view_tv_role = (TextView) v.findViewById(R.id.message_view_tv_role);
            view_message_tv_description = (TextView) v.findViewById(R.id.view_message_tv_description);
            cardview_message = (CardView) v.findViewById(R.id.cardview_message);
            view_message_img_message = (ImageView) v.findViewById(R.id.view_message_img_message);
            view_message_img_logo = (ImageView) v.findViewById(R.id.view_message_img_logo);
            message_view_img_sender = (ImageView) v.findViewById(R.id.message_view_img_sender);
            img_attach = (ImageView) v.findViewById(R.id.img_attach);

        }
    }

    /**
     * Converts a Gregorian date to a "year/month/day" Jalali string. The Calendar month passed in
     * is zero-based, which is why one is added to the Jalali month before it is printed.
     */
    private String getDate(Date CreateOnDate) {

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(CreateOnDate);
        JalaliCalendar.YearMonthDate yearMonthDate = new JalaliCalendar.YearMonthDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        JalaliCalendar.YearMonthDate JalaliDate = JalaliCalendar.gregorianToJalali(yearMonthDate);
        String year = JalaliDate.getYear() + "";
        // A Jalali month index of 0 is shown as 1.
        String month = JalaliDate.getMonth() + 1 + "";
        String day = JalaliDate.getDate() + "";
        return year + "/" + month + "/" + day;
    }

    /**
     * Shows the detail dialog on the dashboard's fragment manager under the tag "add message".
     */
    private void showDialogMessageDetails(String title, String description, String sended_from, String date, String image, String file, String Link) {
        FragmentManager fm = ((ActDashboard) context).getSupportFragmentManager();
        DialogFragmentMessageDetails DialogFragmentSenderMessageDetails = new DialogFragmentMessageDetails();
        DialogFragmentSenderMessageDetails.newInstance(title, description, sended_from, date, image, file, Link);
        DialogFragmentSenderMessageDetails.show(fm, "add message");

    }


}
