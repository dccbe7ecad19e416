// Stand-in for the Bazaar market in-app billing service (billing is not rebuilt here): it answers unpaid.
// Setup succeeds; every purchase flow ends unpaid (user cancelled) and the inventory holds no purchase (IabHelper.PAID
// is empty; only tests fill it).
package com.cyviza.apartment.market.bazar.util;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class IabHelper {
    public static final int BILLING_RESPONSE_RESULT_OK = 0;
    public static final int BILLING_RESPONSE_RESULT_USER_CANCELED = 1;

    /** The market's paid purchases by item: empty, so everything is unpaid; only tests put one in. */
    public static final Map<String, Purchase> PAID = new HashMap<>();

    private final Context context;
    private final String signatureBase64;
    private boolean setupDone;

    public IabHelper(Context context, String signatureBase64) {
        this.context = context;
        this.signatureBase64 = signatureBase64;
    }

    public void startSetup(OnIabSetupFinishedListener listener) {
        setupDone = true;
        listener.onIabSetupFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Setup successful."));
    }

    public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
                                   OnIabPurchaseFinishedListener listener, String extraData) {
        listener.onIabPurchaseFinished(new IabResult(BILLING_RESPONSE_RESULT_USER_CANCELED, "Not paid: " + sku), null);
    }

    public void checkSetupDone(String operation) {
        if (!setupDone) throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
    }

    public void logDebug(String message) {
        Log.d("IabHelper", message);
    }

    /** The purchases the market holds as paid. */
    public Inventory queryInventory() {
        checkSetupDone("queryInventory");
        return new Inventory(PAID);
    }

    public void queryInventoryAsync(QueryInventoryFinishedListener listener) {
        listener.onQueryInventoryFinished(new IabResult(BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), queryInventory());
    }

    /** A paid purchase is used up once consumed; anything else is refused. */
    public void consumeAsync(Purchase purchase, OnConsumeFinishedListener listener) {
        boolean paid = PAID.remove(purchase.getSku(), purchase);
        listener.onConsumeFinished(purchase, new IabResult(paid ? BILLING_RESPONSE_RESULT_OK : BILLING_RESPONSE_RESULT_USER_CANCELED,
                (paid ? "Consumed: " : "Nothing to consume: ") + purchase.getSku()));
    }

    public interface OnIabSetupFinishedListener {
        void onIabSetupFinished(IabResult result);
    }

    public interface OnIabPurchaseFinishedListener {
        void onIabPurchaseFinished(IabResult result, Purchase purchase);
    }

    public interface QueryInventoryFinishedListener {
        void onQueryInventoryFinished(IabResult result, Inventory inventory);
    }

    public interface OnConsumeFinishedListener {
        void onConsumeFinished(Purchase purchase, IabResult result);
    }
}
