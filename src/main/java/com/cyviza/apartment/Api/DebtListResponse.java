/*
 * Wraps a debt list reply. getData returns the DebtCharge rows as a raw ArrayList, or null when
 * the data key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DebtListResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<DebtCharge> data;

    public final ArrayList getData() {
        return data;
    }
}
