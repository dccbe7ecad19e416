/*
 * Persists one suite's invoice amount as a Realm object: ChargeID and SuiteID are ints, SuiteTitle
 * and Price are strings, and the accessors only read or write them.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAdminDashSuiteInvoice extends RealmObject {
    /**
     * ChargeID is the unique key, so only one row per charge can be stored; SuiteID has no
     * uniqueness rule.
     */
    @PrimaryKey
    private int ChargeID;
    private int SuiteID;
    private String SuiteTitle ;
    private String Price;

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }

    public int getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(int suiteID) {
        SuiteID = suiteID;
    }

    public String getSuiteTitle() {
        return SuiteTitle;
    }

    public void setSuiteTitle(String suiteTitle) {
        SuiteTitle = suiteTitle;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public RealmAdminDashSuiteInvoice() {
    }
}
