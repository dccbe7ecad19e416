package com.cyviza.apartment.Api;

public class TowerResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    /**
     * TowerID is kept as a String and has no getter.
     */
    @ca.b_2("TowerID")
    private String towerId;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
