/*
 * Shows transaction records as RecyclerView rows, each with a bill-type icon, labelled text lines,
 * an optional network image and a collapsible footer. onCreateViewHolder inflates the row layout,
 * and MainHolder binds its views through ButterKnife. onBindViewHolder then fills those views from
 * the record at the given position and turns the stored creation time into a Jalali date through
 * getDate. Expanded rows are remembered in an identity set keyed by record, so the state follows
 * the record when holders are recycled. Tapping the image passes its URL through calcImg to
 * showDialogImage, which needs the activity to be an ActDashboard.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentImageInvoiceDetails;
import com.cyviza.apartment.helper.CustomImageView;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelTransactionsData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

public class AdapterTransData extends RecyclerView.Adapter<AdapterTransData.MainHolder> {
    /**
     * Read by position on every bind and never copied, so any change to this list must be followed
     * by the matching notify call before the rows update.
     */
    private List<ModelTransactionsData> modelTransactionsDatas;
    private Activity activity;

    /**
     * The last URL handed to the image dialog; calcImg writes it.
     */
    private String imageUrl1 = "";

    /**
     * Membership is decided by identity, not equals. Two equal but distinct record objects expand
     * separately, and replacing the list with fresh objects collapses every row.
     */
    private final Set<ModelTransactionsData> expandedItems = Collections.newSetFromMap(new IdentityHashMap<ModelTransactionsData, Boolean>());

    /**
     * Holds only the most recently inflated row; each onCreateViewHolder call overwrites it.
     */
    private View itemView;

    public AdapterTransData(List<ModelTransactionsData> modelTransactionsDatas, Activity activity) {
        this.modelTransactionsDatas = modelTransactionsDatas;
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return modelTransactionsDatas.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHolder mainHolder, int position) {
        final ModelTransactionsData modelTransactionsData = modelTransactionsDatas.get(position);
        // If parsing fails, dt keeps this value, the current moment, so the row shows today's date
        // instead of failing.
        Date dt = new Date();
        // Only the date part of the parsed value reaches getDate, so the time fields matter only
        // in that the whole string must parse.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            dt = df.parse(modelTransactionsData.getCreateDate());
        } catch (ParseException ex) {

        }
        mainHolder.viewTransDataTvTitle.setText(modelTransactionsData.getBillType());
        mainHolder.viewTransDataTvSBillID.setText(activity.getString(R.string.Fragment_MyTransactionsList_BillID) + modelTransactionsData.getBillID());
        mainHolder.viewTransDataTvbillPay.setText(activity.getString(R.string.Fragment_MyTransactionsList_BillPayment) + modelTransactionsData.getPaymentID());
        // Integer division truncates, so a stored amount of 12345 shows as 1234 before
        // GetMoneyFormat adds digit separators.
        int amount = Integer.valueOf(modelTransactionsData.getAmount()) / 10;
        mainHolder.viewTransDataTvAmount.setText(activity.getString(R.string.Fragment_MyTransactionsList_BillAmount) + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(amount)) + " تومان");
        mainHolder.viewTransDataTvFullName.setText(activity.getString(R.string.Fragment_MyTransactionsList_BillPayer) + modelTransactionsData.getFullName());
        mainHolder.viewTransDataTvDate.setText(activity.getString(R.string.Fragment_MyTransactionsList_BillDate) + getDate(dt));
        mainHolder.viewTransDataTvNumber.setText(activity.getString(R.string.Fragment_MyTransactionsList_BillInvoice) + modelTransactionsData.getTransactionID());
        mainHolder.malek_invoice_sub_tv_comment_title.setText(activity.getString(R.string.Fragment_MyTransactionsList_BillDes) + " " + modelTransactionsData.getDescription());

        // load image
        {
            // Resetting the image first keeps a recycled holder from showing the previous record's
            // image while the new one loads.
            mainHolder.malek_invoice_sub_img_details.setImageResource(R.drawable.no_image);
            if (modelTransactionsData.getImageUrl() != null && !modelTransactionsData.getImageUrl().equals("")) {
                mainHolder.invoice_sub_img_1_progress.setVisibility(View.VISIBLE);
                // The progress bar is made visible before the request starts and is handed to the
                // listener attached to that request.
                Glide.with(activity).load(modelTransactionsData.getImageUrl()).listener(new apartment.ui.ProgressLoadCallback(mainHolder.invoice_sub_img_1_progress)).into(mainHolder.malek_invoice_sub_img_details);
            } else {
                // Clearing cancels any request still pending for this view, so a late load started
                // for an earlier record cannot replace the placeholder.
                Glide.with(activity).clear(mainHolder.malek_invoice_sub_img_details);
                mainHolder.invoice_sub_img_1_progress.setVisibility(View.GONE);
                mainHolder.malek_invoice_sub_img_details.setImageDrawable(activity.getResources().getDrawable(R.drawable.no_image));
            }

            // The listener is set on every bind so that it captures the current record. A null URL
            // is ignored in calcImg.
            mainHolder.malek_invoice_sub_img_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    calcImg(modelTransactionsData.getImageUrl());
                }
            });
        }

        // Switching on a String throws NullPointerException if getBillType() is null. Any type not
        // listed clears image_Payment.
        switch (modelTransactionsData.getBillType()) {
            // Labels must match exactly, with no trimming, so an extra space or a different
            // spelling falls through to default.
            case "قبض عوارض شهرداری":
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_shahrdari));
                break;
            case "قبض برق":
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_bargh));
                break;
            case "قبض گاز":
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_gas));
                break;
            case "قبض آب":
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_aab));
                break;
            case "قبض تلفن ثابت":
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                break;
            case "قبض تلفن همراه":
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_hamrah));
                break;
            case "قبض مالیات":
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_maliyati));
                break;
            default:
                mainHolder.image_Payment.setImageDrawable(null);
                break;
        }

        // Each bind restores the footers and the arrow from the set, because the holder may last
        // have shown another record in another state.
        boolean expanded = expandedItems.contains(modelTransactionsData);
        mainHolder.viewTransDataTvrel_footer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        mainHolder.bill_payment_data_sub_ll_footer.setVisibility(expanded ? View.VISIBLE : View.GONE);
        mainHolder.viewTransDataTvbtnimgArrow.setRotation(expanded ? 90 : -90);

        // Both footers toggle together, and the expanded state is kept per item in expandedItems.
        // The arrow is at -90 degrees when collapsed and 90 when expanded.
        mainHolder.viewTransDataTvbtnSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toggle reads the footer's visibility rather than the set. Bind sets both
                // from the set, so the two agree.
                if (mainHolder.viewTransDataTvrel_footer.getVisibility() == View.VISIBLE) {
                    expandedItems.remove(modelTransactionsData);
                    mainHolder.viewTransDataTvrel_footer.setVisibility(View.GONE);
                    mainHolder.bill_payment_data_sub_ll_footer.setVisibility(View.GONE);
                    mainHolder.viewTransDataTvbtnimgArrow.setRotation(-90);
                } else {
                    expandedItems.add(modelTransactionsData);
                    mainHolder.viewTransDataTvrel_footer.setVisibility(View.VISIBLE);
                    mainHolder.bill_payment_data_sub_ll_footer.setVisibility(View.VISIBLE);
                    mainHolder.viewTransDataTvbtnimgArrow.setRotation(90);
                }
            }
        });
    }

    /**
     * Converts the date's Gregorian year, month and day to Jalali and formats them as
     * year/month/day, with no zero padding on single-digit months or days.
     */
    public String getDate(Date date) {
        String output;
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        // Calendar.MONTH is zero-based and is passed in unchanged; one is added to the returned
        // month only when the text is built below.
        JalaliCalendar.YearMonthDate date2 = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)));

        output = date2.getYear() + "";
        output += "/" + (date2.getMonth() + 1);
        output += "/" + date2.getDate();

        return output;
    }

    /**
     * Stores the URL and opens the dialog only when the URL is non-null; an empty string still
     * opens it.
     */
    private void calcImg(String url) {
        if (url != null) {
            if (url != null) {
                imageUrl1 = url;
                showDialogImage(url);
            }
        }

    }

    private void showDialogImage(String url) {
        // The cast throws ClassCastException if the adapter was built with any other activity.
        FragmentManager fm = ((ActDashboard) activity).getSupportFragmentManager();
        // The second argument is passed as an empty string. The tag below lets the fragment
        // manager find the shown dialog.
        DialogFragmentImageInvoiceDetails editNameDialogFragment = DialogFragmentImageInvoiceDetails.newInstance(url, "");
        editNameDialogFragment.show(fm, "fragment_dialog_image");
    }


    /**
     * Maps numeric bill codes to icons. Codes 4 and 5 share one icon, and any code without a case,
     * such as 7, leaves the current image unchanged.
     */
    private void setBillTypeImage(int type, MainHolder mainHolder) {
        switch (type) {
            case 1:
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_aab));
                break;
            case 2:
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_bargh));
                break;
            case 3:
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_gas));
                break;
            case 4:
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                break;
            case 5:
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                break;
            case 6:
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_shahrdari));
                break;
            case 8:
                mainHolder.image_Payment.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_maliyati));
                break;
        }
    }

    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating against the parent without attaching gives the row the parent's layout params,
        // and RecyclerView attaches the row itself.
        itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_transaction, viewGroup, false);

        return new MainHolder(itemView);
    }

    /**
     * These labels begin with a space, unlike those in onBindViewHolder, so only strings with that
     * exact leading space set an icon. Any other string leaves the image unchanged, and a null
     * Type throws NullPointerException.
     */
    private void setBillTypeImage(String Type, ImageView image) {
        switch (Type) {
            case " قبض تلفن ثابت":
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                break;
            case " قبض عوارض شهرداری":
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_shahrdari));
                break;
            case " قبض برق":
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_bargh));
                break;
            case " قبض گاز":
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_gas));
                break;
            case " قبض آب":
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_aab));
                break;
            case " قبض تلفن همراه":
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                break;
            case " قبض مالیات":
                image.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_ghabz_maliyati));
                break;
        }
    }

    /**
     * Holds one row's views. ButterKnife.bind fills the annotated fields through
     * AdapterTransData$MainHolder_ViewBinding, which throws if any of these ids is missing from
     * the row view.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.malek_invoice_sub_rel_footer)
        RelativeLayout malek_invoice_sub_rel_footer;
        @BindView(R.id.invoice_sub_img_1_progress)
        ProgressBar invoice_sub_img_1_progress;
        @BindView(R.id.malek_invoice_sub_img_details)
        CustomImageView malek_invoice_sub_img_details;
        @BindView(R.id.bill_payment_data_img_logo)
        ImageView image_Payment;
        @BindView(R.id.malek_invoice_sub_tv_comment_title)
        TextView malek_invoice_sub_tv_comment_title;
        @BindView(R.id.bill_payment_data_tv_title)
        TextView viewTransDataTvTitle;
        @BindView(R.id.txt_TransAction_BillID)
        TextView viewTransDataTvSBillID;
        @BindView(R.id.txt_TransAction_PayID)
        TextView viewTransDataTvbillPay;
        @BindView(R.id.txt_TransAction_Amount)
        TextView viewTransDataTvAmount;
        @BindView(R.id.txt_TransAction_Date)
        TextView viewTransDataTvDate;
        @BindView(R.id.txt_TransAction_FullName)
        TextView viewTransDataTvFullName;
        @BindView(R.id.txt_TransAction_Number)
        TextView viewTransDataTvNumber;
        @BindView(R.id.bill_payment_data_btn_slide)
        Button viewTransDataTvbtnSlide;
        @BindView(R.id.bill_payment_data_img_arrow)
        ImageView viewTransDataTvbtnimgArrow;
        @BindView(R.id.Bill_Payment_Data_rel_footer)
        RelativeLayout viewTransDataTvrel_footer;
        @BindView(R.id.bill_payment_data_sub_ll_footer)
        LinearLayout bill_payment_data_sub_ll_footer;

        public MainHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
