/*
 * Reads a status code, a message, a separate verifyMessage and a PersonName under data; getData
 * returns null when the JSON has no data key, so callers check it before reading names.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class VerifyResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("verifyMessage")
    private String verifyMessage;

    @SerializedName("data")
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
