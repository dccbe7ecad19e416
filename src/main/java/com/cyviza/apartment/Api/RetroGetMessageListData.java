/*
 * Gson maps each capitalised JSON key onto the field of the same name, and the getters return the
 * values exactly as parsed.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One message of a tower; IsDeleted is "1" once the manager removed it.
 */
public class RetroGetMessageListData {
    /**
     * This is an int, so a MessageID holding text that is not a whole number makes Gson fail the
     * whole parse.
     */
    @SerializedName("MessageID")
    private int MessageID;
    @SerializedName("Title")
    private String Title;
    @SerializedName("Message")
    private String Message;
    /**
     * File and Link are plain strings, and each is null when its key is missing from the JSON.
     */
    @SerializedName("File")
    private String File;
    @SerializedName("SendDate")
    private String SendDate;
    /**
     * The flag is kept as text, so testing it against 1 means comparing strings, not numbers.
     */
    @SerializedName("IsDeleted")
    private String IsDeleted;
    @SerializedName("MessageBy")
    private String MessageBy;
    @SerializedName("Link")
    private String Link;

    public int getMessageID() {
        return MessageID;
    }

    public String getTitle() {
        return Title;
    }

    public String getMessage() {
        return Message;
    }

    public String getFile() {
        return File;
    }

    public String getSendDate() {
        return SendDate;
    }

    public String getIsDeleted() {
        return IsDeleted;
    }

    public String getMessageBy() {
        return MessageBy;
    }

    public String getLink() {
        return Link;
    }
}
