/*
 * Keeps one per-suite charge line as a Realm row keyed by the int ID. It holds the suite's
 * descriptive columns (floor, area, person and parking counts) beside two price and settle pairs,
 * one for Saken and one for Malek. Every value except ID is a String, so counts and amounts must
 * be parsed before use, and an unset column reads as null.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAdminSuiteInvoice extends RealmObject {
    private String SuiteID;
    private String Title;
    /**
     * ChargeID, and ChargeSuiteID below, are plain strings rather than Realm links. The rows they
     * name are not loaded or kept consistent automatically.
     */
    private String ChargeID;
    private String Floor;
    private String Area;
    private String PersonCount;
    private String ParkingCount;
    private String ChargeSuiteID;
    /**
     * An unset ID is 0, so objects stored without an assigned ID collide on the same key.
     */
    @PrimaryKey
    private int ID;
    /**
     * Saken_Price pairs with Saken_Settle and Malek_Price with Malek_Settle. Nothing here checks
     * that a settle value matches its price or stays within it.
     */
    private String Saken_Price;
    private String Saken_Settle;
    private String Malek_Price;
    private String Malek_Settle;
    /**
     * Unlike the other columns, this field name starts in lower case. Realm names the column after
     * the field, so queries must use chargeTitle.
     */
    private String chargeTitle;

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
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

    /**
     * Realm needs this no-argument constructor to build instances from stored rows.
     */
    public RealmAdminSuiteInvoice() {
    }
}
