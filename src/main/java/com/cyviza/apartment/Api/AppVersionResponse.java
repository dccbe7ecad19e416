/*
 * Wraps a status code and one AppVersionInfo read from the JSON key data; getData returns null
 * when that key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class AppVersionResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("data")
    private AppVersionInfo data;

    public int getStatus() {
        return status;
    }

    public AppVersionInfo getData() {
        return data;
    }
}
