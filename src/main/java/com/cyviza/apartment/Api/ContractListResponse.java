package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ContractListResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<Contract> data;

    /**
     * suiteCount and SuiteAmount have no getter; the second key starts with a capital, unlike the
     * field.
     */
    @SerializedName("suiteCount")
    private int suiteCount;

    @SerializedName("SuiteAmount")
    private int suiteAmount;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, not a copy; null if never assigned.
     */
    public ArrayList getData()  {return data;}
}
