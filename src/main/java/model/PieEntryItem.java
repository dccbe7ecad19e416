package model;

/**
 * One slice of the dashboard's expense pie chart. amount is plain digits and color is six hex
 * digits without '#'.
 */
public class PieEntryItem {
    public String percent;
    public String amount;
    public String title;
    public String color;
}
