/*
 * Wraps a chat-related response made of a status code, a message, a chat id with an isNew flag,
 * and three lists that Gson fills from the keys data, chatData and accounts. Any list whose key is
 * absent from the JSON stays null, so callers should check before iterating.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetUserChats {


    public RetroGetUserChats() {
    }

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("chat_id")
    private int chat_id;

    /**
     * Defaults to false when the key is missing. Its accessors are named isNew and setNew rather
     * than getIsNew and setIsNew.
     */
    @SerializedName("isNew")
    private boolean isNew;

    @SerializedName("data")
    private ArrayList<RetroGetUserChatData> data;

    @SerializedName("chatData")
    private ArrayList<RetroGetUserChatDetailData> chatData;

    /**
     * The field filteredData binds to the JSON key accounts, so getFilteredData and
     * setFilteredData deal with that key's array.
     */
    @SerializedName("accounts")
    private ArrayList<RetroGetFilteredUsersChat> filteredData;

    public RetroGetUserChats(int status, String message, ArrayList<RetroGetUserChatData> data, ArrayList<RetroGetUserChatDetailData> chatData, ArrayList<RetroGetFilteredUsersChat> filteredData, boolean isNew, int chat_id) {
        this.status = status;
        this.message = message;
        this.data = data;
        this.chatData = chatData;
        this.isNew = isNew;
        this.chat_id = chat_id;
        this.filteredData = filteredData;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * The getters return the stored list itself, so any change a caller makes to it is visible
     * through this object.
     */
    public ArrayList<RetroGetUserChatData> getData() {
        return data;
    }

    public void setData(ArrayList<RetroGetUserChatData> data) {
        this.data = data;
    }

    public ArrayList<RetroGetUserChatDetailData> getChatData() {
        return chatData;
    }

    public void setChatData(ArrayList<RetroGetUserChatDetailData> chatData) {
        this.chatData = chatData;
    }

    public ArrayList<RetroGetFilteredUsersChat> getFilteredData() {
        return filteredData;
    }

    public void setFilteredData(ArrayList<RetroGetFilteredUsersChat> filteredData) {
        this.filteredData = filteredData;
    }

    public boolean isNew() {
        return isNew;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public int getChat_id() {
        return chat_id;
    }

    public void setChat_id(int chat_id) {
        this.chat_id = chat_id;
    }
}
