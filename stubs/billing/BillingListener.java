// Stand-in for the market purchase listener (Bazaar billing, not served): the purchase it follows.
package billing;

public class BillingListener {
    public BillingManager manager;

    public BillingListener(BillingManager manager) {
        this.manager = manager;
    }
}
