/*
 * Shows one card per admin charge invoice. Each bind parses the invoice's show date, adds its
 * deadTime in days to get a deadline, and prints both as Jalali dates. It also shows the title,
 * the charge type taken from a string array, and the total price with digit grouping and the
 * currency saved in preferences. The settle value picks the card's icon and header colour, and a
 * late price of zero replaces both the deadline and its amount with "unknown". Tapping a card sets
 * the charge id and flags on ActDashboard and opens a new FragmentInvoice.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentInvoice;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterInvoices extends RecyclerView.Adapter<AdapterInvoices.MainHolder> {
    private ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges;
    private Context context;
    /**
     * Read once in the constructor from preference key ShPCurrency, defaulting to the CToman
     * string, and appended after every amount.
     */
    String Currency = "";
    public AdapterInvoices(ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges, Context context) {
        this.retroGetAdminInvoiceDataCharges = retroGetAdminInvoiceDataCharges;
        this.context = context;
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_admin_invoice, viewGroup, false);
        return new MainHolder(v);
    }

    @Override
    public void onBindViewHolder(final MainHolder mainHolder, final int i) {
        //..................................................................... tabdil tarikh
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
        // Stays null if the show date does not match the pattern; the exception is only printed.
        Date date = null;
        try {
            date = dateFormat.parse(retroGetAdminInvoiceDataCharges.get(i).getShowDate());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Calendar cal = Calendar.getInstance();
        dateFormat.format(date);
        cal.setTime(date);
        // The deadline is the show date plus deadTime days; Calendar.add rolls across month and
        // year ends, so a show date on the 28th with deadTime "10" lands in the next month.
        cal.add(Calendar.DATE, Utiles.parseNumber(retroGetAdminInvoiceDataCharges.get(i).getDeadTime()));
        // A late price of zero selects the "unknown" branch at the end of this method.
        int priceChargesLeat = Utiles.parseNumber(retroGetAdminInvoiceDataCharges.get(i).getLeatPrice());
        // Used directly as an index into strs_charge_type, so it must fall within that array's
        // range.
        int ChargeType = retroGetAdminInvoiceDataCharges.get(i).getChargeType();

        String deadTime = getDate(cal.getTime());
        //..................................................................... amounts shown with digit grouping via GetMoneyFormat

        mainHolder.charge_invoice_header_tv.setText(String.format(context.getResources().getString(R.string.Str_Admin_Invoice_Title), retroGetAdminInvoiceDataCharges.get(i).getTitle()));
        mainHolder.charge_invoice_show_date.setText(getDate(date));
        mainHolder.charge_invoice_type.setText(context.getResources().getStringArray(R.array.strs_charge_type)[ChargeType]);
        // The total price gets digit grouping from GetMoneyFormat, followed by a space and the
        // currency.
        mainHolder.charge_invoice_price_value.setText( EditText_DigitSeperator.GetMoneyFormat(retroGetAdminInvoiceDataCharges.get(i).getTotalPriceExp()) + " "+Currency);

        //...................................................................... settled state icon and header color
        if (Utiles.parseNumber(retroGetAdminInvoiceDataCharges.get(i).getSettle()) > 0) {
            mainHolder.charge_invoice_image_Settle.setImageResource(R.drawable.ic_accept_peyment);
            mainHolder.admin_invoice_header.setBackgroundColor(context.getResources().getColor(R.color.colorGrayMedium));
        } else {
            mainHolder.charge_invoice_image_Settle.setImageResource(R.drawable.ic_none_accept_peyment);
            mainHolder.admin_invoice_header.setBackgroundColor(context.getResources().getColor(R.color.colorAdminInvoiceHeaderDarkGreenBg));
        }

        // A fresh FragmentInvoice is created on each tap, and chargeId and the flags on
        // ActDashboard are set before showFragment so they are in place when the fragment is
        // shown; the context must be an ActDashboard.
        mainHolder.charge_invoice_card_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActDashboard) context).fragmentInvoice = new FragmentInvoice();
                ((ActDashboard) context).isRefresh = true;
                FragmentInvoice fragment = ((ActDashboard) context).fragmentInvoice;
                ((ActDashboard) context).chargeId = retroGetAdminInvoiceDataCharges.get(i).getChargeID();
                ((ActDashboard) context).showInvoiceDetail = true;
                ((ActDashboard) context).showFragment(fragment);
            }
        });

        // With no late price, both the deadline text and its amount show "unknown" instead of a
        // computed deadline.
        if (priceChargesLeat == 0) {
            mainHolder.charge_invoice_dead_time_value.setText(context.getResources().getString(R.string.unknown));
            mainHolder.charge_invoice_dead_time.setText(context.getResources().getString(R.string.unknown));

        } else {
            // The late price is passed through String.valueOf before formatting, and the deadline
            // digits go through ChangeEnglishNumber.
            mainHolder.charge_invoice_dead_time_value.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(retroGetAdminInvoiceDataCharges.get(i).getLeatPrice())) + " "+Currency);
            mainHolder.charge_invoice_dead_time.setText(EditText_DigitSeperator.ChangeEnglishNumber(deadTime));
        }
    }

    @Override
    public int getItemCount() {
        return retroGetAdminInvoiceDataCharges.size();
    }

    /**
     * Holds the card's views; the settle icon is bound to the admin_invoice_img_update id.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        protected TextView charge_invoice_header_tv;
        protected TextView charge_invoice_show_date;
        protected TextView charge_invoice_price_value;
        protected TextView charge_invoice_dead_time_value;
        private RelativeLayout admin_invoice_header;

        protected TextView charge_invoice_dead_time;
        protected TextView charge_invoice_type;
        protected ImageView charge_invoice_image_Settle;
        protected CardView charge_invoice_card_view;

        public MainHolder(View v) {
            super(v);
            charge_invoice_image_Settle = v.findViewById(R.id.admin_invoice_img_update);
            charge_invoice_card_view = v.findViewById(R.id.admin_invoice_card_view);
            charge_invoice_header_tv = v.findViewById(R.id.admin_invoice_header_tv);
            charge_invoice_show_date = v.findViewById(R.id.admin_invoice_show_date);
            charge_invoice_dead_time = v.findViewById(R.id.charge_invoice_dead_time);
            charge_invoice_price_value = v.findViewById(R.id.charge_invoice_price_value);
            charge_invoice_dead_time_value = v.findViewById(R.id.admin_invoice_dead_time_value);
            charge_invoice_type = v.findViewById(R.id.charge_invoice_type);
            admin_invoice_header = v.findViewById(R.id.admin_invoice_header);

        }
    }

    /**
     * Converts a Gregorian date to an unpadded Jalali "year/month/day" string; Calendar.MONTH is
     * zero-based and is passed in as is, and the result's month is shifted by one, so day 5 of the
     * first month prints as ".../1/5".
     */
    private String getDate(Date dateDetail) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(dateDetail);
        JalaliCalendar.YearMonthDate jalali = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
        int year = jalali.getYear();
        int Month = jalali.getMonth() + 1;
        int Day = jalali.getDate();
        String date = year + "/" + Month + "/" + Day;
        return date;
    }
}
