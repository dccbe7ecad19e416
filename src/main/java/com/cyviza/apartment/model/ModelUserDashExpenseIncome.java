/*
 * Carries one row of expense and income figures with a title, role, color and an int SubjectID,
 * through plain accessors. Only getTitle substitutes a value, returning "" when Title is null;
 * every other getter returns its field unchanged.
 */
package com.cyviza.apartment.model;

public class ModelUserDashExpenseIncome {
    /**
     * ExpPrice and ExpensePrice, like IncPrice and IncomePrice, are four separate fields; none is
     * derived from or copied into another, so each must be set on its own.
     */
    private String Title, ExpPrice, IncPrice, Role, ExpensePrice, IncomePrice, Color;
    /**
     * SubjectID reads back as 0 until its setter runs.
     */
    private int SubjectID;

    public String getTitle() {
        return Title == null ? "" : Title;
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

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
    }
}
