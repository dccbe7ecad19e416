package com.cyviza.apartment.Api;

public class VerifyResponse {

    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    /**
     * verifyMessage is a separate key from message; both have getters and either may be null.
     */
    @ca.b_2("verifyMessage")
    private String verifyMessage;

    @ca.b_2("data")
    private PersonName data;

    public String getMessage() {
        return message;
    }

    public PersonName getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }

    public String getVerifyMessage() {
        return verifyMessage;
    }
}
