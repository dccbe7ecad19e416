/*
 * Gson decodes one vote item into this class: its id, question, flags, dates, voter count, status
 * and a list of RetroGetVoteOption entries under options. Most Java names differ from their JSON
 * keys, so the annotations decide the wire format; for example, Question fills VoteTitle and
 * PollingType fills IsMultipleChoice. The no-argument constructor gives Gson an empty object to
 * fill, and the eleven-argument one lets code build an item directly. Flags, counts and dates are
 * all strings, so callers compare or parse the text.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetVoteData {

    public RetroGetVoteData() {
    }

    /**
     * The arguments come in a different order from the field declarations; for example,
     * isMultipleChoice follows voteOption here. Positional callers must follow this signature, not
     * the field order.
     */
    public RetroGetVoteData(String voteID, String voteTitle, String isChangeAble, String hasDescription, String sendDate, String deadLine, ArrayList<RetroGetVoteOption> voteOption, String isMultipleChoice, String votersNumber, String status, String status_text) {
        VoteID = voteID;
        VoteTitle = voteTitle;
        IsChangeAble = isChangeAble;
        HasDescription = hasDescription;
        SendDate = sendDate;
        DeadLine = deadLine;
        VoteOption = voteOption;
        IsMultipleChoice = isMultipleChoice;
        VotersNumber = votersNumber;
        Status = status;
        Status_text = status_text;
    }

    @SerializedName("PollingID")
    private String VoteID;
    @SerializedName("Question")
    private String VoteTitle;
    @SerializedName("CanChangeVote")
    private String IsChangeAble;

    public String getStatus_text() {
        return Status_text;
    }

    public void setStatus_text(String status_text) {
        Status_text = status_text;
    }

    @SerializedName("IsComment")
    private String HasDescription;
    @SerializedName("showDate")
    private String SendDate;
    @SerializedName("DeadTime")
    private String DeadLine;
    @SerializedName("options")
    private ArrayList<RetroGetVoteOption> VoteOption;
    @SerializedName("PollingType")
    private String IsMultipleChoice;
    @SerializedName("CountVote")
    private String VotersNumber;
    @SerializedName("Status")
    private String Status;
    @SerializedName("Status_text")
    private String Status_text;

    public String getVoteID() {
        return VoteID;
    }

    public void setVoteID(String voteID) {
        VoteID = voteID;
    }

    public String getVoteTitle() {
        return VoteTitle;
    }

    public void setVoteTitle(String voteTitle) {
        VoteTitle = voteTitle;
    }

    public String getIsChangeAble() {
        return IsChangeAble;
    }

    public void setIsChangeAble(String isChangeAble) {
        IsChangeAble = isChangeAble;
    }

    public String getHasDescription() {
        return HasDescription;
    }

    public void setHasDescription(String hasDescription) {
        HasDescription = hasDescription;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public String getDeadLine() {
        return DeadLine;
    }

    public void setDeadLine(String deadLine) {
        DeadLine = deadLine;
    }

    public ArrayList<RetroGetVoteOption> getVoteOption() {
        return VoteOption;
    }

    public void setVoteOption(ArrayList<RetroGetVoteOption> voteOption) {
        VoteOption = voteOption;
    }

    public String getVotersNumber() {
        return VotersNumber;
    }

    public void setVotersNumber(String votersNumber) {
        VotersNumber = votersNumber;
    }

    public String getIsMultipleChoice() {
        return IsMultipleChoice;
    }

    public void setIsMultipleChoice(String isMultipleChoice) {
        IsMultipleChoice = isMultipleChoice;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
