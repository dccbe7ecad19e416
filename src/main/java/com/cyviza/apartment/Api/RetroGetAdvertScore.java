package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/** The user's advert score and whether today's advert was already seen. */
public class RetroGetAdvertScore {
    @SerializedName("advertSeen")
    private boolean advertSeen;
    @SerializedName("score")
    private int score;

    public boolean getAdvertSeen() {
        return advertSeen;
    }

    public int getScore() {
        return score;
    }
}
