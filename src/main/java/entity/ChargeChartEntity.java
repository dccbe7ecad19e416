package entity;

/**
 * One stored bar of the manager dashboard's charge chart.
 */
public class ChargeChartEntity {
    private int id;
    private int month;
    private String amount;
    private String title;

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
