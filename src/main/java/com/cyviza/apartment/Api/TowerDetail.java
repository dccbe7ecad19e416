package com.cyviza.apartment.Api;

/**
 * One tower record from a list. Most values, including dates, amounts and the suite count, are
 * Strings that callers must parse.
 */
public class TowerDetail {
    @ca.b_2("TowerID")
    private String towerId;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("AccountID")
    private String accountId;

    @ca.b_2("CreateDate")
    private String createDate;

    @ca.b_2("Address")
    private String address;
    /**
     * CountSuite is a String, unlike the int flags below, so a numeric count needs parsing.
     */
    @ca.b_2("CountSuite")
    private String countSuite;

    @ca.b_2("CityName")
    private String cityName;

    @ca.b_2("City")
    private String city;

    @ca.b_2("ShabaNumber")
    private String shabaNumber;

    @ca.b_2("ShabaName")
    private String shabaName;

    @ca.b_2("ShabaFamily")
    private String shabaFamily;

    /**
     * lockEntrySuite, IsActive, ShowCashDesk and ShowBedSuite are ints. They read 0 when never
     * assigned, and a real 0 looks the same.
     */
    @ca.b_2("lockEntrySuite")
    private int lockEntrySuite;

    @ca.b_2("cashdeskDate")
    private String cashdeskDate;

    @ca.b_2("cashAmount")
    private String cashAmount;

    @ca.b_2("InitialCost")
    private String initialCost;

    @ca.b_2("IsActive")
    private int active;

    @ca.b_2("ShowCashDesk")
    private int showCashDesk;

    @ca.b_2("ShowBedSuite")
    private int showBedSuite;

    @ca.b_2("Terms")
    private String terms;
    @ca.b_2("TowerType")
    private String towerType;

    public final String getAccountId() {
        return accountId;
    }

    public final String getAddress() {
        return address;
    }

    public final String getCashAmount() {
        return cashAmount;
    }

    public final String getCashdeskDate() {
        return cashdeskDate;
    }

    public final String getCity() {
        return city;
    }

    public final String getCityName() {
        return cityName;
    }

    public final String getCountSuite() {
        return countSuite;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final String getInitialCost() {
        return initialCost;
    }

    public final int getLockEntrySuite() {
        return lockEntrySuite;
    }

    public final String getShabaFamily() {
        return shabaFamily;
    }

    public final String getShabaName() {
        return shabaName;
    }

    public final String getShabaNumber() {
        return shabaNumber;
    }

    public final int getShowBedSuite() {
        return showBedSuite;
    }

    public final int getShowCashDesk() {
        return showCashDesk;
    }

    public final String getTerms() {
        return terms;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTowerId() {
        return towerId;
    }

    public final String getTowerType() {
        return towerType;
    }
}
