package models;

/**
 * One bar pair of the resident dashboard's charge chart: the charge total, the suite's share,
 * the charge title and its colour.
 */
public class SuitEntry {
    public String shareAmount;
    public String totalAmount;
    public String title;
    public String code;
}
