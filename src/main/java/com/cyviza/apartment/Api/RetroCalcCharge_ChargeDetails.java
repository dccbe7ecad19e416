/*
 * Holds one charge as Gson reads it: an id, a title, a year and month, two price totals, a dead
 * time and a LeatPrice, all kept as int except the title. A key missing from the JSON leaves its
 * int field at 0 and the title null, so a 0 cannot be told apart from an absent value.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroCalcCharge_ChargeDetails {
    @SerializedName("ChargeID")
    private int ChargeID;

    @SerializedName("chargeTitle")
    private String chargeTitle;

    @SerializedName("Year")
    private int Year;

    @SerializedName("Month")
    private int Month;

    /**
     * Both totals are int, so a JSON amount above 2147483647, or one with a fraction such as 12.5,
     * makes Gson's parse fail instead of being rounded or clipped.
     */
    @SerializedName("TotalPriceExp")
    private int TotalPriceExp;

    @SerializedName("TotalPriceInc")
    private int TotalPriceInc;

    @SerializedName("DeadTime")
    private int DeadTime;

    @SerializedName("LeatPrice")
    private int LeatPrice;

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }

    public String getChargeTitle() {
        return chargeTitle;
    }

    public void setChargeTitle(String chargeTitle) {
        this.chargeTitle = chargeTitle;
    }

    public int getYear() {
        return Year;
    }

    public void setYear(int year) {
        Year = year;
    }

    public int getMonth() {
        return Month;
    }

    public void setMonth(int month) {
        Month = month;
    }

    public int getTotalPriceExp() {
        return TotalPriceExp;
    }

    public void setTotalPriceExp(int totalPriceExp) {
        TotalPriceExp = totalPriceExp;
    }

    public int getTotalPriceInc() {
        return TotalPriceInc;
    }

    public void setTotalPriceInc(int totalPriceInc) {
        TotalPriceInc = totalPriceInc;
    }

    public int getDeadTime() {
        return DeadTime;
    }

    public void setDeadTime(int deadTime) {
        DeadTime = deadTime;
    }

    public int getLeatPrice() {
        return LeatPrice;
    }

    public void setLeatPrice(int leatPrice) {
        LeatPrice = leatPrice;
    }
}
