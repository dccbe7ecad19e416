/*
 * One slice of the dashboard's Chart list. It holds a colour string, an int detail id, a title,
 * four price strings and a role, and each getter returns its field unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ExpenseChartItem {
    @SerializedName("Color")
    private String color;
    /**
     * ChargeDetailID is an int and reads as 0 when absent, which looks the same as a real zero id.
     */
    @SerializedName("ChargeDetailID")
    private int chargeDetailId;
    @SerializedName("Title")
    private String title;
    @SerializedName("ExpensePrice")
    private String expensePrice;
    @SerializedName("IncomePrice")
    private String incomePrice;
    /**
     * As in ExpIncItem, the ExpPrice and IncPrice keys are separate from ExpensePrice and
     * IncomePrice. Either pair can differ from the other or be null.
     */
    @SerializedName("ExpPrice")
    private String expPrice;
    @SerializedName("IncPrice")
    private String incPrice;
    @SerializedName("Role")
    private String role;

    public final String getColor() {
        return color;
    }

    public final int getChargeDetailId() {
        return chargeDetailId;
    }

    public final String getTitle() {
        return title;
    }

    public final String getExpensePrice() {
        return expensePrice;
    }

    public final String getIncomePrice() {
        return incomePrice;
    }

    public final String getExpPrice() {
        return expPrice;
    }

    public final String getIncPrice() {
        return incPrice;
    }

    public final String getRole() {
        return role;
    }
}
