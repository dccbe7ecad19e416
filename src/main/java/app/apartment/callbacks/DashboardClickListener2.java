/*
 * Dispatches one dashboard click by the action code fixed at construction. Code 0 toggles the
 * drawer, 1 retries the dashboard load, 2 and 5 show the turnover fragment, 4 shows the turnover
 * detail fragment, and 3 or any other code replays a click on the cash desk card.
 */
package app.apartment.callbacks;

import android.view.View;

import com.cyviza.apartment.activity.ActDashboard;

public final class DashboardClickListener2 implements View.OnClickListener {
    public final int action;
    public final ActDashboard dashboard;

    public DashboardClickListener2(ActDashboard dashboard, int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                dashboard.toggleDrawer();
                break;
            case 1:
                dashboard.noNetDialog.dismiss();
                // Retry closes the no-network dialog, then requests admin data for role 1 or
                // regular dashboard data for role 2. Any other role only closes the dialog.
                if (dashboard.userRole == 1) {
                    dashboard.requestData("getAdminDashboard");
                } else if (dashboard.userRole == 2) {
                    dashboard.requestData("getDashboardData");
                }
                break;
            case 2:
                dashboard.showFragment(dashboard.turnoverFragment);
                break;
            case 3:
                dashboard.cashdeskCardLayout.callOnClick();
                break;
            case 4:
                dashboard.showFragment(dashboard.turnoverDetailFragment);
                break;
            case 5:
                dashboard.showFragment(dashboard.turnoverFragment);
                break;
            default:
                dashboard.cashdeskCardLayout.callOnClick();
                break;
        }
    }
}
