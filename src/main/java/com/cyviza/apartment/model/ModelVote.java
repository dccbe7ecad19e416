/*
 * Holds one vote: ID, title, deadline, send date, result visibility, multiple-choice setting,
 * voter count, description setting and an int change setting, each through a plain getter and
 * setter.
 */
package com.cyviza.apartment.model;

public class ModelVote {
    /**
     * All eight of these are Strings, VotersNumber and the settings included, so none is parsed or
     * compared here and an unset one reads back as null.
     */
    private String VoteID, VoteTitle, DeadLine, SendDate, ResultVisibility, IsMultipleChoice, VotersNumber, HasDescription;
    /**
     * IsChangeAble is the only int field; it reads as 0 until set, and its setter accepts any int.
     */
    private int IsChangeAble;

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

    public String getDeadLine() {
        return DeadLine;
    }

    public void setDeadLine(String deadLine) {
        DeadLine = deadLine;
    }

    public String getSendDate() {
        return SendDate;
    }

    public void setSendDate(String sendDate) {
        SendDate = sendDate;
    }

    public String getResultVisibility() {
        return ResultVisibility;
    }

    public void setResultVisibility(String resultVisibility) {
        ResultVisibility = resultVisibility;
    }

    public String getIsMultipleChoice() {
        return IsMultipleChoice;
    }

    public void setIsMultipleChoice(String isMultipleChoice) {
        IsMultipleChoice = isMultipleChoice;
    }

    public String getVotersNumber() {
        return VotersNumber;
    }

    public void setVotersNumber(String votersNumber) {
        VotersNumber = votersNumber;
    }

    public String getHasDescription() {
        return HasDescription;
    }

    public void setHasDescription(String hasDescription) {
        HasDescription = hasDescription;
    }

    public int getIsChangeAble() {
        return IsChangeAble;
    }

    public void setIsChangeAble(int isChangeAble) {
        IsChangeAble = isChangeAble;
    }
}
