package app.model;

/**
 * One row of an invoice summary: its value, penalty and amount.
 */
public class SummaryItem {
    public String value;
    public String penalty;
    public String amount;
}
