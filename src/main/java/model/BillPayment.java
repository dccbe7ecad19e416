package model;

/**
 * One bill payment of the transactions list: bill and payment ids, amount, payer and date.
 */
public class BillPayment {
    public String type;
    public String title;
    public String iconName;
    public String unit;
    public String billId;
    public String paymentId;
    public String trackingNumber;
    public String invoiceNumber;
    public String payer;
    public String amount;
    public String date;
    public boolean expanded;
}
