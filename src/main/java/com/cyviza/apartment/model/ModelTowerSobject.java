/*
 * Carries five String values that describe one subject entry tied to a tower through TowerID, with
 * one getter and setter per field and no checks. Unset fields read back as null, and Color is kept
 * as the given text, not parsed.
 */
package com.cyviza.apartment.model;

public class ModelTowerSobject {
    private String TowerID, SubjectID, Title, SubjectType, Color;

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
