/*
 * Wraps a single VoteComment string for each entry of a vote option's VoteDetail list. The empty
 * constructor serves Gson, and the other builds an entry directly.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetrofitVoteDetail {

    public RetrofitVoteDetail() {
    }

    public RetrofitVoteDetail(String voteComment) {
        VoteComment = voteComment;
    }

    @SerializedName("VoteComment")
    private String VoteComment;

    public String getVoteComment() {
        return VoteComment;
    }

    public void setVoteComment(String voteComment) {
        VoteComment = voteComment;
    }
}
