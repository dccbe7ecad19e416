/*
 * Gson maps one banner object onto these fields by the JSON key in each annotation, and each
 * getter returns its field unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class Banner {
    @SerializedName("Id")
    private int id;
    @SerializedName("Title")
    private String title;
    @SerializedName("Image")
    private String image;
    @SerializedName("Type")
    private int type;
    @SerializedName("Description")
    private String description;
    @SerializedName("TowerID")
    private String towerId;
    /**
     * This key is a lowercase url, unlike the capitalised keys above. Gson matches keys
     * case-sensitively, so the annotation must keep this exact case.
     */
    @SerializedName("url")
    private String url;

    public final String getDescription() {
        return description;
    }

    public final int getId() {
        return id;
    }

    public final String getImage() {
        return image;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTowerId() {
        return towerId;
    }

    public final int getType() {
        return type;
    }

    public final String getUrl() {
        return url;
    }
}
