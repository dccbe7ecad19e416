/*
 * Gson model of a suite entry: suite and tower IDs and titles, Malek and Saken names, a role
 * string, and two int lock flags.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class UserSuite {
    @SerializedName("SuiteID")
    private String suiteId;

    @SerializedName("Title")
    private String title;

    @SerializedName("TowerID")
    private String towerId;

    @SerializedName("MalekName")
    private String malekName;

    @SerializedName("SakenName")
    private String sakenName;

    @SerializedName("role")
    private String role;
    /**
     * LockSuiteBed and LockCashDesk are ints that read 0 when absent, while role stays a String,
     * so compare each value in its own type.
     */
    @SerializedName("LockSuiteBed")
    private int lockSuiteBed;

    @SerializedName("TowerTitle")
    private String towerTitle;
    @SerializedName("LockCashDesk")
    private int lockCashDesk;

    public final int getLockSuiteBed() {
        return lockSuiteBed;
    }

    public final int getLockCashDesk() {
        return lockCashDesk;
    }

    public final String getRole() {
        return role;
    }

    public final String getSuiteId() {
        return suiteId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTowerId() {
        return towerId;
    }

    public final String getTowerTitle() {
        return towerTitle;
    }
}
