/*
 * Describes one unit's charge calculation row as Gson reads it, using typed values unlike the
 * invoice row: int ids and counts, a float Area, an int IsEmpty and int prices, with Title and
 * Floor kept as strings. Gson converts JSON numbers, and quoted numbers, into these types. It
 * throws a JsonSyntaxException on text it cannot parse, so a malformed value fails the whole
 * decode rather than leaving a null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetCalcChargeDataInvoice {
    @SerializedName("ChargeID")
    private int ChargeID;
    @SerializedName("SuiteID")
    private int SuiteID;
    @SerializedName("Title")
    private String Title;
    @SerializedName("Area")
    private float Area;
    @SerializedName("Floor")
    private String Floor;
    @SerializedName("ParkingCount")
    private int ParkingCount;
    @SerializedName("PersonCount")
    private int PersonCount;
    /**
     * IsEmpty is an int, not a boolean, so a JSON true or false here fails to parse, and an absent
     * key reads as 0.
     */
    @SerializedName("IsEmpty")
    private int IsEmpty;
    @SerializedName("Saken_Price")
    private int Saken_Price;
    @SerializedName("Malek_Price")
    private int Malek_Price;

    public int getChargeID() {
        return ChargeID;
    }

    public void setChargeID(int chargeID) {
        ChargeID = chargeID;
    }

    public int getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(int suiteID) {
        SuiteID = suiteID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public float getArea() {
        return Area;
    }

    public void setArea(float area) {
        Area = area;
    }

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public int getParkingCount() {
        return ParkingCount;
    }

    public void setParkingCount(int parkingCount) {
        ParkingCount = parkingCount;
    }

    public int getPersonCount() {
        return PersonCount;
    }

    public void setPersonCount(int personCount) {
        PersonCount = personCount;
    }

    public int getIsEmpty() {
        return IsEmpty;
    }

    public void setIsEmpty(int isEmpty) {
        IsEmpty = isEmpty;
    }

    /**
     * The accessor is spelled getSaken_price with a lowercase p while the field and key use
     * Saken_Price, so callers must use this spelling.
     */
    public int getSaken_price() {
        return Saken_Price;
    }

    public void setSaken_price(int saken_price) {
        Saken_Price = saken_price;
    }

    public int getMalek_Price() {
        return Malek_Price;
    }

    public void setMalek_Price(int malek_Price) {
        Malek_Price = malek_Price;
    }
}
