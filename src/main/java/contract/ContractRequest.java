package contract;

import com.cyviza.apartment.activity.ActContracts;

/**
 * One contract request of the contracts screen: the server's reply to the market-key check (keyText,
 * and hasKey once the server confirmed it), the request values copied from the activity, and the
 * token task started for it.
 */
public class ContractRequest {
    public final ActContracts activity;
    public String keyText;
    public boolean hasKey;
    public Object data;
    public Object extra;
    public Object state;
    public TokenTask task;

    public ContractRequest(ActContracts activity) {
        this.activity = activity;
    }
}
