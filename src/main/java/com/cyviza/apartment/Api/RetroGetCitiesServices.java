/*
 * Parses status, message and a data list with one RetroGetCitiesDataForServices per city. The
 * getter hands out the parsed list itself, so changes to it are seen by every holder; it is null
 * when data is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The home services of each city.
 */
public class RetroGetCitiesServices {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<RetroGetCitiesDataForServices> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetCitiesDataForServices> getData() {
        return data;
    }
}
