/*
 * Holds one transfer record from JSON: an int ID, tower and admin ids, a msg, a title, a full
 * name, AdminMobile and NewAdminMobile values, a creation date, a ShabaNumber and a
 * CashdeskAmount.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class TransferInfo {
    @SerializedName("ID")
    private int id;

    @SerializedName("TowerID")
    private String towerId;

    @SerializedName("AdminID")
    private String adminId;

    @SerializedName("msg")
    private String msg;

    @SerializedName("Title")
    private String title;

    @SerializedName("FullName")
    private String fullName;

    @SerializedName("AdminMobile")
    private String adminMobile;

    @SerializedName("NewAdminMobile")
    private String newAdminMobile;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("ShabaNumber")
    private String shabaNumber;

    /**
     * Unlike Dashboard.cashdeskAmount, which is a long, CashdeskAmount here is a String and is
     * returned as text.
     */
    @SerializedName("CashdeskAmount")
    private String cashdeskAmount;

    public String getCashdeskAmount() {
        return cashdeskAmount;
    }

    public int getId() {
        return id;
    }

    public String getMsg() {
        return msg;
    }

    public String getShabaNumber() {
        return shabaNumber;
    }

    public String getTitle() {
        return title;
    }

    public String getTowerId() {
        return towerId;
    }
}
