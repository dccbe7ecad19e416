/*
 * Pairs a status code and message with the list of BillPayment entries Gson reads from data.
 * getData returns it as a raw ArrayList, so elements come out typed as Object.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class BillPaymentResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<BillPayment> data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList getData() {
        return data;
    }
}
