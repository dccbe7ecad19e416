/*
 * Gson model of one charge row inside ChargeGroup's detail list: the charge title, suite facts,
 * and separate Saken and Malek prices, names and settle values, plus Jarime values. Gson fills
 * each String field by its key name, so a JSON number such as 1500 arrives as "1500" and must be
 * parsed before arithmetic. A missing key leaves its field null, and the getters return that null
 * unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ChargeItem3 {
    @SerializedName("ChargeID")
    private String chargeId;

    @SerializedName("ChargeSuiteID")
    private String chargeSuiteId;

    @SerializedName("chargeTitle")
    private String chargeTitle;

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

    @SerializedName("SuiteID")
    private String suiteId;

    @SerializedName("Saken_Price")
    private String sakenPrice;

    @SerializedName("Saken_Name")
    private String sakenName;

    @SerializedName("Saken_Settle")
    private String sakenSettle;

    @SerializedName("Malek_Price")
    private String malekPrice;

    @SerializedName("Malek_Name")
    private String malekName;

    @SerializedName("Malek_Settle")
    private String malekSettle;

    @SerializedName("Jarime")
    private String jarime;

    /**
     * sJarime and mJarime are separate JSON keys from Jarime; getSJarime and getMJarime read these
     * two fields, not jarime.
     */
    @SerializedName("sJarime")
    private String sJarime;

    @SerializedName("mJarime")
    private String mJarime;

    public final String getChargeTitle() {
        return chargeTitle;
    }

    public final String getFloor() {
        return floor;
    }

    public final String getMalekName() {
        return malekName;
    }

    public final String getMalekPrice() {
        return malekPrice;
    }

    public final String getSakenName() {
        return sakenName;
    }

    public final String getSakenPrice() {
        return sakenPrice;
    }

    public final String getTitle() {
        return title;
    }

    public final String getMJarime() {
        return mJarime;
    }

    public final String getSJarime() {
        return sJarime;
    }

}
