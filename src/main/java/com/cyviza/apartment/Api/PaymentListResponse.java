package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class PaymentListResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<PaymentInvoice> data;

    public final String getMessage() {
        return message;
    }

    /**
     * Returns the list untyped, so callers must cast each element to PaymentInvoice.
     */
    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }
}
