package com.cyviza.apartment.Api;

/**
 * Uses a boolean error flag instead of the int status used by the other responses. It is false
 * when unassigned.
 */
public class ErrorResponse {
    @ca.b_2("error")
    private boolean error;

    @ca.b_2("message")
    private String message;

    public final boolean isError() {
        return error;
    }

    public final String getMessage() {
        return message;
    }
}
