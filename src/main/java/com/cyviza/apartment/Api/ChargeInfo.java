/*
 * Holds one charge read from JSON: an id, a title, a year and month, and the TotalPriceExp,
 * TotalPriceInc, DeadTime and LeatPrice numbers, all ints except the title.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ChargeInfo {
    @SerializedName("ChargeID")
    private int chargeId;

    @SerializedName("chargeTitle")
    private String chargeTitle;

    @SerializedName("Year")
    private int year;

    @SerializedName("Month")
    private int month;

    /**
     * As int fields, these make Gson reject a value such as 1.5, or one past 2147483647, with an
     * exception rather than rounding it.
     */
    @SerializedName("TotalPriceExp")
    private int totalPriceExp;

    @SerializedName("TotalPriceInc")
    private int totalPriceInc;

    @SerializedName("DeadTime")
    private int deadTime;

    @SerializedName("LeatPrice")
    private int leatPrice;

    public int getChargeId() {
        return chargeId;
    }

    public String getChargeTitle() {
        return chargeTitle;
    }

    public int getDeadTime() {
        return deadTime;
    }

    public int getLeatPrice() {
        return leatPrice;
    }

    public int getTotalPriceExp() {
        return totalPriceExp;
    }

    public int getTotalPriceInc() {
        return totalPriceInc;
    }
}
