/*
 * Shows a user's payment transactions as expandable cards. onBindViewHolder formats the invoice
 * date as a Jalali date and builds the title from either the bill fields or the charge fields. It
 * then divides the amount by 10 and picks an icon. Each card's expanded state lives in its
 * ModelMyTransactionsData through isOpen and setOpen, so a recycled row is restored from the model
 * rather than from the view.
 */
package com.cyviza.apartment.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyviza.apartment.R;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelMyTransactionsData;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AdapterMyTransactions extends RecyclerView.Adapter<AdapterMyTransactions.MainHolder> {

    /**
     * The list is held by reference, so changes to it are seen on the next bind.
     */
    private List<ModelMyTransactionsData> modelTransactionsDatas;
    private View itemView;
    private Activity activity;

    public AdapterMyTransactions(List<ModelMyTransactionsData> modelTransactionsDatas, Activity activity)
    {
        this.modelTransactionsDatas = modelTransactionsDatas;
        this.activity = activity;
    }


    @Override
    public int getItemCount() {
        return modelTransactionsDatas.size();
    }

    /**
     * Same Gregorian-to-Jalali formatting as in the message adapter: the zero-based Calendar month
     * goes in, and the Jalali month is printed plus one.
     */
    public String getDate(Date CreateOnDate) {

        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(CreateOnDate);
        JalaliCalendar.YearMonthDate yearMonthDate = new JalaliCalendar.YearMonthDate(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                mCalendar.get(Calendar.DAY_OF_MONTH));

        JalaliCalendar.YearMonthDate JalaliDate = JalaliCalendar.gregorianToJalali(yearMonthDate);
        String year = JalaliDate.getYear() + "";
        String month = JalaliDate.getMonth() + 1 + "";
        String day = JalaliDate.getDate() + "";
        return (year + "/" + month + "/" + day);
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, @SuppressLint("RecyclerView") final int position) {

        final ModelMyTransactionsData modelTransactionsData = modelTransactionsDatas.get(position);

        Date d = new Date();

        // The pattern uses hh, the 12-hour field, to parse the invoice date.
        final DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

        // Falls back to the current date when the invoice date can't be parsed
        try {
            d = df.parse(modelTransactionsData.getInvoiceDate());
        } catch (ParseException e) {

        }

        // Only the date part is shown, so the time parsed above does not appear.
        mainHolder.viewTransDataTvDate.setText("تاریخ پرداخت:" + getDate(d));


        // A non-null bill type marks a bill payment and shows the bill and payment ids. Otherwise
        // the row is a charge, and the payment-id line is blanked.
        if (modelTransactionsData.getBillType() != null) {
            mainHolder.viewTransDataTvTitle.setText(modelTransactionsData.getBillType());
            mainHolder.viewTransDataTvSBillID.setText("شناسه قبض:" + modelTransactionsData.getBillID());
            mainHolder.viewTransDataTvbillPay.setText("شناسه پرداخت:" + modelTransactionsData.getPaymentID());

        } else {
            mainHolder.viewTransDataTvbillPay.setText("");
            if(modelTransactionsData.getReferenceNumber() != null)
            {
                mainHolder.viewTransDataTvSBillID.setText("شماره پیگیری:" + modelTransactionsData.getReferenceNumber());
            } else {
                mainHolder.viewTransDataTvSBillID.setText("");
            }
            // The charge title gets a fixed prefix word only when it does not already start with
            // it, and the suite title is treated the same way inside the parentheses. A null suite
            // title would throw here.
            if (modelTransactionsData.getChargeTitle() != null) {
                if (modelTransactionsData.getChargeTitle().startsWith("شارژ"))
                    mainHolder.viewTransDataTvTitle.setText(modelTransactionsData.getChargeTitle() + "(" + (modelTransactionsData.getSuiteTitle().startsWith("واحد")?modelTransactionsData.getSuiteTitle():"واحد " + modelTransactionsData.getSuiteTitle()) + ")");
                else
                    mainHolder.viewTransDataTvTitle.setText("شارژ " + modelTransactionsData.getChargeTitle() + "(" + (modelTransactionsData.getSuiteTitle().startsWith("واحد")?modelTransactionsData.getSuiteTitle():"واحد " + modelTransactionsData.getSuiteTitle()) + ")");
            } else if (modelTransactionsData.getChargeTitle() == null || modelTransactionsData.getChargeTitle().equals("")) {
                mainHolder.viewTransDataTvTitle.setText("نامشخص");
            }
        }
        String Amount_s = modelTransactionsData.getAmountSended();
        // Integer division by 10 before money formatting, so "125005" is shown as 12500. A null or
        // non-numeric amount throws NumberFormatException.
        long Amount_i = Long.valueOf(Amount_s) / 10;
        mainHolder.viewTransDataTvAmount.setText("مبلغ:" + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(Amount_i)) + " تومان");
        mainHolder.viewTransDataTvFullName.setText("پرداخت کننده:" + modelTransactionsData.getFullName());
        mainHolder.viewTransDataTvNumber.setText("شماره فاکتور:" + modelTransactionsData.getInvoiceNumber());
        // A non-empty trace number sets the wallet icon. This runs before the bill-type switch, so
        // a matching bill type replaces it.
        if (modelTransactionsData.getTraceNumber() != null && modelTransactionsData.getTraceNumber().length() > 0) {
            mainHolder.image_Payment.setImageDrawable(this.activity.getResources().getDrawable(R.mipmap.ic_wallet_dark_plus));
        }


        // Matches the bill type by exact text. An unmatched value keeps whatever icon the view
        // already had.
        if (modelTransactionsData.getBillType() != null) {
            switch (modelTransactionsData.getBillType()) {
                case "قبض تلفن ثابت":
                    mainHolder.image_Payment.setImageDrawable(this.activity.
                            getResources().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                    break;
                case "قبض گاز":
                    mainHolder.image_Payment.setImageDrawable(this.activity.
                            getResources().getDrawable(R.drawable.ic_ghabz_gas));
                    break;
                case "قبض برق":
                    mainHolder.image_Payment.setImageDrawable(this.activity.
                            getResources().getDrawable(R.drawable.ic_ghabz_bargh));
                    break;
                case "قبض \u0645\u0627\u0644\u06cc\u0627\u062a":
                    mainHolder.image_Payment.setImageDrawable(this.activity.
                            getResources().getDrawable(R.drawable.ic_ghabz_maliyati));
                    break;
                case "قبض آب":
                    mainHolder.image_Payment.setImageDrawable(this.activity.
                            getResources().getDrawable(R.drawable.ic_ghabz_aab));
                    break;
                case "قبض عوارض \u0634\u0647\u0631\u062f\u0627\u0631\u06cc":
                    mainHolder.image_Payment.setImageDrawable(this.activity.
                            getResources().getDrawable(R.drawable.ic_ghabz_shahrdari));
                    break;
                case "قبض تلفن همراه":
                    mainHolder.image_Payment.setImageDrawable(this.activity.
                            getResources().getDrawable(R.drawable.ic_ghabz_hamrah));
                    break;
                default:
                    break;
            }
        }

        // The footer's visibility and the arrow's rotation come from the model, with 90 degrees
        // when open and -90 when closed. This keeps recycled views consistent.
        if (modelTransactionsData.isOpen()) {
            mainHolder.viewTransDataTvrel_footer.setVisibility(View.VISIBLE);
            mainHolder.viewTransDataTvbtnimgArrow.setRotation(90);
        } else {
            mainHolder.viewTransDataTvrel_footer.setVisibility(View.GONE);
            mainHolder.viewTransDataTvbtnimgArrow.setRotation(-90);
        }

        // The toggle reads the current footer visibility and writes the new state back to the
        // model, so it survives the row being rebound.
        mainHolder.viewTransDataTvbtnSlide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mainHolder.viewTransDataTvrel_footer.getVisibility() == View.VISIBLE) {
                    mainHolder.viewTransDataTvrel_footer.setVisibility(View.GONE);
                    mainHolder.viewTransDataTvbtnimgArrow.setRotation(-90);
                    modelTransactionsData.setOpen(false);
                } else {
                    mainHolder.viewTransDataTvrel_footer.setVisibility(View.VISIBLE);
                    mainHolder.viewTransDataTvbtnimgArrow.setRotation(90);
                    modelTransactionsData.setOpen(true);
                }
            }
        });


    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Holds the most recently inflated row view; each call overwrites it.
        this.itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_transaction, viewGroup, false);
        return new MainHolder(itemView);
    }

    /**
     * Fields are package-private so the ViewBinding class can assign them. Their ids must match
     * view_transaction.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.bill_payment_data_img_logo)
        ImageView image_Payment;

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


        /**
         * Binds against itemView, which RecyclerView.ViewHolder has already set to v in super(v).
         */
        public MainHolder(View v) {
            super(v);
            ButterKnife.bind(this, itemView);
        }
    }
}
