/*
 * Handles clicks for a dialog on the charge screen, and the mode picks the action. Mode 0 first
 * opens the contracts screen, passing the tower, suite count, mobile and contract dates taken from
 * the charge activity. Both modes then dismiss the dialog and finish the charge activity, so that
 * activity is never left open behind them.
 */
package app.apartment.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActContracts;

public final class ChargeClickListener implements View.OnClickListener {
    public final int mode;
    public final ActCharge charge;
    public final Dialog dialog;
    public ChargeClickListener(ActCharge charge, Dialog dialog, int mode) {
        this.mode = mode;
        this.charge = charge;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                //--------create new contract----------
                Intent contractIntent = new Intent(charge.getApplicationContext(), ActContracts.class);
                contractIntent.putExtra("towerID", charge.towerId);
                contractIntent.putExtra("towerName", charge.towerName);
                contractIntent.putExtra("suitecnt", charge.suiteCount);
                contractIntent.putExtra("UserMobile", charge.userMobile);
                contractIntent.putExtra("contractStartDate", charge.contractStartDate);
                contractIntent.putExtra("contractExDate", charge.contractEndDate);
                charge.startActivity(contractIntent);
                // The dialog is dismissed before finish so it is not left showing on an activity
                // that is going away.
                dialog.dismiss();
                charge.finish();
                break;
            default:
                dialog.dismiss();
                charge.finish();
                break;
        }
    }
}
