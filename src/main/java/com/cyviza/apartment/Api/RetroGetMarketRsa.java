package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/** The market's public key for in-app billing, with the request status. */
public class RetroGetMarketRsa {
    @SerializedName("status")
    private int status;
    @SerializedName("rsa")
    private String rsa;

    public int getStatus() {
        return status;
    }

    public String getRsa() {
        return rsa;
    }
}
