/*
 * The top-level response wrapper for tower data: a numeric status, a message, a list of tower
 * records under "data" and a transfer object. Callers read status and message first, then the
 * list, which Gson leaves null when "data" is missing.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetTower {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * Holds the same list object Gson built. The getter hands it out directly, so the caller
     * shares it.
     */
    @SerializedName("data")
    private ArrayList<RetroGetTowerData> retroGetTowerDatas;

    /**
     * Uses the transfer type from the admin dashboard response, so both responses deserialise the
     * "transfer" key into the same class.
     */
    @SerializedName("transfer")
    private RetroGetDashboardAdminTransfer transfer;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ArrayList<RetroGetTowerData> getRetroGetTowerDatas() {
        return retroGetTowerDatas;
    }

    public void setRetroGetTowerDatas(ArrayList<RetroGetTowerData> retroGetTowerDatas) {
        this.retroGetTowerDatas = retroGetTowerDatas;
    }

    public RetroGetDashboardAdminTransfer getTransfer() {
        return transfer;
    }

    public void setTransfer(RetroGetDashboardAdminTransfer transfer) {
        this.transfer = transfer;
    }
}
