/*
 * Shows a dialog inside the charge flow of ActCharge that lists suites with remaining invoice
 * amounts, so the user can choose which to settle. onCreateView inflates the layout, wires the two
 * buttons, fills the recycler from modelGetSuiteInvoiceRemains and puts the title of the
 * activity's ChargeHolder into the description. The host must be ActCharge, because the activity
 * is cast to it both for the title and for reading SelectedSuites. Confirming goes ahead only when
 * that list is non-empty. It then asks fragmentChargeStep5 to run its "SettleSelectedSuite"
 * request and closes the dialog.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterSuitesInvoices;
import com.cyviza.apartment.fragment.chargeFragments.FragmentChargeStep5;
import com.cyviza.apartment.model.ModelGetSuiteInvoiceRemain;

import java.util.ArrayList;

public class DialogFragmentCalcInvoiceChooser extends DialogFragment {

    private View view;
    private RecyclerView dialog_fragment_invoice_rec;
    private AppCompatButton dialog_fragment_invoice_yes, dialog_fragment_invoice_no;
    private TextView dialog_fragment_desc_tv, dialog_fragment_incoices_title_tv;
    private ArrayList<ModelGetSuiteInvoiceRemain> modelGetSuiteInvoiceRemains = new ArrayList<>();
    /**
     * Host activity, captured in onCreateView.
     */
    public Context context;
    private FragmentChargeStep5 fragmentChargeStep5;

    public DialogFragmentCalcInvoiceChooser newInstance(ArrayList<ModelGetSuiteInvoiceRemain> modelGetSuiteInvoiceRemains, FragmentChargeStep5 fragmentChargeStep5) {
        DialogFragmentCalcInvoiceChooser frag = new DialogFragmentCalcInvoiceChooser();
        Bundle args = new Bundle();
        this.fragmentChargeStep5 = fragmentChargeStep5;
        this.modelGetSuiteInvoiceRemains = modelGetSuiteInvoiceRemains;
        frag.setArguments(args);
        return frag;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // Inflated with attachToRoot false, so the dialog, not the container, becomes the parent
        // of the returned view.
        view = inflater.inflate(R.layout.dialog_fragment_invoices, container, false);
        context = getActivity();

        dialog_fragment_invoice_rec = view.findViewById(R.id.dialog_fragment_invoices_recycler);
        dialog_fragment_invoice_yes = view.findViewById(R.id.dialog_settlement_btn_add);
        dialog_fragment_invoice_no = view.findViewById(R.id.dialog_settlement_btn_close);
        dialog_fragment_desc_tv = view.findViewById(R.id.dialog_fragment_desc_tv);
        dialog_fragment_incoices_title_tv = view.findViewById(R.id.dialog_fragment_incoices_title_tv);

        dialog_fragment_invoice_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        dialog_fragment_invoice_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no suite selected in the host activity, a short snackbar is shown and the
                // dialog stays open.
                if (((ActCharge) getActivity()).SelectedSuites.size() == 0) {
                    Snackbar.make(view, getString(R.string.dialog_calc_invoice_chooser_no_selection), Snackbar.LENGTH_SHORT).show();
                } else {
                    // The request is started on the step-five fragment held in this dialog's
                    // field, before the dialog is dismissed.
                    fragmentChargeStep5.sendOrGetDataFromServer("SettleSelectedSuite");
                    dismiss();
                }
            }
        });

        setRecyclerInvoicesData(modelGetSuiteInvoiceRemains);
        // The charge title from ActCharge fills the format placeholder in the description string.
        dialog_fragment_desc_tv.setText(String.format(getString(R.string.dialog_fragment_invoice_desc_calc),
                ((ActCharge) getActivity()).ChargeHolder.getTitle()));
        dialog_fragment_incoices_title_tv.setText(getString(R.string.dialog_fragment_invoice_desc_calc_title));

        return view;
    }

    private void setRecyclerInvoicesData(ArrayList<ModelGetSuiteInvoiceRemain> modelGetSuiteInvoiceRemains) {

        // An empty list leaves the recycler with no adapter or layout manager, so the dialog shows
        // only its texts and buttons. The case is recorded by a log line alone.
        if (modelGetSuiteInvoiceRemains.size() > 0) {
            // The adapter receives the activity and this dialog along with the list.
            AdapterSuitesInvoices invoices = new AdapterSuitesInvoices(modelGetSuiteInvoiceRemains, getActivity(), this);
            dialog_fragment_invoice_rec.setHasFixedSize(false);

            // The layout manager uses the application context from Global rather than the
            // activity. Items stack vertically, and setHasFixedSize(false) lets the recycler
            // resize as its content changes.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            dialog_fragment_invoice_rec.setLayoutManager(linearLayoutManager);
            dialog_fragment_invoice_rec.setAdapter(invoices);
        } else {
            Utiles.Log("no exp inc in list");
        }
    }

}
