/*
 * Dismisses a dialog when it is clicked and then, depending on the constructor used, either opens
 * the dashboard's contracts screen or sends a chat detail delete request and shows the loading
 * dialog.
 */
package app.apartment.callbacks;

import android.app.Dialog;
import android.view.View;

import apartment.ui.MultiTypeAdapter;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActChatDetail;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

/**
 * Click handler for dialog buttons.
 *   mode 0 — opens the contracts screen of the dashboard
 *   mode 1 — deletes a chat detail entry
 */
public final class DialogClickHandler implements View.OnClickListener {

    /**
     * Set only by the constructor: the adapter constructor gives 1 and the activity constructor
     * gives 0.
     */
    public final int mode;
    public final Object host;
    public final int index;
    public final Dialog dialog;

    public DialogClickHandler(MultiTypeAdapter host, Dialog dialog, int index) {
        this.mode = 1;
        this.host = host;
        this.dialog = dialog;
        this.index = index;
    }

    public DialogClickHandler(int index, Dialog dialog, ActDashboard host) {
        this.mode = 0;
        this.host = host;
        this.index = index;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            // Index values below 1 pass true to openContracts. For example, 0 passes true and 1
            // passes false.
            case 0:
                ((ActDashboard) host).openContracts(index < 1);
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                ActChatDetail activity = (ActChatDetail) ((MultiTypeAdapter) host).activity;
                // The loading dialog is shown before the request is queued. The index is sent as
                // the id to delete, and the reply goes to ChatDetailCallback in mode 0.
                activity.loadingDialog.show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).destroyChatDetail(index).enqueue(new ChatDetailCallback(activity, 0));
                return;
        }
    }
}
