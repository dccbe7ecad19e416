/*
 * Keeps two bed figures from JSON as strings, so getBedCount and getBedTotal return the text as
 * sent and any caller doing arithmetic must parse it.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class BedInfo {
    @SerializedName("bedCount")
    private String bedCount;

    @SerializedName("bedTotal")
    private String bedTotal;

    public String getBedCount() {
        return bedCount;
    }

    public String getBedTotal() {
        return bedTotal;
    }
}
