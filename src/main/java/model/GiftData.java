package model;

/**
 * One gift of the gift list: header, body, image and the points it needs.
 */
public class GiftData {
    public String id;
    public String title;
    public String value;
    public String header;
    public String body;
    public String imageUrl;
    public String requiredPoints;
}
