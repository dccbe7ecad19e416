/*
 * A dialog that lists invoice items and states the first item's price with the stored currency.
 * The caller fills invoices, headerText and parentController before showing it. The close button,
 * through InvoicesButtonListener, refreshes parentController and dismisses the dialog.
 */
package app.dialog;

import com.cyviza.apartment.helper.HelperView;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.view.Window;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.activity.Global;

import apartment.ui.MixedItemAdapter;
import util.AppUtils;
import model.InvoiceItem;
import app.persian.PersianEditText;
import app.ui.AddTransferFragment;

import java.util.ArrayList;

public class InvoicesFragment extends androidx.fragment.app.DialogFragment {

    public AppCompatButton closeButton;
    public AppCompatButton addButton;
    public TextView descriptionView;
    public View rootView;
    public RecyclerView invoiceList;
    public String headerText;
    /**
     * Must be filled before onCreateView runs. The adapter and the description are built from it
     * only once.
     */
    public ArrayList invoices;
    public String currency;
    /**
     * Must be set before the close button is tapped, because the listener calls it
     * unconditionally.
     */
    public AddTransferFragment parentController;

    public InvoicesFragment() {
        headerText = "";
        invoices = new ArrayList<>();
        currency = "";
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // 1 is FEATURE_NO_TITLE, which must be requested before content is added.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Sized to its content instead of the default dialog width.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = com.cyviza.apartment.R.style.DialogTheme;
        // Read through HelperView.storedString under the key ShPCurrency, and added after the
        // formatted price in the description.
        this.currency = HelperView.storedString(Global.appContext, com.cyviza.apartment.R.string.CToman, Global.preferences, "ShPCurrency");
        this.rootView = layoutInflater.inflate(com.cyviza.apartment.R.layout.dialog_fragment_invoices, viewGroup, false);
        this.invoiceList = (RecyclerView) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_fragment_invoices_recycler);
        this.addButton = (AppCompatButton) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settlement_btn_add);
        this.closeButton = (AppCompatButton) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_settlement_btn_close);
        this.descriptionView = (TextView) this.rootView.findViewById(com.cyviza.apartment.R.id.dialog_fragment_desc_tv);
        this.closeButton.setText(com.cyviza.apartment.R.string.userSuit_close);
        // The add button is hidden, so only the close button's listener can fire.
        this.addButton.setVisibility(View.GONE);
        this.closeButton.setOnClickListener(new InvoicesButtonListener(this, 0));
        this.addButton.setOnClickListener(new InvoicesButtonListener(this, 1));
        // The adapter is attached only when there are items. An empty list leaves the RecyclerView
        // without an adapter and only logs.
        if (this.invoices.size() > 0) {
            MixedItemAdapter mixedItemAdapter = new MixedItemAdapter();
            mixedItemAdapter.extra = "";
            mixedItemAdapter.items = this.invoices;
            String preference = HelperView.storedString(Global.appContext, com.cyviza.apartment.R.string.CToman, Global.preferences, "ShPCurrency");
            mixedItemAdapter.extra = preference;
            this.invoiceList.setHasFixedSize(false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            this.invoiceList.setLayoutManager(layoutManager);
            this.invoiceList.setAdapter(mixedItemAdapter);
        } else {
            AppUtils.logMessage("no exp inc in list");
        }
        if (!this.invoices.isEmpty()) {
            // Uses the first item's price. For example, a headerText "A" and a price formatted as
            // "1,200" fill the description string with "A" and "1,200" followed by the currency.
            this.descriptionView.setText(String.format(this.getString(com.cyviza.apartment.R.string.dialog_fragment_invoice_desc), this.headerText, PersianEditText.formatThousands(((InvoiceItem) this.invoices.get(0)).price) + " " + this.currency));
        }
        return this.rootView;
    }
}
