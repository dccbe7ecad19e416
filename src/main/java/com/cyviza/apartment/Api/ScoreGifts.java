package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class ScoreGifts {
    @ca.b_2("score")
    private ArrayList<ScoreEntry> score;

    @ca.b_2("gifts")
    private ArrayList<Gift> gifts;

    /**
     * Returns the stored list itself, so edits by the caller change this object.
     */
    public ArrayList getGifts() {
        return gifts;
    }

    public ArrayList getScore() {
        return score;
    }
}
