/*
 * Holds one suite's charge invoice as a mutable bean, with parallel Saken_ and Malek_ groups of
 * price, settle, remain and settle-type fields. It is built either empty or from thirteen values
 * through the long constructor and then filled in through setters. Most accessors pass values
 * straight through, but the two settle getters turn null into "-2", so callers reading them never
 * see null.
 */
package com.cyviza.apartment.model;

public class ModelAdminSuiteInvoice {
    /**
     * All seventeen fields in this declaration are Strings, counts and amounts included, so
     * numeric use needs parsing and a null value passes through the plain getters.
     */
    private String chargeTitle, Title, SuiteID, ChargeID, Floor, Area, PersonCount, ParkingCount, ChargeSuiteID,
            Saken_Price, Saken_Settle, Malek_Price, Malek_Settle, Saken_Remain, Malek_Remain, Saken_Settle_Type, Malek_Settle_Type;

    private String SakenName;
    private String MalekName;
    /**
     * jarime is only stored and returned as text; nothing else in this class uses it.
     */
    private String jarime;

    /**
     * isOpen starts false and neither constructor sets it, so it changes only through setOpen.
     */
    private boolean isOpen;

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
        // A null Saken_Settle reads as "-2", so callers comparing the result with equals never hit
        // null; the field stays null, and a stored "-2" looks the same from outside as an unset
        // field, for example a new ModelAdminSuiteInvoice() returns "-2" here until
        // setSaken_Settle runs.
        if (Saken_Settle == null)
            return "-2";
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
        // Same null rule as getSaken_Settle: an unset Malek_Settle returns "-2" while the field
        // itself stays null.
        if (Malek_Settle == null)
            return "-2";
        return Malek_Settle;
    }

    public void setMalek_Settle(String malek_Settle) {
        Malek_Settle = malek_Settle;
    }

    /**
     * Sets thirteen String fields in argument order; Saken_Remain, Malek_Remain, both settle
     * types, SakenName, MalekName and jarime stay null and isOpen stays false until their setters
     * run, and passing null for saken_Settle or malek_Settle still makes the matching getter
     * return "-2".
     */
    public ModelAdminSuiteInvoice(String chargeTitle, String title, String suiteID, String chargeID, String floor, String area,
                                  String personCount, String parkingCount, String chargeSuiteID, String saken_Price, String saken_Settle, String malek_Price
            , String malek_Settle) {
        this.chargeTitle = chargeTitle;
        Title = title;
        SuiteID = suiteID;
        ChargeID = chargeID;
        Floor = floor;
        Area = area;
        PersonCount = personCount;
        ParkingCount = parkingCount;
        ChargeSuiteID = chargeSuiteID;
        Saken_Price = saken_Price;
        Saken_Settle = saken_Settle;
        Malek_Price = malek_Price;
        Malek_Settle = malek_Settle;
    }

    /**
     * Leaves every field at its default, so both settle getters start out returning "-2" while the
     * other String getters return null.
     */
    public ModelAdminSuiteInvoice() {
    }

    /**
     * Remain values are not derived from price and settle here; they hold only what
     * setSaken_Remain and setMalek_Remain store.
     */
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

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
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
