/*
 * Reads a reply that carries only an int status and a message, and returns both unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class SimpleResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }
}
