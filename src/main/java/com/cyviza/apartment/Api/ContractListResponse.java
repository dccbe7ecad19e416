package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class ContractListResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<Contract> data;

    /**
     * suiteCount and SuiteAmount have no getter; the second key starts with a capital, unlike the
     * field.
     */
    @ca.b_2("suiteCount")
    private int suiteCount;

    @ca.b_2("SuiteAmount")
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
