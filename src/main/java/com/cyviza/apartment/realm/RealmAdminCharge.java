/*
 * Persists one charge record as a Realm object, keyed by a numeric ID separate from the text
 * ChargeID; the accessors only read or write the fields. Year, Month, DeadTime and TotalPriceExp
 * are kept as strings, so callers must parse them before comparing or adding.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmAdminCharge extends RealmObject {
    /**
     * ID, not ChargeID, is the unique key, so two records may share a ChargeID but never an ID.
     */
    @PrimaryKey
    private int ID;
    private String ChargeID;
    private String Title;
    /**
     * Only ShowDate is a Date; like the String fields it may be null.
     */
    private Date ShowDate;
    private String Year;
    private String Month;
    private String DeadTime;
    private String TotalPriceExp;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        ChargeID = chargeID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public Date getShowDate() {
        return ShowDate;
    }

    public void setShowDate(Date showDate) {
        ShowDate = showDate;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public String getDeadTime() {
        return DeadTime;
    }

    public void setDeadTime(String deadTime) {
        DeadTime = deadTime;
    }

    public String getTotalPriceExp() {
        return TotalPriceExp;
    }

    public void setTotalPriceExp(String totalPriceExp) {
        TotalPriceExp = totalPriceExp;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public RealmAdminCharge() {
    }
}
