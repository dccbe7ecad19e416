/*
 * Wraps an expense reply that holds three lists of ExpenseRecord, read from the data, allExp and
 * notPaid keys. Each list is null when its key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseListResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<ExpenseRecord> data;

    /**
     * The field name differs from its key, allExp. Renaming the field leaves parsing unchanged,
     * but editing the annotation does change it.
     */
    @SerializedName("allExp")
    private ArrayList<ExpenseRecord> allExpenses;

    @SerializedName("notPaid")
    private ArrayList<ExpenseRecord> notPaid;

    public final String getMessage() {
        return message;
    }

    public final ArrayList getAllExpenses() {
        return allExpenses;
    }

    public final ArrayList getData() {
        return data;
    }

    public final ArrayList getNotPaid() {
        return notPaid;
    }

    public final int getStatus() {
        return status;
    }
}
