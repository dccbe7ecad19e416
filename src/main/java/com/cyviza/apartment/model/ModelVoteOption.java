/*
 * Holds one option of a vote: its ID, number, title, chosen count and a checked value, with plain
 * getters and setters.
 */
package com.cyviza.apartment.model;

public class ModelVoteOption {
    /**
     * VoteOptionChosenCount is kept as text, so no counting or arithmetic happens here.
     */
    private String VoteOptionID, VoteOptionNumber, VoteOptionTitle, VoteOptionChosenCount;
    /**
     * VoteIsChecked is an int that reads as 0 until set, and the setter accepts any int, not only
     * 0 or 1.
     */
    private int VoteIsChecked;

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

    public int getVoteIsChecked() {
        return VoteIsChecked;
    }

    public void setVoteIsChecked(int voteIsChecked) {
        VoteIsChecked = voteIsChecked;
    }
}
