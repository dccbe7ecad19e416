package model;

/**
 * A suite picked on an expense or charge form and the amount typed for it.
 */
public class ExpenseEntry {
    public String suiteId;
    public String amount;

    public ExpenseEntry(String suiteId, String amount) {
        this.suiteId = suiteId;
        this.amount = amount;
    }
}
