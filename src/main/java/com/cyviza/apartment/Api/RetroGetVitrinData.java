/*
 * Gson maps the capitalised JSON keys onto the lowercase fields through the annotations, and the
 * getters return the values unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One showcase (vitrin) item of a city. towerId is "" for an item that belongs to no tower.
 */
public class RetroGetVitrinData {
    /**
     * Id and Type are ints, so a value in them that is not a whole number makes Gson fail the
     * whole parse.
     */
    @SerializedName("Id")
    private int id;
    @SerializedName("Title")
    private String title;
    @SerializedName("Description")
    private String description;
    @SerializedName("Image")
    private String image;
    @SerializedName("Url")
    private String url;
    @SerializedName("Type")
    private int type;
    /**
     * The class has an implicit no-argument constructor, so this initializer runs before Gson
     * fills the fields. When TowerID is absent from the JSON, the field keeps the empty default.
     */
    @SerializedName("TowerID")
    private String towerId = "";

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public int getType() {
        return type;
    }

    public String getTowerId() {
        return towerId;
    }
}
