/*
 * Holds a user's suite entry: suite and tower identifiers and titles, a role, MalekName and
 * SakenName, and two int lock values, all through plain getters and setters with no checks.
 */
package com.cyviza.apartment.model;

public class ModelUserSuite {
    /**
     * String fields start null and getters return them unchanged, so an unset role or title reads
     * back as null.
     */
    private String Title, SuiteID, role, TowerID, MalekName, SakenName, TowerTitle;
    /**
     * LockCashDesk and LockBedSuite start at 0 and keep any int passed to their setters, since no
     * range is enforced here.
     */
    private int LockCashDesk, LockBedSuite;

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

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getTowerID() {
        return TowerID;
    }

    public void setTowerID(String towerID) {
        TowerID = towerID;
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

    public String getTowerTitle() {
        return TowerTitle;
    }

    public void setTowerTitle(String towerTitle) {
        TowerTitle = towerTitle;
    }

    public int getLockCashDesk() {
        return LockCashDesk;
    }

    public void setLockCashDesk(int lockCashDesk) {
        LockCashDesk = lockCashDesk;
    }

    public int getLockBedSuite() {
        return LockBedSuite;
    }

    public void setLockBedSuite(int lockBedSuite) {
        LockBedSuite = lockBedSuite;
    }
}
