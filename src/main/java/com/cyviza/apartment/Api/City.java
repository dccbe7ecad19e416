/*
 * Holds a city's id and name from JSON, both as strings, returned unchanged by the two getters.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class City {
    @SerializedName("CityID")
    private String cityId;

    @SerializedName("CityName")
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
