/*
 * Shows the invoice charges for the period picked in the host ActInvoiceChooser activity as a
 * one-column list, with the year and month name as headers and a button back to the activity's
 * date-picker fragment. All of its data comes from the host activity: init takes its two charge
 * lists, year, month and datePickerType, so the fragment works only when attached to an
 * ActInvoiceChooser. The datePickerType value decides which list and adapter feed the
 * RecyclerView.
 */
package com.cyviza.apartment.fragment.invoiceDialogFragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
import com.cyviza.apartment.Api.RetroGetSuitInvoiceCharges;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterChargeChooser;
import com.cyviza.apartment.adapter.AdapterSuiteChargeChooser;

import java.util.ArrayList;

public class FragmentChooseCharge extends Fragment {
    View rootview;

    /**
     * These start empty and are replaced in init by references to the host activity's lists.
     */
    public ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges = new ArrayList<>();
    public ArrayList<RetroGetSuitInvoiceCharges> retroGetSuitInvoiceCharges = new ArrayList<>();
    private TextView charge_chooser_tv_header, charge_chooser_tv_sub_header;
    private RecyclerView charge_chooser_recycler;
    private AppCompatButton charge_chooser_btn_to_calendar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_charge_chooser, container, false);
        // init must run after inflation because every findViewById call in it searches rootview.
        init();

        return rootview;

    }

    private void init() {

        // This is a plain reference assignment, so both fields share the activity's list objects
        // rather than holding copies.
        retroGetAdminInvoiceDataCharges = ((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges;
        retroGetSuitInvoiceCharges = ((ActInvoiceChooser) getActivity()).retroGetSuitInvoiceCharges;


        charge_chooser_recycler = (RecyclerView) rootview.findViewById(R.id.charge_chooser_recycler);
        charge_chooser_tv_header = (TextView) rootview.findViewById(R.id.charge_chooser_tv_header);
        charge_chooser_tv_sub_header = (TextView) rootview.findViewById(R.id.charge_chooser_tv_sub_header);
        charge_chooser_btn_to_calendar = (AppCompatButton) rootview.findViewById(R.id.charge_chooser_btn_to_calendar);

        charge_chooser_tv_header.setText(((ActInvoiceChooser) getActivity()).year);
        // The activity's findMonth turns its stored month into display text before it reaches the
        // sub header.
        charge_chooser_tv_sub_header.setText(((ActInvoiceChooser) getActivity()).findMonth(((ActInvoiceChooser) getActivity()).month));

        charge_chooser_btn_to_calendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((ActInvoiceChooser) getActivity()).FragmentManager(((ActInvoiceChooser) getActivity()).fragmentDatePicker);
            }
        });

        setRecyclerDatePicker();

    }


    private void setRecyclerDatePicker() {


        // A datePickerType of 2 selects the suite charge list and its adapter. Any other value
        // falls through to the admin charge list.
        if(((ActInvoiceChooser) getActivity()).datePickerType == 2){
            // If the suite list is empty, no adapter is set and nothing is logged, so the recycler
            // stays blank.
            if (retroGetSuitInvoiceCharges.size() > 0) {

                AdapterSuiteChargeChooser adapterChargeChooser = new AdapterSuiteChargeChooser(retroGetSuitInvoiceCharges, getActivity(), ((ActInvoiceChooser) getActivity()));
                charge_chooser_recycler.setHasFixedSize(false);
                // A grid with a single vertical span lays the charges out as a plain one-column
                // list.
                GridLayoutManager layoutManager_sweet_th = new GridLayoutManager(Global.appContext, 1);
                layoutManager_sweet_th.setOrientation(GridLayoutManager.VERTICAL);
                charge_chooser_recycler.setLayoutManager(layoutManager_sweet_th);
                charge_chooser_recycler.setAdapter(adapterChargeChooser);


            }


        }




        else{
            if (retroGetAdminInvoiceDataCharges.size() > 0) {

                AdapterChargeChooser adapterChargeChooser = new AdapterChargeChooser(retroGetAdminInvoiceDataCharges, getActivity(), ((ActInvoiceChooser) getActivity()));
                charge_chooser_recycler.setHasFixedSize(false);
                GridLayoutManager layoutManager_sweet_th = new GridLayoutManager(Global.appContext, 1);
                layoutManager_sweet_th.setOrientation(GridLayoutManager.VERTICAL);
                charge_chooser_recycler.setLayoutManager(layoutManager_sweet_th);
                charge_chooser_recycler.setAdapter(adapterChargeChooser);


            }

            else
                Utiles.Log("no date");

        }


    }



}
