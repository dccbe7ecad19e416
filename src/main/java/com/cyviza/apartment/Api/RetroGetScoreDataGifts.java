/*
 * Gson fills each field from the JSON key named in its annotation, and the getters return the
 * values unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One gift: the score it costs and its state.
 */
public class RetroGetScoreDataGifts {
    @SerializedName("GiftID")
    private String GiftID;
    @SerializedName("Title")
    private String Title;
    @SerializedName("ImgUrl")
    private String ImgUrl;
    /**
     * Score is text, so comparing it with a user's score needs a parse first, for example through
     * Utiles.parseNumber.
     */
    @SerializedName("Score")
    private String Score;
    @SerializedName("Status")
    private String Status;

    public String getGiftID() {
        return GiftID;
    }

    public String getTitle() {
        return Title;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getScore() {
        return Score;
    }

    public String getStatus() {
        return Status;
    }
}
