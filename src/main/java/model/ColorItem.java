package model;

/**
 * A colour of the colour picker lists: its hex text and whether it is the picked one.
 */
public class ColorItem {
    public String hex;
    public boolean selected;
}
