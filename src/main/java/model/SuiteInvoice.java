package model;

/**
 * One suite invoice of the transactions list.
 */
public class SuiteInvoice {
    public String name;
    public String title;
    public String price;
    public String count;
    public String prepaidAmount;
    public int residentType;
    public boolean selected;
    public String id;
    public String roleTitle;
}
