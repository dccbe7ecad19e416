package contract;

import com.cyviza.apartment.activity.ActContracts;
import com.cyviza.apartment.market.bazar.util.IabHelper;

import billing.BillingListener;

/**
 * One contract request of the contracts screen: the server's reply to the market-key check (keyText,
 * and hasKey once the server confirmed it), the request values copied from the activity (data is the
 * plan: its unit count), the market billing helper set up with the key, and the listener that follows
 * the plan's purchase in the market.
 */
public class ContractRequest {
    /** The market item of the plan last set up: the plan followed by its SKU suffix. */
    public static String skuId = "";
    public final ActContracts activity;
    public String keyText;
    public boolean hasKey;
    public Object data;
    public Object extra;
    public Object state;
    public IabHelper helper;
    public final BillingListener purchaseCallback = new BillingListener(this);

    public ContractRequest(ActContracts activity) {
        this.activity = activity;
    }
}
