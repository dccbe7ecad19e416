/*
 * Wraps a status code and message with a DashboardData object built from data; getData returns
 * null when that key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class SuiteDetailResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private DashboardData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DashboardData getData() {
        return data;
    }
}
