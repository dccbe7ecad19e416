/*
 * Carries only the status and message that Gson reads from JSON.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetToken {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
}
