package contract;

/**
 * Told when the market key of a contract request has been confirmed, so the request can go on
 * (app.callback.CallbackHandler does that for the contracts screen).
 */
public interface Digester {
    void onReady();
}
