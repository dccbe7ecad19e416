/*
 * Gson model holding only a status and a message, with no accessors.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetEntry {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
}
