/*
 * Gson fills the fields from the ID, Name and Avatar keys. With only getters, each value stays as
 * parsed, and it is null when its key is missing from the reply.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One account the user can chat with.
 */
public class ChatAccount {
    @SerializedName("ID")
    private String id;

    @SerializedName("Name")
    private String name;

    @SerializedName("Avatar")
    private String avatar;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }
}
