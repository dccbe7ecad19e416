package la;

import java.util.Date;

/**
 * The app's stored-charge summary, as MultiTypeHolder.loadChargeById fills it from a
 * RealmAdminCharge: q the title, r the total price, p the show date. kind is the constructor's
 * tag (21 for this use).
 */
public final class k_2 {
    public final int kind;
    public Date p;
    public String q;
    public String r;

    public k_2(int kind) {
        this.kind = kind;
    }
}
