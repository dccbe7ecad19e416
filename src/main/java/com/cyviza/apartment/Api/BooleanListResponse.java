/*
 * Reads a status that is a JSON boolean rather than the numeric code used elsewhere, plus a
 * message and a list of Banner items; isStatus is false when the key is missing.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class BooleanListResponse {
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<Banner> data;

    public String getMessage() {
        return message;
    }

    public ArrayList getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
