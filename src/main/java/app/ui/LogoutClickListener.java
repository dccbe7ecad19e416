/*
 * Routes InvoiceFragment button clicks by mode. The confirmation reuses the dialog_logout layout
 * and replaces its texts with yes, no and the invoice-delete question. Its yes button goes to
 * ClickActionListener mode 15 together with the dialog, and its no button to DialogDismissListener
 * mode 16. The listener keeps no state beyond its mode and fragment.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import apartment.ui.ClickActionListener;
import com.cyviza.apartment.R;
import listeners.DialogDismissListener;

/**
 * Click listener dispatcher for {@link InvoiceFragment} buttons:
 * <ul>
 *     <li>0 – shows a yes/no confirmation dialog for deleting an invoice</li>
 *     <li>other – dismisses the fragment's dialog and reloads the admin invoices</li>
 * </ul>
 */
public final class LogoutClickListener implements View.OnClickListener {

    public final int mode;
    public final InvoiceFragment fragment;

    public LogoutClickListener(InvoiceFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
            // reload invoices
            InvoiceFragment fragment = this.fragment;
            // fragment.dialog must be set; it is dismissed before the reload starts.
            fragment.dialog.dismiss();
            fragment.fetchInvoices("getAdminInvoices");
            return;
        }

        // delete invoice confirmation
        InvoiceFragment fragment = this.fragment;
        Dialog invoiceDialog = new Dialog(fragment.getActivity());
        invoiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back or an outside tap cannot close it; only the two buttons end it.
        invoiceDialog.setCancelable(false);
        invoiceDialog.setContentView(R.layout.dialog_logout);
        // The window is sized after setContentView, to wrap its content.
        invoiceDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        invoiceDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        Button yesButton = invoiceDialog.findViewById(R.id.dialog_btn_logout);
        Button noButton = invoiceDialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView titleText = invoiceDialog.findViewById(R.id.dialog_logout_tv_title);
        yesButton.setText(fragment.getActivity().getResources().getString(R.string.userSuit_yes));
        noButton.setText(fragment.getActivity().getResources().getString(R.string.userSuit_no));
        titleText.setText(fragment.getActivity().getResources().getString(R.string.invoice_delete_yes_no));
        // ClickActionListener receives the dialog as well as the fragment.
        yesButton.setOnClickListener(new ClickActionListener(fragment, 15, invoiceDialog));
        noButton.setOnClickListener(new DialogDismissListener(invoiceDialog, 16));
        invoiceDialog.show();
    }
}
