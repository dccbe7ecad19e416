/*
 * Binds Transaction records into expandable transfer rows. Each row shows an operation line and
 * icon chosen by the numeric type, a Persian date with weekday, a party line, an amount, up to two
 * receipt thumbnails loaded through Glide, and edit and delete buttons whose listeners depend on
 * type and status. Two static helpers open the image dialog and a non-cancelable delete
 * confirmation through the adapter's activity. The item list, activity and currency suffix are
 * public fields with no constructor, so they must be set before rows bind. Expansion state lives
 * on each Transaction, so recycled holders redraw it from the model.
 */
package apartment.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import app.dialog.InvoiceImageDialog;
import app.persian.PersianCalendar;
import app.persian.PersianEditText;
import app.ui.TransferListFragment;
import com.bumptech.glide.Glide;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.helper.HelperView;
import views.LayoutInflater2;
import listeners.DialogDismissListener;
import model.Transaction;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import text.ChargeTextBuilder;
import util.AppUtils;
import util.DateParts;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class TurnoverAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Transaction entries; must be non-null before getItemCount runs.
     */
    public ArrayList items;
    /**
     * Used as the context for resources, Glide and dialogs, and cast to ActDashboard to open the
     * image dialog.
     */
    public androidx.appcompat.app.AppCompatActivity activity;
    /**
     * Set by openDetailsDialog: the left path when both paths are given, otherwise empty.
     */
    public String cachedImage;
    public TransferListFragment provider;
    /**
     * Added straight after each formatted amount, with no space between them.
     */
    public String currencySuffix;

    /**
     * Opens the two-image dialog. With both paths given, the left one is cached. With only one,
     * the other slot and the cache are empty. With neither, nothing opens.
     */
    public static void openDetailsDialog(TurnoverAdapter adapter, String rightImgPath, String leftImgPath) {
        androidx.appcompat.app.AppCompatActivity activity = adapter.activity;
        if (rightImgPath != null && leftImgPath != null) {
            adapter.cachedImage = leftImgPath;
            FragmentManager fm = ((ActDashboard) activity).getSupportFragmentManager();
            InvoiceImageDialog newFragment = InvoiceImageDialog.newInstance(rightImgPath, leftImgPath);
            newFragment.show(fm, "fragment_dialog_image");
        } else if (rightImgPath != null) {
            // The chained assignment empties both the cache and the local, so the dialog gets the
            // right path and an empty second slot.
            leftImgPath = adapter.cachedImage = "";
            FragmentManager fm = ((ActDashboard) (activity)).getSupportFragmentManager();
            InvoiceImageDialog newFragment = InvoiceImageDialog.newInstance(rightImgPath, leftImgPath);
            newFragment.show(fm, "fragment_dialog_image");
        } else if (leftImgPath != null) {
            // Argument order is swapped here, so a lone left image still goes into the dialog's
            // first slot.
            rightImgPath = adapter.cachedImage = "";
            FragmentManager fm = ((ActDashboard) (activity)).getSupportFragmentManager();
            InvoiceImageDialog newFragment = InvoiceImageDialog.newInstance(leftImgPath, rightImgPath);
            newFragment.show(fm, "fragment_dialog_image");
        }

    }

    /**
     * Confirmation reuses the logout dialog layout with yes/no and delete texts. It cannot be
     * cancelled by back or outside touch, so only its two buttons close it. Confirm hands the
     * dialog and every id and amount to RadioGroupClickListener with code 3; cancel uses
     * DialogDismissListener with code 14.
     */
    public static void showDeleteDialog(TurnoverAdapter adapter, String transferId, String sourceId, String targetId, String amount, String recordId) {
        Context context = adapter.activity;
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        // The window is sized only after setContentView has given the dialog its content.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        Button confirm = dialog.findViewById(R.id.dialog_btn_logout);
        Button cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView title = dialog.findViewById(R.id.dialog_logout_tv_title);
        confirm.setText(context.getResources().getString(R.string.userSuit_yes));
        cancel.setText(context.getResources().getString(R.string.userSuit_no));
        title.setText(context.getResources().getString(R.string.transfer_delete_yes_no));
        confirm.setOnClickListener(new RadioGroupClickListener(adapter, dialog, recordId, transferId, sourceId, targetId, amount, 3));
        cancel.setOnClickListener(new DialogDismissListener(dialog, 14));
        dialog.show();
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater2.inflate(parent, R.layout.view_transfers, parent, false);

        // Only the views the bind step touches are stored on the holder.
        DocumentViewHolder vh = new DocumentViewHolder(v);
        vh.line1 = v.findViewById(R.id.view_line2);
        vh.main = v.findViewById(R.id.turnover__line);
        vh.footer = v.findViewById(R.id.turnover__rel_main);
        vh.bodyFooter = v.findViewById(R.id.view_turnover_sub_rel_footer);
        RelativeLayout body = v.findViewById(R.id.turnover__rel_body);
        vh.iv = v.findViewById(R.id.turnover__img_logo);
        vh.pictureIV = v.findViewById(R.id.turnover__img_arrow);
        vh.edit = v.findViewById(R.id.view_transfer_img_edit);
        vh.delete = v.findViewById(R.id.view_transfer_img_delete);
        vh.tvComment = v.findViewById(R.id.turnover_sub_tv_comment);
        vh.tvReceipment = v.findViewById(R.id.view_turnover_receiptment);
        vh.tvRecDate = v.findViewById(R.id.view_turnover_rec_date);
        vh.tvPrice = v.findViewById(R.id.view_turnover_cash_price);
        vh.tvOprType = v.findViewById(R.id.view_turnover_cash_opreationType);
        vh.tvID = v.findViewById(R.id.view_turnover_id);
        vh.imgDetals = v.findViewById(R.id.turnover_sub_img_details);
        vh.imgDetals2 = v.findViewById(R.id.turnover_sub_img_details2);
        ImageView arrowView = v.findViewById(R.id.bill_payment_data_img_arrow);
        vh.progress1 = v.findViewById(R.id.turnover_img_1_progress);
        vh.progress2 = v.findViewById(R.id.turnover_img_2_progress);
        return vh;
    }


    @Override
    public final void onBindViewHolder(final androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolders, int position) {
        final DocumentViewHolder holder = (DocumentViewHolder) viewHolders;
        final String currency = currencySuffix;
        final androidx.appcompat.app.AppCompatActivity context = activity;

        final Transaction dataModel = (Transaction) items.get(position);
        holder.tvID.setText(dataModel.id);

        // The numeric type picks the icon and operation text below; the later checks compare
        // dataModel.type as a string.
        int type = AppUtils.toInt(dataModel.type);
        String nameSupplier = "";
        String trackingNumber = "";

        // Types 1, 3 and 7 keep this plus-wallet icon; type 2 gets minus, 4 payment, 5 receipt,
        // and any other value the not-settled icon.
        int imageResource = R.mipmap.ic_wallet_dark_plus;

        switch (type) {
            case 1:
                // Operation text is the title plus " - " and any name, e.g. type 4 with title A
                // and account B gives "A - B"; a type 1 row with no supplier ends in " - ".
                trackingNumber = dataModel.operationTitle + " - ";
                if (dataModel.supplierName != null)
                    trackingNumber += dataModel.supplierName;
                break;
            case 2:
                trackingNumber = dataModel.operationTitle;
                imageResource = R.mipmap.ic_wallet_dark_minus;
                break;
            case 4: {
                imageResource = R.mipmap.ic_payment;
                trackingNumber = dataModel.operationTitle + " - " + dataModel.accountTitle;
                break;
            }
            case 5: {
                imageResource = R.mipmap.ic_receipment;
                trackingNumber = dataModel.operationTitle + " - " + dataModel.accountTitle;
                break;
            }
            case 3:
                trackingNumber = dataModel.operationTitle;
                break;
            case 7:
                if (dataModel.supplierName != null)
                    nameSupplier = dataModel.supplierName;
                // A null supplier leaves nameSupplier empty, giving "title - ". Only this case
                // sets nameSupplier, so the fallback used for types 2 and 3 below is always empty.
                trackingNumber += dataModel.operationTitle + " - " + nameSupplier;
                break;
            default:
                imageResource = R.mipmap.ic_not_settled;
                break;
        }
        holder.tvOprType.setText(trackingNumber);
        // Defaults to now, so a null or empty date string also shows today's date.
        Date myDate = new Date();
        @SuppressLint("SimpleDateFormat")
        DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            if (dataModel.date != null && !dataModel.date.equals(""))
                myDate = dateFormat2.parse(dataModel.date);
        } catch (ParseException e) {
            // an unparsable date falls back to the current date
        }

        // Persian date as year/month/day followed by the weekday name
        StringBuilder dateText = new StringBuilder();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(myDate);
        // Gregorian year, Calendar's zero-based month and day go into the Persian conversion; one
        // is added to the returned month before display.
        DateParts persianDate = PersianCalendar.convertDate(new DateParts(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), 3));
        String year = ChargeTextBuilder.build(persianDate.year, "", new StringBuilder());
        int month = persianDate.month + 1;
        dateText.append(year + "/" + month + "/" + ChargeTextBuilder.build(persianDate.day, "", new StringBuilder())).append(" ");
        Calendar weekCalendar = Calendar.getInstance();
        weekCalendar.setTime(myDate);
        String weekDay;
        // Each of Calendar's seven DAY_OF_WEEK values maps to one fixed weekday name; any other
        // value leaves it empty.
        switch (weekCalendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                weekDay = "\u06cc\u06a9\u0634\u0646\u0628\u0647";
                break;
            case 2:
                weekDay = "\u062f\u0648\u0634\u0646\u0628\u0647";
                break;
            case 3:
                weekDay = "\u0633\u0647 \u0634\u0646\u0628\u0647";
                break;
            case 4:
                weekDay = "\u0686\u0647\u0627\u0631\u0634\u0646\u0628\u0647";
                break;
            case 5:
                weekDay = "\u067e\u0646\u062c \u0634\u0646\u0628\u0647";
                break;
            case 6:
                weekDay = "\u062c\u0645\u0639\u0647";
                break;
            case 7:
                weekDay = "\u0634\u0646\u0628\u0647";
                break;
            default:
                weekDay = "";
                break;
        }
        HelperView.showAppended(dateText, weekDay, holder.tvRecDate);

        // Only a null comment gets the noComment text; an empty one shows as empty.
        holder.tvComment.setText(dataModel.comment == null ? context.getResources().getString(R.string.noComment) : dataModel.comment);


        // Types 2 and 3 use the outcome or income template filled with partyName, or the empty
        // nameSupplier when it is null.
        if ((dataModel.type.equals("2") || dataModel.type.equals("3"))) {
            String temp;
            if (dataModel.type.equals("2")) {
                temp = context.getString(R.string.turnover_Outcome_title);
            } else {
                temp = context.getString(R.string.turnover_Income_title);
            }
            holder.tvReceipment.setText(String.format(temp, dataModel.partyName != null ? dataModel.partyName : nameSupplier));
        } else {
            // Made visible explicitly; types 1 and 4 use the from-account template, all others the
            // to-account one, both with receiverName or else accountName.
            holder.tvReceipment.setVisibility(View.VISIBLE);
            String temp;

            if (dataModel.type.equals("1") || dataModel.type.equals("4")) {
                temp = context.getString(R.string.turnover_receipment_account_from);
                holder.tvReceipment.setText(String.format(temp, dataModel.receiverName != null ? dataModel.receiverName : dataModel.accountName));
            } else {
                temp = context.getString(R.string.turnover_receipment_account_to);
                holder.tvReceipment.setText(String.format(temp, dataModel.receiverName != null ? dataModel.receiverName : dataModel.accountName));
            }
        }


        // Types 2 and 5 show the debit amount, and the same two types get the red line below; all
        // others show credit and green.
        if (dataModel.type.equals("2") || dataModel.type.equals("5")) {
            holder.tvPrice.setText(PersianEditText.formatThousands(dataModel.debitAmount) + currency);
        } else {
            holder.tvPrice.setText(PersianEditText.formatThousands(dataModel.creditAmount) + currency);
        }


        final DiskCacheStrategy cacheStrategy = DiskCacheStrategy.AUTOMATIC;
        // A non-empty URL shows the spinner and loads a 100x100 thumbnail with a cross-fade,
        // automatic disk caching and the no_image placeholder, with an ImageLoadCallback of kind 0
        // as listener.
        if (dataModel.firstImageUrl != null && !dataModel.firstImageUrl.isEmpty()) {
            holder.progress1.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataModel.firstImageUrl).override(100, 100).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(cacheStrategy).placeholder(R.drawable.no_image).listener(new ImageLoadCallback(holder, 0)).into(holder.imgDetals);
        } else {
            // Clearing cancels any Glide request still bound to this recycled view, so an earlier
            // row's image cannot arrive late; then the placeholder is set and the spinner hidden.
            Glide.with(context).clear(holder.imgDetals);
            holder.progress1.setVisibility(View.GONE);
            HelperView.setImage(context, R.drawable.no_image, holder.imgDetals);
        }


        // Second image follows the same steps, with kind 1 and progress2.
        if (dataModel.secondImageUrl != null && !dataModel.secondImageUrl.isEmpty()) {
            holder.progress2.setVisibility(View.VISIBLE);
            Glide.with(context).load(dataModel.secondImageUrl).override(100, 100).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(cacheStrategy).placeholder(R.drawable.no_image).listener(new ImageLoadCallback(holder, 1)).into(holder.imgDetals2);
        } else {
            Glide.with(context).clear(holder.imgDetals2);
            holder.progress2.setVisibility(View.GONE);
            HelperView.setImage(context, R.drawable.no_image, holder.imgDetals2);
        }
        // Both thumbnails get click listeners, codes 4 and 5, even when they show only the
        // placeholder.
        holder.imgDetals.setOnClickListener(new DashboardItemClickListener(this, dataModel, 4));
        holder.imgDetals2.setOnClickListener(new DashboardItemClickListener(this, dataModel, 5));


        Drawable drawable = context.getResources().getDrawable(imageResource);
        int colorID = R.color.green_line;
        if (dataModel.type.equals("2") || dataModel.type.equals("5"))
            colorID = R.color.red_line;

        holder.main.setBackgroundColor(context.getResources().getColor(colorID));


        holder.iv.setImageDrawable(drawable);
        // Expanded rows show the footer body and line with the arrow at 90 degrees; collapsed rows
        // hide them and turn it to -90.
        if (dataModel.expanded) {
            holder.bodyFooter.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.pictureIV.setRotation(90);
        } else {
            holder.bodyFooter.setVisibility(View.GONE);
            holder.line1.setVisibility(View.GONE);
            holder.pictureIV.setRotation(-90);
        }

        // The footer gets a ClickActionListener built with this holder, the model, code 10 and
        // false.
        ClickActionListener actionListener = new ClickActionListener(holder, dataModel, 10, false);
        holder.footer.setOnClickListener(actionListener);
        // Every row first gets its own edit and delete listeners. Type 1 rows with status "1" then
        // get a dimmed, disabled delete button, and the other types their own listeners.
        holder.delete.setAlpha(1f);
        // Reset first, because a recycled holder may still carry the dimmed, disabled delete of a
        // type 1 status "1" row; setting a click listener below also makes the view clickable
        // again.
        holder.delete.setEnabled(true);
        holder.edit.setOnClickListener(new DashboardItemClickListener(this, dataModel, 2));
        holder.delete.setOnClickListener(new DashboardItemClickListener(this, dataModel, 3));
        // Codes 2 and 3 remain only on type 1 rows with status "1", whose delete is disabled;
        // other type 1 rows get 6 and 7, type 4 gets EditBlockedClickListener 0 and 1 without the
        // model, and all others 0 and 1.
        if ((type == 1)) {
            if (dataModel.getStatus().equals("1")) {

                holder.delete.setAlpha((float) 0.4);
                holder.delete.setEnabled(false);
                holder.delete.setClickable(false);
            } else {
                holder.edit.setOnClickListener(new DashboardItemClickListener(this, dataModel, 6));
                holder.delete.setOnClickListener(new DashboardItemClickListener(this, dataModel, 7));
            }
        } else if (type == 4) {
            holder.edit.setOnClickListener(new EditBlockedClickListener(this, 0));
            holder.delete.setOnClickListener(new EditBlockedClickListener(this, 1));
        } else {
            holder.edit.setOnClickListener(new DashboardItemClickListener(this, dataModel, 0));
            holder.delete.setOnClickListener(new DashboardItemClickListener(this, dataModel, 1));
        }
    }

    @Override
    public final int getItemCount() {
        // Throws if items was never assigned.
        return items.size();
    }

}
