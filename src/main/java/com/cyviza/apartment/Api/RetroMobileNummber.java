package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * The plain status answer of most requests; a login answer also carries the user's name and city.
 */
public class RetroMobileNummber {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("name")
    private String name;
    @SerializedName("city")
    private String city;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getCity() {
        return city;
    }
}
