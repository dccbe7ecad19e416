/*
 * Gson model of one message: ID, send date, title, type, text, sender, link, an isDeleted value
 * and a file reference. Every field is a String except the int ID.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class Message {
    @SerializedName("MessageID")
    private int messageId;

    @SerializedName("SendDate")
    private String sendDate;

    @SerializedName("Title")
    private String title;

    @SerializedName("Type")
    private String type;

    @SerializedName("Message")
    private String message;

    @SerializedName("MessageBy")
    private String messageBy;

    @SerializedName("Link")
    private String link;

    /**
     * Kept as a String under the isDeleted key; compare it as text, since no boolean conversion
     * happens here.
     */
    @SerializedName("isDeleted")
    private String deleted;

    @SerializedName("file")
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

    /**
     * getType and getCategory return the same field, so either one serves for a type check.
     */
    public final String getType() {
        return type;
    }

    /** The message's category is its type ("1" notification, "2" vote). */
    public final String getCategory() {
        return type;
    }
}
