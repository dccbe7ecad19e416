/*
 * A row in a list of debtors for a tower, as Gson reads it: suite title and attributes, two names,
 * two total price strings and a nested list of detail rows. Every scalar is a String, including
 * Floor, Area and the counts, so callers parse before comparing or summing. The detail list is
 * null, not empty, when the key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetTowerDebtorsData {

    @SerializedName("Title")
    private String Title;
    /**
     * The JSON keys "SakenName" and "MalekName" have no underscore, while the fields and accessors
     * do. The annotation values, not the field names, drive the mapping.
     */
    @SerializedName("SakenName")
    private String Saken_Name;
    @SerializedName("MalekName")
    private String Malek_Name;
    @SerializedName("Floor")
    private String Floor;
    @SerializedName("Area")
    private String Area;
    @SerializedName("ParkingCount")
    private String ParkingCount;
    @SerializedName("PersonCount")
    private String PersonCount;
    /**
     * Each name has its own total: Total_Saken_Price pairs with SakenName and Total_Malek_Price
     * with MalekName. Both are Strings that callers parse before adding.
     */
    @SerializedName("Total_Saken_Price")
    private String Total_Saken_Price;
    @SerializedName("Total_Malek_Price")
    private String Total_Malek_Price;

    @SerializedName("SuiteID")
    private String SuiteID;
    /**
     * The getter returns this same list instance, so adding to or removing from it changes the
     * data this row holds.
     */
    @SerializedName("detail")
    private ArrayList<RetroGetTowerDebtorsDataDetails> detail;

    public String getTotal_Malek_Price() {
        return Total_Malek_Price;
    }

    public void setTotal_Malek_Price(String total_Malek_Price) {
        Total_Malek_Price = total_Malek_Price;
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

    public String getTotal_Saken_Price() {
        return Total_Saken_Price;
    }

    public void setTotal_Saken_Price(String total_Saken_Price) {
        Total_Saken_Price = total_Saken_Price;
    }

    public ArrayList<RetroGetTowerDebtorsDataDetails> getDetail() {
        return detail;
    }

    public void setDetail(ArrayList<RetroGetTowerDebtorsDataDetails> detail) {
        this.detail = detail;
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
}
