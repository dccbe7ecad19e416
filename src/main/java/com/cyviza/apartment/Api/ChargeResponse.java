package com.cyviza.apartment.Api;

public class ChargeResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ChargeAndInvoices data;

    /**
     * The data2 key carries totals apart from data; either may be null when never assigned.
     */
    @ca.b_2("data2")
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
