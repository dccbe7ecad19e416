/*
 * Wraps a list reply whose data key holds City entries. getData returns the raw List, or null when
 * the key is missing.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FormListResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<City> data;

    public final List getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }
}
