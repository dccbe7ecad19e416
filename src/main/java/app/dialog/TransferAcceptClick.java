package app.dialog;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import app.apartment.callbacks.ApiCallback;
import app.apartment.callbacks.SuiteResponseCallback;
import app.util.AppUtils;
import app.widget.MessageBar;

/**
 * Click handler for the accept-transfer dialog's buttons. Kind 0 validates the entered number and
 * sends the acceptance; any other kind only calls W(false, false) on the owner.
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
                // The input is copied into the owner's shabaNumber before any check, so the value
                // that is sent is the one validated here.
                acceptTransferDialog.shabaNumber = acceptTransferDialog.shabaInput.getText().toString();
                if (acceptTransferDialog.shabaNumber.equals("")) {
                    MessageBar make = MessageBar.make(view, acceptTransferDialog.l().getString(R.string.tower_spn_shaba), 0);
                    make.setAction("هشدار", null);
                    make.show();
                    acceptTransferDialog.shabaInput.requestFocus();
                } else if (acceptTransferDialog.shabaNumber.length() > 0 && acceptTransferDialog.shabaNumber.length() < 24) {
                    MessageBar make2 = MessageBar.make(view, acceptTransferDialog.l().getString(R.string.tower_error_shaba), 0);
                    make2.setAction("هشدار", null);
                    make2.show();
                    acceptTransferDialog.shabaInput.requestFocus();
                } else if (acceptTransferDialog.isTowerMode) {
                    // When offline nothing is sent. The host's menu dialog is shown and this
                    // dialog is left as it is.
                    if (!AppUtils.isOnline()) {
                        ((ActDashboard) acceptTransferDialog.g()).showMenuDialog();
                    } else {
                        ActDashboard actDashboard = (ActDashboard) acceptTransferDialog.g();
                        String str = acceptTransferDialog.towerId;
                        String str2 = acceptTransferDialog.ownerId;
                        String str3 = acceptTransferDialog.suiteCode;
                        String str4 = acceptTransferDialog.shabaNumber;
                        // The loading dialog is shown before the request is queued, and nothing in
                        // this handler hides it again.
                        actDashboard.loadingDialog.show();
                        ((ApartmentApi) Global.tokenRetrofit.g()).acceptTransferTower(str, str2, str3, "1", str4).d(new ApiCallback(actDashboard, 1));
                        // Runs right after the request is queued, without waiting for the
                        // response.
                        acceptTransferDialog.W(false, false);

                    }
                } else if (!AppUtils.isOnline()) {
                    ((ActUserSuiteList) acceptTransferDialog.g()).showMenuDialog();
                } else {
                    ActUserSuiteList actUserSuiteList = (ActUserSuiteList) acceptTransferDialog.g();
                    String str5 = acceptTransferDialog.towerId;
                    String str6 = acceptTransferDialog.ownerId;
                    String str7 = acceptTransferDialog.suiteCode;
                    String str8 = acceptTransferDialog.shabaNumber;
                    actUserSuiteList.loadingDialog.show();
                    ((ApartmentApi) Global.tokenRetrofit.g()).acceptTransferTower(str5, str6, str7, "1", str8).d(new SuiteResponseCallback(actUserSuiteList, 1));
                    acceptTransferDialog.W(false, false);

                }
                return;
                
            default:
                this.owner.W(false, false);
                return;
        }
    }
}
