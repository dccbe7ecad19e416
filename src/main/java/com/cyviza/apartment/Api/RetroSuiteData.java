/*
 * Describes one suite row inside a RetroSuite data list: title, id, names, counts, floor, area,
 * numbers, bed values, block, parking, warehouse and phone entries, and two default charges. Every
 * field is a String, including the counts, the area and the charges. Any arithmetic or sorting on
 * them must first parse the text and handle null or non-numeric values. Gson fills the fields by
 * their @SerializedName keys, and each accessor just reads or writes one field with no checks.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroSuiteData {
    @SerializedName("Title")
    private String Title;
    @SerializedName("SuiteID")
    private String SuiteID;
    @SerializedName("MalekName")
    private String MalekName;
    @SerializedName("SakenName")
    private String SakenName;
    @SerializedName("PersonCount")
    private String PersonCount;
    @SerializedName("ParkingCount")
    private String ParkingCount;
    @SerializedName("Floor")
    private String Floor;
    @SerializedName("IsEmpty")
    private String IsEmpty;
    @SerializedName("Area")
    private String Area;
    @SerializedName("MalekNumber")
    private String MalekNumber;
    @SerializedName("SakenNumber")
    private String SakenNumber;
    @SerializedName("bedSaken")
    private String bedSaken;
    @SerializedName("bedSaken_Settle")
    private String bedSaken_Settle;
    @SerializedName("bedMalek")
    private String bedMalek;
    @SerializedName("bedMalek_Settle")
    private String bedMalek_Settle;
    @SerializedName("Block")
    private String Block;
    @SerializedName("ParkingNumber")
    private String ParkingNumber;
    @SerializedName("WarehouseNumber")
    private String WarehouseNumber;
    @SerializedName("TellNumber")
    private String TellNumber;
    @SerializedName("MalekDefaultCharge")
    private String MalekDefaultCharge;
    @SerializedName("SakenDefaultCharge")
    private String SakenDefaultCharge;



    /**
     * Each getter returns null when Gson found no value for its key, so callers should check
     * before use.
     */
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

    public String getMalekName() {
        return MalekName;
    }

    public void setMalekName(String malekName) {
        MalekName = malekName;
    }

    public String getSakenName() {
        return SakenName;
    }

    public void setSakenName(String sakenName) {
        SakenName = sakenName;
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

    public String getFloor() {
        return Floor;
    }

    public void setFloor(String floor) {
        Floor = floor;
    }

    public String getIsEmpty() {
        return IsEmpty;
    }

    public void setIsEmpty(String isEmpty) {
        IsEmpty = isEmpty;
    }

    public String getArea() {
        return Area;
    }

    public void setArea(String area) {
        Area = area;
    }

    public String getMalekNumber() {
        return MalekNumber;
    }

    public void setMalekNumber(String malekNumber) {
        MalekNumber = malekNumber;
    }

    public String getSakenNumber() {
        return SakenNumber;
    }

    public void setSakenNumber(String sakenNumber) {
        SakenNumber = sakenNumber;
    }

    public String getBedSaken() {
        return bedSaken;
    }

    public void setBedSaken(String bedSaken) {
        this.bedSaken = bedSaken;
    }

    public String getBedSaken_Settle() {
        return bedSaken_Settle;
    }

    public void setBedSaken_Settle(String bedSaken_Settle) {
        this.bedSaken_Settle = bedSaken_Settle;
    }

    public String getBedMalek() {
        return bedMalek;
    }

    public void setBedMalek(String bedMalek) {
        this.bedMalek = bedMalek;
    }

    public String getBedMalek_Settle() {
        return bedMalek_Settle;
    }

    public void setBedMalek_Settle(String bedMalek_Settle) {
        this.bedMalek_Settle = bedMalek_Settle;
    }

    public String getBlock() {
        return Block;
    }

    public void setBlock(String block) {
        Block = block;
    }

    public String getParkingNumber() {
        return ParkingNumber;
    }

    public void setParkingNumber(String parkingNumber) {
        ParkingNumber = parkingNumber;
    }

    public String getWarehouseNumber() {
        return WarehouseNumber;
    }

    public void setWarehouseNumber(String warehouseNumber) {
        WarehouseNumber = warehouseNumber;
    }

    public String getTellNumber() {
        return TellNumber;
    }

    public void setTellNumber(String tellNumber) {
        TellNumber = tellNumber;
    }

    public String getMalekDefaultCharge() {
        return MalekDefaultCharge;
    }

    public void setMalekDefaultCharge(String malekDefaultCharge) {
        MalekDefaultCharge = malekDefaultCharge;
    }

    public String getSakenDefaultCharge() {
        return SakenDefaultCharge;
    }

    public void setSakenDefaultCharge(String sakenDefaultCharge) {
        SakenDefaultCharge = sakenDefaultCharge;
    }
}
