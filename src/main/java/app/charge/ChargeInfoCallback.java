/*
 * Handles the result of a call whose outcome goes to an AddExpenseFragment, reading the body as a
 * TowerInfoResponse. On a non-null body it clears the fragment's filtered and selected suite lists
 * and copies status and message into imageCount and expenseType. A status of 1 then clears one of
 * the fragment's two image slots, picked by the expanded flag. Every path dismisses the host
 * ActCharge's loading dialog and shows a long snackbar on dialogRoot, so that dialog must exist
 * before the call is enqueued.
 */
package app.charge;

import android.util.Log;
import android.view.View;

import app.charge.ChargeFragment3.AddExpenseFragment;
import util.AppUtils;
import com.cyviza.apartment.Api.TowerInfoResponse;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;

public final class ChargeInfoCallback implements Callback {
    public final AddExpenseFragment fragment;
    /**
     * Picks the slot to clear on status 1. True clears the second slot (howtoCode, pickedImage2,
     * cameraShot2, file2Layout); false clears the first (suiteCode, pickedImage, cameraShot,
     * file1Layout).
     */
    public final boolean expanded;

    public ChargeInfoCallback(AddExpenseFragment addExpenseFragment, boolean expanded) {
        this.fragment = addExpenseFragment;
        this.expanded = expanded;
    }

    /**
     * A non-null body returns from inside its status branch. Only a null body or a non-success
     * response reach the shared error snackbar at the end.
     */
    @Override
    public final void onResponse(Call apiCall, Response apiResponse) {
        AddExpenseFragment addExpenseFragment;
        if (apiResponse.raw().isSuccessful()) {
            TowerInfoResponse towerInfoResponse = (TowerInfoResponse) apiResponse.body();
            if (towerInfoResponse != null) {
                addExpenseFragment = this.fragment;
                // The lists are cleared before the status is checked, so they are emptied even
                // when the server reports a status other than 1.
                addExpenseFragment.suiteItemsFiltered.clear();
                addExpenseFragment.suiteItemsSelected.clear();
                addExpenseFragment.imageCount = towerInfoResponse.getStatus();
                addExpenseFragment.expenseType = towerInfoResponse.getMessage();
                // Status 1 empties the chosen image slot, frees its image id for the next upload,
                // and shows the add-image layout again.
                if (addExpenseFragment.imageCount == 1) {
                    if (this.expanded) {
                        // "0" is the marker that InvoiceRequestCallback tests when it chooses
                        // which slot receives the next returned image id.
                        addExpenseFragment.howtoCode = "0";
                        addExpenseFragment.pickedImage2 = false;
                        addExpenseFragment.cameraShot2 = false;
                        addExpenseFragment.file2Layout.setVisibility(View.GONE);
                        addExpenseFragment.iconImage.setVisibility(View.VISIBLE);
                    } else {
                        addExpenseFragment.suiteCode = "0";
                        addExpenseFragment.pickedImage = false;
                        addExpenseFragment.cameraShot = false;
                        addExpenseFragment.iconImage.setVisibility(View.VISIBLE);
                        addExpenseFragment.file1Layout.setVisibility(View.GONE);
                    }
                    ((ActCharge) addExpenseFragment.getActivity()).loadingDialog.dismiss();
                    // Unlike the error paths at the end, the snackbar text here is the server
                    // message held in expenseType.
                    HelperView.showSnackbar(addExpenseFragment.dialogRoot, addExpenseFragment.expenseType, Snackbar.LENGTH_LONG, "\u062a\u0648\u062c\u0647", null);
                    return;
                } else if (addExpenseFragment.imageCount == 200) {
                    // Status 200 requests a new auth token, dismisses the loading dialog and shows
                    // the server message.
                    Global.requestAuthToken(Global.getUserInfo());
                    ((ActCharge) addExpenseFragment.getActivity()).loadingDialog.dismiss();
                    HelperView.showSnackbar(addExpenseFragment.dialogRoot, addExpenseFragment.expenseType, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                    return;
                } else {
                    ((ActCharge) addExpenseFragment.getActivity()).loadingDialog.dismiss();
                    HelperView.showSnackbar(addExpenseFragment.dialogRoot, addExpenseFragment.expenseType, Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                    return;
                }
            }

            // An empty body or a non-success HTTP response logs, dismisses the loading dialog and
            // shows an error message.
            Log.e("Acme", "ProblemAtEndPoint");

        } else {
            AppUtils.log("failedToGetAPI ||| ");
        }
        ((ActCharge) this.fragment.getActivity()).loadingDialog.dismiss();
        HelperView.showSnackbar(this.fragment.dialogRoot, "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
    }

    @Override
    public final void onFailure(Call apiCall, Throwable th) {
        AddExpenseFragment addExpenseFragment = this.fragment;
        ((ActCharge) addExpenseFragment.getActivity()).loadingDialog.dismiss();
        AppUtils.log("onFailure ||| " + th);
        HelperView.showSnackbar(addExpenseFragment.dialogRoot, "\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0632 \u0633\u0631\u0648\u0631", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
    }
}
