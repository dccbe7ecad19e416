/*
 * Gson reads status, message and a list of RetroGetSuitesInvoices from the answer's JSON keys, and
 * the getters hand them on.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The invoices of a suite that still have a remainder.
 */
public class RetroGetSuitesData {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The field has the same name as its element type, and it stays null when the data key is
     * absent.
     */
    @SerializedName("data")
    private ArrayList<RetroGetSuitesInvoices> RetroGetSuitesInvoices;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetSuitesInvoices> getRetroGetSuitesInvoices() {
        return RetroGetSuitesInvoices;
    }
}
