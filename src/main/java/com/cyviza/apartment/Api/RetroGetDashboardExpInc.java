/*
 * Models one entry of the dashboard's "ExpInc" array. Gson fills each field from the key named in
 * its annotation, and the accessors only read or replace the stored value.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetDashboardExpInc {

    @SerializedName("Title")
    private String Title;
    @SerializedName("ExpIncID")
    private String ExpIncID;
    @SerializedName("Color")
    private String Color;
    /**
     * Typed int here, so a missing "SubjectID" reads as 0; RetroGetExpenseIncomeDetail stores the
     * same key as a String.
     */
    @SerializedName("SubjectID")
    private int SubjectID;
    /**
     * "ExpPrice"/"IncPrice" and "ExpensePrice"/"IncomePrice" are four separate keys with four
     * separate fields, so filling one pair leaves the other pair null.
     */
    @SerializedName("ExpPrice")
    private String ExpPrice;
    @SerializedName("IncPrice")
    private String IncPrice;
    @SerializedName("Role")
    private String Role;
    @SerializedName("ExpensePrice")
    private String ExpensePrice;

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

    /**
     * Declared below its accessors; Gson matches by annotation, not by position.
     */
    @SerializedName("IncomePrice")
    private String IncomePrice;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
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
}
