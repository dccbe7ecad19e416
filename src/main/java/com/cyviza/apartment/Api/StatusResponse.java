package com.cyviza.apartment.Api;

public class StatusResponse {
    @ca.b_2("status")
    private int status;

    /**
     * message has no getter; only the numeric status is exposed.
     */
    @ca.b_2("message")
    private String message;

    public int getStatus() {
        return status;
    }
}
