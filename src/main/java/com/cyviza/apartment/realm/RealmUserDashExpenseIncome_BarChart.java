/*
 * Holds one bar of the user dashboard's expense and income chart as a Realm row, keyed by the
 * integer ChargeDetailID, with the title, role, color and price values stored as strings.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmUserDashExpenseIncome_BarChart extends RealmObject {

    private String Title;
    /**
     * Prices are text, so a chart has to parse them to numbers before plotting.
     */
    private String ExpPrice;
    private String IncPrice;
    private String Role;
    private String ExpensePrice;
    private String IncomePrice;
    /**
     * An int key defaults to 0 when never set, so two unset objects share key 0: a second
     * copyToRealmOrUpdate overwrites the first, and a second plain insert fails.
     */
    @PrimaryKey
    private int ChargeDetailID;
    private String Color ;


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

    public int getChargeDetailID() {
        return ChargeDetailID;
    }

    public void setChargeDetailID(int chargeDetailID) {
        ChargeDetailID = chargeDetailID;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
