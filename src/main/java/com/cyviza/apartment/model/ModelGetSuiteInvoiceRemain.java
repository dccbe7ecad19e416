/*
 * Holds one remaining-invoice entry for a suite: amount, price, remain and title strings, a name,
 * a numeric Role with separate RoleTitle text, and an isChecked selection flag. Every member is a
 * plain accessor pair with no validation, so values are returned exactly as stored.
 */
package com.cyviza.apartment.model;

public class ModelGetSuiteInvoiceRemain {

    private String Amount;
    private String Price;
    private String name;
    private String SuiteID;
    private String RoleTitle;
    private String Title;
    private String Remain;
    /**
     * An int, so it reads 0 until setRole is called. This class never derives RoleTitle from Role,
     * so the two must be set together to agree.
     */
    private int Role;
    /**
     * Defaults to false. It is read through isChecked() and written through setChecked(),
     * following the boolean accessor pattern rather than getIsChecked.
     */
    private boolean isChecked;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSuiteID() {
        return SuiteID;
    }

    public void setSuiteID(String suiteID) {
        SuiteID = suiteID;
    }

    public String getRoleTitle() {
        return RoleTitle;
    }

    public void setRoleTitle(String roleTitle) {
        RoleTitle = roleTitle;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getRemain() {
        return Remain;
    }

    public void setRemain(String remain) {
        Remain = remain;
    }

    public int getRole() {
        return Role;
    }

    public void setRole(int role) {
        Role = role;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
