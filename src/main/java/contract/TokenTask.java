package contract;

import com.cyviza.apartment.activity.ActContracts;

/**
 * The market purchase of a contract, started with the market key the server confirmed. The market
 * (Bazaar) is not on this machine: the stand-in market answers every purchase as unpaid, so start()
 * keeps the callback and no payment token is ever handed to it.
 */
public final class TokenTask {
    public final ActContracts activity;
    public final String key;
    public Object callback;

    public TokenTask(ActContracts activity, String key) {
        this.activity = activity;
        this.key = key;
    }

    public void start(Object callback) {
        this.callback = callback;
    }
}
