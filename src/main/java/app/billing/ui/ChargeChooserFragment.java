/*
 * Shows one month's items from the hosting ActInvoiceChooser as a single-column list. onCreateView
 * takes both item lists, the year and the month from the activity and fills the header texts. It
 * then uses datePickerType to choose which list and which adapter type to bind. The calendar
 * button hands control back to the activity's date picker fragment through ActionClickListener
 * mode 0. Every activity access casts to ActInvoiceChooser, so the fragment must be attached to
 * one.
 */
package app.billing.ui;

import android.os.Bundle;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.InvoiceChooserAdapter;

import util.AppUtils;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.helper.HelperView;

import java.util.ArrayList;

public class ChargeChooserFragment extends Fragment {
    /**
     * Bound when datePickerType is 2; onCreateView replaces it with the activity's invoiceList, so
     * the empty lists made in the constructor matter only before the view exists.
     */
    public ArrayList chargeItems;
    public RecyclerView chargeRecycler;
    public AppCompatButton calendarButton;
    public ArrayList invoiceItems;
    public TextView subHeaderText;
    public TextView headerText;
    public View rootView;

    public ChargeChooserFragment() {
        this.invoiceItems = new ArrayList();
        this.chargeItems = new ArrayList();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_charge_chooser, viewGroup, false);
        // Plain assignment, so these fields share the activity's list objects, and changes the
        // activity makes to them show through here.
        this.invoiceItems = ((ActInvoiceChooser) getActivity()).list4;
        this.chargeItems = ((ActInvoiceChooser) getActivity()).invoiceList;
        this.chargeRecycler = (RecyclerView) this.rootView.findViewById(R.id.charge_chooser_recycler);
        this.headerText = (TextView) this.rootView.findViewById(R.id.charge_chooser_tv_header);
        this.subHeaderText = (TextView) this.rootView.findViewById(R.id.charge_chooser_tv_sub_header);
        this.calendarButton = (AppCompatButton) this.rootView.findViewById(R.id.charge_chooser_btn_to_calendar);
        this.headerText.setText(((ActInvoiceChooser) getActivity()).year);
        this.subHeaderText.setText(((ActInvoiceChooser) getActivity()).getMonthName(((ActInvoiceChooser) getActivity()).month));
        this.calendarButton.setOnClickListener(new ActionClickListener(this));
        // Type 2 binds the charge list with adapter type 1, and any other type binds the invoice
        // list with adapter type 0. An empty charge list under type 2 leaves the recycler without
        // an adapter and logs nothing.
        if (((ActInvoiceChooser) getActivity()).datePickerType == 2) {
            if (this.chargeItems.size() > 0) {
                ArrayList chargeItems = this.chargeItems;
                ActInvoiceChooser chooser = (ActInvoiceChooser) getActivity();
                InvoiceChooserAdapter adapter = new InvoiceChooserAdapter(1);
                // The empty currency is overwritten below by what HelperView.storedString returns
                // for the ShPCurrency key, with R.string.CToman passed alongside.
                adapter.currency = "";
                adapter.items = chargeItems;
                adapter.activity = chooser;
                SharedPreferences preferences = Global.preferences;
                adapter.currency = HelperView.storedString(Global.appContext, R.string.CToman, preferences, "ShPCurrency");
                this.chargeRecycler.setHasFixedSize(false);
                // GridLayoutManager extends LinearLayoutManager, so the cast holds; a span count
                // of 1 makes it a plain vertical list.
                RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 1);
                ((LinearLayoutManager) linearLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                this.chargeRecycler.setLayoutManager(linearLayoutManager);
                this.chargeRecycler.setAdapter(adapter);
            }
        } else if (this.invoiceItems.size() > 0) {
            ArrayList invoiceItems = this.invoiceItems;
            ActInvoiceChooser chooser = (ActInvoiceChooser) getActivity();
            InvoiceChooserAdapter adapter = new InvoiceChooserAdapter(0);
            adapter.currency = "";
            adapter.items = invoiceItems;
            adapter.activity = chooser;
            SharedPreferences preferences = Global.preferences;
            adapter.currency = HelperView.storedString(Global.appContext, R.string.CToman, preferences, "ShPCurrency");
            this.chargeRecycler.setHasFixedSize(false);
            RecyclerView.LayoutManager linearLayoutManager2 = new GridLayoutManager(getContext(), 1);
            ((LinearLayoutManager) linearLayoutManager2).setOrientation(LinearLayoutManager.VERTICAL);
            this.chargeRecycler.setLayoutManager(linearLayoutManager2);
            this.chargeRecycler.setAdapter(adapter);
        } else {
            // Reached only when the type is not 2 and the invoice list is empty.
            AppUtils.log("no date");
        }
        return this.rootView;
    }
}
