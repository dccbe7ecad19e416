/*
 * Carries one unit's row of an admin invoice as Gson decodes it from the server's JSON: unit
 * identity and details, Saken and Malek names, and for each side the period's price, settlement,
 * settlement type and remaining amount, plus a jarime value. Every field is a String, so any
 * arithmetic or formatting is left to the caller. That caller must parse the text and handle a
 * null wherever the JSON omits a key. The class holds no logic; its getters and setters only read
 * and write the fields.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Gson fills the fields by reflection through the implicit no-argument constructor, so the setters
 * are only needed for building or editing rows in code.
 */
public class RetroGetAdminInvoiceDataInvoices {
    @SerializedName("Title")
    private String Title;/* shomare vahed*/
    @SerializedName("SakenName")
    private String SakenName;/*naem sakene vahed*/
    @SerializedName("MalekName")
    private String MalekName;/*naem malike vahed*/
    /**
     * The key is lowercase jarime, unlike most PascalCase keys in this class, and Gson matches
     * keys case-sensitively.
     */
    @SerializedName("jarime")
    private String jarime;/*jarime*/
    @SerializedName("chargeTitle")
    private String chargeTitle;/*onvan qabz*/
    /**
     * Ids are held as text, so comparing two of them needs equals, since == on String compares
     * references.
     */
    @SerializedName("SuiteID")
    private String SuiteID;
    @SerializedName("ChargeID")
    private String ChargeID;
    @SerializedName("Floor")
    private String Floor;/* tabaqe*/
    @SerializedName("ChargeSuiteID")
    private String ChargeSuiteID;
    @SerializedName("PersonCount")
    private String PersonCount;/* tedad nafar*/
    @SerializedName("ParkingCount")
    private String ParkingCount;/* tedad parking*/
    /**
     * Area is a float in the charge calculation class but a String here, so code moving values
     * between the two must convert.
     */
    @SerializedName("Area")
    private String Area;//mataraj
    @SerializedName("Saken_Price")
    private String Saken_Price;/* Qeymate taklife dore mohasebe sakene vahed*/
    @SerializedName("Malek_Price")
    private String Malek_Price;/* Qeymate taklife dore mohasebe malike vahed*/
    @SerializedName("Saken_Settle")
    private String Saken_Settle;/* tasviye manshaye sakene dar dore*/
    @SerializedName("Malek_Settle")
    private String Malek_Settle;/* tasviye manshaye malike dar dore*/
    /**
     * The JSON key here is Saken_Type_Settle while the field and its accessors say
     * Saken_Settle_Type; the annotation decides the mapping, so only the key text must match the
     * server.
     */
    @SerializedName("Saken_Type_Settle")
    private String Saken_Settle_Type;
    @SerializedName("Malek_Type_Settle")
    private String Malek_Settle_Type;
    /**
     * Key sakenRemain maps to field Saken_Remain, and malekRemain below maps to Malek_Remain.
     * Renaming these fields keeps the mapping intact, but editing the annotation strings does not,
     * since an unmatched key just leaves the field null.
     */
    @SerializedName("sakenRemain")
    private String Saken_Remain;/* mande sakene*/
    @SerializedName("malekRemain")
    private String Malek_Remain;/* mande malike*/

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

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        ChargeID = chargeID;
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

    public String getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(String personCount) {
        PersonCount = personCount;
    }

    public String getParkingCount() {
        return ParkingCount;
    }

    public void setParkingCount(String parkingCount) {
        ParkingCount = parkingCount;
    }

    public String getChargeSuiteID() {
        return ChargeSuiteID;
    }

    public void setChargeSuiteID(String chargeSuiteID) {
        ChargeSuiteID = chargeSuiteID;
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

    public String getSaken_Remain() {
        return Saken_Remain;
    }

    public void setSaken_Remain(String saken_Remain) {
        Saken_Remain = saken_Remain;
    }

    public String getMalek_Remain() {
        return Malek_Remain;
    }

    public void setMalek_Remain(String malek_Remain) {
        Malek_Remain = malek_Remain;
    }

    public String getSaken_Settle_Type() {
        return Saken_Settle_Type;
    }

    public void setSaken_Settle_Type(String saken_Settle_Type) {
        Saken_Settle_Type = saken_Settle_Type;
    }

    public String getMalek_Settle_Type() {
        return Malek_Settle_Type;
    }

    public void setMalek_Settle_Type(String malek_Settle_Type) {
        Malek_Settle_Type = malek_Settle_Type;
    }

    public String getSakenName() {
        return SakenName;
    }

    public void setSakenName(String sakenName) {
        SakenName = sakenName;
    }

    public String getMalekName() {
        return MalekName;
    }

    public void setMalekName(String malekName) {
        MalekName = malekName;
    }

    public String getJarime() {
        return jarime;
    }

    public void setJarime(String jarime) {
        this.jarime = jarime;
    }
}
