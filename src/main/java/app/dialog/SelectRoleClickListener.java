/*
 * Handles clicks for SelectRoleDialog2, with the action chosen by an index fixed at construction.
 * Indexes 0 to 5 come in pairs, card and radio button for the same role, and set selectedRole to
 * "1", "2" or "3" with a matching name before calling selectRole to repaint. Index 6 checks that a
 * role is chosen and opens RoleDialogFragment with the dialog's values, and any other index
 * dismisses the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import com.google.android.material.snackbar.Snackbar;

public final class SelectRoleClickListener implements View.OnClickListener{
    public final SelectRoleDialog2 roleDialog;
    public final int index;

    public SelectRoleClickListener(SelectRoleDialog2 dialog, int index) {
        this.index = index;
        roleDialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (index){
            case 0:
                // Role 1 takes sakenName, while roles 2 and 3 both take malekName as selectedName.
                roleDialog.selectedRole = "1";
                roleDialog.selectedName = roleDialog.sakenName;
                roleDialog.selectRole(1);
                break;
            case 1:
                roleDialog.selectedRole = "2";
                roleDialog.selectedName = roleDialog.malekName;
                roleDialog.selectRole(2);
                break;
            case 2:
                roleDialog.selectedRole = "3";
                roleDialog.selectedName = roleDialog.malekName;
                roleDialog.selectRole(3);
                break;
            case 3:
                roleDialog.selectedRole = "1";
                roleDialog.selectedName = roleDialog.sakenName;
                roleDialog.selectRole(1);
                break;
            case 4:
                roleDialog.selectedRole = "2";
                roleDialog.selectedName = roleDialog.malekName;
                roleDialog.selectRole(2);
                break;
            case 5:
                roleDialog.selectedRole = "3";
                roleDialog.selectedName = roleDialog.malekName;
                roleDialog.selectRole(3);
                break;
            case 6:
                // "0" is the initial value meaning no role is chosen;
                // SelectRoleDialog2.onViewCreated replaces it with "1".
                if(roleDialog.selectedRole.equals("0")){
                    Snackbar bar = Snackbar.make(view, Global.appContext.getResources().
                                    getString(R.string.select_role_error), Snackbar.LENGTH_LONG);
                            bar.setAction("هشدار", null);
                            bar.show();
                }else{
                    // Each value goes both onto the fragment's fields and into its arguments under
                    // the same key names, so dashboardId gets sakenMalekName, roleDescription gets
                    // title, ownerName gets descriptionText and ownerPhone gets selectedName.
                    RoleDialogFragment f = new RoleDialogFragment();
                    // The arguments keep the values for a dialog recreated from saved state.
                    Bundle bundle = new Bundle();
                    bundle.putString("roleType", roleDialog.selectedRole);
                    bundle.putString("roleName", roleDialog.roleTitle);
                    bundle.putString("dashboardId", roleDialog.sakenMalekName);
                    bundle.putString("roleDescription", roleDialog.title);
                    bundle.putString("ownerName", roleDialog.descriptionText);
                    bundle.putString("ownerPhone", roleDialog.selectedName);
                    bundle.putString("unitName", roleDialog.buildingName);
                    f.roleType = roleDialog.selectedRole;
                    f.roleName = roleDialog.roleTitle;
                    f.dashboardId = roleDialog.sakenMalekName;
                    f.roleDescription = roleDialog.title;
                    f.fragmentManager = roleDialog.roleListener;
                    f.ownerName = roleDialog.descriptionText;
                    f.ownerPhone = roleDialog.selectedName;
                    f.unitName = roleDialog.buildingName;
                    f.activity = roleDialog.activity;
                    f.setArguments(bundle);
                    // Shown through the role dialog's fragment manager; this code leaves the role
                    // dialog open behind it.
                    f.show(roleDialog.getFragmentManager(), "dialogFragment_setrole_yesno");
                }
                break;
            // Index 7, the close button, and any other index land here.
            default:
                roleDialog.dismiss();
                break;
        }
    }
}
