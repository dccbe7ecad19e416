/*
 * Gson decodes one suite linked to the user into this class: title, suite and tower ids, names,
 * tower title, a role string and two integer lock values. The two locks are primitive ints, so
 * missing keys leave them 0, while the string fields stay null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroUserSuiteData {
    @SerializedName("Title")
    private String Title;
    @SerializedName("SuiteID")
    private String SuiteID;
    @SerializedName("TowerID")
    private String TowerID;
    @SerializedName("MalekName")
    private String MalekName;
    @SerializedName("SakenName")
    private String SakenName;
    @SerializedName("TowerTitle")
    private String TowerTitle;
    @SerializedName("LockSuiteBed")
    private int LockSuiteBed;
    @SerializedName("LockCashDesk")
    private int LockCashDesk;
    @SerializedName("role")
    private String role;

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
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

    public int getLockSuiteBed() {
        return LockSuiteBed;
    }

    public void setLockSuiteBed(int lockSuiteBed) {
        LockSuiteBed = lockSuiteBed;
    }
}
