/*
 * Gson model of the create reply: status, message and the TowerID key, all at the top level.
 * getTowerID returns null when the key is missing.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to creating a tower: the new tower's id.
 */
public class RetroGetCreateTower {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("TowerID")
    private String TowerID;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getTowerID() {
        return TowerID;
    }
}
