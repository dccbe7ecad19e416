/*
 * Gson reads an answer's JSON into the list of charges, the totals and the fee. The getters return
 * these values as parsed, without any checks.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The invoices of a suite, their sum and count, and the handling fee of a payment.
 */
public class RetroGetSuiteInvoice {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<RetroGetSuitInvoiceCharges> RetroGetSuitInvoiceCharges;
    /**
     * invoiceSum and invoiceCount are ints. A value outside the int range makes Gson fail the
     * parse instead of wrapping around.
     */
    @SerializedName("invoiceSum")
    private int invoiceSum;
    @SerializedName("invoiceCount")
    private int invoiceCount;
    /**
     * Unlike the sum, the fee stays text. Utiles.MoneyFormat trims it and parses it as a long, so
     * "12500" becomes "12,500", but a decimal point or a null makes it throw.
     */
    @SerializedName("handling_fee")
    private String handling_fee;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetSuitInvoiceCharges> getRetroGetSuitInvoiceCharges() {
        return RetroGetSuitInvoiceCharges;
    }

    public int getInvoiceSum() {
        return invoiceSum;
    }

    public int getInvoiceCount() {
        return invoiceCount;
    }

    public String getHandling_fee() {
        return handling_fee;
    }
}
