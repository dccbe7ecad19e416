/*
 * Persists one expense and income entry as a Realm object, with both amounts, a title and a colour
 * all stored as strings; the accessors only read or write them.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmAdminDashExpenseIncome extends RealmObject
{
    /**
     * Realm keeps ExpIncID unique; two objects left at the int default of 0 share the same key.
     */
    @PrimaryKey
    private int ExpIncID;
    private String ExpensePrice;
    private String IncomePrice;
    private String Title;
    private String Color;

    public int getExpIncID() {
        return ExpIncID;
    }

    public void setExpIncID(int expIncID) {
        ExpIncID = expIncID;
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

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    /**
     * Realm needs this public no-argument constructor.
     */
    public RealmAdminDashExpenseIncome() {
    }
}
