/*
 * Holds one suite record: ID and title; Malek and Saken names and numbers; person and parking
 * counts; floor, area and block; parking, warehouse and TellNumber values; default charges;
 * bedSaken and bedMalek with their settle values; and three flag-like fields. Each field has a
 * plain getter and setter, except getBedMalek, which substitutes "0" for null. Counts, area and
 * charges are Strings, so comparisons and sums need parsing by the caller.
 */
package com.cyviza.apartment.model;

public class ModelSuite {

    private String SuiteID;
    private String MalekName;
    private String SakenName;
    private String MalekNumber;
    private String SakenNumber;
    private String PersonCount;
    private String ParkingCount;
    private String Floor;
    private String Area;
    /**
     * IsEmpty is a String, isChecked a boolean and isOpen an int, so each flag-like field is
     * tested in a different way.
     */
    private String IsEmpty;
    private String Title;
    /**
     * Defaults to false. It is read with isChecked() and written with setChecked().
     */
    private boolean isChecked;
    /**
     * Only bedMalek's getter replaces null. bedSaken, bedSaken_Settle and bedMalek_Settle are
     * returned as null until set.
     */
    private String bedSaken;
    private String bedSaken_Settle;
    private String bedMalek;
    private String bedMalek_Settle;
    private String Block;
    /**
     * An int that reads 0 until setIsOpen is called. The setter checks no range, so any value is
     * stored as given.
     */
    private int isOpen;
    private String ParkingNumber;
    private String WarehouseNumber;
    private String TellNumber;
    /**
     * DefaultChargeSaken and DefaultChargeMalek are independent Strings; this class never copies
     * either of them into bedSaken or bedMalek.
     */
    private String DefaultChargeSaken;
    private String DefaultChargeMalek;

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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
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

    /**
     * Returns "0" when bedMalek was never set or was set to null, so callers can parse the result
     * directly. A fresh instance gives "0"; after setBedMalek("250") it gives "250". An empty
     * string is returned unchanged.
     */
    public String getBedMalek() {
        if (bedMalek == null) {
            return "0";
        } else {
            return bedMalek;
        }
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

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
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

    public String getDefaultChargeSaken() {
        return DefaultChargeSaken;
    }

    public void setDefaultChargeSaken(String defaultChargeSaken) {
        DefaultChargeSaken = defaultChargeSaken;
    }

    public String getDefaultChargeMalek() {
        return DefaultChargeMalek;
    }

    public void setDefaultChargeMalek(String defaultChargeMalek) {
        DefaultChargeMalek = defaultChargeMalek;
    }
}
