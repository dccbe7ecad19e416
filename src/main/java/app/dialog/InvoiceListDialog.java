/*
 * Lists invoices in a RecyclerView with a description and a title, plus settle and close buttons
 * whose clicks go to InvoiceDialogClick. All view binding happens in onCreateView. Callers must
 * therefore fill invoices before the dialog is shown, and must set actionListener before the
 * settle button is pressed. The description takes a value from the host ActCharge's chargeData.
 */
package app.dialog;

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

import app.charge.ChargeFragment6;
import util.AppUtils;
import apartment.ui.TransactionsAdapter;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import ui.HostActivity;

import java.util.ArrayList;

public class InvoiceListDialog extends DialogFragment {
    public View rootView;
    public AppCompatButton closeButton, settleButton;
    public RecyclerView invoiceList;
    /**
     * Raw list that is read only in onCreateView, so it must be filled before the view is created.
     */
    public ArrayList invoices = new ArrayList();
    public ChargeFragment6 actionListener;
    public TextView descText;
    public TextView titleText;

    /**
     * Left empty because onCreateView already finds the views and sets the listeners.
     */
    @Override
    public final void onViewCreated(View v, Bundle savedInstanceState) {}

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        // attachToRoot is false because the DialogFragment adds the returned view itself.
        this.rootView = inflater.inflate(R.layout.dialog_fragment_invoices, container, false);
        this.invoiceList = (RecyclerView) this.rootView.findViewById(R.id.dialog_fragment_invoices_recycler);
        this.settleButton = (AppCompatButton) this.rootView.findViewById(R.id.dialog_settlement_btn_add);
        this.closeButton = (AppCompatButton) this.rootView.findViewById(R.id.dialog_settlement_btn_close);
        this.descText = (TextView) this.rootView.findViewById(R.id.dialog_fragment_desc_tv);
        this.titleText = (TextView) this.rootView.findViewById(R.id.dialog_fragment_incoices_title_tv);
        this.closeButton.setOnClickListener(new InvoiceDialogClick(this, 0));
        this.settleButton.setOnClickListener(new InvoiceDialogClick(this, 1));
        // With no invoices the list gets no adapter or layout manager and only a log line is
        // written, so it shows nothing.
        if (this.invoices.size() > 0) {
            HostActivity host = (HostActivity) getActivity();
            // The adapter receives this same invoices list object and uses the host activity as
            // its context.
            TransactionsAdapter transactionsAdapter = new TransactionsAdapter(1);
            transactionsAdapter.items = this.invoices;
            transactionsAdapter.context = host;
            this.invoiceList.setHasFixedSize(false);
            this.invoiceList.setLayoutManager(new LinearLayoutManager(getContext()) {
                {
                    // 1 is LinearLayoutManager's vertical orientation.
                    setOrientation(1);
                }
            });
            this.invoiceList.setAdapter(transactionsAdapter);
        } else {
            AppUtils.logMessage("no exp inc in list");
        }
        // The host must be an ActCharge, and its chargeData.b must hold a String, or the cast
        // throws.
        this.descText.setText(String.format(getString(R.string.dialog_fragment_invoice_desc_calc), (String) ((ActCharge) getActivity()).chargeData.b));
        this.titleText.setText(getString(R.string.dialog_fragment_invoice_desc_calc_title));
        return this.rootView;
    }

}
