/*
 * Handles every clickable part of ActDashboard with one listener, and the kind given at
 * construction chooses the action. Most menu kinds toggle the drawer and then show one of the
 * activity's prebuilt fragments. Other kinds start activities, open a market page or links, show
 * dialogs, switch the name editor, or ask the activity to load data by a request key. Several
 * branches depend on userRole, where 1 and 2 lead to different screens or requests, and on
 * debtorCount, which is read as a numeric string. The listener reads and writes the activity's
 * fields directly, so each field a kind uses must be set before that click.
 */
package app.apartment.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActBilanReport;
import com.cyviza.apartment.activity.ActChatList;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.activity.Global;

import java.util.Iterator;
import java.util.List;

import listeners.DialogDismissListener;
import app.ui.CashdeskCycleFragment;
import app.ui.TransactionListFragment;
import util.AppUtils;

public final class DashboardClickListener implements View.OnClickListener {
    public final ActDashboard dashboard;
    public final int kind;

    public DashboardClickListener(ActDashboard activity, int kind) {
        this.kind = kind;
        this.dashboard = activity;
    }

    @Override
    public final void onClick(View v) {
        int i;
        Intent intent;
        Dialog dialog;
        Button buttonCancel;
        Button buttonLogout;
        View header;
        int i2 = this.kind;
        ActDashboard dashboardActivity = this.dashboard;
        switch (i2) {
            case 0:
                CashdeskCycleFragment fragment = dashboardActivity.balanceFragment;
                // Role 1 sees the cash-desk turnover. Other roles get the cycle fragment filled
                // from the current suite.
                if (dashboardActivity.userRole == 1) {
                    dashboardActivity.showFragment(dashboardActivity.cashdeskTurnoverFragment);
                    return;
                }
                String str = dashboardActivity.suiteId;
                String str2 = dashboardActivity.towerId;
                // suiteRole is a string on the activity, turned into the int cycleId by
                // AppUtils.toInt.
                i = AppUtils.toInt(dashboardActivity.suiteRole);
                CashdeskCycleFragment newFragment = new CashdeskCycleFragment();
                Bundle args = new Bundle();
                // The values go onto the existing balanceFragment, which is the fragment that gets
                // shown, so earlier settings are overwritten.
                fragment.cycleStart = str;
                fragment.cycleEnd = str2;
                fragment.cycleId = i;
                newFragment.setArguments(args);
                dashboardActivity.showFragment(fragment);
                return;
            case 1:
                // The null and empty tests run first, so Integer.valueOf only ever gets a
                // non-empty string. For example, "0" or "-2" shows the no-debtors snackbar, and
                // "5" opens the debtors fragment.
                if (dashboardActivity.debtorCount == null || dashboardActivity.debtorCount.equals("") || Integer.valueOf(dashboardActivity.debtorCount).intValue() <= 0) {
                    Snackbar.make(ActDashboard.contentDashboardView, dashboardActivity.getString(R.string.no_deptors), Snackbar.LENGTH_SHORT).show();
                    return;
                } else {
                    dashboardActivity.showFragment(dashboardActivity.debtorsFragment);
                    return;
                }
            case 2:
                // Triggers the debtors card's own click handler, so this kind behaves however that
                // card is wired.
                dashboardActivity.debtorsCardLayout.callOnClick();
                return;
            case 3:
                dashboardActivity.drawerLayout.closeDrawers();
                return;
            case 4:
                // The link opens in whichever app handles an ACTION_VIEW intent for that URL.
                Intent websiteIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://residence.example"));
                dashboardActivity.startActivity(websiteIntent);
                return;
            case 5:
                Intent telegramIntent = new Intent("android.intent.action.VIEW", Uri.parse("http://telegram.me/residence_bot"));
                dashboardActivity.startActivity(telegramIntent);
                return;
            case 6:
                dashboardActivity.openContracts(false);
                return;
            case 7:
                // The sync flag is cleared before leaving the dashboard.
                // Activities above an existing ActUserSuiteList are
                // closed instead of a second copy being stacked.
                Global.isSyncing = Boolean.FALSE;
                intent = new Intent(dashboardActivity, ActUserSuiteList.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                dashboardActivity.startActivity(intent);
                return;
            case 8:
                // Drawer menu entries from here on toggle the drawer first, then switch the
                // content fragment.
                dashboardActivity.toggleDrawer();
                dashboardActivity.showFragment(dashboardActivity.transactionsFragment);
                return;
            case 9:
                dashboardActivity.toggleDrawer();
                dashboardActivity.showFragment(dashboardActivity.transferListFragment);
                return;
            case 10:
                dashboardActivity.toggleDrawer();
                dashboardActivity.showFragment(dashboardActivity.ourServicesFragment);
                return;
            case 11:
                dashboardActivity.toggleDrawer();
                dashboardActivity.showFragment(dashboardActivity.invoicesFragment);
                return;
            case 12:
                // Uses the same debtor test as kind 1. The drawer is toggled only when there are
                // debtors to show.
                if (dashboardActivity.debtorCount == null || dashboardActivity.debtorCount.equals("") || Integer.valueOf(dashboardActivity.debtorCount).intValue() <= 0) {
                    Snackbar.make(ActDashboard.contentDashboardView, dashboardActivity.getString(R.string.no_deptors), Snackbar.LENGTH_SHORT).show();
                    return;
                } else {
                    dashboardActivity.toggleDrawer();
                    dashboardActivity.showFragment(dashboardActivity.debtorsFragment);
                    return;
                }
            case 13:
                dashboardActivity.toggleDrawer();
                dashboardActivity.showFragment(dashboardActivity.incomeFragment);
                return;
            case 14:
                dashboardActivity.toggleDrawer();
                ActDashboard.openExpenses(dashboardActivity);
                return;
            case 15:
                dashboardActivity.toggleDrawer();
                Intent bilanIntent = new Intent(dashboardActivity.getApplicationContext(), ActBilanReport.class);
                bilanIntent.putExtra("towerId", dashboardActivity.towerId);
                bilanIntent.putExtra("userMobile", dashboardActivity.userMobile);
                bilanIntent.putExtra("towerName", dashboardActivity.towerName);
                dashboardActivity.startActivity(bilanIntent);
                return;
            case 16:
                try {
                    // getPackageInfo throws NameNotFoundException when the market app is absent,
                    // and the catch turns that into a snackbar. setPackage then sends the intent
                    // only to that app.
                    dashboardActivity.getPackageManager().getPackageInfo("com.farsitel.bazaar", 0);
                    String packageName = dashboardActivity.getApplicationInfo().packageName;
                    Intent marketIntent = new Intent("android.intent.action.EDIT");
                    marketIntent.setData(Uri.parse("bazaar://details?id=" + packageName));
                    marketIntent.setPackage("com.farsitel.bazaar");
                    dashboardActivity.startActivity(marketIntent);
                    return;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    Snackbar.make(ActDashboard.contentDashboardView, dashboardActivity.getString(R.string.market_not_installed), Snackbar.LENGTH_SHORT).show();
                    return;
                }
            case 17:
                dashboardActivity.toggleDrawer();
                dashboardActivity.showFragment(dashboardActivity.inviteUserFragment);
                return;
            case 18:
                dashboardActivity.toggleDrawer();
                // chartTypeIndex and mode 1 are set on the shared transactionsFragment. Kind 8
                // shows the same instance without resetting mode, so it keeps mode 1 after this
                // kind has run.
                dashboardActivity.chartTypeIndex = 2;
                TransactionListFragment listFragment = dashboardActivity.transactionsFragment;
                listFragment.mode = 1;
                dashboardActivity.showFragment(listFragment);
                return;
            case 19:
                dashboardActivity.setLayoutForMode(0);
                // Each attached fragment is removed in its own transaction, committed one by one.
                Iterator<androidx.fragment.app.Fragment> it = dashboardActivity.getSupportFragmentManager().getFragments().iterator();
                while (it.hasNext()) {
                    androidx.fragment.app.Fragment attached = it.next();
                    FragmentManager fragmentManager = dashboardActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.remove(attached);
                    transaction.commit();
                }
                // Both flags are set before setSelectedItemId, because that call can fire the
                // navigation's item-selected listener.
                dashboardActivity.isHomeSelected = true;
                dashboardActivity.isFromResult = true;
                BottomNavigationView navigationView = dashboardActivity.bottomNavigation;
                navigationView.setSelectedItemId(navigationView.getMenu().findItem(R.id.placeholder).getItemId());
                return;
            case 20:
                dashboardActivity.toggleDrawer();
                dialog = new Dialog(dashboardActivity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Back and outside taps do not close this dialog. Only the cancel button, through
                // DialogDismissListener kind 3, or the logout button, through
                // DashboardClickListener3, handle it.
                dialog.setCancelable(false);
                dialog.setContentView(R.layout.dialog_logout);
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                buttonLogout = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                buttonCancel = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                buttonCancel.setOnClickListener(new DialogDismissListener(dialog, 3));
                buttonLogout.setOnClickListener(new DashboardClickListener3(0, dialog, dashboardActivity));
                dialog.show();
                return;
            case 21:
                i = dashboardActivity.userRole;
                // Role 2 is offered the switch to admin, and role 1 the switch to resident. Any
                // other role does nothing.
                if (i == 2) {
                    ActDashboard.showLogoutDialog(dashboardActivity, dashboardActivity.getString(R.string.change_role_to_admin));
                    return;
                } else if (i == 1) {
                    ActDashboard.showLogoutDialog(dashboardActivity, dashboardActivity.getString(R.string.change_role_to_resident));
                    return;
                } else {
                    return;
                }
            case 22:
                i = dashboardActivity.userRole;
                // Role 1 reloads the admin dashboard, and role 2 reloads the regular dashboard
                // data. Other roles are ignored.
                if (i == 1) {
                    dashboardActivity.requestData("getAdminDashboard");
                    return;
                } else if (i == 2) {
                    dashboardActivity.requestData("getDashboardData");
                    return;
                } else {
                    return;
                }
            case 23:
                Intent chatIntent = new Intent(dashboardActivity.getApplicationContext(), ActChatList.class);
                chatIntent.putExtra("towerID", dashboardActivity.towerId);
                chatIntent.putExtra("userMobile", dashboardActivity.userMobile);
                chatIntent.putExtra("towerName", dashboardActivity.towerName);
                // The role extra is a string: "3" for userRole 1 and "4" for any other role; for
                // example, userRole 2 gives "4".
                chatIntent.putExtra("role", dashboardActivity.userRole == 1 ? "3" : "4");
                dashboardActivity.startActivity(chatIntent);
                return;
            case 24:
                dashboardActivity.onBackPressed();
                return;
            case 25:
                // The null test covers a layout with no drawer at that
                // edge.
                if (dashboardActivity.drawerLayout.isDrawerOpen(Gravity.END)) {
                    dashboardActivity.drawerLayout.closeDrawers();
                }
                // After the end drawer is closed, role 1 returns to the suite list fragment and
                // every other role leaves the dashboard.
                if (dashboardActivity.userRole == 1) {
                    dashboardActivity.showFragment(dashboardActivity.suiteListFragment);
                    return;
                } else {
                    dashboardActivity.finish();
                    return;
                }
            case 26:
                // The name text and edit icon swap places with the
                // edit field and check icon.
                if (dashboardActivity.nameText.getVisibility() == View.VISIBLE) {
                    dashboardActivity.nameText.setVisibility(View.GONE);
                    dashboardActivity.nameEditText.setVisibility(View.VISIBLE);
                    dashboardActivity.editButtonImage.setVisibility(View.GONE);
                    dashboardActivity.checkedButtonImage.setVisibility(View.VISIBLE);
                    return;
                }
                dashboardActivity.nameEditText.setVisibility(View.GONE);
                dashboardActivity.nameText.setVisibility(View.VISIBLE);
                dashboardActivity.editButtonImage.setVisibility(View.VISIBLE);
                dashboardActivity.checkedButtonImage.setVisibility(View.GONE);
                return;
            case 27:
                // Only an exactly empty string is rejected, so a name of spaces alone still
                // reaches the "setname" request.
                if (dashboardActivity.nameEditText.getText().toString().equals("")) {
                    Snackbar bar = Snackbar.make(ActDashboard.contentDashboardView, dashboardActivity.getResources().getString(R.string.dialog_no_name), Snackbar.LENGTH_LONG);
                    bar.setAction("هشدار", null);
                    bar.show();
                    return;
                }
                // The name is stored on the activity before requestData("setname") is called.
                dashboardActivity.ownerName = dashboardActivity.nameEditText.getText().toString();
                dashboardActivity.requestData("setname");
                return;
            case 28:
                // Only role 1 opens the score fragment; clicks from other roles are ignored.
                if (dashboardActivity.userRole == 1) {
                    dashboardActivity.showFragment(dashboardActivity.scoreFragment);
                    return;
                }
                return;
            default:
                // isForcedRefresh is set before messagesFragment is shown.
                dashboardActivity.isForcedRefresh = true;
                dashboardActivity.showFragment(dashboardActivity.messagesFragment);
                return;
        }
    }
}
