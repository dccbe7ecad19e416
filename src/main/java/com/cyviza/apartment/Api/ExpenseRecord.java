/*
 * Pairs a TransactionDetail with its attachment list. getAttachments returns the list stored under
 * the Images key as a raw ArrayList.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExpenseRecord {
    @SerializedName("Detail")
    private TransactionDetail detail;

    @SerializedName("Images")
    private ArrayList<ExpenseAttachment> images;


    public final TransactionDetail getDetail() {
        return detail;
    }

    public final ArrayList getAttachments() {
        return images;
    }
}
