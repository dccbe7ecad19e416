/*
 * One unpaid charge row inside ChargeListResponse. Its title, date, price, remain, invoice remain
 * and charge-suite id are strings, and its fine is an int.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class UnpaidCharge {
    @SerializedName("Title")
    private String title;

    @SerializedName("ShowDate")
    private String showDate;

    @SerializedName("price")
    private String price;

    /**
     * remain and invoiceRemain are separate keys, and getInvoiceRemain returns only invoiceRemain.
     */
    @SerializedName("remain")
    private String remain;

    @SerializedName("invoiceRemain")
    private String invoiceRemain;

    @SerializedName("ChargeSuiteID")
    private String chargeSuiteId;

    /**
     * Fine is an int and reads as 0 when absent, while the other amounts are strings.
     */
    @SerializedName("Fine")
    private int fine;

    public final String getChargeSuiteId() {
        return chargeSuiteId;
    }

    public final int getFine() {
        return fine;
    }

    public final String getInvoiceRemain() {
        return invoiceRemain;
    }

    public final String getPrice() {
        return price;
    }

    public final String getShowDate() {
        return showDate;
    }

    public final String getTitle() {
        return title;
    }
}
