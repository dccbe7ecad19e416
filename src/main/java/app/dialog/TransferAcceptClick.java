/*
 * Submitting copies the typed number into the dialog. If it is empty or shorter than 24
 * characters, a long snackbar appears and the field is refocused. Otherwise the acceptance goes
 * out through the token Retrofit client. isTowerMode decides which host handles the result:
 * ActDashboard with an ApiCallback, or ActUserSuiteList with a SuiteResponseCallback, both of kind
 * 1. When offline, no request goes out, the dialog stays open and a dialog from the host activity
 * is shown instead.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import app.apartment.callbacks.ApiCallback;
import app.apartment.callbacks.SuiteResponseCallback;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

/**
 * Click handler for the accept-transfer dialog's buttons. Kind 0 validates the entered number and
 * sends the acceptance; any other kind only calls dismiss() on the owner.
 */
public final class TransferAcceptClick implements View.OnClickListener {
    public final int kind;

    public final AcceptTransferDialog owner;

    public TransferAcceptClick(AcceptTransferDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                AcceptTransferDialog acceptTransferDialog = this.owner;
                // Stored on the dialog so the request below sends exactly the text that was
                // validated.
                acceptTransferDialog.shabaNumber = acceptTransferDialog.shabaInput.getText().toString();
                if (acceptTransferDialog.shabaNumber.equals("")) {
                    Snackbar make = Snackbar.make(view, acceptTransferDialog.getContext().getString(R.string.tower_spn_shaba), Snackbar.LENGTH_LONG);
                    make.setAction("هشدار", null);
                    make.show();
                    acceptTransferDialog.shabaInput.requestFocus();
                } else if (acceptTransferDialog.shabaNumber.length() > 0 && acceptTransferDialog.shabaNumber.length() < 24) {
                    Snackbar make2 = Snackbar.make(view, acceptTransferDialog.getContext().getString(R.string.tower_error_shaba), Snackbar.LENGTH_LONG);
                    make2.setAction("هشدار", null);
                    make2.show();
                    acceptTransferDialog.shabaInput.requestFocus();
                } else if (acceptTransferDialog.isTowerMode) {
                    if (!AppUtils.isOnline()) {
                        ((ActDashboard) acceptTransferDialog.getActivity()).showNoNetDialog();
                    } else {
                        ActDashboard actDashboard = (ActDashboard) acceptTransferDialog.getActivity();
                        String str = acceptTransferDialog.towerId;
                        String str2 = acceptTransferDialog.ownerId;
                        String str3 = acceptTransferDialog.suiteCode;
                        String str4 = acceptTransferDialog.shabaNumber;
                        // The loading dialog is shown before the call is queued. The request
                        // passes towerId, ownerId, suiteCode, the literal "1" and the number, in
                        // that order.
                        actDashboard.loadingDialog.show();
                        (Global.tokenRetrofit.create(ApartmentApi.class)).acceptTransferTower(str, str2, str3, "1", str4).enqueue(new ApiCallback(actDashboard, 1));
                        // The dialog closes right after queuing, so the response reaches only the
                        // activity's callback.
                        acceptTransferDialog.dismiss();

                    }
                } else if (!AppUtils.isOnline()) {
                    ((ActUserSuiteList) acceptTransferDialog.getActivity()).showMenuDialog();
                } else {
                    ActUserSuiteList actUserSuiteList = (ActUserSuiteList) acceptTransferDialog.getActivity();
                    String str5 = acceptTransferDialog.towerId;
                    String str6 = acceptTransferDialog.ownerId;
                    String str7 = acceptTransferDialog.suiteCode;
                    String str8 = acceptTransferDialog.shabaNumber;
                    // Same request as in the tower branch, but the result goes to the suite list
                    // activity's callback.
                    actUserSuiteList.loadingDialog.show();
                    (Global.tokenRetrofit.create(ApartmentApi.class)).acceptTransferTower(str5, str6, str7, "1", str8).enqueue(new SuiteResponseCallback(actUserSuiteList, 1));
                    acceptTransferDialog.dismiss();

                }
                return;
                
            default:
                this.owner.dismiss();
                return;
        }
    }
}
