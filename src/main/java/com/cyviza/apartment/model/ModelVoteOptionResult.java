/*
 * Holds one option's result as three Strings, the option number, how many chose it and the
 * participant total, each with a plain getter and setter.
 */
package com.cyviza.apartment.model;

public class ModelVoteOptionResult {
    /**
     * No ratio or percentage is computed from the two counts here; both stay text and read back as
     * null when unset.
     */
    private String VoteOptionNumber, VoteOptionChosenCount, VoteOptionAllParticipants;

    public String getVoteOptionNumber() {
        return VoteOptionNumber;
    }

    public void setVoteOptionNumber(String voteOptionNumber) {
        VoteOptionNumber = voteOptionNumber;
    }

    public String getVoteOptionChosenCount() {
        return VoteOptionChosenCount;
    }

    public void setVoteOptionChosenCount(String voteOptionChosenCount) {
        VoteOptionChosenCount = voteOptionChosenCount;
    }

    public String getVoteOptionAllParticipants() {
        return VoteOptionAllParticipants;
    }

    public void setVoteOptionAllParticipants(String voteOptionAllParticipants) {
        VoteOptionAllParticipants = voteOptionAllParticipants;
    }
}
