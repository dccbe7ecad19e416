package entities;

import io.realm.annotations.PrimaryKey;

/**
 * One suite invoice of the selected charge in the admin report, as the Realm cache keeps it.
 */
public class InvoiceRow {
    @PrimaryKey public int position;
    public String invoiceId;
    public String title;
    public String chargeId;
    public String suiteTitle;
    public String date;
    public String malekName;
    public String sakenName;
    public String amount;
    public String paidState;
    public String secondAmount;
    public String secondPaidState;
    public String description;
    public String period;
}
