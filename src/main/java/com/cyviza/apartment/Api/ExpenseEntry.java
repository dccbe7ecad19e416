/*
 * Pairs a ChargeDetail with its ExpenseImage list. Both fields are public and have no getters.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseEntry {
    @SerializedName("Detail")
    public ChargeDetail detail;

    @SerializedName("Images")
    public ArrayList<ExpenseImage> images;
}
