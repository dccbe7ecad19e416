/*
 * A plain holder for one message. Each field has a getter and a setter that pass values through
 * unchanged; messageID is an int, show is a boxed Boolean, and the rest are text, including
 * isDeleted.
 */
package com.cyviza.apartment.model;

/**
 * A tower message as the message lists show it; show is false once it has been read.
 */
public class ModelMessage {
    /**
     * An int, so it reads 0 until setMessageID is called.
     */
    private int messageID;
    private String title;
    private String message;
    private String sendDate;
    private String messageBy;
    private String file;
    private String link;
    /**
     * The deleted state is text, not a boolean, so callers compare its string value.
     */
    private String isDeleted;
    /**
     * Boxed, so getShow returns null until setShow runs; a caller that unboxes it in a condition
     * must handle that null first.
     */
    private Boolean show;

    public int getMessageID() {
        return messageID;
    }

    public void setMessageID(int messageID) {
        this.messageID = messageID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public String getMessageBy() {
        return messageBy;
    }

    public void setMessageBy(String messageBy) {
        this.messageBy = messageBy;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(String isDeleted) {
        this.isDeleted = isDeleted;
    }

    public Boolean getShow() {
        return show;
    }

    public void setShow(Boolean show) {
        this.show = show;
    }
}
