package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class ChatResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("isNew")
    private boolean isNew;

    @ca.b_2("message")
    private String message;

    /**
     * chat_id is in snake case, unlike the other keys in this class.
     */
    @ca.b_2("chat_id")
    private int chatId;

    @ca.b_2("data")
    private ArrayList<ChatPreview> data;

    @ca.b_2("chatData")
    private ArrayList<ChatMessage> chatData;

    /**
     * data, chatData and accounts are separate lists; any of them may be null when never assigned.
     */
    @ca.b_2("accounts")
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
