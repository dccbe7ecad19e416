package com.cyviza.apartment.Api;

/**
 * One charge line for a suite, with Saken and Malek prices and settle values side by side. All
 * values are Strings.
 */
public class ChargeItem3 {
    @ca.b_2("ChargeID")
    private String chargeId;

    @ca.b_2("ChargeSuiteID")
    private String chargeSuiteId;

    @ca.b_2("chargeTitle")
    private String chargeTitle;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("Floor")
    private String floor;

    @ca.b_2("Area")
    private String area;

    @ca.b_2("ParkingCount")
    private String parkingCount;

    @ca.b_2("PersonCount")
    private String personCount;

    @ca.b_2("SuiteID")
    private String suiteId;

    @ca.b_2("Saken_Price")
    private String sakenPrice;

    @ca.b_2("Saken_Name")
    private String sakenName;

    @ca.b_2("Saken_Settle")
    private String sakenSettle;

    @ca.b_2("Malek_Price")
    private String malekPrice;

    @ca.b_2("Malek_Name")
    private String malekName;

    @ca.b_2("Malek_Settle")
    private String malekSettle;

    /**
     * Jarime, sJarime and mJarime are three separate values. Only the s and m variants have
     * getters.
     */
    @ca.b_2("Jarime")
    private String jarime;

    @ca.b_2("sJarime")
    private String sJarime;

    @ca.b_2("mJarime")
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

    /**
     * getMJarime returns mJarime and getSJarime returns sJarime, so keep each pair matched when
     * renaming.
     */
    public final String getMJarime() {
        return mJarime;
    }

    public final String getSJarime() {
        return sJarime;
    }

}
