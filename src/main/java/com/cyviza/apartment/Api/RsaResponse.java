package com.cyviza.apartment.Api;

/**
 * Carries only a status and an rsa string. It has no message field.
 */
public class RsaResponse {
    @ca.b_2("rsa")
    private String rsa;

    @ca.b_2("status")
    private int status;

    public final String getRsa() {
        return rsa;
    }

    public final int getStatus() {
        return status;
    }
}
