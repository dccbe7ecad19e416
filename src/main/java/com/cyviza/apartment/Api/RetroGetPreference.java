/*
 * Holds a status, a message and one RetroGetPreferenceData object, all filled by Gson from the
 * JSON keys.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetPreference {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private RetroGetPreferenceData data;
}
