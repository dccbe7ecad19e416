/*
 * Holds one charge entry as Gson reads it, with every value kept as a string except the int
 * ChargeType. Two getters supply fallbacks instead of null: Settle reads as "-1" and LeatPrice as
 * "0" when unset. The other getters return whatever was stored, null included.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetAdminInvoiceDataCharge {
    @SerializedName("ChargeID")
    private String ChargeID;

    @SerializedName("Title")
    private String Title;

    @SerializedName("ShowDate")
    private String ShowDate;

    @SerializedName("Year")
    private String Year;

    @SerializedName("Month")
    private String Month;

    @SerializedName("DeadTime")
    private String DeadTime;

    @SerializedName("TotalPriceExp")
    private String TotalPriceExp;

    @SerializedName("CreateDate")
    private String CreateDate;

    @SerializedName("Settle")
    private String Settle;

    @SerializedName("LeatPrice")
    private String LeatPrice;

    /**
     * ChargeType is an int, so a missing key gives 0, unlike the string fields, which stay null.
     */
    @SerializedName("ChargeType")
    private int ChargeType;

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

    public String getShowDate() {
        return ShowDate;
    }

    public void setShowDate(String showDate) {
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

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    /**
     * A null Settle, from a missing JSON key or from setSettle(null), reads as "-1", so callers
     * comparing the text never see null. The stored field itself stays null.
     */
    public String getSettle() {
        if (Settle == null) {
            return "-1";
        } else {
            return Settle;
        }

    }

    public void setSettle(String settle) {
        Settle = settle;
    }

    /**
     * A charge with no LeatPrice key reads "0" here, while any stored non-null text is returned
     * unchanged.
     */
    public String getLeatPrice() {
        if (LeatPrice == null) {
            return "0";
        } else {
            return LeatPrice;
        }
    }

    public void setLeatPrice(String leatPrice) {
        LeatPrice = leatPrice;
    }

    public int getChargeType() {
        return ChargeType;
    }

    public void setChargeType(int chargeType) {
        ChargeType = chargeType;
    }
}
