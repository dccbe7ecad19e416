/*
 * Handles the two buttons of the role confirmation dialog: code 0 accepts and sends the chosen
 * role to the server, and any other code just closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.Global;

import app.callbacks.TaggedCallback;

public final class RoleDialogClickListener implements View.OnClickListener {
    public final int action;
    public final RoleDialogFragment owner;

    public RoleDialogClickListener(RoleDialogFragment roleDialogFragment, int i) {
        this.action = i;
        this.owner = roleDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                RoleDialogFragment roleDialogFragment2 = this.owner;
                // The dialog is dismissed first. The loading dialog is a separate window on the
                // activity, so it stays up while setUserRole runs, and the reply goes to a
                // TaggedCallback tagged 5.
                roleDialogFragment2.dismiss();
                roleDialogFragment2.loadingDialog.show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).setUserRole(roleDialogFragment2.dashboardId, roleDialogFragment2.roleType, roleDialogFragment2.roleName).enqueue(new TaggedCallback(5, roleDialogFragment2));
                return;
            default:
                this.owner.dismiss();
                return;
        }
    }
}
