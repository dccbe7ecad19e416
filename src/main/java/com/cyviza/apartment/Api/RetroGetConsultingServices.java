/*
 * Parses status, message and a data list of RetroGetConsultingServicesData. The getter returns
 * that same list, or null when the reply has no data key.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The consulting services of a tower's city.
 */
public class RetroGetConsultingServices {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<RetroGetConsultingServicesData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetConsultingServicesData> getData() {
        return data;
    }
}
