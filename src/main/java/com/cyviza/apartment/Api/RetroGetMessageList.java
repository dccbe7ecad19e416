/*
 * Gson maps the keys status, message and data onto the fields, and the getters return them
 * unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The messages of a tower.
 */
public class RetroGetMessageList {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The field shares its name with its element type. Java keeps field and type names apart, so
     * the generic argument still names the class.
     */
    @SerializedName("data")
    private ArrayList<RetroGetMessageListData> RetroGetMessageListData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetMessageListData> getRetroGetMessageListData() {
        return RetroGetMessageListData;
    }
}
