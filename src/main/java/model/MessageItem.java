package model;

/**
 * One message of the message list: title, sender role, text, date, image and its read state.
 */
public class MessageItem {
    public String id;
    public String messageId;
    public String title;
    public String description;
    public String role;
    public String roleCode;
    public String dateString;
    public String extra;
    public String imageUrl;
    public String note;
    public Boolean read;
    public Boolean unread;
    public boolean selected;
    public String towerId;
    public String isDeleted;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getNote() {
        return note;
    }
}
