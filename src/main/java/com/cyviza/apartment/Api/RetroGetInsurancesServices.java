/*
 * Gson reads status, message and a list of RetroGetInsurancesData from the answer's JSON keys, and
 * the getters return them exactly as parsed.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The insurance services of a tower's city.
 */
public class RetroGetInsurancesServices {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * This list is null, not empty, when the answer has no data key.
     */
    @SerializedName("data")
    private ArrayList<RetroGetInsurancesData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetInsurancesData> getData() {
        return data;
    }
}
