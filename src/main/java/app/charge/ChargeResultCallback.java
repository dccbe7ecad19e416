/*
 * Handles the reply to an AddExpenseFragment request that returns a CreateResponse. On an HTTP
 * success with a body, it dismisses the activity's loading dialog, resets the form and lists,
 * shows the server message, then branches on status. Every other outcome dismisses the dialog and
 * shows a fixed error snackbar; onFailure also appends the throwable's text.
 */
package app.charge;

import android.util.Log;

import com.cyviza.apartment.Api.CreateResponse;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public final class ChargeResultCallback implements Callback {
    public final ChargeFragment3.AddExpenseFragment owner;

    public ChargeResultCallback(ChargeFragment3.AddExpenseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        // raw().isSuccessful() is true only for HTTP status codes from 200 to 299.
        if (apiResponse.raw().isSuccessful()) {
            CreateResponse body = (CreateResponse) apiResponse.body();
            ChargeFragment3.AddExpenseFragment fragment = this.owner;
            if (body != null) {
                ((ActCharge) fragment.getActivity()).loadingDialog.dismiss();
                fragment.resetForm();
                fragment.clearLists();
                // The server message is shown before the status branch, so it appears whatever the
                // status is.
                Snackbar messageBar = Snackbar.make(fragment.dialogRoot, body.getMessage(), Snackbar.LENGTH_LONG);
                messageBar.setAction("تشکر", null);
                messageBar.show();
                AppUtils.log(body.getMessage());
                // Status 200 requests a fresh auth token from Global.getUserInfo(); any other
                // positive status, for example 1, leaves the screen through onBackPressed; zero or
                // a negative status stays on the form.
                if (body.getStatus() == 200) {
                    Global.requestAuthToken(Global.getUserInfo());
                    return;
                } else if (body.getStatus() > 0) {
                    ((ActCharge) fragment.getActivity()).onBackPressed();
                    return;
                } else {
                    return;
                }
            }
            // A success with a null body is logged and then falls through to the shared error path
            // below.
            Log.e("CyviZa", "ProblemAtEndPoint");
            AppUtils.log("ProblemAtEndPoint");
        } else {
            AppUtils.log("failedToGetAPI ||| ");
        }
        // A null body or a non-2xx response closes the loading dialog and shows a message.
        ((ActCharge) this.owner.getActivity()).loadingDialog.dismiss();
        Snackbar messageBar = Snackbar.make(this.owner.dialogRoot, "مشکلی رخ داده است", Snackbar.LENGTH_LONG);
        messageBar.setAction("هشدار", null);
        messageBar.show();
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        AppUtils.log("onFailure ||| " + th.getLocalizedMessage());
        ChargeFragment3.AddExpenseFragment fragment = this.owner;
        ((ActCharge) fragment.getActivity()).loadingDialog.dismiss();
        // The throwable's toString is appended to the fixed message text.
        Snackbar messageBar = Snackbar.make(fragment.dialogRoot, "مشکلی رخ داده است : " + th, Snackbar.LENGTH_LONG);
        messageBar.setAction("هشدار", null);
        messageBar.show();
    }
}
