/*
 * Holds one account's details as a plain mutable bean: each private field is read and written only
 * through its matching getter and setter, and no method validates, converts or derives a value.
 */
package com.cyviza.apartment.model;

public class ModelAccount {

    private int accountID;
    private String towerID;
    private String suiteID;
    private String fullname;
    private String mobile;
    /**
     * The balance is kept as text rather than a number, so any arithmetic needs parsing by the
     * caller, and a null or non-numeric value is stored unchanged.
     */
    private String accountBalance;
    private String ShabaNumber;
    private int role;
    /**
     * A primitive long with no unit set here; it reads 0 until setDateLogin runs.
     */
    private long dateLogin;
    /**
     * A boxed Boolean, so it stays null until set, and using getIsLogout() directly in an if test
     * throws NullPointerException in that state.
     */
    private Boolean isLogout;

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

    public String getAccountBalance() {
        return accountBalance;
    }

    public void setAccountBalance(String accountBalance) {
        this.accountBalance = accountBalance;
    }

    public String getShabaNumber() {
        return ShabaNumber;
    }

    public void setShabaNumber(String shabaNumber) {
        ShabaNumber = shabaNumber;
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

    public Boolean getIsLogout() {
        return isLogout;
    }

    public void setIsLogout(Boolean isLogout) {
        this.isLogout = isLogout;
    }
}
