package entity;

import io.realm.annotations.PrimaryKey;

/**
 * One stored expense/income subject of the dashboard (the server's ExpInc list), written by
 * DashboardCallback and shown by the manager's expense pie chart.
 */
public class ExpIncRecord {
    @PrimaryKey
    public int subjectId;
    public String title;
    public String expensePrice;
    public String incomePrice;
    public String color;

    public int getId() {
        return subjectId;
    }

    /** The subject's expense amount, the size of its pie slice. */
    public String getAmount() {
        return expensePrice;
    }

    public String getIncomePrice() {
        return incomePrice;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
