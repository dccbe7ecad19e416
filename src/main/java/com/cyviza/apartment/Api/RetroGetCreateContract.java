package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * The contracts of a tower, or the price of one suite in a new contract.
 */
public class RetroGetCreateContract {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("SuitAmount")
    private int SuitAmount;
    @SerializedName("data")
    private ArrayList<RetroGetAdminContract> RetroGetTowerDatas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public int getSuitAmount() {
        return SuitAmount;
    }

    public ArrayList<RetroGetAdminContract> getRetroGetTowerDatas() {
        return RetroGetTowerDatas;
    }
}
