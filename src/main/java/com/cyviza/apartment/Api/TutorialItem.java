/*
 * Gson reads the four capitalised keys into the fields, and the getters return them as parsed.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One tutorial video of the tutorials list.
 */
public class TutorialItem {
    /**
     * These keys are capitalised, unlike the lowercase keys of RetroVideosData, so JSON written
     * for one type leaves the other's fields null.
     */
    @SerializedName("Title")
    private String title;

    @SerializedName("Description")
    private String description;

    @SerializedName("Link")
    private String link;

    @SerializedName("Time")
    private String time;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getLink() {
        return link;
    }

    public String getTime() {
        return time;
    }
}
