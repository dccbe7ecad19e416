/*
 * Shows a suite's invoices in a dialog, with a description naming the suite and the remaining
 * amount in the user's currency. The invoice list, suite info and the FragmentAddUpdateTransfer
 * are held in fields rather than in the argument bundle. Everything is built in onCreateView. The
 * close button steps the dashboard back and asks the transfer fragment to settle the selected
 * suite. It then refreshes that fragment's fragment, clears its data and dismisses the dialog. The
 * confirm button is hidden, so close is the only button shown.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterDialogInvoices;
import com.cyviza.apartment.fragment.FragmentAddUpdateTransfer;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelGetSuitesInvoices;

import java.util.ArrayList;

public class DialogFragmentInvoices extends DialogFragment {

    private View view;
    private RecyclerView dialog_fragment_invoice_rec;
    private String suiteID = "";
    private String role = "";
    private String Price = "";
    private String SuiteInfo = "";
    private String Remain = "";
    private ArrayList<ModelGetSuitesInvoices> modelGetSuitesInvoices = new ArrayList<>();
    private AppCompatButton dialog_fragment_invoice_no, dialog_fragment_invoice_yes;
    private TextView dialog_fragment_desc_tv;
    private Dialog_ShowNoNet dlg_show_no_net;
    public Context context;
    private FragmentAddUpdateTransfer fragmentAddUpdateTransfer;
    /**
     * Filled in onCreateView before the description text is built.
     */
    String Currency = "";

    public DialogFragmentInvoices newInstance(String SuiteID, String Role, String Price, String SuiteInfo, FragmentAddUpdateTransfer fragmentAddUpdateTransfer, ArrayList<ModelGetSuitesInvoices> modelGetSuitesInvoices) {
        DialogFragmentInvoices dialogFragmentInvoices = new DialogFragmentInvoices();
        Bundle args = new Bundle();
        suiteID = SuiteID;
        role = Role;
        this.Price = Price;
        this.SuiteInfo = SuiteInfo;
        this.fragmentAddUpdateTransfer = fragmentAddUpdateTransfer;
        this.modelGetSuitesInvoices = modelGetSuitesInvoices;
        dialogFragmentInvoices.setArguments(args);
        return dialogFragmentInvoices;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // The currency label comes from shared preferences under ShPCurrency, with the CToman
        // string as the default when none is stored.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
        // Inflated without attaching, because the dialog takes the returned view as its content.
        view = inflater.inflate(R.layout.dialog_fragment_invoices, container, false);
        context = getActivity();
        dialog_fragment_invoice_rec = (RecyclerView) view.findViewById(R.id.dialog_fragment_invoices_recycler);
        dialog_fragment_invoice_yes = (AppCompatButton) view.findViewById(R.id.dialog_settlement_btn_add);
        dialog_fragment_invoice_no = (AppCompatButton) view.findViewById(R.id.dialog_settlement_btn_close);
        dialog_fragment_desc_tv = (TextView) view.findViewById(R.id.dialog_fragment_desc_tv);


        // The close button gets the userSuit_close text, and the yes button is hidden, which
        // leaves a single button.
        dialog_fragment_invoice_no.setText(R.string.userSuit_close);
        dialog_fragment_invoice_yes.setVisibility(View.GONE);
        dialog_fragment_invoice_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActDashboard) getActivity()).onBackPressed();
                // Runs after the back press on the dashboard. Settling, refreshing the transfer
                // fragment's fragment and clearing its data happen in that order before the dialog
                // dismisses itself.
                fragmentAddUpdateTransfer.SettleSelectedSuite();
                fragmentAddUpdateTransfer.fragment.onResume();
                fragmentAddUpdateTransfer.clearData();
                dismiss();
            }
        });
        dialog_fragment_invoice_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same steps as close, but the data is cleared before the back press and the
                // refresh.
                fragmentAddUpdateTransfer.SettleSelectedSuite();
                fragmentAddUpdateTransfer.clearData();
                ((ActDashboard) getActivity()).onBackPressed();
                fragmentAddUpdateTransfer.fragment.onResume();
                dismiss();
            }
        });
        setRecyclerInvoicesData(modelGetSuitesInvoices);
        // Reads get(0), so the description is only set when the list has at least one invoice.
        if (modelGetSuitesInvoices.size() > 0) {
            // SuiteInfo fills the first placeholder. The second gets the first invoice's remaining
            // amount, formatted by GetMoneyFormat, followed by a space and Currency. Only invoice
            // 0 is read, whatever the list's length.
            dialog_fragment_desc_tv.setText(String.format(getString(R.string.dialog_fragment_invoice_desc), SuiteInfo, EditText_DigitSeperator.GetMoneyFormat(modelGetSuitesInvoices.get(0).getInvoiceRemain()) + " " + Currency));
        }


        return view;
    }


    private void setRecyclerInvoicesData(ArrayList<ModelGetSuitesInvoices> modelGetSuitesInvoices) {
        // An empty list leaves the recycler without an adapter and only writes a log line.
        if (modelGetSuitesInvoices.size() > 0) {
            AdapterDialogInvoices adapterDialogInvoices = new AdapterDialogInvoices(modelGetSuitesInvoices, getActivity());
            dialog_fragment_invoice_rec.setHasFixedSize(false);
            // The layout manager is built from Global.appContext, while the adapter gets the
            // activity.
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(RecyclerView.VERTICAL);
            dialog_fragment_invoice_rec.setLayoutManager(llm);
            dialog_fragment_invoice_rec.setAdapter(adapterDialogInvoices);
        } else {
            Utiles.Log("no exp inc in list");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }
}
