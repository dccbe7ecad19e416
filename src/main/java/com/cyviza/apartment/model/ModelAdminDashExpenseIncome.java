/*
 * Represents one expense or income row as a mutable bean of five strings, with getters and setters
 * that store and return values unchanged.
 */
package com.cyviza.apartment.model;

public class ModelAdminDashExpenseIncome {
    private String ExpIncID;
    private String Title;
    /**
     * ExpensePrice and IncomePrice are separate text fields; nothing here makes them exclusive or
     * parses them, so either, both or neither may be set.
     */
    private String ExpensePrice;
    private String IncomePrice;
    /**
     * Color is kept as raw text with no format checked here.
     */
    private String Color;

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
}
