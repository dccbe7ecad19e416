package model;

import java.util.Date;

/**
 * The app's stored-charge summary, as MultiTypeHolder.loadChargeById fills it from a
 * RealmAdminCharge: the title, the total price and the show date. kind is the constructor's
 * tag (21 for this use).
 */
public final class StoredChargeSummary {
    public final int kind;
    public Date showDate;
    public String title;
    public String totalPrice;

    public StoredChargeSummary(int kind) {
        this.kind = kind;
    }
}
