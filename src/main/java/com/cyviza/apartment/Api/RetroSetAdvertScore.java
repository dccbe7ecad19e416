package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/** The user's advert score after a rewarded advert was recorded. */
public class RetroSetAdvertScore {
    @SerializedName("score")
    private int score;

    public int getScore() {
        return score;
    }
}
