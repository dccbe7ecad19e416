/*
 * Wraps an invoice reply. It holds a status, a handling_fee string, the invoice count and sum as
 * ints, and a data list of InvoiceCharge.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceListResponse {
    @SerializedName("status")
    private int status;

    /**
     * handling_fee is a string while invoiceSum is an int, so a caller that needs the fee as a
     * number must parse it.
     */
    @SerializedName("handling_fee")
    private String handlingFee;

    @SerializedName("invoiceCount")
    private  int invoiceCount;

    @SerializedName("invoiceSum")
    private int invoiceSum;

    @SerializedName("data")
    private ArrayList<InvoiceCharge> data;


    @SerializedName("message")
    private String message;

    public final String getHandlingFee() {
        return handlingFee;
    }

    public final int getInvoiceSum() {
        return invoiceSum;
    }

    public final String getMessage() {
        return message;
    }

    /**
     * Returns the raw ArrayList of InvoiceCharge, or null when the data key is missing.
     */
    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }
}
