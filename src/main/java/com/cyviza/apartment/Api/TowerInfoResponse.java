package com.cyviza.apartment.Api;

/**
 * Tower info sits flat beside status and message rather than inside a data object.
 */
public class TowerInfoResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("city")
    private String city;

    @ca.b_2("name")
    private String name;

    @ca.b_2("unitQty")
    private String unitQty;

    /**
     * Only city, name, message and status have getters here.
     */
    public final String getCity() {
        return city;
    }

    public final String getMessage() {
        return message;
    }

    public final String getName() {
        return name;
    }

    public final int getStatus() {
        return status;
    }
}
