/*
 * Holds one charge line for a dashboard: the ChargeID and SuiteID it links, a SuiteTitle and a
 * Price. All four stay strings as decoded by Gson, so Price must be parsed before any arithmetic,
 * and a key missing from the JSON leaves its field null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetDashboardAdminCharge {
    @SerializedName("ChargeID")
    private String ChargeID;
    @SerializedName("SuiteID")
    private String SuiteID;
    @SerializedName("SuiteTitle")
    private String SuiteTitle;
    @SerializedName("Price")
    private String Price;

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        ChargeID = chargeID;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getSuiteTitle() {
        return SuiteTitle;
    }

    public void setSuiteTitle(String suiteTitle) {
        SuiteTitle = suiteTitle;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }
}
