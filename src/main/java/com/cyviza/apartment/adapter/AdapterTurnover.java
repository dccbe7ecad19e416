/*
 * Turns a list of ModelTurnover records into expandable transaction rows in a RecyclerView. Each
 * row shows the record id, the remaining amount with a currency label, the settle date converted
 * to the Jalali calendar, a description line, a price, up to two thumbnails loaded by Glide, and a
 * green or red marker. The description, price and marker are all chosen from the operation type
 * string. Tapping a row toggles its footer and writes the open flag back into the model, so a
 * recycled holder shows the right state when it is bound again. Tapping the first thumbnail passes
 * both image URLs through calcImg to showDialogImage, which needs the context to be an
 * ActDashboard.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentImageInvoiceDetails;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelTurnover;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterTurnover extends RecyclerView.Adapter<AdapterTurnover.MainHolder> {
    /**
     * The caller's list is held by reference, so items come straight from it, and changes made to
     * it must be followed by a notify call.
     */
    ArrayList<ModelTurnover> modelTurnovers;
    /**
     * Used for string and drawable resources, for Glide requests and, in showDialogImage, cast to
     * ActDashboard.
     */
    Context mContext;
    /**
     * Written by calcImg with the URLs most recently sent to the image dialog.
     */
    private String imageUrl1 = "";
    private String imageUrl2 = "";
    /**
     * Read once in the constructor, so a later change to the currency preference appears only in a
     * new adapter.
     */
    String Currency = "";

    public AdapterTurnover(ArrayList<ModelTurnover> modelTurnovers, Activity context) {
        this.modelTurnovers = modelTurnovers;
        this.mContext = context;
        // Falls back to the CToman string resource when the "ShPCurrency" preference has not been
        // stored.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView adds the row to the parent itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_turnover_cash, parent, false);
        MainHolder vh = new MainHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(final MainHolder holder, int position) {

        // Declared final so the click listeners below can capture this item as it was at bind
        // time.
        final ModelTurnover modelTurnover = modelTurnovers.get(position);
        holder.view_turnover_transaction_id.setText(modelTurnover.getTurnoverID());
        // The remaining amount gets digit separators, a space, then the currency label.
        String amount = EditText_DigitSeperator.GetMoneyFormat(modelTurnover.getRemainAmount()) + " " + Currency;
        holder.view_turnover_cash_amount.setText(amount);
        // Starts as the current time, which is what gets shown if the settle date cannot be
        // parsed.
        Date date2 = new Date();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            date2 = format.parse(modelTurnover.getSettleDate());
        } catch (ParseException e) {

        }
        // getDate turns the parsed date into a year/month/day Jalali string, which is placed into
        // the receipt date template.
        holder.view_turnover_create_date.setText(String.format(mContext.getString(R.string.turnover_receipment_date), getDate(date2)));
        holder.view_turnover_info.setText(modelTurnover.getDescription() == null ? "" : modelTurnover.getDescription());
        // Types "2" and "3" describe the entry by its category title rather than by a resident's
        // name.
        if (modelTurnover.getOperationType().equals("2") || modelTurnover.getOperationType().equals("3")) {
            String CatTitle = modelTurnover.getCatTitle() == null ? "" : modelTurnover.getCatTitle();
            if (modelTurnover.getOperationType().equals("-1")) {
                CatTitle = modelTurnover.getWhy() == null ? "" : modelTurnover.getWhy();
            }
            String why = modelTurnover.getOperationType().equals("1") ? " - " + modelTurnover.getWhy() : "";
            holder.view_turnover_cash_operationType.setText(modelTurnover.getOpType() + why);
            // Type "2" uses the expense template and type "3" the income template, each filled
            // with the category title.
            holder.view_turnover_receiptment.setText(String.format(mContext.getString(modelTurnover.getOperationType().equals("2") ? R.string.fragment_turnover_adapter_expesne_type : R.string.fragment_turnover_adapter_income_type), CatTitle));
        } else {
            holder.view_turnover_receiptment.setVisibility(View.VISIBLE);
            // Only type "1" appends " - " and the why text, so an op type "A" with why "B" shows
            // "A - B".
            String why = modelTurnover.getOperationType().equals("1") ? " - " + modelTurnover.getWhy() : "";
            holder.view_turnover_cash_operationType.setText(modelTurnover.getOpType() + why);
            // Role "1" builds the party text from the saken template and name, and role "2" from
            // the malek template and name. Types "1" and "4" wrap it in the "from" template; every
            // other type uses "to".
            if (modelTurnover.getRole().equals("1")) {
                if (modelTurnover.getOperationType().equals("1") || modelTurnover.getOperationType().equals("4"))
                    holder.view_turnover_receiptment.setText(String.format(mContext.getString(R.string.turnover_receipment_account_from), String.format(mContext.getString(R.string.turnover_receipment_saken), modelTurnover.getTitle(), modelTurnover.getSakenName())));
                else
                    holder.view_turnover_receiptment.setText(String.format(mContext.getString(R.string.turnover_receipment_account_to), String.format(mContext.getString(R.string.turnover_receipment_saken), modelTurnover.getTitle(), modelTurnover.getSakenName())));

            } else if (modelTurnover.getRole().equals("2")) {
                if (modelTurnover.getOperationType().equals("1") || modelTurnover.getOperationType().equals("4"))
                    holder.view_turnover_receiptment.setText(String.format(mContext.getString(R.string.turnover_receipment_account_from), String.format(mContext.getString(R.string.turnover_receipment_malek), modelTurnover.getTitle(), modelTurnover.getMalekName())));
                else
                    holder.view_turnover_receiptment.setText(String.format(mContext.getString(R.string.turnover_receipment_account_to), String.format(mContext.getString(R.string.turnover_receipment_malek), modelTurnover.getTitle(), modelTurnover.getMalekName())));
            }

        }
        // Types "2" and "5" count as outgoing and show the out price; every other type shows the
        // in price, with the currency label added directly.
        if (modelTurnover.getOperationType().equals("2") || modelTurnover.getOperationType().equals("5")) {
            holder.view_turnover_cash_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelTurnover.getOutPrice()) + Currency);
        } else {
            holder.view_turnover_cash_price.setText(EditText_DigitSeperator.GetMoneyFormat(modelTurnover.getInPrice()) + Currency);
        }
        // A null or empty URL skips loading; otherwise a spinner is shown until the load either
        // finishes or fails.
        if (modelTurnover.getImage() != null && !modelTurnover.getImage().isEmpty()) {
            holder.turnover_img_1_progress.setVisibility(View.VISIBLE);
            // Decodes a 100 by 100 thumbnail, caches both the source and the resized result on
            // disk, and cross-fades it in over the no_image placeholder.
            Glide.with(mContext).load(modelTurnover.getImage())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.turnover_img_1_progress.setVisibility(View.GONE);
                            // Returning false leaves Glide's default failure handling in place;
                            // the listener only hides the spinner.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.turnover_img_1_progress.setVisibility(View.GONE);
                            // Returning false lets Glide put the loaded drawable into the view
                            // itself.
                            return false;
                        }
                    })
                    .into(holder.malek_invoice_sub_img_details);
        } else {
            // Clearing cancels any load still running for the item this holder showed before, so a
            // late result cannot land on this row. The no_image drawable is then set.
            Glide.with(mContext).clear(holder.malek_invoice_sub_img_details);
            holder.turnover_img_1_progress.setVisibility(View.GONE);
            holder.malek_invoice_sub_img_details.setImageDrawable(mContext.getResources().getDrawable(R.drawable.no_image));
        }
        // The second thumbnail is visible only while a second URL exists and is hidden otherwise,
        // whereas the first always shows either an image or the placeholder.
        if (modelTurnover.getImage2() != null && !modelTurnover.getImage2().isEmpty()) {
            holder.malek_invoice_sub_img_details2.setVisibility(View.VISIBLE);
            holder.turnover_img_2_progress.setVisibility(View.VISIBLE);
            Glide.with(mContext).load(modelTurnover.getImage2())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .override(100, 100)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.no_image)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            holder.turnover_img_2_progress.setVisibility(View.GONE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            holder.turnover_img_2_progress.setVisibility(View.GONE);
                            return false;
                        }
                    })
                    .into(holder.malek_invoice_sub_img_details2);
        } else {
            Glide.with(mContext).clear(holder.malek_invoice_sub_img_details2);
            holder.turnover_img_2_progress.setVisibility(View.GONE);
            holder.malek_invoice_sub_img_details2.setVisibility(View.GONE);
        }

        // Only the first thumbnail opens the dialog, and it hands over both of the item's URLs.
        holder.malek_invoice_sub_img_details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calcImg(modelTurnover.getImage(), modelTurnover.getImage2());
            }
        });
        // Types other than "2" and "5" get the plus wallet icon and a green bar; those two get the
        // minus icon and a red bar.
        Drawable img = !modelTurnover.getOperationType().equals("2") && !modelTurnover.getOperationType().equals("5") ? mContext.getResources().getDrawable(R.mipmap.ic_wallet_dark_plus) : mContext.getResources().getDrawable(R.mipmap.ic_wallet_dark_minus);
        int r;
        if ((!modelTurnover.getOperationType().equals("2")) && (!modelTurnover.getOperationType().equals("5"))) {
            r = R.color.green_line;
        } else {
            r = R.color.red_line;
        }
        holder.turnover__line_color.setBackgroundColor(mContext.getResources().getColor(r));
        holder.turnover__img_logo.setImageDrawable(img);
        // The expanded state is restored from the model because holders are reused for other rows.
        // The arrow is rotated 90 when open and -90 when closed.
        if (modelTurnover.isOpen()) {
            holder.view_turnover_sub_rel_footer.setVisibility(View.VISIBLE);
            holder.turnover__line.setVisibility(View.VISIBLE);
            holder.turnover__img_arrow.setRotation(90f);
        } else {
            holder.view_turnover_sub_rel_footer.setVisibility(View.GONE);
            holder.turnover__line.setVisibility(View.GONE);
            holder.turnover__img_arrow.setRotation(-90f);

        }
        holder.turnover__rel_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Which way to toggle is decided by the footer's current visibility, and the model
                // is updated so the state survives rebinding.
                if (holder.view_turnover_sub_rel_footer.getVisibility() == View.VISIBLE) {
                    holder.view_turnover_sub_rel_footer.setVisibility(View.GONE);
                    holder.turnover__line.setVisibility(View.GONE);
                    modelTurnover.setOpen(false);
                    holder.turnover__img_arrow.setRotation(-90f);
                } else {
                    holder.view_turnover_sub_rel_footer.setVisibility(View.VISIBLE);
                    holder.turnover__line.setVisibility(View.VISIBLE);
                    holder.turnover__img_arrow.setRotation(90f);
                    modelTurnover.setOpen(true);
                }
            }
        });
    }

    /**
     * When both URLs are non-null, both are passed and remembered. When only one is non-null, it
     * goes first and the second argument is empty. When both are null, no dialog opens.
     */
    private void calcImg(String s1, String s2) {
        // Only null is tested, so an empty string counts as a URL and is passed on as it is.
        if (s1 != null && s2 != null) {
            imageUrl1 = s1;
            imageUrl2 = s2;
            showDialogImage(s1, s2);
        } else if (s1 != null) {
            imageUrl1 = s1;
            imageUrl2 = "";
            showDialogImage(s1, imageUrl2);
        } else if (s2 != null) {
            imageUrl1 = s2;
            imageUrl2 = "";
            showDialogImage(s2, imageUrl2);
        }
    }

    private void showDialogImage(String s1, String s2) {
        // The cast throws ClassCastException if the adapter was built with any Activity other than
        // ActDashboard.
        FragmentManager fm = ((ActDashboard) mContext).getSupportFragmentManager();
        DialogFragmentImageInvoiceDetails fragment = DialogFragmentImageInvoiceDetails.newInstance(s1, s2);
        fragment.show(fm, "fragment_dialog_image");
    }

    @Override
    public int getItemCount() {
        // Tracks the shared list's size directly.
        return modelTurnovers.size();
    }

    /**
     * Looks up each child view once per inflated row so later binds don't have to search again.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        RelativeLayout turnover__rel_main, view_turnover_sub_rel_footer, turnover__rel_body;
        ImageView turnover__img_logo, turnover__img_arrow;
        LinearLayout turnover__line, turnover__line_color;
        TextView view_turnover_create_date, view_turnover_info, view_turnover_receiptment, view_turnover_cash_amount, view_turnover_cash_price, view_turnover_cash_operationType, view_turnover_transaction_id;
        protected ImageView malek_invoice_sub_img_details, malek_invoice_sub_img_details2;
        protected ProgressBar turnover_img_1_progress, turnover_img_2_progress;

        public MainHolder(View v) {
            super(v);
            // Field names and ids are swapped here: turnover__line holds view_line2, which is
            // toggled with the footer, while turnover__line_color holds the view with id
            // turnover__line, which takes the green or red colour.
            turnover__line = (LinearLayout) v.findViewById(R.id.view_line2);
            turnover__line_color = (LinearLayout) v.findViewById(R.id.turnover__line);
            turnover__rel_main = (RelativeLayout) v.findViewById(R.id.turnover__rel_main);
            view_turnover_sub_rel_footer = (RelativeLayout) v.findViewById(R.id.view_turnover_sub_rel_footer);
            turnover__rel_body = (RelativeLayout) v.findViewById(R.id.turnover__rel_body);
            turnover__img_logo = (ImageView) v.findViewById(R.id.turnover__img_logo);
            turnover__img_arrow = (ImageView) v.findViewById(R.id.turnover__img_arrow);
            // The layout id is spelled opreationType.
            view_turnover_cash_operationType = (TextView) v.findViewById(R.id.view_turnover_cash_opreationType);
            view_turnover_create_date = (TextView) v.findViewById(R.id.view_turnover_settleDate);
            view_turnover_info = (TextView) v.findViewById(R.id.turnover_sub_tv_comment);
            malek_invoice_sub_img_details = (ImageView) v.findViewById(R.id.turnover_sub_img_details);
            malek_invoice_sub_img_details2 = (ImageView) v.findViewById(R.id.turnover_sub_img_details2);
            view_turnover_receiptment = (TextView) v.findViewById(R.id.view_turnover_receiptment);
            view_turnover_cash_amount = (TextView) v.findViewById(R.id.view_turnover_cash_amount);
            view_turnover_cash_price = (TextView) v.findViewById(R.id.view_turnover_cash_price);
            view_turnover_transaction_id = (TextView) v.findViewById(R.id.view_turnover_id);
            turnover_img_1_progress = (ProgressBar) v.findViewById(R.id.turnover_img_1_progress);
            turnover_img_2_progress = (ProgressBar) v.findViewById(R.id.turnover_img_2_progress);


        }
    }

    /**
     * Reads the date in the device's default time zone and sends Calendar's zero-based month into
     * the conversion unchanged. One is added to the month that comes back, and no part is
     * zero-padded, so a returned month of 0 prints as "/1/".
     */
    public String getDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        JalaliCalendar.YearMonthDate yearMonthDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
        String res = "";
        res = res + yearMonthDate.getYear();
        res = res + "/" + (yearMonthDate.getMonth() + 1);
        res = res + "/" + yearMonthDate.getDate();

        return res;
    }
}
