package model;

/**
 * One suite's debt in the debts list: its unit, invoice and each side's amount and penalty.
 */
public class DebtItem implements java.io.Serializable {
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
}
