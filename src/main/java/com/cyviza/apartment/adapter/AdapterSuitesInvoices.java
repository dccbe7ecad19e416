/*
 * Lists suites with their invoice title, price, remaining amount, name and role, and each row has
 * a check mark the user can toggle. The checked flag lives on each ModelGetSuiteInvoiceRemain.
 * Every toggle also adds or removes that suite's ID in the SelectedSuites collection of the
 * hosting ActCharge, so the context passed in must be that activity. A tap on the check image is
 * forwarded to the check row, so both targets run one toggle path.
 */
package com.cyviza.apartment.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentCalcInvoiceChooser;
import com.cyviza.apartment.model.ModelGetSuiteInvoiceRemain;

import java.util.ArrayList;

public class AdapterSuitesInvoices extends RecyclerView.Adapter< AdapterSuitesInvoices.MainHolder>  {

    Context mContext;
    /**
     * Held by reference, so checked flags written on these items persist when a row scrolls away
     * and is bound again.
     */
    ArrayList<ModelGetSuiteInvoiceRemain> modelGetSuiteInvoiceRemains;
    DialogFragmentCalcInvoiceChooser dialogFragmentCalcInvoiceChooser;

    public AdapterSuitesInvoices(ArrayList<ModelGetSuiteInvoiceRemain> modelGetSuiteInvoiceRemains, Activity context, DialogFragmentCalcInvoiceChooser dialogFragmentCalcInvoiceChooser) {
        this.modelGetSuiteInvoiceRemains=modelGetSuiteInvoiceRemains;
        mContext = context;
        this.dialogFragmentCalcInvoiceChooser = dialogFragmentCalcInvoiceChooser;
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_suites_invoices, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(final MainHolder holder, int position) {
        // Final so the click listener below toggles this row's model object and not whichever row
        // the holder shows later.
        final ModelGetSuiteInvoiceRemain modelGetSuiteInvoiceRemain = modelGetSuiteInvoiceRemains.get(position);
        holder.dialog_invoices_suites_name_title.setText(modelGetSuiteInvoiceRemain.getTitle());
        holder.dialog_invoices_Amount_tv.setText(Utiles.MoneyFormat(modelGetSuiteInvoiceRemain.getPrice()));
        holder.dialog_invoices_pre_paid_amount_tv.setText(Utiles.MoneyFormat(modelGetSuiteInvoiceRemain.getRemain()));
        holder.dialog_invoices_invoice_tv.setText(modelGetSuiteInvoiceRemain.getName());
        holder.view_suites_invoices_saken_malek_lbl.setText(modelGetSuiteInvoiceRemain.getRoleTitle());
        // A role of 1 shows the add_subject_role_saken string; any other value shows
        // add_subject_role_malek.
        holder.view_suites_invoices_names.setText(modelGetSuiteInvoiceRemain.getRole() == 1 ? mContext.getString(R.string.add_subject_role_saken): mContext.getString(R.string.add_subject_role_malek));

        // The icon is redrawn from the model on every bind, so a recycled holder never keeps the
        // previous row's check state.
        holder.view_suites_invoices_image_check.setImageDrawable(Global.appContext.getResources().getDrawable(modelGetSuiteInvoiceRemain.isChecked() ? R.mipmap.ic_radio_checked : R.mipmap.ic_radio_unchecked));
        holder.view_suites_invoices_ll_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips first and the branch reads the new value: going from unchecked to
                // checked adds the suite ID, and going back removes it. The collection therefore
                // matches the icons as long as nothing else edits either one.
                modelGetSuiteInvoiceRemain.setChecked(!modelGetSuiteInvoiceRemain.isChecked());
                if(modelGetSuiteInvoiceRemain.isChecked()){
                    ((ActCharge) mContext).SelectedSuites.add(modelGetSuiteInvoiceRemain.getSuiteID());
                }else{
                    ((ActCharge) mContext).SelectedSuites.remove(modelGetSuiteInvoiceRemain.getSuiteID());
                }
                // Uses the same icon mapping as the bind, written with the test negated.
                holder.view_suites_invoices_image_check.setImageDrawable(Global.appContext.getResources().getDrawable(!modelGetSuiteInvoiceRemain.isChecked() ? R.mipmap.ic_radio_unchecked : R.mipmap.ic_radio_checked));
            }
        });

        holder.view_suites_invoices_image_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // callOnClick runs the check row's listener directly, so the image and the row
                // share a single toggle.
                holder.view_suites_invoices_ll_check.callOnClick();
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelGetSuiteInvoiceRemains.size();
    }

    /**
     * Finds the row views once per inflated view; the check image is loaded from the ID
     * view_suites_invoices_check.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        TextView dialog_invoices_suites_name_title;
        TextView view_suites_invoices_names;
        TextView dialog_invoices_invoice_tv;
        TextView dialog_invoices_Amount_tv;
        TextView dialog_invoices_pre_paid_amount_tv;
        TextView view_suites_invoices_saken_malek_lbl;
        LinearLayout view_suites_invoices_ll_check;
        ImageView view_suites_invoices_image_check;

        public MainHolder(View itemView) {
            super(itemView);
            dialog_invoices_suites_name_title=itemView.findViewById(R.id.dialog_invoices_suites_name_title);
            view_suites_invoices_names=itemView.findViewById(R.id.view_suites_invoices_names);
            dialog_invoices_invoice_tv=itemView.findViewById(R.id.dialog_invoices_invoice_tv);
            dialog_invoices_Amount_tv=itemView.findViewById(R.id.dialog_invoices_Amount_tv);
            dialog_invoices_pre_paid_amount_tv=itemView.findViewById(R.id.dialog_invoices_pre_paid_amount_tv);
            view_suites_invoices_saken_malek_lbl=itemView.findViewById(R.id.view_suites_invoices_saken_malek_lbl);
            view_suites_invoices_ll_check = itemView.findViewById(R.id.view_suites_invoices_ll_check);
            view_suites_invoices_image_check = itemView.findViewById(R.id.view_suites_invoices_check);
        }

    }
}
