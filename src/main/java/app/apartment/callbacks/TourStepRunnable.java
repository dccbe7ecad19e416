/*
 * Runs one step of the dashboard's spotlight tour on a bottom navigation item, chosen by the step
 * code. Step 0 points at the resident invoices item and step 1 at the owner invoice item. Any
 * other code points at the services item and then queues step 0, so that path shows two spotlights
 * in sequence.
 */
package app.apartment.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

public final class TourStepRunnable implements Runnable {
    public final int step;
    public final ActDashboard dashboard;

    public TourStepRunnable(ActDashboard dashboard, int step) {
        this.step = step;
        this.dashboard = dashboard;
    }

    @Override
    public final void run() {
        switch (step) {
            case 0:
                Global.showSpotlight(dashboard.bottomNavigation.findViewById(R.id.navigation_saken_invoices), "fabToolbar.Right_text", dashboard, dashboard.getString(R.string.dashboard_invoices_list_title), dashboard.getString(R.string.dashboard_invoices_list_desc));
                break;
            case 1:
                Global.showSpotlight(dashboard.bottomNavigation.findViewById(R.id.navigation_malek_invoice), dashboard.fabLeftTag, dashboard, dashboard.getString(R.string.invioce_data_title), dashboard.getString(R.string.invioce_data_des));
                break;
            default:
                Global.showSpotlight(dashboard.bottomNavigation.findViewById(R.id.navigation_saken_services), "drawer_our_services_tv", dashboard, dashboard.getString(R.string.our_services_title), dashboard.getString(R.string.our_services_desc));
                // Step 0 is posted to the main thread 50 ms later, so the invoices spotlight
                // follows the services one. Step 0 itself posts nothing, which ends the chain.
                new Handler(Looper.getMainLooper()).postDelayed(new TourStepRunnable(dashboard, 0), 50L);
                break;
        }
    }
}
