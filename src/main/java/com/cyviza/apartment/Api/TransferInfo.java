package com.cyviza.apartment.Api;

public class TransferInfo {
    /**
     * ID is an int, while TowerID and the amount are Strings.
     */
    @ca.b_2("ID")
    private int id;

    @ca.b_2("TowerID")
    private String towerId;

    @ca.b_2("AdminID")
    private String adminId;

    @ca.b_2("msg")
    private String msg;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("FullName")
    private String fullName;

    /**
     * AdminMobile, NewAdminMobile, FullName, AdminID and CreateDate have no getter.
     */
    @ca.b_2("AdminMobile")
    private String adminMobile;

    @ca.b_2("NewAdminMobile")
    private String newAdminMobile;

    @ca.b_2("CreateDate")
    private String createDate;

    @ca.b_2("ShabaNumber")
    private String shabaNumber;

    @ca.b_2("CashdeskAmount")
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
