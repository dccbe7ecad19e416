package model;

/**
 * An image attached to an expense or income: its address.
 */
public class ImageItem {
    public String url;
    public String imageUrl;
}
