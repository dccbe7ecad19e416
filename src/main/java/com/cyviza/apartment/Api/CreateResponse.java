/*
 * Reads the reply to a create request, which holds a numeric status, a message and the new id as a
 * string.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class CreateResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * The lowercase id key. The field is null when the reply omits it.
     */
    @SerializedName("id")
    private String id;

    public final String getId() {
        return id;
    }

    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }
}
