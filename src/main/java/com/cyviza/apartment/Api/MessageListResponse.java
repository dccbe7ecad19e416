/*
 * Gson envelope for a message list. getData returns the Message entries untyped, so each element
 * is cast to Message, and it is null when data is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class MessageListResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<Message> data;

    public final String getMessage() {
        return message;
    }

    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }
}
