package entities;

import io.realm.annotations.PrimaryKey;

/**
 * One charge of the admin report, as the Realm cache keeps it.
 */
public class ChargeSummary {
    @PrimaryKey public String chargeId;
    public int position;
    public String title;
    public String amount;
    public int category;
    public java.util.Date startDate;
    public java.util.Date endDate;
    public String period;
    public String status;
}
