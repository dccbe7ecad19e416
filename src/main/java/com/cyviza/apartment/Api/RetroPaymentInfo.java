/*
 * Gson reads status, message and one RetroGetBillInfo object from the answer's JSON.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to a bill enquiry.
 */
public class RetroPaymentInfo {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * This is a single object rather than a list, and it is null when the data key is absent.
     */
    @SerializedName("data")
    private RetroGetBillInfo billInfo;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RetroGetBillInfo getBillInfo() {
        return billInfo;
    }
}
