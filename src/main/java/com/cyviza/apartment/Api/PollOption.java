/*
 * One option of a poll. Its id, number, text and vote count are strings, and it also holds a
 * selected flag and a VoteInfo list. Gson uses the empty constructor, and the other constructor
 * builds an option directly.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PollOption {
    @SerializedName("PollingOptionID")
    private String pollingOptionId;
    @SerializedName("OptionNumber")
    private String optionNumber;
    @SerializedName("Option")
    private String option;
    /**
     * VoteCount is a string, unlike the boolean selected field below.
     */
    @SerializedName("VoteCount")
    private String voteCount;
    /**
     * The isSelect key is read as a boolean and is false when missing.
     */
    @SerializedName("isSelect")
    private boolean selected;
    @SerializedName("VoteDetail")
    private ArrayList<VoteInfo> voteDetail;

    public PollOption() {}

    public final ArrayList getVoteDetail() {
        return voteDetail;
    }

    public final String getVoteCount() {
        return voteCount;
    }

    public final String getPollingOptionId() {
        return pollingOptionId;
    }

    public final String getOptionNumber() {
        return optionNumber;
    }

    public final String getOption() {
        return option;
    }

    public final boolean isSelected() {
        return selected;
    }

    public PollOption(String pollingOptionId, String optionNumber, String option, String voteCount, boolean selected, ArrayList<VoteInfo> voteDetail) {
        this.pollingOptionId = pollingOptionId;
        this.optionNumber = optionNumber;
        this.option = option;
        this.voteCount = voteCount;
        this.selected = selected;
        // Keeps the caller's list itself, so getVoteDetail returns that same list.
        this.voteDetail = voteDetail;
    }
}
