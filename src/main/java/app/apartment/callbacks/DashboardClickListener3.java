/*
 * Handles the buttons of dialogs shown on the dashboard, with action choosing the effect. Action 0
 * saves settings locally and moves to ActMain, and action 1 sends a transfer acceptance whose
 * reply goes to ApiCallback. Action 2 marks the back press as handled, and any other value
 * switches the first account's role and reopens ActUserSuiteList. Each path dismisses the given
 * dialog, except a failed save in action 0, which leaves it open.
 */
package app.apartment.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import callback.ResponseCallback;
import model.AdvertItem;
import com.google.android.material.snackbar.Snackbar;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActMain;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

public final class DashboardClickListener3 implements View.OnClickListener {
    public final int action;
    public final ActDashboard activity;
    public final Dialog dialog;

    public DashboardClickListener3(int i, Dialog dialog, ActDashboard dashboard) {
        this.action = i;
        this.activity = dashboard;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                AdvertItem advert = new AdvertItem();
                advert.enabled = Boolean.TRUE;
                ActDashboard context = activity;
                // saveSettings reports whether the write succeeded; only then does the flow close
                // the dialog and replace this screen with ActMain, otherwise a snackbar anchored
                // to the clicked view reports the error.
                boolean done = context.dbHelper.saveSettings(advert);
                if (done) {
                    dialog.dismiss();
                    Intent intent = new Intent(context, ActMain.class);
                    context.startActivity(intent);
                    context.finish();
                } else {
                    Snackbar snack = Snackbar.make(v,
                            context.getResources().getString(R.string.error_dont_save),
                            Snackbar.LENGTH_LONG);
                    snack.setAction("هشدار", null);
                    snack.show();
            }
                break;
            }
            case 1:{
                ActDashboard context = activity;
                String mobile = context.userMobile;
                String transferId = context.chargeId2;
                String chargeId = context.chartIdAlt;
                // Shown before enqueueing because ApiCallback dismisses it on every outcome; kind
                // 1 routes the reply to its generic result branch.
                context.loadingDialog.show();
                ApartmentApi apartmentApi = Global.tokenRetrofit.create(ApartmentApi.class);
                apartmentApi.acceptTransferTower(mobile, transferId, chargeId, "0", "").enqueue(new ApiCallback(context,1));
                // The confirm dialog closes at once, without waiting for the server.
                dialog.dismiss();
                break;
            }
            case 2:
                dialog.dismiss();
                activity.isBackHandled = true;
                break;
            default:
                ActDashboard context = activity;
                int userRole = context.userRole;
                // Flips the stored role of the first account, so 2 becomes 1 and 1 becomes 2,
                // while other roles stay as they are; accounts needs at least one entry.
                if (userRole == 2) {
                    ((AdvertItem) context.accounts.get(0)).role = 1;
                } else if (userRole == 1) {
                    ((AdvertItem) context.accounts.get(0)).role = 2;
                }
                String mobile = ((AdvertItem) context.accounts.get(0)).mobile;
                // The code sent follows the dashboard's userRole, which is not changed here:
                // userRole 1 sends 4 and anything else sends 3.
                String role =  context.userRole == 1 ? "4" : "3";
                ApartmentApi apartmentApi = Global.tokenRetrofit.create(ApartmentApi.class);
                apartmentApi.setRole(mobile, role).enqueue(new ResponseCallback(5));
                // The local save runs right after enqueueing, so it does not wait for the server's
                // reply.
                context.dbHelper.saveSettings((AdvertItem) context.accounts.get(0));
                Intent intent = new Intent(context, ActUserSuiteList.class);
                // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
                // ActUserSuiteList in the task, and the dashboard then finishes itself.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                context.finish();
                dialog.dismiss();
    }
}
}
