/*
 * Gson reads status, message and the id of the new record from the answer's JSON, and the getters
 * return them.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to creating a record: its new id.
 */
public class RetroIncome {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The id is kept as text, and it is null when the answer carries no id key.
     */
    @SerializedName("id")
    private String id;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }
}
