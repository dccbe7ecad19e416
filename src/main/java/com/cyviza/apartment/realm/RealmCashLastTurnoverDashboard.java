/*
 * Caches one point of the cash turnover series, with incoming and outgoing amounts stored as
 * Strings and keyed by the CreateDate string.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmCashLastTurnoverDashboard extends RealmObject {
    private String InPrice;
    private String OutPrice;
    /**
     * Because the date string is the key, each distinct CreateDate value holds at most one row.
     * Saving another row with the same text replaces it or is rejected, depending on the Realm
     * call used.
     */
    @PrimaryKey
    private String CreateDate;

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getInPrice() {
        return InPrice;
    }

    public void setInPrice(String inPrice) {
        InPrice = inPrice;
    }

    public String getOutPrice() {
        return OutPrice;
    }

    public void setOutPrice(String outPrice) {
        OutPrice = outPrice;
    }

    public RealmCashLastTurnoverDashboard() {
    }
}
