/*
 * Lists a suite's invoices inside a dialog, one row per ModelGetSuitesInvoices, showing its title,
 * its show-date string as given and its price formatted with digit separators and the stored
 * currency. The currency is read from preferences once, when the adapter is built. getDate turns a
 * Date into a Jalali "year/month/day" string, separate from binding, which uses the model's own
 * show-date text.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelGetSuitesInvoices;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class AdapterDialogInvoices extends RecyclerView.Adapter<AdapterDialogInvoices.MainHolder> {
    ArrayList<ModelGetSuitesInvoices> modelGetSuitesInvoices;
    /**
     * Public, so a caller can change the suffix; rows bound after the change use the new value.
     */
    public String Currency = "";
    Context mContext;

    public AdapterDialogInvoices(ArrayList<ModelGetSuitesInvoices> modelGetSuitesInvoices, Activity Context) {
        this.modelGetSuitesInvoices = modelGetSuitesInvoices;
        this.mContext = Context;
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dialog_invoices_item, parent, false);
        return new MainHolder(itemView);
    }

    /**
     * Calendar.MONTH is zero-based and is passed to gregorianToJalali unchanged; one is added to
     * the returned month before it is printed. Months and days are not zero-padded, so month 3 day
     * 5 ends in "/3/5".
     */
    public String getDate(Date date) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        JalaliCalendar.YearMonthDate ymd = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal
                .get(Calendar.DATE)));
        StringBuilder f = new StringBuilder();
        f.append(ymd.getYear());
        f.append("");
        f.append("/");
        int month = ymd.getMonth() + 1;
        f.append(month);
        f.append("");
        f.append("/");
        f.append(ymd.getDate());
        f.append("");
        String date1 = f.toString();
        return date1;
    }


    @Override
    public void onBindViewHolder(final MainHolder holder, final int position) {
        // The show date is shown exactly as the model holds it, and only the price goes through
        // the money formatter.
        ModelGetSuitesInvoices modelGetSuitesInvoice = modelGetSuitesInvoices.get(position);
        holder.dialog_invoices_invoice_tv.setText(modelGetSuitesInvoice.getTitle());
        holder.dialog_invoices_ShowDate_tv.setText(modelGetSuitesInvoice.getShowDate());
        holder.dialog_invoices_Amount_tv.setText(EditText_DigitSeperator.GetMoneyFormat(modelGetSuitesInvoice.getPrice()) + " " + Currency);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; an empty list gives an empty dialog.
        return modelGetSuitesInvoices.size();
    }

    /**
     * Caches the three text views of dialog_invoices_item so binding does not look them up again.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        TextView dialog_invoices_invoice_tv, dialog_invoices_ShowDate_tv, dialog_invoices_Amount_tv;

        public MainHolder(View v) {
            super(v);
            dialog_invoices_invoice_tv = v.findViewById(R.id.dialog_invoices_invoice_tv);
            dialog_invoices_ShowDate_tv = v.findViewById(R.id.dialog_invoices_ShowDate_tv);
            dialog_invoices_Amount_tv = v.findViewById(R.id.dialog_invoices_Amount_tv);


        }
    }
}
