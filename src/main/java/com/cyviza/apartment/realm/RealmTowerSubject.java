/*
 * Keeps one subject of a tower as a Realm row keyed by SubjectID, with its title, type, color and
 * owning tower id all stored as strings.
 */
package com.cyviza.apartment.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmTowerSubject extends RealmObject {

    @PrimaryKey
    private String SubjectID ;
    private String Title ;
    private String SubjectType ;
    private String Color ;
    /**
     * Plain string copy of RealmTower.TowerID rather than a Realm link, so finding a subject's
     * tower takes a query on that id.
     */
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
