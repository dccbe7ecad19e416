package com.cyviza.apartment.Api;

public class SuiteDetailResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    /**
     * data is a DashboardData, not the Dashboard type that DashboardResponse uses.
     */
    @ca.b_2("data")
    private DashboardData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DashboardData getData() {
        return data;
    }
}
