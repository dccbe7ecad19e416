// Stand-in for the Bazaar market in-app billing service (billing is not rebuilt here): it answers unpaid.
package com.cyviza.apartment.market.bazar.util;

import java.util.HashMap;
import java.util.Map;

/** The user's purchases by item: what the market holds as paid (nothing, unless a test paid). */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    Inventory(Map<String, Purchase> paid) {
        purchases.putAll(paid);
    }

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
