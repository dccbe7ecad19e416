/*
 * Gson fills each field from the key in its annotation, and the final getters return the values
 * unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One subject of a tower as getTowerSubject lists it.
 */
public class RoleData {
    @SerializedName("SubjectID")
    private String id;

    @SerializedName("Title")
    private String title;

    /**
     * The field names do not follow the keys. getAddress returns SubjectType, getCreateDate
     * returns Color and getMaxUser returns TowerID.
     */
    @SerializedName("SubjectType")
    private String address;

    @SerializedName("Color")
    private String createDate;

    @SerializedName("TowerID")
    private String maxUser;

    public final String getId() {
        return id;
    }

    public final String getTitle() {
        return title;
    }

    public final String getAddress() {
        return address;
    }

    public final String getCreateDate() {
        return createDate;
    }

    public final String getMaxUser() {
        return maxUser;
    }
}
