package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/** A calculated (or fetched) charge: status, message and the charge with its invoices. */
public class RetroCalcCharge {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private RetroCalcChargeData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public RetroCalcChargeData getRetroGetChargeInfoData() {
        return data;
    }
}
