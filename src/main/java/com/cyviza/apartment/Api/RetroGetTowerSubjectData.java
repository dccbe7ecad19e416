/*
 * Carries one subject record of a tower as deserialized by Gson. Each String field is filled from
 * the JSON key in its annotation and is exposed through plain getters and setters.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetTowerSubjectData {

    @SerializedName("SubjectID")
    private String SubjectID ;
    @SerializedName("Title")
    private String Title ;
    @SerializedName("SubjectType")
    private String SubjectType ;
    /**
     * Kept as the raw string the server sends, with no colour parsing or validation here, so a
     * null or malformed value reaches whatever renders it.
     */
    @SerializedName("Color")
    private String Color ;
    @SerializedName("TowerID")
    private String TowerID ;

    public String getSubjectID() {
        return SubjectID;
    }

    public void setSubjectID(String subjectID) {
        SubjectID = subjectID;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getSubjectType() {
        return SubjectType;
    }

    public void setSubjectType(String subjectType) {
        SubjectType = subjectType;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getTowerID() {
        return TowerID;
    }

    public void setTowerID(String towerID) {
        TowerID = towerID;
    }
}
