/*
 * Gson reads status, message and a list of subject rows from the answer's JSON, and the getters
 * return them as parsed.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The expense and income subjects of a tower.
 */
public class RetroGetTowerSubject {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The field has the same name as its element type, and it stays null when the answer has no
     * data key.
     */
    @SerializedName("data")
    private ArrayList<RetroGetTowerSubjectData> RetroGetTowerSubjectData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetTowerSubjectData> getRetroGetTowerSubjectData() {
        return RetroGetTowerSubjectData;
    }
}
