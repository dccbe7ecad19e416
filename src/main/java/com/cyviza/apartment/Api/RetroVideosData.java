/*
 * Gson fills each field from the lowercase JSON key in its annotation, and the getters return the
 * values unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One tutorial video.
 */
public class RetroVideosData {
    /**
     * These keys are lowercase, whereas TutorialItem reads the same four values from capitalised
     * keys, so the two types do not parse the same JSON.
     */
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("time")
    private String time;
    @SerializedName("link")
    private String link;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getTime() {
        return time;
    }

    public String getLink() {
        return link;
    }
}
