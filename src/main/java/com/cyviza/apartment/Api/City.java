package com.cyviza.apartment.Api;

public class City {
    /**
     * The ID is a String, not a number; compare it with equals.
     */
    @ca.b_2("CityID")
    private String cityId;

    @ca.b_2("CityName")
    private String cityName;

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }
}
