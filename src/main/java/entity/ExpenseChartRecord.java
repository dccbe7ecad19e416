package entity;

import io.realm.annotations.PrimaryKey;

/**
 * One stored bar of the resident dashboard's charge chart (the server's Chart list, keyed by
 * ChargeDetailID), written by DashboardCallback: the charge total and the suite's share of it.
 */
public class ExpenseChartRecord {
    @PrimaryKey
    public int chartId;
    public String title;
    public String expensePrice;
    public String expPrice;
    public String incomePrice;
    public String incPrice;
    public String role;
    public String color;

    public int getId() {
        return chartId;
    }

    public String getRole() {
        return role;
    }

    public String getIncomePrice() {
        return incomePrice;
    }

    public String getIncPrice() {
        return incPrice;
    }

    /** The suite's share of the charge (ExpPrice). */
    public String getShareAmount() {
        return expPrice;
    }

    /** The whole charge (ExpensePrice). */
    public String getTotalAmount() {
        return expensePrice;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
