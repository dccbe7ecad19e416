// Stand-in for the market billing inventory query task (Bazaar billing, not served; billing is not rebuilt here): the
// market is not on this machine, so the query finds no purchase and hands nothing on to the listener.
package com.google.android.gms.internal.measurement;

import android.os.Handler;

import billing.BillingHelper;
import billing.BillingListener;

public class yf implements Runnable {
    public final BillingHelper helper;
    public final BillingListener listener;
    public final Handler handler;

    public yf(BillingHelper helper, BillingListener listener, Handler handler, int kind, boolean flag) {
        this.helper = helper;
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public void run() {
        helper.logDebug("inventory query: no purchase (market not available)");
    }
}
