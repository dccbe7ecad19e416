package com.cyviza.apartment.Api;

public class AppVersionResponse {
    @ca.b_2("status")
    private int status;

    /**
     * data stays null if never assigned; check it before reading its fields.
     */
    @ca.b_2("data")
    private AppVersionInfo data;

    public int getStatus() {
        return status;
    }

    public AppVersionInfo getData() {
        return data;
    }
}
