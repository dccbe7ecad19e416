/*
 * Gson model of an error body: an error flag from the error key, which reads false when absent,
 * and a message string.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse {
    @SerializedName("error")
    private boolean error;

    @SerializedName("message")
    private String message;

    public final boolean isError() {
        return error;
    }

    public final String getMessage() {
        return message;
    }
}
