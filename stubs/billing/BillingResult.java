// Stand-in for the market billing result (Bazaar billing, not served; billing is not rebuilt here): the response code, 0 is OK.
package billing;

public class BillingResult {
    public final int response;
    public final String message;

    public BillingResult(int response, String message) {
        this.response = response;
        this.message = message;
    }
}
