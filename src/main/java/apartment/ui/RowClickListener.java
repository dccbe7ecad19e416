/*
 * Handles a click on a suite row. The action depends on the mode given at construction, and the
 * data comes from the row's SuitItem and the owning SuitAdapter. Mode 0 opens SelectRoleDialog2
 * inside an ActSuiteList, mode 1 asks the owner's SuiteListFragment to replace its body with the
 * item, and mode 2 shows a yes/no dialog before deleting the suite. Any other mode opens
 * SelectRoleDialog inside an ActDashboard. Because owner.context is cast differently per mode,
 * each mode works only under its matching activity.
 */
package apartment.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActSuiteList;

import app.dialog.SelectRoleDialog;
import app.dialog.SelectRoleDialog2;
import app.apartment.callbacks.MultiActionClickListener;
import listeners.DialogDismissListener;
import model.SuitItem;
import app.ui.SuiteListFragment;

public final class RowClickListener implements View.OnClickListener {
    public final int mode;
    public final SuitAdapter owner;
    public final SuitItem item;

    public RowClickListener(SuitAdapter suitAdapter, SuitItem suitItem, int i) {
        this.mode = i;
        this.owner = suitAdapter;
        this.item = suitItem;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                SuitItem suitItem = this.item;
                String userName = suitItem.userName;
                String billAmount = suitItem.billAmount;
                String subjectName = suitItem.subjectName;
                String label = this.owner.label;
                String residentName = suitItem.residentName;
                // owner.context must be an ActSuiteList here, or the cast throws
                // ClassCastException.
                ActSuiteList actSuiteList = (ActSuiteList) this.owner.context;
                String towerId = actSuiteList.towerId;
                String buildingName = this.owner.filter;
                androidx.fragment.app.FragmentManager manager = actSuiteList.getSupportFragmentManager();
                SelectRoleDialog2 selectRoleDialog2 = new SelectRoleDialog2();
                // billAmount fills the second slot, and the owner's filter is passed as the
                // building name.
                selectRoleDialog2.setRoleInfo(userName, billAmount, subjectName, label, residentName, towerId, buildingName, this.owner.activity);
                selectRoleDialog2.show(manager, "fragment_select_role");

                break;
            case 1:
                SuiteListFragment listFragment = this.owner.listener;
                // When no listener is attached, the click does nothing.
                if (listFragment != null) {
                    listFragment.replaceBodyFragment(true, this.item);
                }
                break;
            case 2:
                // دیالوگ تأیید حذف واحد
                SuiteListFragment fragment = this.owner.listener;
                String itemId = this.item.residentName;
                Dialog dialog = new Dialog(fragment.getActivity());
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog can be closed only through its two buttons, because it is not
                // cancelable.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                TextView titleView = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                Button confirmButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                Button cancelButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                titleView.setText(fragment.getActivity().getString(R.string.admin_delete_suite));
                confirmButton.setText(fragment.getActivity().getString(R.string.userSuit_yes));
                // Confirming passes the suite's residentName as the id, the dialog and mode 7.
                // Cancelling goes to DialogDismissListener with mode 17.
                confirmButton.setOnClickListener(new MultiActionClickListener(fragment, itemId, dialog, 7));
                cancelButton.setText(fragment.getActivity().getString(R.string.userSuit_no));
                cancelButton.setOnClickListener(new DialogDismissListener(dialog, 17));
                dialog.show();
                break;
            default:
                Context context = this.owner.context;
                // owner.context must be an ActDashboard, whose towerId is passed on as residentId.
                androidx.fragment.app.FragmentManager manager1 = ((ActDashboard) context).getSupportFragmentManager();
                SelectRoleDialog selectRoleDialog = new SelectRoleDialog();

                SuitItem suitItem1 = this.item;
                String userName1 = suitItem1.userName;
                String billAmount1 = suitItem1.billAmount;
                String subjectName1 = suitItem1.subjectName;
                String residentName1 = suitItem1.residentName;
                String residentId = ((ActDashboard) context).towerId;
                String rowFilter = this.owner.filter;

                // The arguments keep the values for a dialog recreated from saved state.
                Bundle bundle = new Bundle();
                bundle.putString("userName", userName1);
                bundle.putString("tenantName", billAmount1);
                bundle.putString("subjectName", subjectName1);
                bundle.putString("residentName", residentName1);
                bundle.putString("residentId", residentId);
                bundle.putString("buildingName", rowFilter);
                selectRoleDialog.userName = userName1;
                selectRoleDialog.tenantName = billAmount1;
                selectRoleDialog.subjectName = subjectName1;
                selectRoleDialog.residentName = residentName1;
                selectRoleDialog.residentId = residentId;
                selectRoleDialog.buildingName = rowFilter;
                selectRoleDialog.setArguments(bundle);

                selectRoleDialog.show(manager1, "show report");
                break;
        }
    }
}
