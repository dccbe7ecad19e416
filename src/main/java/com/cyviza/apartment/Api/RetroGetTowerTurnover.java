/*
 * Gson fills every field from the JSON key in its annotation, and the getters return the values
 * untouched. The opening and remaining amounts and the four date strings travel with the rows of
 * the data list.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The turnover of a tower or cash desk over a period, with its opening and remaining amounts.
 */
public class RetroGetTowerTurnover {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Both amounts arrive as text, so they must be parsed or formatted before any arithmetic or
     * display.
     */
    @SerializedName("OpeningAmount")
    private String OpeningAmount;
    @SerializedName("RemainAmount")
    private String RemainAmount;
    @SerializedName("FromDateRemaining")
    private String FromDateRemaining;
    /**
     * EndDate and EnDate are separate keys with separate fields, so each of their getters returns
     * its own value.
     */
    @SerializedName("EndDate")
    private String EndDate;
    /**
     * The key is the capitalised STDate while the field and getter use StDate. Gson matches only
     * the annotation's string.
     */
    @SerializedName("STDate")
    private String StDate;
    @SerializedName("EnDate")
    private String EnDate;
    /**
     * The rows come from the key data and are null when that key is absent.
     */
    @SerializedName("data")
    private ArrayList<RetroGetTowerTurnoverDataTurnover> RetroGetTowerTurnoverData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getOpeningAmount() {
        return OpeningAmount;
    }

    public String getRemainAmount() {
        return RemainAmount;
    }

    public String getFromDateRemaining() {
        return FromDateRemaining;
    }

    public String getEndDate() {
        return EndDate;
    }

    public String getStDate() {
        return StDate;
    }

    public String getEnDate() {
        return EnDate;
    }

    public ArrayList<RetroGetTowerTurnoverDataTurnover> getRetroGetTowerTurnoverData() {
        return RetroGetTowerTurnoverData;
    }
}
