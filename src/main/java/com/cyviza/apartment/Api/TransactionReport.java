/*
 * Gson envelope for a transaction report: status, message, a data list of TransactionItem rows,
 * and period-level opening and remaining amounts with start and end dates, all kept as strings.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class TransactionReport {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<TransactionItem> data;

    @SerializedName("OpeningAmount")
    private String openingAmount;

    @SerializedName("RemainAmount")
    private String remainAmount;

    @SerializedName("FromDateRemaining")
    private String fromDateRemaining;

    @SerializedName("STDate")
    private String stDate;

    /**
     * EndDate and EnDate are two distinct JSON keys mapped to separate fields; getEndDate and
     * getEnDate each read only their own.
     */
    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("EnDate")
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
     * Raw list; cast each element to TransactionItem.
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
