/*
 * Dispatches clicks from the suite list screen's menus and buttons by mode. Mode 0 reloads data
 * from the endpoint for the user's role, and 1 finishes the screen. Mode 2 builds a logout
 * confirmation dialog, and 3 opens the add-tower screen. Mode 4 opens the tower transfer dialog, 5
 * adds a suite or tower depending on role, and 6 asks to confirm a role change. Any other mode
 * toggles the end-side drawer. Branches that depend on suiteList.userRole act only for roles 1 and
 * 2.
 */
package app.apartment.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import app.dialog.AddSuiteDialog;
import app.dialog.TransferTowerDialog;

import listeners.DialogDismissListener;

public final class SuiteMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final ActUserSuiteList suiteList;
    public SuiteMenuClickListener(ActUserSuiteList suiteList, int mode) {
        this.mode = mode;
        this.suiteList = suiteList;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                // The menu is dismissed before loading. userRole 1 loads "getTowerManager" and
                // every other role loads "getUserSuite".
                suiteList.menuDialog.dismiss();
                if (suiteList.userRole == 1) {
                    suiteList.loadData("getTowerManager");
                } else {
                    suiteList.loadData("getUserSuite");
                }
                break;
            case 1:
                suiteList.finish();
                Global.preferences.getInt ("login", 0);
                break;
            case 2:
                Dialog newDialog = new Dialog(suiteList);
                newDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // With cancelable off, the back key and outside touches do not close the dialog,
                // so only its two buttons can.
                newDialog.setCancelable(false);
                newDialog.setContentView(R.layout.dialog_logout);
                newDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                newDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                Button ConfirmDialogBtn = (Button)newDialog.findViewById(R.id.dialog_btn_logout);
                Button CancelDialogBtn = (Button)newDialog.findViewById(R.id.dialog_logout_btn_cancel);
                CancelDialogBtn.setOnClickListener(new DialogDismissListener(newDialog,6));
                // Confirm reuses SuiteActionClickListener mode 0, which saves the settings and
                // moves to the main screen. Cancel uses DialogDismissListener with mode 6.
                ConfirmDialogBtn.setOnClickListener(new SuiteActionClickListener(suiteList, newDialog, 0));
                newDialog.show();
                break;
            case 3:
                // close(true) shuts the floating menu first. The add-tower screen then receives
                // suiteId under the extra key "userMobile".
                suiteList.towerMenu.close(true);
                Intent intent = new Intent(suiteList, ActAddApartmentTab.class);
                intent.putExtra("userMobile", suiteList.suiteId);
                suiteList.startActivity(intent);
                break;
            case 4:
                suiteList.towerMenu.close(true);
                // With no towers, a short toast is shown instead of opening the transfer dialog.
                if (suiteList.towerData.size() > 0) {
                    FragmentManager fragmentManager = suiteList.getSupportFragmentManager();
                    TransferTowerDialog transferTowerDialog = new TransferTowerDialog();
                    // unused instance
                    new TransferTowerDialog();
                    // The dialog receives its user id and tower list through public fields, which
                    // are set before show.
                    transferTowerDialog.userId = suiteList.suiteId;
                    transferTowerDialog.towers = suiteList.towerData;
                    transferTowerDialog.show(fragmentManager, "fragment_transfer_tower");
                } else {
                    Toast.makeText(suiteList, R.string.no_tower, Toast.LENGTH_SHORT).show();
                }
                break;
            case 5:
                // Role 2 opens AddSuiteDialog with the user id in its "title" argument, and role 1
                // opens the add-tower screen as mode 3 does. Any other role only closes the menu,
                // which happens for all roles at the end.
                if (suiteList.userRole == 2) {
                    FragmentManager fragmentManager = suiteList.getSupportFragmentManager();
                    String userMobile = suiteList.suiteId;
                    AddSuiteDialog addSuiteDialog = new AddSuiteDialog();
                    Bundle bundleData = new Bundle();
                    bundleData.putString("title", userMobile);
                    addSuiteDialog.setArguments(bundleData);
                    addSuiteDialog.show(fragmentManager, "fragment_insert_tower");
                } else if (suiteList.userRole == 1) {
                    Intent inte = new Intent(suiteList, ActAddApartmentTab.class);
                    inte.putExtra("userMobile", suiteList.suiteId);
                    suiteList.startActivity(inte);
                }
                suiteList.towerMenu.close(true);
                break;
            case 6:
                // Only roles 1 and 2 get a confirm dialog, each with the string for switching to
                // the other role. Any other role does nothing.
                if (suiteList.userRole == 2)
                    ActUserSuiteList.showConfirmDialog(suiteList, suiteList.getString(R.string.change_role_to_admin));
                else if (suiteList.userRole == 1) {
                    ActUserSuiteList.showConfirmDialog(suiteList, suiteList.getString(R.string.change_role_to_resident));
                }
                break;
            default:
                // The drawer at Gravity.END closes when open and opens otherwise.
                if (suiteList.drawerLayout.isDrawerOpen(Gravity.END)) {
                    suiteList.drawerLayout.closeDrawers();
                } else {
                    suiteList.drawerLayout.openDrawer(Gravity.END);
                }
                break;
        }
    }
}
