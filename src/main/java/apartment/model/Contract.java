package apartment.model;

/**
 * One contract row: its type, dates, unit count, price, invoice (whether its payment went through,
 * and its date) and the row's expand state.
 */
public class Contract {
    public String contractId;
    public String startDate;
    public String endDate;
    public String invoiceId;
    public boolean result;
    public String invoiceDate;
    public int type;
    public int unitCount;
    public int price;
    public boolean expanded;
}
