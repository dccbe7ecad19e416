/*
 * Represents one item of the dashboard's ChargeList array: an int ChargeID plus text for the
 * title, display date and total. Gson fills it through the implicit no-argument constructor,
 * leaving missing keys at null or 0.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetDashboardChargeList {

    @SerializedName("ChargeID")
    private int ChargeID        ;

    @SerializedName("Title")
    private String Title        ;

    @SerializedName("ShowDate")
    private String ShowDate     ;

    /**
     * The total is kept as text, so summing items requires parsing each value first.
     */
    @SerializedName("TotalPriceExp")
    private String TotalPriceExp             ;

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
