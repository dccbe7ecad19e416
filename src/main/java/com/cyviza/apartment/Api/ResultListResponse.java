/*
 * Wraps a reply with an int status, a message and a data list of ResidentAccount entries. getData
 * returns that list raw, or null when it is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ResultListResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<ResidentAccount> data;

    public final String getMessage() {
        return message;
    }

    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }
}
