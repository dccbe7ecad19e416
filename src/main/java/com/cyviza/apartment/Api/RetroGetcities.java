/*
 * Gson reads status, message and the list of city rows from the answer's JSON, and the getters
 * return them as parsed.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The cities a tower can be in.
 */
public class RetroGetcities {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The field has the same name as its element type, and it stays null when there is no data
     * key.
     */
    @SerializedName("data")
    private ArrayList<RetroGetcitiesData> RetroGetcitiesData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetcitiesData> getRetroGetcitiesData() {
        return RetroGetcitiesData;
    }
}
