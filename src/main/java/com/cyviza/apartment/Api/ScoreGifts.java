/*
 * Holds two lists from one JSON object, ScoreEntry records under score and RetroGetScoreDataGifts
 * items under gifts, both returned as raw ArrayLists.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ScoreGifts {
    @SerializedName("score")
    private ArrayList<ScoreEntry> score;

    @SerializedName("gifts")
    private ArrayList<RetroGetScoreDataGifts> gifts;

    public ArrayList getGifts() {
        return gifts;
    }

    public ArrayList getScore() {
        return score;
    }
}
