/*
 * Groups a city's id and name with the list of entries under its services key, either as Gson
 * decodes it or as code builds it through the three-argument constructor.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetCitiesDataForServices {
    @SerializedName("CityID")
    private String CityID;
    @SerializedName("CityName")
    private String CityName;
    @SerializedName("services")
    private ArrayList<RetroGetCityServicesData> services;

    public RetroGetCitiesDataForServices(String cityID, String cityName, ArrayList<RetroGetCityServicesData> services) {
        CityID = cityID;
        CityName = cityName;
        this.services = services;
    }

    /**
     * Empty constructor for Gson and for filling the object through setters; it leaves services
     * null, not an empty list.
     */
    public RetroGetCitiesDataForServices() {

    }

    public String getCityID() {
        return CityID;
    }

    public void setCityID(String cityID) {
        CityID = cityID;
    }

    public String getCityName() {
        return CityName;
    }

    public void setCityName(String cityName) {
        CityName = cityName;
    }

    public ArrayList<RetroGetCityServicesData> getServices() {
        return services;
    }

    /**
     * Stores the given list itself, so later changes the caller makes to it show through here.
     */
    public void setServices(ArrayList<RetroGetCityServicesData> services) {
        this.services = services;
    }
}
