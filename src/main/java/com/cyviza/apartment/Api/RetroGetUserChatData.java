/*
 * Describes one entry in a user's chat list, built either by Gson from the JSON keys in the
 * annotations or by the nine-argument constructor. Most fields are Strings, but NotSeenChat is an
 * int, so Gson needs a number or a numeric string for it. Several fields have getters but no
 * setters and cannot be changed after construction.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetUserChatData {

    /**
     * Gson uses this no-argument constructor and then sets fields by reflection, so every String
     * starts null and NotSeenChat starts at 0 until the payload supplies them.
     */
    public RetroGetUserChatData() {}

    @SerializedName("ChatID")
    private String ChatID ;

    @SerializedName("SenderID")
    private String SenderID ;

    @SerializedName("TargetID")
    private String TargetID ;

    @SerializedName("SenderName")
    private String SenderName;

    @SerializedName("SenderEmail")
    private String SenderEmail;

    @SerializedName("SenderProfileImage")
    private String SenderProfileImage;

    @SerializedName("SentFirstName")
    private String SentFirstName;

    @SerializedName("SentEmail")
    private String SentEmail;

    @SerializedName("SentProfileImage")
    private String SentProfileImage;

    @SerializedName("LastChat")
    private String LastChat;

    @SerializedName("CreateDate")
    private String CreateDate;

    /**
     * Held as an int count. A missing key leaves it at 0, and a non-numeric string value makes
     * Gson throw during parsing.
     */
    @SerializedName("NotSeenChat")
    private int NotSeenChat;

    /**
     * Kept as a String rather than a boolean, so callers compare it against the text the server
     * sends.
     */
    @SerializedName("CreatedByMe")
    private String CreatedByMe;


    /**
     * Builds an entry without Gson. ChatID, SenderID and TargetID are not parameters and stay
     * null, so callers who need them must use the setters afterwards.
     */
    public RetroGetUserChatData(String SenderName, String SenderEmail, String SentProfileImage, String SentFirstName, String SentEmail, String LastChat, String CreateDate, int NotSeenChat, String CreatedByMe) {
        this.SenderName = SenderName;
        this.SenderEmail = SenderEmail;
        this.SentProfileImage = SentProfileImage;
        this.SentFirstName = SentFirstName;
        this.SenderName = SenderName;
        this.SentEmail = SentEmail;
        this.LastChat = LastChat;
        this.CreateDate = CreateDate;
        this.NotSeenChat = NotSeenChat;
        this.CreatedByMe = CreatedByMe;
    }

    public String getChatID() {
        return ChatID;
    }

    public void setChatID(String chatID) {
        ChatID = chatID;
    }

    public String getSenderName() {
        return SenderName;
    }

    public String getSenderEmail() {
        return SenderEmail;
    }

    public String getSenderProfileImage() {
        return SenderProfileImage;
    }

    public String getSentFirstName() {
        return SentFirstName;
    }

    public String getSentEmail() {
        return SentEmail;
    }

    public String getSentProfileImage() {
        return SentProfileImage;
    }

    public String getLastChat() {
        return LastChat;
    }

    public void setSenderProfileImage(String senderProfileImage) {
        SenderProfileImage = senderProfileImage;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public void setCreateDate(String createDate) {
        CreateDate = createDate;
    }

    public String getSenderID() {
        return SenderID;
    }

    public void setSenderID(String senderID) {
        SenderID = senderID;
    }

    public String getTargetID() {
        return TargetID;
    }

    public void setTargetID(String targetID) {
        TargetID = targetID;
    }

    public int getNotSeenChat() {
        return NotSeenChat;
    }

    public void setNotSeenChat(int notSeenChat) {
        NotSeenChat = notSeenChat;
    }

    public String getCreatedByMe() {
        return CreatedByMe;
    }

    public void setCreatedByMe(String createdByMe) {
        CreatedByMe = createdByMe;
    }
}
