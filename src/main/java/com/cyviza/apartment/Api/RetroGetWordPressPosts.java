/*
 * Gson fills two private fields from the JSON keys id and date.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetWordPressPosts {

    @SerializedName("id")
    private int status;
    @SerializedName("date")
    private String message;


}
