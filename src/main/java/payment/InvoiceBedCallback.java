package payment;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.cyviza.apartment.Api.DebtCharge;
import com.cyviza.apartment.Api.DebtListResponse;
import com.cyviza.apartment.activity.ActPayment;

import apartment.ui.ChargeClickListener3;
import app.ui.PayClickListener;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;

/**
 * The debt of a gradually payable charge (getInvoiceBed). The payment screen opens for the charge
 * with online gradual settlement, and the gradual price is the charge's debt with its fine, or the
 * charge's gradual price when no debt comes back.
 */
public final class InvoiceBedCallback implements Callback<DebtListResponse> {
    public final PayClickListener owner;
    public final String role;
    public final String amount;
    public final String suiteId;
    public final String chargeSuiteId;
    public final String chargeId;
    public final String towerId;
    // The fragment that opens the payment screen: the owner's target, or the invoice list of a
    // dashboard charge row.
    public final Fragment host;

    public InvoiceBedCallback(PayClickListener owner, String role, String amount, String suiteId, String chargeSuiteId, String chargeId, String towerId) {
        this.owner = owner;
        this.role = role;
        this.amount = amount;
        this.suiteId = suiteId;
        this.chargeSuiteId = chargeSuiteId;
        this.chargeId = chargeId;
        this.towerId = towerId;
        this.host = (Fragment) owner.fragment.target;
    }

    public InvoiceBedCallback(ChargeClickListener3 owner, String role, String amount, String suiteId, String chargeSuiteId, String chargeId, String towerId) {
        this.owner = null;
        this.role = role;
        this.amount = amount;
        this.suiteId = suiteId;
        this.chargeSuiteId = chargeSuiteId;
        this.chargeId = chargeId;
        this.towerId = towerId;
        this.host = (Fragment) owner.state.activity;
    }

    @Override
    public void onResponse(Call<DebtListResponse> call, Response<DebtListResponse> response) {
        String price = amount;
        DebtListResponse body = response.body();
        if (response.isSuccessful() && body != null && body.getData() != null && !body.getData().isEmpty()) {
            price = String.valueOf(((DebtCharge) body.getData().get(0)).getChargeTotalPriceDebtFine());
        }
        Fragment fragment = host;
        if (!fragment.isAdded()) {
            return;
        }
        Intent intent = new Intent(fragment.getActivity(), ActPayment.class);
        intent.putExtra("towerID", towerId);
        intent.putExtra("suiteID", suiteId);
        intent.putExtra("role", role);
        intent.putExtra("chargeID", chargeId);
        intent.putExtra("chargeSuiteID", chargeSuiteId);
        intent.putExtra("OnlineGradualSettlement", "1");
        intent.putExtra("GradualSettlementPrice", price);
        fragment.startActivity(intent);
    }

    @Override
    public void onFailure(Call<DebtListResponse> call, Throwable t) {
        AppUtils.log("onFailure ||| " + t);
    }
}
