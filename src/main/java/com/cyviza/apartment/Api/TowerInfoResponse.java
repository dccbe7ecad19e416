/*
 * Gson envelope for basic tower info: status and message plus city, name and unitQty strings. The
 * getters expose status, message, city and name.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class TowerInfoResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("city")
    private String city;

    @SerializedName("name")
    private String name;

    /**
     * unitQty stays a String, even when its value is numeric.
     */
    @SerializedName("unitQty")
    private String unitQty;

    public final String getCity() {
        return city;
    }

    public final String getMessage() {
        return message;
    }

    public final String getName() {
        return name;
    }

    public final int getStatus() {
        return status;
    }
}
