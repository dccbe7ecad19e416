/*
 * Holds one entry of the AccountStatement list as read from JSON: id, trtype, why, opreationtype,
 * amount, Fine, datetime, description, relamount and cashamountreal. All values stay strings, so
 * numbers reach callers as text and parsing is left to them.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class Transaction {
    @SerializedName("id")
    private String id;

    @SerializedName("trtype")
    private String trtype;

    @SerializedName("why")
    private String why;

    @SerializedName("opreationtype")
    private String opreationtype;

    @SerializedName("amount")
    private String amount;

    @SerializedName("Fine")
    private String Fine;

    @SerializedName("datetime")
    private String datetime;

    @SerializedName("description")
    private String description;

    /**
     * getRelAmount and getCashAmountReal use camel case while the fields and JSON keys are all
     * lowercase; only the annotation has to match the key.
     */
    @SerializedName("relamount")
    private String relamount;

    @SerializedName("cashamountreal")
    private String cashamountreal;

    public String getCashAmountReal() {
        return cashamountreal;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDescription() {
        return description;
    }

    public String getFine() {
        return Fine;
    }

    public String getId() {
        return id;
    }

    public String getOpreationtype() {
        return opreationtype;
    }

    public String getRelAmount() {
        return relamount;
    }

    public String getTrtype() {
        return trtype;
    }

    public String getWhy() {
        return why;
    }
}
