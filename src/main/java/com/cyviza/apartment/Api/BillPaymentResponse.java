package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class BillPaymentResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<BillPayment> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list of BillPayment items itself; null if never assigned.
     */
    public ArrayList getData() {
        return data;
    }
}
