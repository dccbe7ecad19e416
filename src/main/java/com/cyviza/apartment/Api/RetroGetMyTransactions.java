/*
 * Gson reads status, message and a list of transaction rows from the answer's JSON keys, and the
 * getters hand them on.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A user's invoice payments.
 */
public class RetroGetMyTransactions {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The element type is RetroGetMyTransactionsData, not the RetroGetTransActionsData that
     * RetroGetTransAction uses, even though the two getter names match.
     */
    @SerializedName("data")
    private ArrayList<RetroGetMyTransactionsData> RetroGetTransActionsData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetMyTransactionsData> getRetroGetTransActionsData() {
        return RetroGetTransActionsData;
    }
}
