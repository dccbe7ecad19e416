// Stand-in for the market purchase of a contract plan (Bazaar billing, not served; billing is not rebuilt here): the
// contracts screen, the plan, the billing helper and the purchase listener.
package billing;

import com.cyviza.apartment.activity.ActContracts;

public class BillingManager {
    public static String skuId = "";
    public final ActContracts activity;
    public final String planName;
    public BillingHelper helper;
    public BillingListener purchaseCallback;

    public BillingManager(ActContracts activity, String planName) {
        this.activity = activity;
        this.planName = planName;
    }
}
