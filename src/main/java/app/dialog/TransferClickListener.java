/*
 * Handles the send and close buttons of a TransferTowerDialog. It checks the dialog's fields in a
 * fixed order and, once they pass, asks the API to transfer the chosen tower to the entered mobile
 * number.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import util.AppUtils;

/**
 * Action 0 validates the input and sends the transfer request; any other action only calls
 * dismiss().
 */
public final class TransferClickListener implements View.OnClickListener {
    public final int action;
    public final TransferTowerDialog owner;

    public TransferClickListener(TransferTowerDialog transferTowerDialog, int i) {
        action = i;
        owner = transferTowerDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = action;
        if (i != 0) {
            owner.dismiss();
        } else {
            owner.mobileNo = owner.mobileEdit.getText().toString();
            // A mobile number must be exactly 11 characters starting with "09", such as
            // "09123456789"; "9123456789" fails on length. A blank userId also lands here, and
            // this error focuses no field.
            if (owner.userId.equals("") || owner.mobileNo.length() < 11 || owner.mobileNo.length() > 11 || !owner.mobileNo.startsWith("09")) {
                TransferTowerDialog.showError(owner, owner.getString(R.string.msg_your_mobile_invalid), null);
            } else if (owner.towerId.equals("") || owner.towerId.equals("0")) {
                TransferTowerDialog.showError(owner, owner.getString(R.string.msg_tower_not_valid), owner.towerInput);
            } else if (owner.mobileNo.equals("")) {
                TransferTowerDialog.showError(owner, owner.getString(R.string.msg_new_manager_mobile_invalid), owner.mobileEdit);
            } else if (!AppUtils.isLoggedIn()) {
                ((ActUserSuiteList) owner.getActivity()).showMenuDialog();
            } else {
                // The host is cast to ActUserSuiteList in both the login branch and this one, so
                // this listener needs that activity. The reply goes to MultiTaskCallback with code
                // 5.
                String userId = owner.userId;
                String towerId = owner.towerId;
                String mobileNo = owner.mobileNo;
                ((ActUserSuiteList) owner.getActivity()).loadingDialog.show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).transferTower(userId, towerId, mobileNo).enqueue(new MultiTaskCallback(5, owner));
            }
        }
    }
}
