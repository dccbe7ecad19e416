/*
 * Represents one poll. Its id, question, flags, dates, vote count and status are all strings, and
 * its choices are a list of PollOption. Gson creates a Poll through the no-argument constructor
 * and fills the fields from their keys. The all-argument constructor lets code build a poll
 * directly from the same eleven values.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Poll {
    @SerializedName("PollingID")
    private String pollingId;
    @SerializedName("Question")
    private String question;
    /**
     * CanChangeVote and IsComment are strings, not booleans, so callers compare their text.
     */
    @SerializedName("CanChangeVote")
    private String canChangeVote;
    @SerializedName("IsComment")
    private String isComment;
    /**
     * showDate is lowercase while DeadTime is capitalised. Each annotation must keep its key's
     * exact case for Gson to fill the field.
     */
    @SerializedName("showDate")
    private String showDate;
    @SerializedName("DeadTime")
    private String deadTime;
    @SerializedName("options")
    private ArrayList<PollOption> options;
    @SerializedName("PollingType")
    private String pollingType;
    /**
     * CountVote is a string, so a caller that needs a number must parse it.
     */
    @SerializedName("CountVote")
    private String countVote;
    @SerializedName("Status")
    private String status;
    @SerializedName("Status_text")
    private String statusText;

    /**
     * Gson uses this no-argument constructor when it creates a Poll from JSON.
     */
    public Poll() {}

    public final String getDeadTime() {
        return deadTime;
    }

    public final String getIsComment() {
        return isComment;
    }
    public final String getCanChangeVote() {
        return canChangeVote;
    }
    public final String getPollingType() {
        return pollingType;
    }
    public final String getShowDate() {
        return showDate;
    }
    public final String getStatus() {
        return status;
    }
    public final String getStatusText() {
        return statusText;
    }
    public final String getPollingId() {
        return pollingId;
    }

    /**
     * Returns the raw ArrayList of PollOption, or null when the reply had no options key.
     */
    public final ArrayList getOptions() {
        return options;
    }

    public final String getQuestion() {
        return question;
    }

    public final String getCountVote() {
        return countVote;
    }

    public Poll(String pollingId, String question, String canChangeVote, String isComment, String showDate, String deadTime, ArrayList<PollOption> options, String pollingType, String countVote, String status, String statusText) {
        this.pollingId = pollingId;
        this.question = question;
        this.canChangeVote = canChangeVote;
        this.isComment = isComment;
        this.showDate = showDate;
        this.deadTime = deadTime;
        // Stores the given list itself, so later changes to the caller's list show up through
        // getOptions.
        this.options = options;
        this.pollingType = pollingType;
        this.countVote = countVote;
        this.status = status;
        this.statusText = statusText;
    }
}
