package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One role (tower) of the resident list reply.
 */
public class RoleData {
    @SerializedName("ID")
    private String id;

    @SerializedName("Title")
    private String title;

    @SerializedName("Address")
    private String address;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("MaxUser")
    private String maxUser;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMaxUser() {
        return maxUser;
    }
}
