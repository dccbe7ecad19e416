// Stand-in for the Bazaar market in-app billing service (billing is not rebuilt here): it answers unpaid.
package com.cyviza.apartment.market.bazar.util;

import java.util.HashMap;
import java.util.Map;

/** The user's purchases by item; empty here, since nothing is paid. */
public class Inventory {
    private final Map<String, Purchase> purchases = new HashMap<>();

    public Purchase getPurchase(String sku) {
        return purchases.get(sku);
    }
}
