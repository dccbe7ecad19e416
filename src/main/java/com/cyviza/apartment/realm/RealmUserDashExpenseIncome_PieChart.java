/*
 * Holds one slice of the user dashboard's expense and income pie chart as a Realm row, keyed by
 * the integer SubjectID, with the same string price, role and color columns as the bar chart
 * model.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUserDashExpenseIncome_PieChart extends RealmObject {

    private String Title;
    private String ExpPrice;
    private String IncPrice;
    private String Role;
    private String ExpensePrice;
    private String IncomePrice;
    /**
     * Left unset, SubjectID is 0, so unset slices collide on one key and overwrite or reject each
     * other when saved.
     */
    @PrimaryKey
    private int SubjectID;
    private String Color;

    /**
     * Realm builds instances through a public no-argument constructor, so removing this, or adding
     * only constructors with parameters, breaks loading.
     */
    public RealmUserDashExpenseIncome_PieChart() {
    }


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

    public int getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(int subjectID) {
        SubjectID = subjectID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
