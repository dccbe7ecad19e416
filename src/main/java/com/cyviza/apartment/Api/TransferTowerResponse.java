/*
 * Gson envelope for a tower transfer: status, message, a data list of TowerDetail entries, and a
 * nested TransferInfo object under transfer. getData is untyped, so callers cast elements to
 * TowerDetail, and getTransfer returns null when the key is missing.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TransferTowerResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<TowerDetail> data;

    @SerializedName("transfer")
    private TransferInfo transfer;

    public final String getMessage() {
        return message;
    }

    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }

    public final TransferInfo getTransfer() {
        return transfer;
    }
}
