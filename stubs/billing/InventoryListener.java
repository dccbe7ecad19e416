// Stand-in for the market billing setup listener (Bazaar billing, not served): told the setup result.
package billing;

public interface InventoryListener {
    void onInventoryResult(BillingResult result);
}
