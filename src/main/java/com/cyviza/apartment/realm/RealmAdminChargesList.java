/*
 * Persists one charge row as a Realm object, with the same fields as RealmAdminCharge plus
 * CreateDate, in its own Realm table, so rows of the two classes may reuse the same ID values
 * without clashing. The accessors only read or write fields; Year, Month, DeadTime and
 * TotalPriceExp stay as strings that callers must parse.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.Date;

public class RealmAdminChargesList extends RealmObject {
    /**
     * Unique only within this class; the same ID may also appear in RealmAdminCharge.
     */
    @PrimaryKey
    private int ID;
    private String ChargeID;
    private String Title;
    private Date ShowDate;
    private String Year;
    private String Month;
    private String DeadTime;
    private String TotalPriceExp;
    /**
     * A Date, unlike the String CreateDate kept by RealmAdminDashCashTurnover; it is null unless
     * set.
     */
    private Date CreateDate;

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

    public Date getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(Date createDate) {
        CreateDate = createDate;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public RealmAdminChargesList() {
    }
}
