package com.cyviza.apartment.Api;

public class FirstLoginResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    /**
     * isFirst is an int flag and reads 0 if never assigned.
     */
    @ca.b_2("isFirst")
    private int isFirst;

    public final int getIsFirst() {
        return this.isFirst;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

}
