/*
 * Gson reads status, message and a list of RetroGetVoteData from JSON, and the getters hand them
 * on unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The votes of a tower.
 */
public class RetroGetVoteBase {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The list is null when the data key is absent.
     */
    @SerializedName("data")
    private ArrayList<RetroGetVoteData> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetVoteData> getData() {
        return data;
    }
}
