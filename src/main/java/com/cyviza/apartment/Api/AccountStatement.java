package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class AccountStatement {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<Transaction> data;

    /**
     * The opening and remaining amounts are Strings, kept apart from the transaction list.
     */
    @ca.b_2("OpeningAmount")
    private String openingAmount;

    @ca.b_2("RemainAmount")
    private String remainAmount;

    @ca.b_2("FromDateRemaining")
    private String fromDateRemaining;

    /**
     * EndDate and EnDate are two distinct keys with distinct getters, getEndDate and getEnDate; do
     * not merge them.
     */
    @ca.b_2("EndDate")
    private String endDate;

    @ca.b_2("STDate")
    private String stDate;

    @ca.b_2("EnDate")
    private String enDate;

    public String getEnDate() {
        return enDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getFromDateRemaining() {
        return fromDateRemaining;
    }

    public String getMessage() {
        return message;
    }

    public String getOpeningAmount() {
        return openingAmount;
    }

    public String getRemainAmount() {
        return remainAmount;
    }

    public ArrayList getData() {
        return data;
    }

    public String getStDate() {
        return stDate;
    }

    public int getStatus() {
        return status;
    }


}
