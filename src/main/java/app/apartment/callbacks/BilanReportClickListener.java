/*
 * Handles clicks on the report screen: mode 0 closes the activity. Any other mode dismisses the
 * no-network dialog, or does nothing if that dialog has not been created.
 */
package app.apartment.callbacks;

import android.view.View;

import com.cyviza.apartment.activity.ActBilanReport;

public final class BilanReportClickListener implements View.OnClickListener {
    public final int mode;
    public final ActBilanReport report;
    public BilanReportClickListener(ActBilanReport report, int mode) {
        this.mode = mode;
        this.report = report;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                report.finish();
                break;
            default:
                if(report.noNetworkDialog != null) {
                    report.noNetworkDialog.dismiss();
                }
                break;
        }
    }
}
