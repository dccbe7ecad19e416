/*
 * Describes one remaining-invoice row for a suite: a role as both a number and a title, plus a
 * title, name, amount, price and remaining value. Every value except Role is a String, so any
 * arithmetic on amounts is left to callers. Gson fills each field from its annotated key.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetInvoicesRemain {
    @SerializedName("SuiteID")
    private String SuiteID;

    /**
     * Primitive int, so a missing "Role" reads as 0; RoleTitle carries the text separately.
     */
    @SerializedName("Role")
    private int Role;

    public String getAmount() {
        return Amount;
    }

    public void setAmount(String amount) {
        Amount = amount;
    }

    @SerializedName("Amount")
    private String Amount;

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }

    @SerializedName("Price")
    private String Price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * The key is lower-case "name", unlike the capitalised keys around it, and key matching is
     * case-sensitive.
     */
    @SerializedName("name")
    private String name;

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

    @SerializedName("RoleTitle")
    private String RoleTitle;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    @SerializedName("Title")
    private String Title;

    public String getRemain() {
        return Remain;
    }

    public void setRemain(String remain) {
        Remain = remain;
    }

    /**
     * Kept as a String here, unlike the int Remain in RetroGetExpenseIncomeDetail.
     */
    @SerializedName("Remain")
    private String Remain;

    public int getRole() {
        return Role;
    }

    public void setRole(int role) {
        Role = role;
    }
}
