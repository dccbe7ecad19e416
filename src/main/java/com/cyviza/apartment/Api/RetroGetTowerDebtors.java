/*
 * Gson fills status, message and the list of debtor rows from the answer's JSON, and the getters
 * return them unchanged.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The suites of a tower that owe money.
 */
public class RetroGetTowerDebtors {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * The list is read from the key data, and it is null when that key is absent.
     */
    @SerializedName("data")
    private ArrayList<RetroGetTowerDebtorsData> debtorsData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetTowerDebtorsData> getDebtorsData() {
        return debtorsData;
    }
}
