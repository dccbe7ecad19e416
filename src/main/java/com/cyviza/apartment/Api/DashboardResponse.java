/*
 * Wraps a status code and message with the Dashboard object Gson builds from data; getData returns
 * null when that key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class DashboardResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Dashboard data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public Dashboard getData() {
        return data;
    }
}
