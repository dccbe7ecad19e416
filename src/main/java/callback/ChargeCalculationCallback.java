/*
 * Turns the expense step's charge calculation reply into either the next step or an error. A
 * failed HTTP reply, an empty body and a network failure all end in showServerError, which closes
 * the loading dialog and shows a long snackbar. A usable body closes the dialog before its status
 * is read. The fragment must already hold its loadingDialog, rootView and chargeActivity, since
 * every path reaches at least one of them.
 */
package callback;

import android.util.Log;

import com.cyviza.apartment.Api.ChargeInfo;
import com.cyviza.apartment.Api.ChargeResponse;
import com.cyviza.apartment.Api.FinanceTotals;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import callbacks.SixValueHolder;
import com.google.android.material.snackbar.Snackbar;

import app.charge.ChargeFragment3;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the charge calculation reply of the expense step (kind 26, target a ChargeFragment3).
 * Status 1 replaces the activity's charge data with the calculated charge and moves on to the
 * next step; status 200 asks for a new auth token; any other status shows the server message.
 */
public final class ChargeCalculationCallback implements Callback {
    public final int kind;
    public final ChargeFragment3 fragment;

    public ChargeCalculationCallback(int kind, ChargeFragment3 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ChargeResponse chargeResponse = (ChargeResponse) response.body();
        // Both checks come before getStatus, which could not be read from a null body; an
        // unsuccessful raw HTTP reply is handled the same way as a missing body.
        if (!response.raw().isSuccessful() || chargeResponse == null) {
            Log.e("ApartmentApp", "ProblemAtEndPoint ");
            showServerError();
            return;
        }
        // The dialog is closed once here for all three status branches; the error path closes it
        // inside showServerError instead.
        fragment.loadingDialog.dismiss();
        if (chargeResponse.getStatus() == 1) {
            ChargeInfo charge = chargeResponse.getData().getCharge();
            // The totals object keeps the charge's title and its expense and income sums as
            // strings for the later steps.
            FinanceTotals totals = new FinanceTotals(0);
            totals.setTitle(charge.getChargeTitle());
            totals.setTotalExpense(String.valueOf(charge.getTotalPriceExp()));
            totals.setTotalIncome(String.valueOf(charge.getTotalPriceInc()));
            ActCharge activity = fragment.chargeActivity;
            // The sum to charge is expenses minus income. For example, 900000 in expenses and
            // 200000 in income give "700000". getLeatPrice fills the penalty slot.
            activity.chargeData = new SixValueHolder(totals.getTitle(), String.valueOf(charge.getDeadTime()),
                    String.valueOf(charge.getLeatPrice()),
                    String.valueOf(charge.getTotalPriceExp() - charge.getTotalPriceInc()), totals);
            // The whole server reply is kept in g_2 so that later steps can read the calculated
            // charge and its invoices.
            activity.chargeData.g_2 = chargeResponse;
            // The fragment and the activity now share one holder, so a change made through either
            // is seen by both; it must be set before nextStep runs.
            fragment.chargeInfo = activity.chargeData;
            fragment.handleAction("nextStep");
        } else if (chargeResponse.getStatus() == 200) {
            Global.requestAuthToken(Global.getUserInfo());
        } else {
            fragment.showMessageDialog("message", chargeResponse.getMessage());
        }
        // Every handled status, including 1 and 200, logs the server message.
        Log.i("ApartmentApp", chargeResponse.getMessage());
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Log.e("ApartmentApp", "onfailure " + t);
        showServerError();
    }

    private void showServerError() {
        fragment.loadingDialog.dismiss();
        Snackbar bar = Snackbar.make(fragment.rootView, fragment.getString(R.string.error_server), Snackbar.LENGTH_LONG);
        bar.setAction("هشدار", null);
        bar.show();
    }
}
