/*
 * Lists a suite's invoice charges so the user can pick one for ActInvoiceChooser. Each row shows
 * the charge title, a due date, the price with the stored currency, and a paid or unpaid icon. The
 * due date is the show date plus DeadTime days, printed in the Jalali calendar. Tapping a row
 * copies that charge into the chooser's modelAdminChargesList and flags and then calls PassData,
 * so the chooser and this adapter share that state.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetSuitInvoiceCharges;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterSuiteChargeChooser extends RecyclerView.Adapter<AdapterSuiteChargeChooser.MainHolder> {

    private ArrayList<RetroGetSuitInvoiceCharges> retroGetAdminInvoiceDataCharges;
    private Context context;
    private ActInvoiceChooser actInvoiceChooser;
    String Currency = "";

    public AdapterSuiteChargeChooser(ArrayList<RetroGetSuitInvoiceCharges> retroGetAdminInvoiceDataCharges,
                                     Context context,ActInvoiceChooser actInvoiceChooser) {
        this.retroGetAdminInvoiceDataCharges = retroGetAdminInvoiceDataCharges;
        this.context = context;
        this.actInvoiceChooser=actInvoiceChooser;
        // The currency is read once here from the preferences key "ShPCurrency", falling back to
        // the CToman string. A later currency change therefore shows only in adapters created
        // afterwards.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
    }


    @NonNull
    @Override
    public MainHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_charge_chooser_item, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MainHolder holder, final int position) {
        // A null show date leaves d at the current time, and so does one that fails to parse,
        // after its stack trace is printed. In both cases the due date is counted from now.
        SimpleDateFormat form1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        Date d = new Date();
        try {
            if (retroGetAdminInvoiceDataCharges.get(position).getShowDate() != null)
                d = form1.parse(retroGetAdminInvoiceDataCharges.get(position).getShowDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        form1.format(d);

        cal.setTime(d);
        // DeadTime is a day count: a show date with DeadTime "10" yields a due date ten days
        // later, with Calendar rolling over month and year ends.
        cal.add(Calendar.DATE, Utiles.parseNumber(retroGetAdminInvoiceDataCharges.get(position).getDeadTime()));

        String deadTime = getDate(cal.getTime());

        holder.charge_invoice_header_tv.setText(EditText_DigitSeperator.ChangeEnglishNumber(retroGetAdminInvoiceDataCharges.get(position).getChargeTitle()));

        holder.charge_invoice_dead_time_value.setText(EditText_DigitSeperator.ChangeEnglishNumber(deadTime));

        // The total price is formatted by GetMoneyFormat, then followed by a space and the
        // currency read in the constructor.
        holder.charge_invoice_price_value.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(retroGetAdminInvoiceDataCharges.get(position).getTotalExpPriceSuite())) + " " + Currency);


        // A Settle value above zero, such as "1", shows the accepted-payment icon; zero or less
        // shows the not-accepted one.
        if(Utiles.parseNumber(retroGetAdminInvoiceDataCharges.get(position).getSettle())>0){
            holder.charge_invoice_image_Settle.setImageResource(R.drawable.ic_accept_peyment);
        }else{
            holder.charge_invoice_image_Settle.setImageResource(R.drawable.ic_none_accept_peyment);
        }

        // The listener captures the position from this bind. Every chooser field is set before
        // PassData so that it reads the chosen charge, and the model's ID is reset to 0.
        holder.charge_invoice_card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                actInvoiceChooser.isRESULT=true;
                actInvoiceChooser.ChargeID=retroGetAdminInvoiceDataCharges.get(position).getChargeID();
                actInvoiceChooser.modelAdminChargesList.setChargeID(retroGetAdminInvoiceDataCharges.get(position).getChargeID());
                actInvoiceChooser.modelAdminChargesList.setTitle(retroGetAdminInvoiceDataCharges.get(position).getChargeTitle());
                actInvoiceChooser.modelAdminChargesList.setDeadTime(retroGetAdminInvoiceDataCharges.get(position).getDeadTime());

                actInvoiceChooser.modelAdminChargesList.setID(0);

                SimpleDateFormat form1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");

                Date d = new Date();
                try {
                    // The parsed show date is stored on the model. When parsing throws, d keeps
                    // the current time, just as in the displayed row.
                    d = (retroGetAdminInvoiceDataCharges.get(position).getShowDate() != null &&
                            retroGetAdminInvoiceDataCharges.get(position).getShowDate().length() >= 0) ? form1.parse(retroGetAdminInvoiceDataCharges.get(position).getShowDate())
                            : form1.parse("");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                actInvoiceChooser.modelAdminChargesList.setShowDate(d);

                actInvoiceChooser.modelAdminChargesList.setTotalPriceExp(String.valueOf(retroGetAdminInvoiceDataCharges.get(position).getTotalExpPriceSuite()));

                actInvoiceChooser.PassData();
            }
        });


    }

    @Override
    public int getItemCount() {
        return this.retroGetAdminInvoiceDataCharges.size();
    }

    public static class MainHolder extends RecyclerView.ViewHolder {
        protected CardView charge_invoice_card_view;

        protected TextView charge_invoice_header_tv;

        protected TextView charge_invoice_dead_time_value;

        protected TextView charge_invoice_price_value;

        protected ImageView charge_invoice_image_Settle;

        public MainHolder(@NonNull View v) {
            super(v);
            charge_invoice_card_view = (CardView) v.findViewById(R.id.charge_invoice_card_view);
            charge_invoice_header_tv = (TextView) v.findViewById(R.id.charge_invoice_header_tv);
            charge_invoice_dead_time_value = (TextView) v.findViewById(R.id.charge_invoice_dead_time_value);
            charge_invoice_price_value = (TextView) v.findViewById(R.id.charge_invoice_price_value);
            // The settle icon is looked up under the charge_invoice_img_update view ID.
            charge_invoice_image_Settle = (ImageView) v.findViewById(R.id.charge_invoice_img_update);
        }
    }

    /**
     * Converts a Gregorian date to Jalali and returns year/month/day without zero padding.
     * Calendar.MONTH is zero-based and is passed in as is, and the month read back gets one added.
     * So a converted month value of 2 with day 7 gives a string ending "/3/7".
     */
    private String getDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        String result = "";
        JalaliCalendar.YearMonthDate yearMonthDate = new JalaliCalendar.YearMonthDate(
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DATE));
        JalaliCalendar.YearMonthDate yearMonthDatej = JalaliCalendar
                .gregorianToJalali(yearMonthDate);


        String year="" + yearMonthDatej.getYear();
        int month1= yearMonthDatej.getMonth() + 1;
        String month =""+month1;
        String day=""+ yearMonthDatej.getDate();

        result = year+'/'+month+'/'+day;

        return result;
    }


}
