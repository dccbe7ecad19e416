package com.cyviza.apartment.Api;

public class UserSuite {
    @ca.b_2("SuiteID")
    private String suiteId;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("TowerID")
    private String towerId;

    @ca.b_2("MalekName")
    private String malekName;

    @ca.b_2("SakenName")
    private String sakenName;

    /**
     * role is a String here, while ResidentAccount holds Role as an int, so the two are not
     * directly comparable.
     */
    @ca.b_2("role")
    private String role;
    /**
     * LockSuiteBed and LockCashDesk are ints and read 0 when unassigned.
     */
    @ca.b_2("LockSuiteBed")
    private int lockSuiteBed;

    @ca.b_2("TowerTitle")
    private String towerTitle;
    @ca.b_2("LockCashDesk")
    private int lockCashDesk;

    public final int getLockSuiteBed() {
        return lockSuiteBed;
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
