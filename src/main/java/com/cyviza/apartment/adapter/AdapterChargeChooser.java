/*
 * Lists charges in a RecyclerView so that one can be picked. Each row shows the charge's title,
 * its deadline as a Jalali date, its total price with the stored currency and a settled or
 * unsettled icon. onBindViewHolder gets the deadline by parsing ShowDate, adding DeadTime days and
 * converting the result through getDate. Tapping a row's card copies that charge's fields into the
 * activity's modelAdminChargesList, sets isRESULT and ChargeID, and only then calls PassData, so
 * the activity's model is filled before PassData runs.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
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

public class AdapterChargeChooser extends RecyclerView.Adapter<AdapterChargeChooser.MainHolder> {

    /**
     * The caller's list is kept by reference, not copied, so getItemCount and every bind read
     * whatever the list holds at that moment.
     */
    private ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges;
    /**
     * Activity that receives the chosen charge; the click listener writes its public fields
     * directly and then calls its PassData.
     */
    private ActInvoiceChooser actInvoiceChooser;
    private Context context;
    String Currency = "";


    public AdapterChargeChooser(ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges, Context context, ActInvoiceChooser actInvoiceChooser) {
        this.retroGetAdminInvoiceDataCharges = retroGetAdminInvoiceDataCharges;
        this.context = context;
        this.actInvoiceChooser = actInvoiceChooser;
        // The currency is read once, from the ShPCurrency preference with the CToman string as
        // fallback, so a later change to that preference is not seen by this adapter instance.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
    }

    @Override
    public AdapterChargeChooser.MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_charge_chooser_item, parent, false);
        AdapterChargeChooser.MainHolder mh = new AdapterChargeChooser.MainHolder(view);
        return mh;
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int position) {
        // showDate starts as the current time, so a null ShowDate, or one that fails to parse,
        // gives a deadline counted from now.
        Date showDate = new Date();
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        try {
            if (retroGetAdminInvoiceDataCharges.get(position).getShowDate() != null)
                showDate = dateFormat.parse(retroGetAdminInvoiceDataCharges.get(position).getShowDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar c = Calendar.getInstance();
        dateFormat.format(showDate);
        c.setTime(showDate);
        // Calendar.add rolls over month ends: a ShowDate of "2021-03-20 09:00:00" with DeadTime
        // "15" gives 2021-04-04 before getDate converts it.
        c.add(Calendar.DATE, Utiles.parseNumber(retroGetAdminInvoiceDataCharges.get(position).getDeadTime()));
        String dateNow = getDate(c.getTime());
        mainHolder.charge_invoice_header_tv.setText(EditText_DigitSeperator.ChangeEnglishNumber(retroGetAdminInvoiceDataCharges.get(position).getTitle()));
        mainHolder.charge_invoice_dead_time_value.setText(EditText_DigitSeperator.ChangeEnglishNumber(dateNow));
        mainHolder.charge_invoice_price_value.setText(EditText_DigitSeperator.GetMoneyFormat(retroGetAdminInvoiceDataCharges.get(position).getTotalPriceExp()) + " " + Currency);
        // A Settle that parses above zero shows the accepted icon; zero or a negative value shows
        // the other icon.
        if (Utiles.parseNumber(retroGetAdminInvoiceDataCharges.get(position).getSettle()) > 0) {
            mainHolder.charge_invoice_image_Settle.setImageResource(R.drawable.ic_accept_peyment);
        } else {
            mainHolder.charge_invoice_image_Settle.setImageResource(R.drawable.ic_none_accept_peyment);
        }
        mainHolder.charge_invoice_card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the item at the position captured when this row was bound,
                // and sets every model field before PassData is called.
                actInvoiceChooser.isRESULT = true;
                actInvoiceChooser.ChargeID = retroGetAdminInvoiceDataCharges.get(position).getChargeID();
                actInvoiceChooser.modelAdminChargesList.setChargeID(retroGetAdminInvoiceDataCharges.get(position).getChargeID());
                actInvoiceChooser.modelAdminChargesList.setTitle(retroGetAdminInvoiceDataCharges.get(position).getTitle());
                actInvoiceChooser.modelAdminChargesList.setDeadTime(retroGetAdminInvoiceDataCharges.get(position).getDeadTime());
                // ID is set to 0 for every chosen charge instead of being taken from the item.
                actInvoiceChooser.modelAdminChargesList.setID(0);
                actInvoiceChooser.modelAdminChargesList.setMonth(retroGetAdminInvoiceDataCharges.get(position).getMonth());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                Date d = new Date();
                try {
                    // ShowDate is parsed again so that the model can store a Date; when parsing
                    // throws, d keeps the current time.
                    d = (retroGetAdminInvoiceDataCharges.get(position).getShowDate() != null
                            && retroGetAdminInvoiceDataCharges.get(position).getShowDate().length() >= 0) ?
                            dateFormat.parse(retroGetAdminInvoiceDataCharges.get(position).getShowDate()) : dateFormat.parse("");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                actInvoiceChooser.modelAdminChargesList.setShowDate(d);
                actInvoiceChooser.modelAdminChargesList.setYear(retroGetAdminInvoiceDataCharges.get(position).getYear());
                actInvoiceChooser.modelAdminChargesList.setTotalPriceExp(retroGetAdminInvoiceDataCharges.get(position).getTotalPriceExp());
                // Called last, after every field of modelAdminChargesList has been filled.
                actInvoiceChooser.PassData();
            }
        });
    }

    @Override
    public int getItemCount() {
        return retroGetAdminInvoiceDataCharges.size();
    }

    /**
     * Caches the views of view_charge_chooser_item so that each bind skips the findViewById
     * lookups; the settle icon comes from the charge_invoice_img_update id.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {

        protected CardView charge_invoice_card_view;
        protected TextView charge_invoice_header_tv;
        protected TextView charge_invoice_dead_time_value;
        protected TextView charge_invoice_price_value;
        protected ImageView charge_invoice_image_Settle;


        public MainHolder(View v) {
            super(v);
            charge_invoice_image_Settle = (ImageView) v.findViewById(R.id.charge_invoice_img_update);
            charge_invoice_card_view = (CardView) v.findViewById(R.id.charge_invoice_card_view);
            charge_invoice_header_tv = (TextView) v.findViewById(R.id.charge_invoice_header_tv);
            charge_invoice_dead_time_value = (TextView) v.findViewById(R.id.charge_invoice_dead_time_value);
            charge_invoice_price_value = (TextView) v.findViewById(R.id.charge_invoice_price_value);
        }
    }

    /**
     * Passes Calendar's zero-based month into gregorianToJalali and adds one to the month it
     * returns; parts are not zero-padded, so year 1400 with a returned month of 0 and day 5 gives
     * "1400/1/5".
     */
    private String getDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        JalaliCalendar.YearMonthDate Pdate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DATE)));
        String year = Pdate.getYear() + "";
        String month = (Pdate.getMonth() + 1) + "";
        String day = Pdate.getDate() + "";
        return year + "/" + month + "/" + day;

    }
}
