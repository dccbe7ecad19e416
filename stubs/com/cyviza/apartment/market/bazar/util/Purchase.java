// Stand-in for the Bazaar market in-app billing service (billing is not rebuilt here): it answers unpaid.
package com.cyviza.apartment.market.bazar.util;

/** One purchase of an item; none is made through this stand-in, only tests hand one to it. */
public class Purchase {
    private final String orderId;
    private final String sku;
    private final long purchaseTime;
    private final String token;

    public Purchase(String orderId, String sku, long purchaseTime, String token) {
        this.orderId = orderId;
        this.sku = sku;
        this.purchaseTime = purchaseTime;
        this.token = token;
    }

    public String getOrderId() { return orderId; }
    public String getSku() { return sku; }
    public long getPurchaseTime() { return purchaseTime; }
    public String getToken() { return token; }
}
