package model;

/**
 * A row of a pick-list dialog: id, name, title, value and its colour.
 */
public class DialogItem {
    public String id;
    public String code;
    public String name;
    public String title;
    public String value;
    public String detail;
    public String color;
    public String colorHex;
    public String extraIcon;
}
