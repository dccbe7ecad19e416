/*
 * Wraps two lists from one JSON response: score entries under "score" and gift entries under
 * "gifts". Gson fills both fields directly by reflection, and the getters return the same list
 * objects, so changes a caller makes to a returned list show up in this holder.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetScoreData {
    /**
     * Stays null rather than empty when the response has no "score" key, so callers must check for
     * null before iterating.
     */
    @SerializedName("score")
    private ArrayList<RetroGetScoreDataScore> RetroGetScoreDataScores;
    /**
     * Same null rule as the score list when "gifts" is missing.
     */
    @SerializedName("gifts")
    private ArrayList<RetroGetScoreDataGifts> RetroGetScoreDataGiftses;

    public ArrayList<RetroGetScoreDataScore> getRetroGetScoreDataScores() {
        return RetroGetScoreDataScores;
    }

    public void setRetroGetScoreDataScores(ArrayList<RetroGetScoreDataScore> retroGetScoreDataScores) {
        RetroGetScoreDataScores = retroGetScoreDataScores;
    }

    public ArrayList<RetroGetScoreDataGifts> getRetroGetScoreDataGiftses() {
        return RetroGetScoreDataGiftses;
    }

    public void setRetroGetScoreDataGiftses(ArrayList<RetroGetScoreDataGifts> retroGetScoreDataGiftses) {
        RetroGetScoreDataGiftses = retroGetScoreDataGiftses;
    }
}
