package model;

/**
 * One invoice payment of the transactions list.
 */
public class BillTransaction {
    public String type;
    public String billId;
    public String paymentId;
    public String invoiceNumber;
    public String payer;
    public String amount;
    public String description;
    public String date;
    public String imageUrl;
    public boolean expanded;
}
