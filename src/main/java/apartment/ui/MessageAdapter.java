/*
 * Shows message items as cards in a RecyclerView. onCreateViewHolder inflates view_message and
 * looks up each child view once into a MessageViewHolder. onBindViewHolder reads the MessageItem
 * at the position and turns its title, description, date and role code into display text, falling
 * back to noName for missing values. It also picks the read and sender icons, loads the item's
 * image url into the logo with Glide and sets a click listener on the card. The string fields are
 * scratch storage shared by every bind, so they only ever hold the last bound row.
 */
package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.apartment.callbacks.MultiActionClickListener;
import app.persian.PersianCalendar;
import app.gms.holder.MultiTypeHolder;
import model.MessageItem;
import text.ChargeTextBuilder;
import util.DateParts;
import views.LayoutInflater2;

public final class MessageAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Dashboard activity passed in by the constructor; Glide uses it as the owner of the logo
     * image requests.
     */
    public final ActDashboard transform_property_box;
    public final io.realm.Realm description_hbox;
    /**
     * Scratch text for title, role and description; each bind assigns these before setting them on
     * the views.
     */
    public String string1 = "";
    public String string2 = "";
    public String string3 = "";
    public String description = "";
    /**
     * Scratch text for the timestamp shown in date_tv, rewritten on every bind.
     */
    public String editTextValue = "";
    public String extra = "";
    /**
     * Backing list of MessageItem objects, kept as given; its size is the item count and each
     * element is cast to MessageItem when bound.
     */
    public final List expense_type_text;
    public final MultiTypeHolder helper = new MultiTypeHolder(19);

    /**
     * Whatever their names, the parameters are, in order, the item list, the dashboard activity
     * and the Realm instance.
     */
    public MessageAdapter(ArrayList expense_type_label, ActDashboard description_hbox,
    io.realm.Realm string1) {
        this.expense_type_text = expense_type_label;
        this.transform_property_box = description_hbox;
        this.description_hbox = string1;
    }

    @Override
    public final int getItemCount() {
        return this.expense_type_text.size();
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, since RecyclerView attaches the row itself.
        View v = LayoutInflater2.inflate(parent, R.layout.view_message, parent, false);
        MessageViewHolder holder = new MessageViewHolder(v);
        holder.title_tv = (TextView) v.findViewById(R.id.view_message_tv_title);
        holder.date_tv = (TextView) v.findViewById(R.id.message_view_tv_date);
        holder.role = (TextView) v.findViewById(R.id.message_view_tv_role);
        holder.description_tv = (TextView) v.findViewById(R.id.view_message_tv_description);
        holder.cardView = (CardView) v.findViewById(R.id.cardview_message);
        holder.message = (ImageView) v.findViewById(R.id.view_message_img_message);
        holder.logo = (ImageView) v.findViewById(R.id.view_message_img_logo);
        holder.img_sender = (ImageView) v.findViewById(R.id.message_view_img_sender);
        holder.attach_img_message = (ImageView) v.findViewById(R.id.img_attach);
        return holder;
    }


    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder2, final int position) {


        MessageViewHolder holder = (MessageViewHolder) holder2;
        ImageView messageImg = holder.message;
        ImageView img_sender = holder.img_sender;
        final MessageItem item =
                (MessageItem) expense_type_text.get(position);

        // title is compared with equals, so it must not be null; an empty title shows the noName
        // text.
        if (item.title.equals("")) {
            string1 = Global.appContext.getResources().getString(R.string.noName);
        } else {
            string1 = item.title;
        }
        if (item.description != null && !item.description.equals("")) {
            string3 = item.description;
        } else {
            string3 = Global.appContext.getResources().getString(R.string.noName);
        }
        if (item.dateString != null && !item.dateString.equals("")) {
            // The pattern must match the item's dateString exactly, or parse throws and the
            // placeholder text is shown.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            try {
                Date date = sdf.parse(item.dateString);
                // Hours and minutes are appended as plain ints without zero padding, so a time of
                // 14:05 shows as "14:5" after the date part.
                editTextValue = formatDate(date)
                        + " " + date.getHours() + ":" + date.getMinutes();
            } catch (ParseException e) {
                e.printStackTrace();
                editTextValue = Global.appContext.getResources().getString(R.string.noName);
            }


        } else {
            editTextValue = Global.appContext.getResources().getString(R.string.noName);

        }

        // Codes "1" and "2" both show the system role text but get different sender icons. Any
        // other non-empty code shows the apartemana role text with the monitor icon. A null or
        // empty code sets no sender icon, so the view keeps the image it already has.
        if (item.roleCode != null && !item.roleCode.equals("")) {
            string2 = item.roleCode;
            if (string2.equals(String.valueOf(1))) {

                string2 = Global.appContext.getResources().getString(R.string.fragment_message_role_system);
                HelperView.setImage(Global.appContext, R.mipmap.ic_user_role,
                        img_sender);
            } else if (string2.equals(String.valueOf(2))) {
                string2 = Global.appContext.getResources().getString(R.string.fragment_message_role_system);
                HelperView.setImage(Global.appContext, R.mipmap.ic_monitor,
                        img_sender);
            } else {
                string2 = Global.appContext.getResources().getString(R.string.fragment_message_role_apartemana);
                HelperView.setImage(Global.appContext, R.mipmap.ic_monitor,
                        img_sender);
            }
        } else {
            string2 = Global.appContext.getResources().getString(R.string.noName);

        }


        // read is a Boolean object, so it is checked for null before unboxing.
        if (((MessageItem) expense_type_text.get(position)).read != null
                && ((MessageItem) expense_type_text.get(position)).read) {
            // Read messages get the dark message icon; unread messages and those with a null flag
            // get the envelope.
            HelperView.setImage(Global.appContext,
                    R.mipmap.ic_message_dark, messageImg);
        } else {
            HelperView.setImage(Global.appContext, R.mipmap.ic_envelope,
                    messageImg);
        }

        final TextView title = holder.title_tv;
        final ImageView attach_message = holder.attach_img_message;
        title.setText(string1);
        holder.description_tv.setText(string3);
        holder.date_tv.setText(editTextValue);
        holder.role.setText(string2);
        ((com.bumptech.glide.RequestBuilder) ((com.bumptech.glide.RequestBuilder) com.bumptech.glide.Glide
                .with(transform_property_box).load(item.getImageUrl())
                .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC)).placeholder(R.mipmap.ic_launcher))
                .into(holder.logo);
        // The same image url drives the logo above, which shows ic_launcher as a placeholder while
        // loading. It also drives the attachment icon, which is GONE when the url is null or
        // empty.
        if (item.getImageUrl() != null
                && !item.getImageUrl().equals("")) {
            attach_message.setVisibility(View.VISIBLE);
        } else {
            attach_message.setVisibility(View.GONE);
        }


        // A new listener is made on every bind so it holds this row's item and holder; the code 2
        // selects its behaviour.
        holder.cardView.setOnClickListener(new MultiActionClickListener(this, item, holder, 2));

    }

    /**
     * Takes the year, the zero-based month and the day from a Calendar in the default time zone,
     * and passes them with 3 to PersianCalendar.persianToGregorian. One is added to the returned
     * month for display. Year and day go through ChargeTextBuilder.build with an empty string,
     * while the month is appended as a plain number, so a result with month index 6 prints "/7/"
     * between the built year and day.
     */
    public static String formatDate(Date date) {

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);


        DateParts persianDate = PersianCalendar.persianToGregorian(new DateParts(
                cal.get(Calendar.YEAR),
                cal.get(Calendar.MONTH),
                cal.get(Calendar.DAY_OF_MONTH),
                3));

        int year = persianDate.year;
        int month = persianDate.month + 1;
        int day = persianDate.day;

        return ChargeTextBuilder.build(year, "", new StringBuilder()) + "/" + month + "/"
                + ChargeTextBuilder.build(day, "", new StringBuilder());

    }
}
