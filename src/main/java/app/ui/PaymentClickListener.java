/*
 * Handles two InvoicesFragment buttons, chosen by mode. In mode 0 it checks the count that
 * InvoiceResponseCallback stored from the contract-list call. It then shows an update dialog,
 * opens the in-app payment fragment, or starts ActPayment, depending on that count and the
 * dashboard's paymentMode. Any other mode closes the no-connection dialog and repeats the invoice
 * request.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;

import java.util.Objects;

import model.InvoiceItem2;

public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final InvoicesFragment target;

    public PaymentClickListener(InvoicesFragment invoicesFragment, int i) {
        this.mode = i;
        this.target = invoicesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                InvoicesFragment pendingFragment = this.target;
                // A count of 0 blocks payment and shows the stored server label in the dashboard's
                // update dialog, type 2.
                if (pendingFragment.count == 0) {
                    ((ActDashboard) pendingFragment.getActivity()).showUpdateDialog(2, pendingFragment.label);
                } else {
                    Objects.requireNonNull(pendingFragment.getActivity());
                    // paymentMode 1 stays inside the dashboard. Any other value opens the separate
                    // ActPayment screen.
                    if (((ActDashboard) pendingFragment.getActivity()).paymentMode == 1) {
                        String userMobile = ((ActDashboard) pendingFragment.getActivity()).userMobile;
                        String userTowerId = ((ActDashboard) pendingFragment.getActivity()).towerId;
                        String userSuiteId = ((ActDashboard) pendingFragment.getActivity()).suiteId;
                        String userSuiteName = ((ActDashboard) pendingFragment.getActivity()).suiteName;
                        InvoiceItem2 callbackItem = new InvoiceItem2();
                        callbackItem.suiteName = userSuiteName;
                        callbackItem.detail = "";
                        callbackItem.note = "";
                        // Passed in order: role and fragment position as strings, "0", suite id,
                        // "0", "0", suite name, tower id, mobile, true, and an InvoiceItem2 with
                        // empty detail and note.
                        pendingFragment.openPaymentFragment(
                                String.valueOf(((ActDashboard) pendingFragment.getActivity()).suiteRole),
                                String.valueOf(pendingFragment.position),
                                "0", userSuiteId, "0", "0", userSuiteName,
                                userTowerId, userMobile, Boolean.valueOf(true), callbackItem);
                    } else {
                        // The payment activity receives the same user and suite data as extras,
                        // plus the fixed "0" and payType 4 values.
                        Intent paymentIntent = new Intent(pendingFragment.getActivity(), ActPayment.class);
                        paymentIntent.putExtra("UserMobile", ((ActDashboard) pendingFragment.getActivity()).userMobile);
                        paymentIntent.putExtra("towerID", ((ActDashboard) pendingFragment.getActivity()).towerId);
                        paymentIntent.putExtra("suiteID", ((ActDashboard) pendingFragment.getActivity()).suiteId);
                        paymentIntent.putExtra("role", ((ActDashboard) pendingFragment.getActivity()).suiteRole);
                        paymentIntent.putExtra("OnlineGradualSettlement", "0");
                        paymentIntent.putExtra("payType", 4);
                        pendingFragment.getActivity().startActivity(paymentIntent);
                    }
                }
            }
            return;

            default: {
                InvoicesFragment pendingFragment = this.target;
                // Retry: the dialog is closed before the invoices are requested again with
                // "getAdminInvoices".
                pendingFragment.noConnectionDialog.dismiss();
                pendingFragment.loadInvoices("getAdminInvoices");
            }
        }
    }
}
