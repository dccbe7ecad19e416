/*
 * One expense or income row from the dashboard's ExpInc list. Prices are kept as strings, and only
 * SubjectID is read as an int.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ExpIncItem {
    @SerializedName("ExpIncID")
    private String expIncId;
    /**
     * SubjectID is an int here but a string in TransactionDetail, so the same key parses to
     * different types in the two classes.
     */
    @SerializedName("SubjectID")
    private int subjectId;
    @SerializedName("Title")
    private String title;
    /**
     * ExpensePrice, IncomePrice, ExpPrice and IncPrice are four separate keys. Each getter returns
     * only its own field, so a caller must use the pair that the reply actually fills.
     */
    @SerializedName("ExpensePrice")
    private String expensePrice;
    @SerializedName("IncomePrice")
    private String incomePrice;
    @SerializedName("Color")
    private String color;
    @SerializedName("ExpPrice")
    private String expPrice;
    @SerializedName("IncPrice")
    private String incPrice;
    @SerializedName("Role")
    private String role;

    public final String getColor() {
        return color;
    }

    public final String getExpIncId() {
        return expIncId;
    }

    public final String getExpPrice() {
        return expPrice;
    }

    public final String getExpensePrice() {
        return expensePrice;
    }

    public final String getIncPrice() {
        return incPrice;
    }

    public final String getIncomePrice() {
        return incomePrice;
    }

    public final String getRole() {
        return role;
    }

    public final int getSubjectId() {
        return subjectId;
    }

    public final String getTitle() {
        return title;
    }
}
