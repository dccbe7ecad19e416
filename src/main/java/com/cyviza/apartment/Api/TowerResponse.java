/*
 * Reads a status code, a message and a TowerID string from one flat JSON object, with no nested
 * data object.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class TowerResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("TowerID")
    private String towerId;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
