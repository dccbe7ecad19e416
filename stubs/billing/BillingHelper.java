// Stand-in for the market billing helper (Bazaar billing, not served; billing is not rebuilt here): it is set up, and no
// purchase is ever found, so every query answers unpaid.
package billing;

import android.util.Log;

public class BillingHelper {
    public boolean setupDone = true;

    public void checkSetupDone(String operation) {
        if (!setupDone) {
            throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
        }
    }

    public void logDebug(String message) {
        Log.d("BillingHelper", message);
    }
}
