/*
 * Holds a bedCount and a bedTotal pair from the server as strings; any ratio or difference between
 * them must be computed by the caller after parsing both.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetDashboardAdminBed {
    @SerializedName("bedCount")
    private String bedCount;
    @SerializedName("bedTotal")
    private String bedTotal;

    public String getBedCount() {
        return bedCount;
    }

    public void setBedCount(String bedCount) {
        this.bedCount = bedCount;
    }

    public String getBedTotal() {
        return bedTotal;
    }

    public void setBedTotal(String bedTotal) {
        this.bedTotal = bedTotal;
    }
}
