/*
 * Handles the two buttons of the invoice list dialog. For settling, it checks the host activity's
 * list rather than the dialog's own invoices.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;

import com.google.android.material.snackbar.Snackbar;

/**
 * Kind 0 only calls dismiss(). Any other kind settles the selected items.
 */
public final class InvoiceDialogClick implements View.OnClickListener {
    public final int kind;

    public final InvoiceListDialog owner;

    public InvoiceDialogClick(InvoiceListDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
                
            default:
                InvoiceListDialog invoiceListDialog = this.owner;
                // The check reads ActCharge.historyItems, so the host must be an ActCharge. When
                // that list is non-empty the listener settles with the tag and the dialog closes;
                // when it is empty a snackbar appears and the dialog stays open.
                if (((ActCharge) invoiceListDialog.getActivity()).historyItems.size() != 0) {
                    invoiceListDialog.actionListener.settleSelected("SettleSelectedSuite");
                    invoiceListDialog.dismiss();
                    return;
                }
                Snackbar.make(invoiceListDialog.rootView, invoiceListDialog.getString(R.string.dialog_calc_invoice_chooser_no_selection), Snackbar.LENGTH_SHORT).show();
                return;
        }
    }
}
