/*
 * Handles the reply to an AddExpenseFragment request that returns a TowerInfoResponse. It copies
 * the status and message into the owner's uploadState and subjectText. Status 1 clears the suite
 * lists and the form; any other status keeps them. Both cases show the message. A null body, a
 * non-2xx reply or a network failure dismisses the activity's loading dialog and shows a fixed
 * error snackbar.
 */
package app.charge;

import android.util.Log;

import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.activity.ActCharge;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;
import util.AppUtils;

public final class ChargeSubmitCallback implements Callback {
    public final ChargeFragment3.AddExpenseFragment owner;

    public ChargeSubmitCallback(ChargeFragment3.AddExpenseFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(Call call, Response apiResponse) {
        // A non-2xx response is logged and a fixed message is shown.
        if (apiResponse.raw().isSuccessful()) {
            TowerInfoResponse body = (TowerInfoResponse) apiResponse.body();
            if (body != null) {
                ChargeFragment3.AddExpenseFragment fragment = this.owner;
                // Both suite lists are cleared only when the status is 1.
                fragment.uploadState = body.getStatus();
                fragment.subjectText = body.getMessage();
                // Any status other than 1 keeps the entered form and shows the server message with
                // a warning action.
                if (fragment.uploadState == 1) {
                    fragment.suiteItemsFiltered.clear();
                    fragment.suiteItemsSelected.clear();
                    ((ActCharge) fragment.getActivity()).loadingDialog.dismiss();
                    fragment.resetForm();
                    fragment.clearLists();
                    HelperView.showSnackbar(fragment.dialogRoot, fragment.subjectText, Snackbar.LENGTH_LONG, "تشکر", null);
                } else {
                    ((ActCharge) fragment.getActivity()).loadingDialog.dismiss();
                    HelperView.showSnackbar(fragment.dialogRoot, fragment.subjectText, Snackbar.LENGTH_LONG, "هشدار", null);
                }
                // The message is logged at error level for both status outcomes before returning.
                Log.e("CyviZa", fragment.subjectText);
                return;
            }
            // A success with a null body falls through to the shared error path below.
            Log.e("CyviZa", "ProblemAtEndPoint");
        } else {
            AppUtils.log("failedToGetAPI ||| ");
        }
        ChargeFragment3.AddExpenseFragment fragment = this.owner;
        ((ActCharge) fragment.getActivity()).loadingDialog.dismiss();
        HelperView.showSnackbar(fragment.dialogRoot, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        // onFailure dismisses the activity's loading dialog before logging, just as onResponse
        // does.
        ChargeFragment3.AddExpenseFragment fragment = this.owner;
        ((ActCharge) fragment.getActivity()).loadingDialog.dismiss();
        AppUtils.log("onFailure ||| " + th);
        HelperView.showSnackbar(fragment.dialogRoot, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG, "هشدار", null);
        Log.e("CyviZa", th.toString());
    }
}
