/*
 * Carries one expense or income entry tied to a charge and a suite, as a mutable bean of thirteen
 * String fields with pass-through getters and setters.
 */
package com.cyviza.apartment.model;

public class ModelAdminExpenses {
    private String ChargeID;
    private String ChargeTitle;
    private String Title;
    private String SuiteID;
    /**
     * ExpPrice and IncPrice and the later ExpensePrice and IncomePrice are four independent
     * fields; setting one pair never updates the other, so a reader must use the pair the writer
     * filled.
     */
    private String ExpPrice;
    private String IncPrice;
    /**
     * Role is a String here while ModelAccount keeps role as an int, so values moving between the
     * two need conversion.
     */
    private String Role;
    private String HowTo;
    private String ExpensePrice;
    private String IncomePrice;

    /**
     * ExpIncID is also a field of ModelAdminExpensesPicture and ModelAdminDashExpenseIncome; all
     * three hold it as a String, so any matching between them compares text with equals.
     */
    private String ExpIncID;
    private String Color;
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
