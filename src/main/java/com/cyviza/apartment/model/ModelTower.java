/*
 * Holds one tower record as sixteen String fields and four int fields, each reached through a
 * plain getter and setter with no checks, conversion or defaults. Counts, amounts and dates such
 * as CountSuite, cashAmount, initCost and CreateDate stay text here, so any arithmetic or date
 * handling has to parse them elsewhere.
 */
package com.cyviza.apartment.model;

public class ModelTower {
    /**
     * Every String field starts as null and its getter returns it unchanged, so a field that was
     * never set reads back as null, not as an empty string. City and CityName are separate fields,
     * and setting one leaves the other untouched.
     */
    private String TowerID, AccountID, Title, TowerType, Address, CreateDate, CountSuite, City, ShabaNumber, shabaName,
            CityName, ShabaFamily, terms, cashAmount, cashdeskDate, initCost;
    /**
     * These int fields start at 0 when never set, and no setter limits them to 0 or 1 or any other
     * range, so whatever value is passed is kept.
     */
    private int IsActive, ShowCashDesk, ShowBedSuite, lockEntrySuite;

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

    public void setShabaName(String name) {
        shabaName = name;
    }

    public String getShabaFamily() {
        return ShabaFamily;
    }

    public void setShabaFamily(String family) {
        ShabaFamily = family;
    }

    public String getCityName() {
        return CityName;
    }

    public int getIsActive() {
        return IsActive;
    }

    public void setIsActive(int isActive) {
        IsActive = isActive;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    /**
     * ShowCashDesk, ShowBedSuite and lockEntrySuite are kept apart from IsActive, and no accessor
     * combines them or checks one against another.
     */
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

    /**
     * cashdeskDate and cashAmount are independent fields, so setting one neither clears nor
     * updates the other.
     */
    public String getCashdeskDate() {
        return cashdeskDate;
    }

    public void setCashdeskDate(String cashdeskDate) {
        this.cashdeskDate = cashdeskDate;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }
}
