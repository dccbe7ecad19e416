package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * A bill read from its bill and payment ids: its type and amount.
 */
public class RetroGetBillInfo {
    @SerializedName("billType")
    private String billType;
    @SerializedName("amount")
    private String amount;

    public String getBillType() {
        return billType;
    }

    public String getAmount() {
        return amount;
    }
}
