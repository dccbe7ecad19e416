package com.cyviza.apartment.Api;

/**
 * Holds only the VoteComment text, which is null when never assigned.
 */
public class VoteInfo {
    @ca.b_2("VoteComment")
    private String voteComment;

    public String getVoteComment() {
        return voteComment;
    }
}
