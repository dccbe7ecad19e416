/*
 * Holds one transfer record as a mutable bean: an int ID and ten String fields. Every accessor
 * stores or returns its field directly, except getCashdeskAmount, which turns a null field into an
 * empty string.
 */
package com.cyviza.apartment.model;

public class ModelAdminDashboardTransfer {
    private int ID;
    /**
     * AdminMobile and NewAdminMobile are separate fields; nothing here compares them or requires
     * them to differ.
     */
    private String AdminMobile;
    private String NewAdminMobile;
    private String TowerID;
    private String Title;
    private String FullName;
    private String AdminID;
    private String CreateDate;
    private String msg;
    /**
     * ShabaNumber is stored as given; no length or format is checked here.
     */
    private String ShabaNumber;
    private String CashdeskAmount;


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getTowerID() {
        return TowerID;
    }

    public void setTowerID(String towerID) {
        this.TowerID = towerID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        this.FullName = fullName;
    }

    public String getAdminID() {
        return AdminID;
    }

    public void setAdminID(String adminID) {
        this.AdminID = adminID;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getNewAdminMobile() {
        return NewAdminMobile;
    }

    public void setNewAdminMobile(String newAdminMobile) {
        this.NewAdminMobile = newAdminMobile;
    }

    public String getAdminMobile() {
        return AdminMobile;
    }

    public void setAdminMobile(String adminMobile) {
        AdminMobile = adminMobile;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getShabaNumber() {
        return ShabaNumber;
    }

    public void setShabaNumber(String shabaNumber) {
        ShabaNumber = shabaNumber;
    }

    public String getCashdeskAmount() {
        // Returning an empty string instead of null lets callers show or join the value without a
        // null check; the field itself stays null, so only this getter hides it, and before
        // setCashdeskAmount runs this returns an empty string.
        return CashdeskAmount == null ? "" : CashdeskAmount;
    }

    public void setCashdeskAmount(String cashdeskAmount) {
        CashdeskAmount = cashdeskAmount;
    }
}
