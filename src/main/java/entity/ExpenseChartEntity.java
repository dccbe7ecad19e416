package entity;

/**
 * One stored slice of the resident dashboard's expense chart.
 */
public class ExpenseChartEntity {
    private int id;
    private String towerId;
    private String year;
    private String month;
    private String percent;
    private String amount;
    private String title;
    private String color;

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

    public String getPercent() {
        return percent;
    }

    public String getAmount() {
        return amount;
    }

    public String getTitle() {
        return title;
    }

    public String getColor() {
        return color;
    }
}
