package rows;

/**
 * One expense line of the first invoice in a suite's invoice reply (TaggedCallback kind 17), copied
 * from the expense's detail.
 */
public class ExpenseRow {
    public String title;
    public String amount;
    public String description;
    public String category;
    public String share;
    public String payer;
}
