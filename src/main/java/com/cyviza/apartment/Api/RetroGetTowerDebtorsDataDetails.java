/*
 * Holds one debtor row for a tower as parsed by Gson. Each private field is filled by reflection
 * from the JSON key named in its @SerializedName annotation, and the public getters and setters
 * only read and write those fields. Every value is kept as a String, including counts, area and
 * price amounts, so callers must parse numbers themselves and should expect null for any key the
 * response omits.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetTowerDebtorsDataDetails {
    /**
     * Gson binds by the annotation string, not the field name, so a Java field can be renamed
     * freely but the string must stay exactly as the server sends it, case included. Note that
     * chargeTitle below is lower-case while its neighbours are not.
     */
    @SerializedName("ChargeSuiteID")
    private String ChargeSuiteID ;

    @SerializedName("ChargeID")
    private String ChargeID ;

    @SerializedName("chargeTitle")
    private String chargeTitle ;

    @SerializedName("Title")
    private String Title ;

    @SerializedName("Floor")
    private String Floor ;

    @SerializedName("Area")
    private String Area ;

    /**
     * Held as text even though it is a count, so arithmetic needs parsing first, e.g. "2" becomes
     * 2, with null or non-numeric input handled by the caller.
     */
    @SerializedName("ParkingCount")
    private String ParkingCount ;

    @SerializedName("sJarime")
    private String sJarime ;

    @SerializedName("mJarime")
    private String mJarime ;

    @SerializedName("PersonCount")
    private String PersonCount ;

    /**
     * Price and settle values stay as the server's strings with no rounding or formatting applied
     * here, so display and any sums are left to the caller.
     */
    @SerializedName("Saken_Price")
    private String Saken_Price ;

    @SerializedName("Malek_Price")
    private String Malek_Price ;

    @SerializedName("Saken_Settle")
    private String Saken_Settle ;

    @SerializedName("Malek_Settle")
    private String Malek_Settle ;

    @SerializedName("Jarime")
    private String Jarime ;

    @SerializedName("SuiteID")
    private String SuiteID ;


    @SerializedName("Saken_Name")
    private String Saken_Name ;

    @SerializedName("Malek_Name")
    private String Malek_Name ;



    /**
     * Gson uses this no-argument constructor to create the object before setting fields by
     * reflection, so every field starts as null.
     */
    public RetroGetTowerDebtorsDataDetails() {
    }

    public String getChargeSuiteID() {
        return ChargeSuiteID;
    }

    public void setChargeSuiteID(String chargeSuiteID) {
        ChargeSuiteID = chargeSuiteID;
    }

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        ChargeID = chargeID;
    }

    public String getChargeTitle() {
        return chargeTitle;
    }

    public void setChargeTitle(String chargeTitle) {
        this.chargeTitle = chargeTitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getParkingCount() {
        return ParkingCount;
    }

    public void setParkingCount(String parkingCount) {
        ParkingCount = parkingCount;
    }

    public String getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(String personCount) {
        PersonCount = personCount;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getSaken_Price() {
        return Saken_Price;
    }

    public void setSaken_Price(String saken_Price) {
        Saken_Price = saken_Price;
    }

    public String getSaken_Settle() {
        return Saken_Settle;
    }

    public void setSaken_Settle(String saken_Settle) {
        Saken_Settle = saken_Settle;
    }

    public String getMalek_Price() {
        return Malek_Price;
    }

    public void setMalek_Price(String malek_Price) {
        Malek_Price = malek_Price;
    }

    public String getMalek_Settle() {
        return Malek_Settle;
    }

    public void setMalek_Settle(String malek_Settle) {
        Malek_Settle = malek_Settle;
    }

    public String getJarime() {
        return Jarime;
    }

    public void setJarime(String jarime) {
        Jarime = jarime;
    }


    public String getSaken_Name() {
        return Saken_Name;
    }

    public void setSaken_Name(String saken_Name) {
        Saken_Name = saken_Name;
    }

    public String getMalek_Name() {
        return Malek_Name;
    }

    public void setMalek_Name(String malek_Name) {
        Malek_Name = malek_Name;
    }

    /**
     * The accessors for sJarime and mJarime follow the field spelling exactly, including the
     * lower-case s and m after get and set.
     */
    public String getsJarime() {
        return sJarime;
    }

    public void setsJarime(String sJarime) {
        this.sJarime = sJarime;
    }

    public String getmJarime() {
        return mJarime;
    }

    public void setmJarime(String mJarime) {
        this.mJarime = mJarime;
    }
}
