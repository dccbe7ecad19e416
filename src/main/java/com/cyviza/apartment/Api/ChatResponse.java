/*
 * Gathers one JSON body that can carry a ChatPreview list under data, ChatMessage entries under
 * chatData and ChatAccount entries under accounts, plus a status code, an isNew flag and a chat
 * id. Each list is null when its key is absent, and the getters return them as raw ArrayLists.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ChatResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("isNew")
    private boolean isNew;

    @SerializedName("message")
    private String message;

    @SerializedName("chat_id")
    private int chatId;

    @SerializedName("data")
    private ArrayList<ChatPreview> data;

    @SerializedName("chatData")
    private ArrayList<ChatMessage> chatData;

    @SerializedName("accounts")
    private ArrayList<ChatAccount> accounts;

    public ArrayList getChatData() {
        return chatData;
    }

    public int getChatId() {
        return chatId;
    }

    public ArrayList getData() {
        return data;
    }

    public ArrayList getAccounts() {
        return accounts;
    }

    public int getStatus() {
        return status;
    }

    public boolean isNew() {
        return isNew;
    }
}
