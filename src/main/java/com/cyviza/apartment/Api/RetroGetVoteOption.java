/*
 * Gson decodes one choice from a vote's options array into this class: its id, number, label, vote
 * count, selection flag and a list of RetrofitVoteDetail comments. The constructor with arguments
 * sets all six fields for code that builds options itself. The empty constructor leaves them for
 * Gson to fill.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetVoteOption {


    public RetroGetVoteOption() {
    }

    public RetroGetVoteOption(String voteOptionID, String voteOptionNumber, String voteOptionTitle, String voteOptionChosenCount, boolean voteIsSelect, ArrayList<RetrofitVoteDetail> listVoteDetail) {
        VoteOptionID = voteOptionID;
        VoteOptionNumber = voteOptionNumber;
        VoteOptionTitle = voteOptionTitle;
        VoteOptionChosenCount = voteOptionChosenCount;
        VoteIsSelect = voteIsSelect;
        ListVoteDetail = listVoteDetail;
    }

    @SerializedName("PollingOptionID")
    private String VoteOptionID;
    @SerializedName("OptionNumber")
    private String VoteOptionNumber;
    @SerializedName("Option")
    private String VoteOptionTitle;
    @SerializedName("VoteCount")
    private String VoteOptionChosenCount;
    @SerializedName("isSelect")
    private boolean VoteIsSelect;
    @SerializedName("VoteDetail")
    private ArrayList<RetrofitVoteDetail> ListVoteDetail;

    public String getVoteOptionID() {
        return VoteOptionID;
    }

    public void setVoteOptionID(String voteOptionID) {
        VoteOptionID = voteOptionID;
    }

    public String getVoteOptionNumber() {
        return VoteOptionNumber;
    }

    public void setVoteOptionNumber(String voteOptionNumber) {
        VoteOptionNumber = voteOptionNumber;
    }

    public String getVoteOptionTitle() {
        return VoteOptionTitle;
    }

    public void setVoteOptionTitle(String voteOptionTitle) {
        VoteOptionTitle = voteOptionTitle;
    }

    public String getVoteOptionChosenCount() {
        return VoteOptionChosenCount;
    }

    public void setVoteOptionChosenCount(String voteOptionChosenCount) {
        VoteOptionChosenCount = voteOptionChosenCount;
    }

    public boolean isVoteIsSelect() {
        return VoteIsSelect;
    }

    public void setVoteIsSelect(boolean voteIsSelect) {
        VoteIsSelect = voteIsSelect;
    }

    public ArrayList<RetrofitVoteDetail> getListVoteDetail() {
        return ListVoteDetail;
    }

    public void setListVoteDetail(ArrayList<RetrofitVoteDetail> listVoteDetail) {
        ListVoteDetail = listVoteDetail;
    }
}
