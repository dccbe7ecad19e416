/*
 * Gson reads status, message and the list of video rows from JSON, and the getters return them as
 * parsed.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The tutorial videos of a role.
 */
public class RetroVideos {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The list is null when the answer has no data key.
     */
    @SerializedName("data")
    private ArrayList<RetroVideosData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroVideosData> getData() {
        return data;
    }
}
