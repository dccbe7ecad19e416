/*
 * Gson model of a dashboard reply: status, message and a RetroGetDashboardData object. This class
 * declares no accessors.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetDashboard {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private RetroGetDashboardData data;
}
