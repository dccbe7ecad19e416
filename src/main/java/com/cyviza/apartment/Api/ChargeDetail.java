/*
 * Carries one charge detail row as Gson reads it, and keeps every id, amount and label as the
 * string that was sent. Each getter returns its field unchanged, or null when the reply left that
 * key out.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ChargeDetail {
    /**
     * ChargeID and ChargeTitle sit beside a plain Title key, so one row can hold two different
     * titles.
     */
    @SerializedName("ChargeID")
    private String chargeId;

    @SerializedName("ChargeTitle")
    private String chargeTitle;

    @SerializedName("Title")
    private String title;

    @SerializedName("SuiteID")
    private String suiteId;

    /**
     * ExpPrice and IncPrice are separate keys from ExpensePrice and IncomePrice below. Gson fills
     * each pair on its own, so one pair can be null while the other is set.
     */
    @SerializedName("ExpPrice")
    private String expPrice;

    @SerializedName("IncPrice")
    private String incPrice;

    @SerializedName("Role")
    private String role;

    @SerializedName("HowTo")
    private String howTo;

    @SerializedName("ExpensePrice")
    private String expensePrice;

    @SerializedName("IncomePrice")
    private String incomePrice;

    @SerializedName("ExpIncID")
    private String expIncId;

    /**
     * Color stays as the raw string from the reply, and nothing here checks or parses it.
     */
    @SerializedName("Color")
    private String color;

    @SerializedName("Comment")
    private String comment;

    // Getters
    public final String getChargeId() {
        return chargeId;
    }

    public final String getChargeTitle() {
        return chargeTitle;
    }

    public final String getColor() {
        return color;
    }

    public final String getComment() {
        return comment;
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

    public final String getHowTo() {
        return howTo;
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

    public final String getSuiteId() {
        return suiteId;
    }

    public final String getTitle() {
        return title;
    }
}
