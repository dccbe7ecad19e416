/*
 * Persists one account as a Realm object; each private field becomes a stored column and the
 * accessors only read or write it. Realm derives the schema from these fields, so renaming or
 * retyping one changes the stored schema.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAccount extends RealmObject
{
    /**
     * Realm allows one stored object per accountID, so an upsert with an existing ID overwrites
     * that account.
     */
    @PrimaryKey
    private int accountID;
    private String towerID;
    private String suiteID;
    private String fullname;
    private String mobile;
    private int role;
    private long dateLogin;
    private boolean isLogout;

    public int getAccountID() {
        return accountID;
    }

    public void setAccountID(int accountID) {
        this.accountID = accountID;
    }

    public String getTowerID() {
        return towerID;
    }

    public void setTowerID(String towerID) {
        this.towerID = towerID;
    }

    public String getSuiteID() {
        return suiteID;
    }

    public void setSuiteID(String suiteID) {
        this.suiteID = suiteID;
    }

    public String getFullname() {
        return fullname;
    }

    public void setFullname(String fullname) {
        this.fullname = fullname;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public long getDateLogin() {
        return dateLogin;
    }

    public void setDateLogin(long dateLogin) {
        this.dateLogin = dateLogin;
    }

    /**
     * Boxes the primitive, so it never returns null; the setter unboxes its argument, so passing
     * null throws NullPointerException.
     */
    public Boolean getIsLogout() {
        return isLogout;
    }

    public void setIsLogout(Boolean isLogout) {
        this.isLogout = isLogout;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public RealmAccount()
    {
    }


}
