/*
 * Gson model of one suite's charge entry as the server sends it: suite facts, Saken and Malek
 * names and totals, and a nested detail list of ChargeItem3 rows. Every value, even counts and
 * prices, is kept as a String, so callers parse it before arithmetic. A missing key leaves its
 * field null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ChargeGroup {
    @SerializedName("SuiteID")
    private String suiteId;

    @SerializedName("Title")
    private String title;

    @SerializedName("Floor")
    private String floor;

    @SerializedName("Area")
    private String area;

    @SerializedName("ParkingCount")
    private String parkingCount;

    @SerializedName("PersonCount")
    private String personCount;

    @SerializedName("SakenName")
    private String sakenName;

    @SerializedName("MalekName")
    private String malekName;

    @SerializedName("Total_Saken_Price")
    private String totalSakenPrice;

    @SerializedName("Total_Malek_Price")
    private String totalMalekPrice;

    @SerializedName("detail")
    private ArrayList<ChargeItem3> detail;

    /**
     * Returns the raw list, so callers cast each element to ChargeItem3; it is null when the JSON
     * has no detail key.
     */
    public final ArrayList getDetail() {
        return detail;
    }

    public final String getFloor() {
        return floor;
    }

    public final String getMalekName() {
        return malekName;
    }

    public final String getSakenName() {
        return sakenName;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTotalMalekPrice() {
        return totalMalekPrice;
    }

    public final String getTotalSakenPrice() {
        return totalSakenPrice;
    }
}
