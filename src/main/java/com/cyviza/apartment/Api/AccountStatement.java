/*
 * Maps a JSON object into fields that Gson fills by the keys given in @SerializedName: a status
 * code, a message, a list of Transaction entries and six amount and date strings. Each getter
 * returns its field unchanged, and a key absent from the JSON leaves its field at null or 0.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class AccountStatement {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    /**
     * Gson builds each element as a Transaction because the field keeps its generic type, even
     * though getData hands the list back as a raw ArrayList.
     */
    @SerializedName("data")
    private ArrayList<Transaction> data;

    @SerializedName("OpeningAmount")
    private String openingAmount;

    @SerializedName("RemainAmount")
    private String remainAmount;

    @SerializedName("FromDateRemaining")
    private String fromDateRemaining;

    @SerializedName("EndDate")
    private String endDate;

    @SerializedName("STDate")
    private String stDate;

    @SerializedName("EnDate")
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
