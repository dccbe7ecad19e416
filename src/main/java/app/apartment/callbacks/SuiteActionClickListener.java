/*
 * Handles confirm buttons in dialogs on the suite list screen, and the mode picks the action. Mode
 * 0 saves an enabled settings record and, only if the save succeeds, moves to the main screen.
 * Mode 1 sends a tower-transfer acceptance whose reply goes to SuiteResponseCallback mode 1. Mode
 * 2 closes the dialog and sets the refresh flag. Any other mode flips the first suite's role
 * between 1 and 2, sends a role code to the server and saves the change locally.
 */
package app.apartment.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import common.GenericCallback;

import model.AdvertItem;

import retrofit2.Call;

public final class SuiteActionClickListener implements View.OnClickListener {
    public final int mode;
    public final ActUserSuiteList suiteList;
    public final Dialog dialog;
    public SuiteActionClickListener(ActUserSuiteList suiteList, Dialog dialog, int mode) {
        this.mode = mode;
        this.suiteList = suiteList;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                boolean result = false;
                AdvertItem activeApt = new AdvertItem();
                activeApt.enabled = true;
                // saveSettings reports whether the record was stored. On false the dialog stays
                // open and a snackbar shows the save error instead.
                result = suiteList.dataHelper.saveSettings(activeApt);
                if (result) {
                    dialog.dismiss();
                    Intent mainIntent = new Intent(suiteList, ActMain.class);
                    suiteList.startActivity(mainIntent);
                    suiteList.finish();
                } else {
                    Snackbar.make(v, suiteList.getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
                break;
            case 1:
                // The loading dialog is shown before the request, and every reply and failure path
                // of SuiteResponseCallback mode 1 dismisses it.
                suiteList.loadingDialog.show();
                ApartmentApi transferClient = Global.tokenRetrofit.create(ApartmentApi.class);
                transferClient.acceptTransferTower(suiteList.suiteId, suiteList.towerCode, suiteList.suiteCode, "0", "")
                        .enqueue(new SuiteResponseCallback(suiteList, 1));
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                suiteList.isRefreshing = true;
                break;
            default:
                //----change role------
                if (suiteList.userRole == 2) {
                    ((AdvertItem) suiteList.suiteList.get(0)).role = 1;
                } else if (suiteList.userRole == 1) {
                    ((AdvertItem) suiteList.suiteList.get(0)).role = 2;
                }
                // The id sent to setRole is the first item's mobile field. suiteList must hold at
                // least one item, or get(0) throws.
                String suiteId = ((AdvertItem) suiteList.suiteList.get(0)).mobile;
                //chaeck adminRole before call change role
                String newRole = "3";
                if (suiteList.userRole == 1) {
                    newRole = "4";
                }
                ApartmentApi apioClient = Global.tokenRetrofit.create(ApartmentApi.class);
                Call callResult = apioClient.setRole(suiteId, newRole);
                // The request runs asynchronously and its reply goes to GenericCallback(6). The
                // local save, view rebuild and dismiss below run without waiting for it.
                callResult.enqueue(new GenericCallback(6));
                suiteList.dataHelper.saveSettings((AdvertItem) suiteList.suiteList.get(0));
                suiteList.initViews();
                dialog.dismiss();
                break;
        }
    }
}
