/*
 * Holds four string values that Gson maps to and from the JSON keys towerID, CashdeskPicker,
 * search_start and search_to. The getters and setters read and write the fields with no checks, so
 * any value may stay null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class GetBilanBody {

    @SerializedName("towerID")
    private String towerID;
    @SerializedName("CashdeskPicker")
    private String cashdeskPicker;
    /**
     * The annotation fixes the snake-case JSON keys, so renaming these camel-case fields keeps the
     * keys, while editing the annotation changes them.
     */
    @SerializedName("search_start")
    private String searchStart;
    @SerializedName("search_to")
    private String searchTo;

    public String getTowerID() {
        return towerID;
    }

    public void setTowerID(String towerID) {
        this.towerID = towerID;
    }

    public String getCashdeskPicker() {
        return cashdeskPicker;
    }

    public void setCashdeskPicker(String cashdeskPicker) {
        this.cashdeskPicker = cashdeskPicker;
    }

    public String getSearchStart() {
        return searchStart;
    }

    public void setSearchStart(String searchStart) {
        this.searchStart = searchStart;
    }

    public String getSearchTo() {
        return searchTo;
    }

    public void setSearchTo(String searchTo) {
        this.searchTo = searchTo;
    }
}
