/*
 * Describes one tower record as Gson reads it from JSON, with an accessor pair per key. Text and
 * numeric-looking values such as CountSuite, InitialCost and cashAmount stay Strings, which
 * callers parse before use. Switch-like values such as IsActive, ShowCashDesk, ShowBedSuite and
 * lockEntrySuite are ints that read as 0 when the key is absent, so a missing key and an explicit
 * 0 look the same to callers.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetTowerData {

    @SerializedName("TowerID")
    private String TowerID;
    @SerializedName("AccountID")
    private String AccountID;
    @SerializedName("Title")
    private String Title;
    @SerializedName("TowerType")
    private String TowerType;
    @SerializedName("Address")
    private String Address;
    @SerializedName("CreateDate")
    private String CreateDate;
    /**
     * A String, not an int, so a count arrives as text and is null when missing.
     */
    @SerializedName("CountSuite")
    private String CountSuite;
    /**
     * City and CityName come from two separate keys and are kept independently. Nothing here fills
     * one from the other.
     */
    @SerializedName("City")
    private String City;
    @SerializedName("ShabaNumber")
    private String ShabaNumber;

    /**
     * The key "InitialCost" fills initCost. The getter and setter follow the field name, not the
     * key.
     */
    @SerializedName("InitialCost")
    private String initCost;

    @SerializedName("ShabaName")
    private String shabaName;

    @SerializedName("ShabaFamily")
    private String ShabaFamily;

    /**
     * Read as an int, not a boolean. Callers compare it with a number, and an absent key gives 0.
     */
    @SerializedName("IsActive")
    private int IsActive;

    @SerializedName("CityName")
    private String CityName;

    /**
     * The two Show flags and lockEntrySuite below are all ints with the same default of 0 when the
     * JSON omits them.
     */
    @SerializedName("ShowCashDesk")
    private int ShowCashDesk;

    @SerializedName("ShowBedSuite")
    private int ShowBedSuite;

    /**
     * The capitalised key "Terms" fills the lower-case field terms. Key case must match the JSON
     * exactly.
     */
    @SerializedName("Terms")
    private String terms;

    @SerializedName("lockEntrySuite")
    private int lockEntrySuite;

    /**
     * cashAmount and cashdeskDate both stay Strings, so neither is checked as a number or date
     * during deserialisation.
     */
    @SerializedName("cashAmount")
    private String cashAmount;
    @SerializedName("cashdeskDate")
    private String cashdeskDate;

    public String getTowerID() {
        return TowerID;
    }

    public void setTowerID(String towerID) {
        TowerID = towerID;
    }

    public String getAccountID() {
        return AccountID;
    }

    public void setAccountID(String accountID) {
        AccountID = accountID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getTowerType() {
        return TowerType;
    }

    public void setTowerType(String towerType) {
        TowerType = towerType;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getCountSuite() {
        return CountSuite;
    }

    public void setCountSuite(String countSuite) {
        CountSuite = countSuite;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getShabaNumber() {
        return ShabaNumber;
    }

    public void setShabaNumber(String shabaNumber) {
        ShabaNumber = shabaNumber;
    }

    public String getInitCost() {
        return initCost;
    }

    public void setInitCost(String initCost) {
        this.initCost = initCost;
    }

    public String getShabaName() {
        return shabaName;
    }

    public void setShabaName(String shabaName) {
        this.shabaName = shabaName;
    }

    public String getShabaFamily() {
        return ShabaFamily;
    }

    public void setShabaFamily(String shabaFamily) {
        ShabaFamily = shabaFamily;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int IsActive) {
        this.IsActive = IsActive;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public int getShowCashDesk() {
        return ShowCashDesk;
    }

    public void setShowCashDesk(int showCashDesk) {
        ShowCashDesk = showCashDesk;
    }

    public int getShowBedSuite() {
        return ShowBedSuite;
    }

    public void setShowBedSuite(int showBedSuite) {
        ShowBedSuite = showBedSuite;
    }

    public String getTerms() {
        return terms;
    }

    public void setTerms(String terms) {
        this.terms = terms;
    }

    public int getLockEntrySuite() {
        return lockEntrySuite;
    }

    public void setLockEntrySuite(int lockEntrySuite) {
        this.lockEntrySuite = lockEntrySuite;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getCashdeskDate() {
        return cashdeskDate;
    }

    public void setCashdeskDate(String cashdeskDate) {
        this.cashdeskDate = cashdeskDate;
    }

}
