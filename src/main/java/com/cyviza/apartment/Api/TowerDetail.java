/*
 * Gson model of one tower's settings and account data: IDs, title, address, city, suite count,
 * Shaba fields, cash-desk date and amount, initial cost, terms, type, and int flags for locks and
 * display options. Text and amounts arrive as strings and must be parsed before arithmetic.
 * lockEntrySuite, IsActive, ShowCashDesk and ShowBedSuite are ints, and each reads 0 when its key
 * is missing.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class TowerDetail {
    @SerializedName("TowerID")
    private String towerId;

    @SerializedName("Title")
    private String title;

    @SerializedName("AccountID")
    private String accountId;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("Address")
    private String address;
    /**
     * CountSuite is a String even though it holds a count, so parse it before use.
     */
    @SerializedName("CountSuite")
    private String countSuite;

    /**
     * CityName and City are separate keys with separate getters.
     */
    @SerializedName("CityName")
    private String cityName;

    @SerializedName("City")
    private String city;

    @SerializedName("ShabaNumber")
    private String shabaNumber;

    @SerializedName("ShabaName")
    private String shabaName;

    @SerializedName("ShabaFamily")
    private String shabaFamily;

    /**
     * An int flag, unlike most fields here; a missing key reads as 0 through getLockEntrySuite.
     */
    @SerializedName("lockEntrySuite")
    private int lockEntrySuite;

    @SerializedName("cashdeskDate")
    private String cashdeskDate;

    @SerializedName("cashAmount")
    private String cashAmount;

    @SerializedName("InitialCost")
    private String initialCost;

    @SerializedName("IsActive")
    private int active;

    /**
     * ShowCashDesk and ShowBedSuite are ints. Gson's int reader also accepts a quoted "1", while
     * non-numeric text makes parsing throw.
     */
    @SerializedName("ShowCashDesk")
    private int showCashDesk;

    @SerializedName("ShowBedSuite")
    private int showBedSuite;

    @SerializedName("Terms")
    private String terms;
    @SerializedName("TowerType")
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
