package entity;

/**
 * One stored slice of the resident dashboard's expense chart (the server's ExpInc list, keyed by
 * SubjectID), written by DashboardCallback and read by ActDashboard.setupPieChart.
 */
public class ExpenseChartEntity {
    public int id;
    public String title;
    public String expensePrice;
    public String expPrice;
    public String incomePrice;
    public String incPrice;
    public String role;
    public String color;
    private String towerId;
    private String year;
    private String month;

    public int getId() {
        return id;
    }

    public String getTowerId() {
        return towerId;
    }

    public String getYear() {
        return year;
    }

    public String getMonth() {
        return month;
    }

    /** The suite's share of the subject (ExpPrice). */
    public String getPercent() {
        return expPrice;
    }

    /** The subject's expense amount (ExpensePrice), the size of its slice. */
    public String getAmount() {
        return expensePrice;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
