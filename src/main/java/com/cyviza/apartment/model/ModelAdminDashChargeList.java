/*
 * Holds a short charge summary: an int id plus title, show date and total as text, each with a
 * plain getter and setter.
 */
package com.cyviza.apartment.model;

public class ModelAdminDashChargeList {

    /**
     * ChargeID is an int here, unlike the String ChargeID in ModelAdminChargesList and
     * ModelChargeList, so values moving between them need conversion; it reads 0 until set.
     */
    private int ChargeID;
    private String Title;
    private String ShowDate;
    private String TotalPriceExp;

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getShowDate() {
        return ShowDate;
    }

    public void setShowDate(String showDate) {
        ShowDate = showDate;
    }

    public String getTotalPriceExp() {
        return TotalPriceExp;
    }

    public void setTotalPriceExp(String totalPriceExp) {
        TotalPriceExp = totalPriceExp;
    }
}
