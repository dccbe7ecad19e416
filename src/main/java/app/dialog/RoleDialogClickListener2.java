/*
 * Handles the clicks of SelectRoleDialog, with the action fixed at construction. Actions 0 to 5
 * come from the three role cards and their radio buttons; each stores a role code, then highlights
 * that row. Action 6 confirms the choice and opens CashdeskCycleFragment, while 7 and any unknown
 * action close the dialog.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import com.google.android.material.snackbar.Snackbar;
import app.ui.CashdeskCycleFragment;
import util.AppUtils;

public final class RoleDialogClickListener2 implements View.OnClickListener {
    public final int action;
    public final SelectRoleDialog fragment;

    public RoleDialogClickListener2(final SelectRoleDialog fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View obj) {
        switch (this.action) {
            // Card and radio actions map in pairs to codes: 0 and 3 give "1", 1 and 4 give "2",
            // and 2 and 5 give "3". The code string always matches the number passed to
            // selectRole.
            case 0: {
                final String roleCode = "1";
                this.fragment.roleCode = roleCode;
                this.fragment.selectRole(1);
                return;
            }
            case 6: {
                final SelectRoleDialog fragment = this.fragment;
                // "0" is the dialog's initial value before onViewCreated sets "1". With that code
                // the dialog warns and stays open.
                if (fragment.roleCode.equals("0")) {
                    final Snackbar message = Snackbar.make(obj, Global.appContext.getResources().getString(R.string.select_role_error), Snackbar.LENGTH_LONG);
                    message.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    message.show();
                    return;
                }
                // The role code is converted with AppUtils.toInt, so "2" becomes cycle id 2, while
                // the resident name and id become the cycle start and end.
                final int roleId = AppUtils.toInt(fragment.roleCode);
                final String residentName = fragment.residentName;
                final String residentId = fragment.residentId;
                final CashdeskCycleFragment cashdeskCycleFragment = new CashdeskCycleFragment();
                // The arguments bundle goes to a separate instance; the shown fragment gets its values through fields.
                final Fragment argumentsFragment = new CashdeskCycleFragment();
                final Bundle arguments = new Bundle();
                cashdeskCycleFragment.cycleStart = residentName;
                cashdeskCycleFragment.cycleEnd = residentId;
                cashdeskCycleFragment.cycleId = roleId;
                argumentsFragment.setArguments(arguments);
                ((ActDashboard)fragment.getActivity()).fragmentChanged = true;
                ((ActDashboard)fragment.getActivity()).showFragment(cashdeskCycleFragment);
                fragment.dismiss();
                return;
            }
            case 5: {
                final String roleCode2 = "3";
                this.fragment.roleCode = roleCode2;
                this.fragment.selectRole(3);
                return;
            }
            case 4: {
                final String roleCode3 = "2";
                this.fragment.roleCode = roleCode3;
                this.fragment.selectRole(2);
                return;
            }
            case 3: {
                final String roleCode4 = "1";
                this.fragment.roleCode = roleCode4;
                this.fragment.selectRole(1);
                return;
            }
            case 2: {
                final String roleCode5 = "3";
                this.fragment.roleCode = roleCode5;
                this.fragment.selectRole(3);
                return;
            }
            case 1: {
                final String roleCode6 = "2";
                this.fragment.roleCode = roleCode6;
                this.fragment.selectRole(2);
                return;
            }
            case 7:
            default: {
                this.fragment.dismiss();
            }
        }
    }
}
