package model;

import java.util.Date;

/**
 * The charge picked in the invoice chooser: its date, expiry, month, year and title.
 */
public class FilterState {
    public Date date;
    public String fullDate;
    public String expireDate;
    public String month;
    public String year;
    public String title;
    public String chargeId;
    public String deadTime;
}
