package model;

/**
 * One advert of the showcase: its images, title, link, description, date and kind, and whether it is a video.
 */
public class AdItem {
    public java.util.ArrayList images;
    public String title;
    public String link;
    public String description;
    public String date;
    public int type;
    public int kind;
    public boolean isVideo;

    public AdItem(java.util.ArrayList images, String title, String link, String description, String date, int type, int kind, boolean isVideo) {
        this.images = images;
        this.title = title;
        this.link = link;
        this.description = description;
        this.date = date;
        this.type = type;
        this.kind = kind;
        this.isVideo = isVideo;
    }
}
