/*
 * Holds one detail record as Gson reads it, with all thirteen values, ids and prices included,
 * kept as strings. Nothing here parses or checks them. A caller doing arithmetic must convert a
 * price itself and handle null, since any key missing from the JSON leaves its field null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetAdminInvoiceDataExpensesDetailes {
    /**
     * Ids arrive as strings, so an id of 7 is stored as "7". Comparing it with the int ChargeID of
     * the charge detail class needs a conversion.
     */
    @SerializedName("ExpIncID")
    private String ExpIncID;

    @SerializedName("ChargeID")
    private String ChargeID;

    @SerializedName("ChargeTitle")
    private String ChargeTitle;

    @SerializedName("Title")
    private String Title;

    @SerializedName("SuiteID")
    private String SuiteID;

    /**
     * ExpPrice and IncPrice are stored apart from ExpensePrice and IncomePrice below. The class
     * sets neither pair from the other, so each holds only its own JSON key's value.
     */
    @SerializedName("ExpPrice")
    private String ExpPrice;

    @SerializedName("IncPrice")
    private String IncPrice;

    @SerializedName("Role")
    private String Role;

    @SerializedName("HowTo")
    private String HowTo;

    @SerializedName("ExpensePrice")
    private String ExpensePrice;

    @SerializedName("IncomePrice")
    private String IncomePrice;

    /**
     * Color is the raw string from the JSON with no format checked, so a consumer that parses it
     * must cope with arbitrary text or null.
     */
    @SerializedName("Color")
    private String Color;

    @SerializedName("Comment")
    private String Comment;

    public String getChargeID() {
        return ChargeID;
    }

    public void setChargeID(String chargeID) {
        ChargeID = chargeID;
    }

    public String getChargeTitle() {
        return ChargeTitle;
    }

    public void setChargeTitle(String chargeTitle) {
        ChargeTitle = chargeTitle;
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

    public String getExpPrice() {
        return ExpPrice;
    }

    public void setExpPrice(String expPrice) {
        ExpPrice = expPrice;
    }

    public String getIncPrice() {
        return IncPrice;
    }

    public void setIncPrice(String incPrice) {
        IncPrice = incPrice;
    }

    public String getRole() {
        return Role;
    }

    public void setRole(String role) {
        Role = role;
    }

    public String getHowTo() {
        return HowTo;
    }

    public void setHowTo(String howTo) {
        HowTo = howTo;
    }

    public String getExpensePrice() {
        return ExpensePrice;
    }

    public void setExpensePrice(String expensePrice) {
        ExpensePrice = expensePrice;
    }

    public String getIncomePrice() {
        return IncomePrice;
    }

    public void setIncomePrice(String incomePrice) {
        IncomePrice = incomePrice;
    }

    public String getExpIncID() {
        return ExpIncID;
    }

    public void setExpIncID(String expIncID) {
        ExpIncID = expIncID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }
}
