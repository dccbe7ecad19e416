/*
 * Holds one charge entry as a mutable bean of text fields and two java.util.Date values, with
 * getters and setters that pass values through unchanged.
 */
package com.cyviza.apartment.model;

import java.util.Date;

public class ModelChargeList {

    private String ChargeID;
    private String Title;
    /**
     * ShowDate and CreateDate are mutable Date objects stored and returned by reference, so
     * changing a Date after passing it to a setter, or after getting it back, also changes what
     * this object holds.
     */
    private Date ShowDate;
    /**
     * Year, Month and DeadTime are strings, so sorting them compares text: "10" sorts before "9"
     * unless the caller parses or pads them first.
     */
    private String Year;
    private String Month;
    private String DeadTime;
    private String TotalPriceExp;
    private Date CreateDate;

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
}
