/*
 * Gson reads status, message and a list of payment rows from the answer's JSON, and the getters
 * return them as parsed.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A user's bill payments.
 */
public class RetroGetTransAction {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The element type is RetroGetTransActionsData, not the RetroGetMyTransactionsData that
     * RetroGetMyTransactions uses.
     */
    @SerializedName("data")
    private ArrayList<RetroGetTransActionsData> RetroGetTransActionsData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetTransActionsData> getRetroGetTransActionsData() {
        return RetroGetTransActionsData;
    }
}
