/*
 * Reads a score reply, in which status and advertSeen are booleans and score is a string.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ScoreResponse {

    /**
     * status is a boolean here, while the other response types read status as an int.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("score")
    private String score;

    @SerializedName("advertSeen")
    private boolean advertSeen;

    public final boolean isAdvertSeen() {
        return advertSeen;
    }

    public final String getScore() {
        return score;
    }
}
