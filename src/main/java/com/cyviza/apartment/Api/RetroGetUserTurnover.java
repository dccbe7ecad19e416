/*
 * Gson maps a turnover response onto this class: an int status, a message, opening and remaining
 * amounts, four strings under date-named keys, and a list of RetroGetUserTurnoverDataTurnover rows
 * under the data key. Each field has a plain getter and setter and nothing is computed here.
 * Amounts and dates therefore stay as the text the server sent, and callers must parse them. A key
 * missing from the JSON leaves its field null, or 0 for status.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetUserTurnover {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("OpeningAmount")
    private String OpeningAmount;
    @SerializedName("RemainAmount")
    private String RemainAmount;
    @SerializedName("FromDateRemaining")
    private String FromDateRemaining;
    @SerializedName("EndDate")
    private String EndDate;
    @SerializedName("STDate")
    private String StDate;
    @SerializedName("EnDate")
    private String EnDate;
    @SerializedName("data")
    private ArrayList<RetroGetUserTurnoverDataTurnover> retroGetUserTurnoverDataTurnovers;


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

    public String getOpeningAmount() {
        return OpeningAmount;
    }

    public void setOpeningAmount(String openingAmount) {
        OpeningAmount = openingAmount;
    }

    public String getRemainAmount() {
        return RemainAmount;
    }

    public void setRemainAmount(String remainAmount) {
        RemainAmount = remainAmount;
    }

    public String getFromDateRemaining() {
        return FromDateRemaining;
    }

    public void setFromDateRemaining(String fromDateRemaining) {
        FromDateRemaining = fromDateRemaining;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }

    public String getStDate() {
        return StDate;
    }

    public void setStDate(String stDate) {
        StDate = stDate;
    }

    public String getEnDate() {
        return EnDate;
    }

    public void setEnDate(String enDate) {
        EnDate = enDate;
    }

    public ArrayList<RetroGetUserTurnoverDataTurnover> getRetroGetUserTurnoverDataTurnovers() {
        return retroGetUserTurnoverDataTurnovers;
    }

    public void setRetroGetUserTurnoverDataTurnovers(ArrayList<RetroGetUserTurnoverDataTurnover> retroGetUserTurnoverDataTurnovers) {
        this.retroGetUserTurnoverDataTurnovers = retroGetUserTurnoverDataTurnovers;
    }

}
