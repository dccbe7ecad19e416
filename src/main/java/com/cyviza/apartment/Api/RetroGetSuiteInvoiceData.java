/*
 * Gson reads status, message and a list of RetroGetSuiteBedInvoice rows from JSON, and the getters
 * return them as parsed.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The open invoice of a suite with its debt and fine.
 */
public class RetroGetSuiteInvoiceData {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * This is null when the data key is absent, and empty when the JSON array is empty.
     */
    @SerializedName("data")
    private ArrayList<RetroGetSuiteBedInvoice> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetSuiteBedInvoice> getData() {
        return data;
    }
}
