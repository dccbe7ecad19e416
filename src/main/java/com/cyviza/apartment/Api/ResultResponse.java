package com.cyviza.apartment.Api;

/**
 * The same status and message pair as StatusResponse, but message is readable here.
 */
public class ResultResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
