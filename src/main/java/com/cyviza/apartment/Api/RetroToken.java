package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to the login code check; isFirst is 1 for a user who has not set a name yet.
 */
public class RetroToken {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("isFirst")
    private int isFirst;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getIsFirst() {
        return isFirst;
    }
}
