/*
 * Gson reads status and message at the top level and parses the tower's records from the data
 * object into RetroGetAdminInvoiceData. When data is absent its getter returns null, which callers
 * must allow for.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * The invoices, charges and expenses of a tower.
 */
public class RetroGetAdminInvoice {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private RetroGetAdminInvoiceData RetroGetAdminInvoiceData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RetroGetAdminInvoiceData getRetroGetAdminInvoiceData() {
        return RetroGetAdminInvoiceData;
    }
}
