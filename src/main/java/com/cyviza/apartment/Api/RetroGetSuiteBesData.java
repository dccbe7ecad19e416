package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** The suites that still owe on earlier invoices when a charge is calculated. */
public class RetroGetSuiteBesData {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private ArrayList<RetroGetInvoicesRemain> retroGetInvoicesRemains;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetInvoicesRemain> getRetroGetInvoicesRemains() {
        return retroGetInvoicesRemains;
    }
}
