/*
 * Wraps a status code and message around a ScoreGifts object read from data, which getData
 * returns, or null if the key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ScoreGiftResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ScoreGifts data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ScoreGifts getData() {
        return data;
    }
}
