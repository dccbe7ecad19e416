package entity;

/**
 * One stored bar of the manager dashboard's charge chart (the server's ChargeList: ChargeID, Title,
 * TotalPriceExp), written by DashboardCallback and read by ActDashboard.setupBarChart.
 */
public class ChargeChartEntity {
    public int id;
    public int month;
    public String amount;
    public String title;

    public int getId() {
        return id;
    }

    public int getMonth() {
        return month;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }
}
