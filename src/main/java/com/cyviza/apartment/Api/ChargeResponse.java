/*
 * Combines a status code and message with two objects: data as ChargeAndInvoices and the key data2
 * as FinanceTotals, which getSecondData returns.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ChargeResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ChargeAndInvoices data;

    /**
     * The field name differs from its JSON key data2; only the annotation ties them together.
     */
    @SerializedName("data2")
    private FinanceTotals secondData;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ChargeAndInvoices getData() {
        return data;
    }

    public FinanceTotals getSecondData() {
        return secondData;
    }
}
