package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * The user's score records and the gifts they can ask for.
 */
public class RetroGetScore {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private RetroGetScoreData RetroGetScoreDatas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RetroGetScoreData getRetroGetScoreDatas() {
        return RetroGetScoreDatas;
    }
}
