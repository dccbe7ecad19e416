/*
 * Gson fills each field from the lowercase JSON key in its annotation. Every value, including the
 * amounts, is kept as text, and the getters return them unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One row of a suite's turnover.
 */
public class RetroGetUserTurnoverDataTurnover {
    @SerializedName("id")
    private String id;
    @SerializedName("why")
    private String why;
    @SerializedName("datetime")
    private String datetime;
    @SerializedName("description")
    private String description;
    /**
     * cashamount and relamount are both text amounts. A null one makes Utiles.MoneyFormat throw,
     * because that method calls trim first.
     */
    @SerializedName("cashamount")
    private String cashamount;
    @SerializedName("relamount")
    private String relamount;
    @SerializedName("trtype")
    private String trtype;
    /**
     * The getter keeps this key's spelling. Changing the annotation string would leave the field
     * null, since Gson matches on that string.
     */
    @SerializedName("opreationtype")
    private String opreationtype;
    /**
     * The fine is text as well, and it is null when the row has no fine key.
     */
    @SerializedName("fine")
    private String fine;

    public String getId() {
        return id;
    }

    public String getWhy() {
        return why;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getDescription() {
        return description;
    }

    public String getCashamount() {
        return cashamount;
    }

    public String getRelamount() {
        return relamount;
    }

    public String getTrtype() {
        return trtype;
    }

    public String getOpreationtype() {
        return opreationtype;
    }

    public String getFine() {
        return fine;
    }
}
