// Stand-in for the market billing inventory query task (Bazaar billing, not served; billing is not rebuilt here): it asks
// the market stand-in (IabHelper, which answers unpaid) for its inventory and hands the answer to the listener on the
// handler's thread.
package com.google.android.gms.internal.measurement;

import android.os.Handler;

import com.cyviza.apartment.market.bazar.util.IabHelper;
import com.cyviza.apartment.market.bazar.util.IabResult;
import com.cyviza.apartment.market.bazar.util.Inventory;

import billing.BillingListener;

public class yf implements Runnable {
    public final IabHelper helper;
    public final BillingListener listener;
    public final Handler handler;

    public yf(IabHelper helper, BillingListener listener, Handler handler, int kind, boolean flag) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        Inventory inventory = helper.queryInventory();
        handler.post(() -> listener.onQueryInventoryFinished(new IabResult(IabHelper.BILLING_RESPONSE_RESULT_OK, "Inventory refresh successful."), inventory));
    }
}
