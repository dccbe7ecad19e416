/*
 * Pairs a status code and message with a single BillingSummary object from data, returned by
 * getData, or null when absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class SingleResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private BillingSummary data;

    public String getMessage() {
        return message;
    }

    public BillingSummary getData() {
        return data;
    }

    public int getStatus() {
        return status;
    }
}
