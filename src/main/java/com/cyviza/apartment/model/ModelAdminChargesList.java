/*
 * Carries one charge-list row as a mutable bean whose getters and setters copy values in and out
 * with no checks or conversion.
 */
package com.cyviza.apartment.model;

import java.util.Date;

public class ModelAdminChargesList {

    private int ID;
    private String ChargeID, Title;
    /**
     * ShowDate is a mutable java.util.Date held by reference, so a caller that changes the Date it
     * passed in or got back also changes this object's value.
     */
    private Date ShowDate;
    /**
     * Year, Month and DeadTime are text rather than numbers or dates, so ordering or comparing
     * them needs parsing by the caller.
     */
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
}
