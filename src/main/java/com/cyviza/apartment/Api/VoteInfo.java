/*
 * Holds a single VoteComment string read from JSON, null when the key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class VoteInfo {
    @SerializedName("VoteComment")
    private String voteComment;

    public String getVoteComment() {
        return voteComment;
    }
}
