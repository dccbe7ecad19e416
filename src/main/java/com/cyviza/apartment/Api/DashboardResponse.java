package com.cyviza.apartment.Api;

public class DashboardResponse {

    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    /**
     * data is the Dashboard type; SuiteDetailResponse uses DashboardData instead.
     */
    @ca.b_2("data")
    private Dashboard data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Dashboard getData() {
        return data;
    }
}
