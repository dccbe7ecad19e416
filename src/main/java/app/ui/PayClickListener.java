/*
 * Starts payment of one invoice charge when its pay button is clicked. The listener captures the
 * charge list and the row position. On click it reaches the owning InvoiceFragment2 through the
 * handler's target field and takes one of three paths: the dashboard dialog, a direct start of
 * ActPayment, or an asynchronous invoice-bed request whose reply InvoiceBedCallback handles.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.InvoiceCharge;
import com.cyviza.apartment.Api.InvoiceListResponse;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;

import payment.InvoiceBedCallback;

public final class PayClickListener implements View.OnClickListener {
    public final ApiResponseHandler2 fragment;
    public final InvoiceListResponse chargeList;
    public final int position;
    public final String chargeId;
    public final String chargeSuiteId;
    public final String chargeTitle;

    public PayClickListener(ApiResponseHandler2 fragment, InvoiceListResponse chargeList, int position, String chargeId, String chargeSuiteId, String chargeTitle) {
        this.fragment = fragment;
        this.chargeList = chargeList;
        this.position = position;
        this.chargeId = chargeId;
        this.chargeSuiteId = chargeSuiteId;
        this.chargeTitle = chargeTitle;
    }

    @Override
    public final void onClick(View view) {
        // The cast requires the handler's target to be an InvoiceFragment2. Every branch below
        // also casts its activity to ActDashboard, so the fragment must still be attached.
        InvoiceFragment2 invoiceFragment = (InvoiceFragment2) this.fragment.target;
        // When requestCode is 0, the click shows the reply message in the dashboard's info dialog
        // (type 2) instead of starting any payment.
        if (invoiceFragment.requestCode == 0) {
            ((ActDashboard) invoiceFragment.getActivity()).showUpdateDialog(2, invoiceFragment.ownerAccount);
            return;
        }
        // A gradual-payment flag of 0 opens ActPayment directly, using the ids captured at
        // construction and OnlineGradualSettlement "0". Any other value goes to the server request
        // further down.
        if (((InvoiceCharge) chargeList.getData().get(position)).getActiveGradualPayment() == 0) {
            Intent intent = new Intent(invoiceFragment.getActivity(), ActPayment.class);
            intent.putExtra("towerID", ((ActDashboard) invoiceFragment.getActivity()).towerId);
            intent.putExtra("suiteID", ((ActDashboard) invoiceFragment.getActivity()).suiteId);
            intent.putExtra("role", ((ActDashboard) invoiceFragment.getActivity()).suiteRole);
            intent.putExtra("chargeID", this.chargeId);
            intent.putExtra("OnlineGradualSettlement", "0");
            intent.putExtra("chargeSuiteID", this.chargeSuiteId);
            invoiceFragment.startActivity(intent);
            return;
        }

        String towerId = ((ActDashboard) invoiceFragment.getActivity()).towerId;
        String suiteId = ((ActDashboard) invoiceFragment.getActivity()).suiteId;
        String suiteRole = ((ActDashboard) invoiceFragment.getActivity()).suiteRole;
        // Unlike the direct branch, this one rereads both charge ids from the list at position
        // instead of using the constructor fields. The gradual price is sent as a decimal string,
        // for example 150000 becomes "150000".
        int amount = ((InvoiceCharge) chargeList.getData().get(position)).getGradualPaymentPrice();
        String chargeId = ((InvoiceCharge) chargeList.getData().get(position)).getChargeId();
        final String chargeSuiteId = ((InvoiceCharge) chargeList.getData().get(position)).getChargeSuiteId();
        String amountStr = String.valueOf(amount);
        final String chargeId2 = chargeId;
        final String tower = towerId;

        ApartmentApi apiInterface = Global.tokenRetrofit.create(ApartmentApi.class);
        // The call is asynchronous and returns at once. InvoiceBedCallback receives this listener
        // plus the tower, suite, role, amount and ids, so it can continue the payment when the
        // reply arrives.
        apiInterface.getInvoiceBed(chargeSuiteId, towerId, suiteRole).enqueue(new InvoiceBedCallback(PayClickListener.this, suiteRole, amountStr, suiteId, chargeSuiteId, chargeId2, tower));
    }
}
