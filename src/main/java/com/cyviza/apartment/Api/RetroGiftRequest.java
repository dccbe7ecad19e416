/*
 * Holds only the status and message that Gson reads from the answer, each returned by its own
 * getter.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a gift request.
 */
public class RetroGiftRequest {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
