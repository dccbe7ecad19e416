/*
 * Gson reads status, message and a list of showcase items from JSON, and the getters return them
 * unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The showcase of a city.
 */
public class RetroGetVitrin {
    /**
     * Here status is a boolean, unlike the int status of the sibling answer types, so callers test
     * it for true instead of comparing a code.
     */
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<RetroGetVitrinData> RetroGetVitrinData;

    public boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetVitrinData> getRetroGetVitrinData() {
        return RetroGetVitrinData;
    }
}
