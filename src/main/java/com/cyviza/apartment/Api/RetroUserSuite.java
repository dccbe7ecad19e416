/*
 * Holds a status, a message and a list of RetroUserSuiteData rows, which Gson fills from JSON.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroUserSuite {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<RetroUserSuiteData> data;
}
