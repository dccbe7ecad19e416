package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class TransactionReport {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<TransactionItem> data;

    @ca.b_2("OpeningAmount")
    private String openingAmount;

    @ca.b_2("RemainAmount")
    private String remainAmount;

    @ca.b_2("FromDateRemaining")
    private String fromDateRemaining;

    /**
     * STDate, EndDate and EnDate are three separate fields. getEndDate and getEnDate are not
     * interchangeable.
     */
    @ca.b_2("STDate")
    private String stDate;

    @ca.b_2("EndDate")
    private String endDate;

    @ca.b_2("EnDate")
    private String enDate;

    public final String getEnDate() {
        return enDate;
    }

    public final String getEndDate() {
        return endDate;
    }

    public final String getFromDateRemaining() {
        return fromDateRemaining;
    }

    public final String getMessage() {
        return message;
    }

    public final String getOpeningAmount() {
        return openingAmount;
    }

    public final String getRemainAmount() {
        return remainAmount;
    }

    /**
     * Returns the list untyped, so callers must cast each element to TransactionItem.
     */
    public final ArrayList getData() {
        return data;
    }

    public final String getStDate() {
        return stDate;
    }

    public final int getStatus() {
        return status;
    }
}
