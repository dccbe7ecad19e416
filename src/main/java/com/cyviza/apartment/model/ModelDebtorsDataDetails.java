/*
 * Holds one detail row linked to a suite and a charge ID, with parallel price, settle and Jarime
 * values for the Saken and Malek sides, plus descriptive suite fields. Fields are Strings stored
 * and read through accessors. The two price getters and the two name getters substitute a default
 * for null; every other getter returns null until its setter runs. ModelDebtors keeps a list of
 * these rows.
 */
package com.cyviza.apartment.model;

/**
 * Implements java.io.Serializable without declaring serialVersionUID, so Java computes one from
 * the class shape. Adding, removing or retyping fields changes that value, and earlier serialized
 * copies then fail to deserialize with InvalidClassException.
 */
public class ModelDebtorsDataDetails implements java.io.Serializable {

    private String ChargeSuiteID;
    private String ChargeID;
    private String Jarime;
    private String SuiteID;
    private String Malek_Name;
    private String Saken_Name;
    private String Malek_Price;
    private String Saken_Price;
    private String Malek_Settle;
    private String Saken_Settle;
    private String chargeTitle;
    private String Title;
    private String Floor;
    private String Area;
    private String ParkingCount;
    private String PersonCount;
    private String SakenJarime;
    private String MalekJarime;

    public String getChargeSuiteID() {
        return ChargeSuiteID;
    }

    public void setChargeSuiteID(String chargeSuiteID) {
        this.ChargeSuiteID = chargeSuiteID;
    }

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        this.ChargeID = chargeID;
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

    /**
     * Returns "0" instead of null when no price was stored, so callers can parse the result as a
     * number without a null check. A fresh instance gives "0"; after setSaken_Price("1500") it
     * gives "1500". An explicitly stored "" is returned unchanged.
     */
    public String getSaken_Price() {
        if (Saken_Price == null)
            return "0";
        else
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

    /**
     * Applies the same null-to-"0" rule as getSaken_Price, here to Malek_Price.
     */
    public String getMalek_Price() {
        if (Malek_Price == null)
            return "0";
        else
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

    /**
     * Jarime, SakenJarime and MalekJarime are separate fields with no link in the code. Setting
     * one leaves the others untouched, and none of their getters substitutes a default for null.
     */
    public String getJarime() {
        return Jarime;
    }

    public void setJarime(String jarime) {
        Jarime = jarime;
    }

    /**
     * Returns "" instead of null when no name was stored, so concatenation or length checks on the
     * result never meet null. getSaken_Name follows the same rule.
     */
    public String getMalek_Name() {
        if (Malek_Name == null)
            return "";
        else
            return Malek_Name;
    }

    public void setMalek_Name(String malek_Name) {
        this.Malek_Name = malek_Name;
    }

    public String getSaken_Name() {
        if (Saken_Name == null)
            return "";
        else
            return Saken_Name;
    }

    public void setSaken_Name(String saken_Name) {
        this.Saken_Name = saken_Name;
    }

    public String getSakenJarime() {
        return SakenJarime;
    }

    public void setSakenJarime(String sakenJarime) {
        SakenJarime = sakenJarime;
    }

    public String getMalekJarime() {
        return MalekJarime;
    }

    public void setMalekJarime(String malekJarime) {
        MalekJarime = malekJarime;
    }
}
