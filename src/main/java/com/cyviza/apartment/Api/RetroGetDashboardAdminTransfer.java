/*
 * Maps the single object nested under the dashboard's transfer key. Gson fills the fields from the
 * exact keys in the annotations, and the class only stores and returns them. It declares no
 * constructor, so Gson uses the implicit no-argument one. Missing keys leave the String fields
 * null and ID at 0.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetDashboardAdminTransfer {

    /**
     * ID is the only int field. A JSON value here that is not a number, such as a word, makes Gson
     * fail the whole parse. The String fields also accept JSON numbers, as text.
     */
    @SerializedName("ID")
    private int ID;

    @SerializedName("TowerID")
    private String TowerID;

    @SerializedName("Title")
    private String Title;

    @SerializedName("FullName")
    private String FullName;

    @SerializedName("AdminID")
    private String AdminID;

    @SerializedName("CreateDate")
    private String CreateDate;

    @SerializedName("NewAdminMobile")
    private String NewAdminMobile;

    @SerializedName("AdminMobile")
    private String AdminMobile;

    /**
     * Uses a lower-case key, unlike the capitalized keys around it. Gson matches case exactly, so
     * a key spelled Msg would not fill this field.
     */
    @SerializedName("msg")
    private String msg;

    @SerializedName("ShabaNumber")
    private String ShabaNumber                   ;

    /**
     * A String here, whereas the outer dashboard object parses cashdeskAmount as a long. The two
     * keys differ in the case of the first letter, so each class reads only its own.
     */
    @SerializedName("CashdeskAmount")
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
        TowerID = towerID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getFullName() {
        return FullName;
    }

    public void setFullName(String fullName) {
        FullName = fullName;
    }

    public String getAdminID() {
        return AdminID;
    }

    public void setAdminID(String adminID) {
        AdminID = adminID;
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
        NewAdminMobile = newAdminMobile;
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
        return CashdeskAmount;
    }

    public void setCashdeskAmount(String cashdeskAmount) {
        CashdeskAmount = cashdeskAmount;
    }
}
