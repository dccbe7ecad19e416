/*
 * Holds one chart entry as parsed by Gson: a title, prices, a role, a color and an int
 * ChargeDetailID, each read from the key in its annotation. All prices and the color are text, so
 * chart code has to convert them before plotting. Missing keys leave fields null, or 0 for
 * ChargeDetailID.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetDashboardChartData {

    @SerializedName("Title"             )
    private String Title;

    /**
     * Declared above the field it writes. Java resolves fields anywhere in the class body, so this
     * order does not matter to the compiler.
     */
    public void setChargeDetailID(int ChargeDetailID) {
        this.ChargeDetailID = ChargeDetailID;
    }

    /**
     * ExpPrice/IncPrice and ExpensePrice/IncomePrice are four independent keys. Gson fills
     * whichever appear in the JSON and leaves the rest null, and no getter falls back from one
     * pair to the other.
     */
    @SerializedName("ExpPrice"          )
    private String ExpPrice;

    @SerializedName("IncPrice"          )
    private String IncPrice;

    @SerializedName("Role"              )
    private String Role;

    @SerializedName("ExpensePrice"      )
    private String ExpensePrice;

    @SerializedName("IncomePrice"       )
    private String IncomePrice;

    @SerializedName("Color"             )
    private String Color;

    @SerializedName("ChargeDetailID"    )
    private int ChargeDetailID;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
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

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    /**
     * Pairs with setChargeDetailID near the top of the class; both work on the same int field.
     */
    public int getChargeDetailID() {
        return ChargeDetailID;
    }
}
