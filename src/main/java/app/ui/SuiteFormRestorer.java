/*
 * Runnable task for AddSuiteFragment2. Index 0 scrolls the form body back to its top. Any other
 * index refills the suite form fields from the tempData preferences and then empties that store,
 * so a saved form is restored only once.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public final class SuiteFormRestorer implements Runnable {
    public final int index;
    public final AddSuiteFragment2 host;

    public SuiteFormRestorer(AddSuiteFragment2 host, int index) {
        this.index = index;
        this.host = host;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                this.host.bodyScroll.scrollTo(0, 0);
                return;
            default:
                // Refill the form from the temporarily saved values, then discard them
                try {
                    // The 200 ms sleep blocks whichever thread runs this task before the fields
                    // are filled. An interrupt skips the whole refill and leaves tempData
                    // uncleared.
                    Thread.sleep(200L);
                    this.host.prefs = this.host.requireContext().getSharedPreferences("tempData", Context.MODE_PRIVATE);
                    Log.d("chiRikhte", this.host.prefs.getString("add_suite_edt_name", ""));
                    // A missing key yields an empty string, so an absent value blanks its field
                    // instead of keeping the text already there.
                    this.host.nameField.setText(this.host.prefs.getString("add_suite_edt_name", ""));
                    this.host.blockField.setText(this.host.prefs.getString("add_suite_edt_block", ""));
                    this.host.areaField.setText(this.host.prefs.getString("add_suite_edt_metraj", ""));
                    this.host.personCount.setText(this.host.prefs.getString("add_suite_edt_count_persion", ""));
                    this.host.parkingCount.setText(this.host.prefs.getString("add_suite_edt_parking", ""));
                    this.host.parkingNumber.setText(this.host.prefs.getString("add_suite_edt_parking_number", ""));
                    this.host.warehouseNumber.setText(this.host.prefs.getString("add_suite_edt_warehouse_number", ""));
                    this.host.floorField.setText(this.host.prefs.getString("add_suite_edt_floor", ""));
                    this.host.ownerBalance.setText(this.host.prefs.getString("add_suite_edt_malek_balance", ""));
                    this.host.phoneNumber.setText(this.host.prefs.getString("add_suite_edt_tell_number", ""));
                    this.host.tenantDefaultCharge.setText(this.host.prefs.getString("add_suite_edt_default_charge_saken", ""));
                    this.host.ownerDefaultCharge.setText(this.host.prefs.getString("add_suite_edt_default_charge_malek", ""));
                    SharedPreferences.Editor editor = this.host.prefs.edit();
                    // clear removes every entry in tempData, not only the keys read above, and
                    // apply writes it in the background.
                    editor.clear();
                    editor.apply();
                }
                catch (InterruptedException e) {
                    e.printStackTrace();
                }
                return;
        }
    }
}
