package com.cyviza.apartment.Api;

public class SingleResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    /**
     * data is a single BillingSummary object, not a list, and is null when never assigned.
     */
    @ca.b_2("data")
    private BillingSummary data;

    public String getMessage() {
        return message;
    }

    public BillingSummary getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
