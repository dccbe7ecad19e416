/*
 * Handles a tap on one invoice charge row of a MultiTypeAdapter, with the mode fixed at
 * construction. Mode 0 does one of three things: it asks the dashboard to show an update dialog,
 * opens the payment screen for a charge with no active gradual payment, or requests the charge's
 * invoice details over Retrofit and leaves the next step to InvoiceBedCallback. Any other mode
 * records the charge on ActDashboard and shows the dashboard's suiteDetailFragment set up for
 * settlement type 2.
 */
package apartment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.InvoiceCharge;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.ui.InvoiceFragment2;
import app.ui.InvoicesFragment;
import payment.InvoiceBedCallback;

public final class ChargeClickListener3 implements View.OnClickListener {
    public final int mode;
    /**
     * The adapter's data list must hold InvoiceCharge items and its host must be an ActDashboard,
     * and position indexes that list.
     */
    public final MultiTypeAdapter state;
    public final int position;

    public ChargeClickListener3(MultiTypeAdapter state, int position, int mode) {
        this.mode = mode;
        this.state = state;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                {
                    MultiTypeAdapter multiTypeAdapter2 = this.state;
                    ArrayList<InvoiceCharge> invoiceCharges = (ArrayList<InvoiceCharge>) multiTypeAdapter2.data;
                    Context hostActivity = (androidx.appcompat.app.AppCompatActivity) multiTypeAdapter2.host;
                    InvoicesFragment invoiceFragment = (InvoicesFragment) multiTypeAdapter2.activity;
                    // A count of 0 on the invoices fragment stops payment and instead shows update
                    // dialog type 2 with the fragment's label.
                    if (invoiceFragment.count == 0) {
                        ((ActDashboard) hostActivity).showUpdateDialog(2, invoiceFragment.label);
                    } else {
                        // A zero activeGradualPayment means a plain payment: ActPayment receives
                        // the tower, suite, role and charge ids, plus OnlineGradualSettlement 0,
                        // as extras.
                        if (invoiceCharges.get(this.position).getActiveGradualPayment() == 0) {
                            Intent intent = new Intent(hostActivity, ActPayment.class);
                            intent.putExtra("towerID", ((ActDashboard) hostActivity).towerId);
                            intent.putExtra("suiteID", ((ActDashboard) hostActivity).suiteId);
                            intent.putExtra("role", ((ActDashboard) hostActivity).suiteRole);
                            intent.putExtra("chargeID", invoiceCharges.get(this.position).getChargeId());
                            intent.putExtra("chargeSuiteID", invoiceCharges.get(this.position).getChargeSuiteId());
                            intent.putExtra("OnlineGradualSettlement", "0");
                            // apply() updates the in-memory preferences at once, so these three
                            // names are stored before the activity starts, while the disk write
                            // happens in the background.
                            Global.preferences.edit().putString("towerName", ((ActDashboard) hostActivity).towerName).apply();
                            Global.preferences.edit().putString("suiteName", ((ActDashboard) hostActivity).suiteName).apply();
                            Global.preferences.edit().putString("suiteRole", ((ActDashboard) hostActivity).suiteRole).apply();
                            hostActivity.startActivity(intent);
                        } else {
                            ActDashboard dashboard = (ActDashboard) hostActivity;
                            String towerId = dashboard.towerId;
                            String suiteId = dashboard.suiteId;
                            String suiteRole = dashboard.suiteRole;
                            String chargeId = invoiceCharges.get(this.position).getChargeId();
                            String chargeSuiteId = invoiceCharges.get(this.position).getChargeSuiteId();
                            String gradualPaymentPrice = String.valueOf(invoiceCharges.get(this.position).getGradualPaymentPrice());
                            // enqueue sends the request asynchronously and returns at once. The
                            // ids and gradual payment price are handed to InvoiceBedCallback,
                            // which handles the response.
                            Global.tokenRetrofit.create(ApartmentApi.class).getInvoiceBed(chargeSuiteId, towerId, suiteRole)
                                    .enqueue(new InvoiceBedCallback(this, suiteRole, gradualPaymentPrice, suiteId, chargeSuiteId, chargeId, towerId));
                        }
                    }
                    return;
                }
            default:
                {
                    MultiTypeAdapter multiTypeAdapter = this.state;
                    androidx.appcompat.app.AppCompatActivity activity = (androidx.appcompat.app.AppCompatActivity) multiTypeAdapter.host;
                    ActDashboard dashboard = (ActDashboard) activity;
                    InvoiceFragment2 invoiceFragment22 = dashboard.suiteDetailFragment;
                    // The chosen charge id and the invoiceOpened flag are set on the dashboard
                    // before its detail fragment is shown.
                    dashboard.selectedChargeId = ((InvoiceCharge) ((ArrayList) multiTypeAdapter.data).get(this.position)).getChargeId();
                    ActDashboard actDashboard = (ActDashboard) activity;
                    actDashboard.invoiceOpened = true;
                    androidx.fragment.app.Fragment newFragment = new InvoiceFragment2();
                    Bundle bundle = new Bundle();
                    // The dashboard's own suiteDetailFragment instance is the one passed to
                    // showFragment, configured with settleType 2 and settlementFlag 0.
                    invoiceFragment22.settleType = 2;
                    invoiceFragment22.settlementFlag = "0";
                    newFragment.setArguments(bundle);
                    ((ActDashboard) activity).showFragment(invoiceFragment22);
                    return;
                }
        }
    }
}
