/*
 * Gson uses the no-argument constructor and fills ServiceID, ServiceName and LandingPageUrl, which
 * leaves Color at 0 and isSelected false. The five-argument constructor builds a card locally with
 * all its values, colour and selection included. Only the selection can change after construction.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One home service of a city. Color is the card's colour resource and isSelected the card's own
 * state; neither comes from the server.
 */
public class RetroGetCityServicesData {
    @SerializedName("ServiceID")
    private String ServiceID;
    @SerializedName("ServiceName")
    private String ServiceName;
    @SerializedName("LandingPageUrl")
    private String LandingPageUrl;
    /**
     * These two fields have no SerializedName, so Gson would still match them by their own field
     * names if a reply carried keys with those names.
     */
    private int Color;
    private boolean isSelected;

    public RetroGetCityServicesData() {
    }

    public RetroGetCityServicesData(String serviceID, String serviceName, String landingPageUrl, int color, boolean isSelected) {
        ServiceID = serviceID;
        ServiceName = serviceName;
        LandingPageUrl = landingPageUrl;
        Color = color;
        this.isSelected = isSelected;
    }

    public String getServiceID() {
        return ServiceID;
    }

    public String getServiceName() {
        return ServiceName;
    }

    public String getLandingPageUrl() {
        return LandingPageUrl;
    }

    public int getColor() {
        return Color;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The only setter; a card can be marked or unmarked while its service data stays as built.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
