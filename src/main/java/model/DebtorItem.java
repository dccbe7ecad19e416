package model;

/**
 * One debtor suite in the debtors list: its unit, invoice, each side's amount and penalty, and the detail rows.
 */
public class DebtorItem {
    public String unitNumber;
    public String floor;
    public String invoiceTitle;
    public String invoiceCount;
    public String ownerName;
    public String ownerAmount;
    public String ownerPenalty;
    public String residentName;
    public String residentAmount;
    public String residentPenalty;
    public java.util.ArrayList debtorDetails;
}
