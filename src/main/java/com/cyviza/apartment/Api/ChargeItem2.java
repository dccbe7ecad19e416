/*
 * Holds one entry of the billing reply's charges array. Most getters return the stored string, but
 * the LeatPrice and Settle getters replace a missing value with a fixed default.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ChargeItem2 {


    @SerializedName("ChargeID")
    private String chargeId;

    @SerializedName("Title")
    private String title;

    @SerializedName("ShowDate")
    private String showDate;

    @SerializedName("Year")
    private String year;

    @SerializedName("Month")
    private String month;

    @SerializedName("DeadTime")
    private String deadTime;

    @SerializedName("LeatPrice")
    private String leatPrice;

    /**
     * ChargeType is an int, so an absent key reads as 0.
     */
    @SerializedName("ChargeType")
    private int chargeType;

    @SerializedName("TotalPriceExp")
    private String totalPriceExp;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("Settle")
    private String settle;

    // Getters for all fields
    public final String getChargeId() {
        return chargeId;
    }

    public final int getChargeType() {
        return chargeType;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final String getDeadTime() {
        return deadTime;
    }

    public final String getLeatPrice() {
        // Returns "0" when LeatPrice was absent or null. A caller that parses or shows the value
        // therefore always gets text.
        return leatPrice == null ? "0" : leatPrice;
    }

    public final String getMonth() {
        return month;
    }

    public final String getSettle() {
        // Returns "-1" when Settle is null, so callers can call equals on the result without a
        // null check. InvoiceCharge.getSettle uses the same default.
        return settle == null ? "-1" : settle;
    }

    public final String getShowDate() {
        return showDate;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTotalPriceExp() {
        return totalPriceExp;
    }

    public final String getYear() {
        return year;
    }
}
