package com.cyviza.apartment.Api;

public class Message {
    /**
     * MessageID is the only int field here and reads 0 when unassigned.
     */
    @ca.b_2("MessageID")
    private int messageId;

    @ca.b_2("SendDate")
    private String sendDate;

    @ca.b_2("Title")
    private String title;

    @ca.b_2("Type")
    private String type;

    @ca.b_2("Message")
    private String message;

    @ca.b_2("MessageBy")
    private String messageBy;

    @ca.b_2("Link")
    private String link;

    /**
     * isDeleted is held as a String, not a boolean, so callers must interpret its text.
     */
    @ca.b_2("isDeleted")
    private String deleted;

    @ca.b_2("file")
    private String file;

    public final String getFile() {
        return file;
    }

    public final String getIsDeleted() {
        return deleted;
    }

    public final String getLink() {
        return link;
    }

    public final String getMessage() {
        return message;
    }

    public final String getMessageBy() {
        return messageBy;
    }

    public final int getMessageId() {
        return messageId;
    }

    public final String getSendDate() {
        return sendDate;
    }

    public final String getTitle() {
        return title;
    }

    public final String getType() {
        return type;
    }
}
