package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One city: its id (a number as text) and name.
 */
public class RetroGetcitiesData {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
