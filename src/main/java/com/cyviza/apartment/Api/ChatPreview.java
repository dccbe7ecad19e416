/*
 * Describes one chat in a list as read from JSON: its id, target and sender ids, both sides' names
 * and profile images, the last message, an unseen count, a CreatedByMe value and a creation date.
 * Apart from the unseen count, every field is a String, including the ids and CreatedByMe, so
 * callers compare text rather than numbers or booleans.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ChatPreview {
    @SerializedName("ChatID")
    private String chatId;

    @SerializedName("TargetID")
    private String targetId;

    @SerializedName("SenderName")
    private String senderName;

    @SerializedName("SenderProfileImage")
    private String senderProfileImage;

    @SerializedName("SentFirstName")
    private String sentFirstName;

    @SerializedName("SentProfileImage")
    private String sentProfileImage;

    @SerializedName("LastChat")
    private String lastChat;

    /**
     * The only int here; a missing NotSeenChat key leaves the count at 0.
     */
    @SerializedName("NotSeenChat")
    private int notSeenChat;

    /**
     * Kept as a String, so a JSON true or 1 arrives as the text true or 1.
     */
    @SerializedName("CreatedByMe")
    private String createdByMe;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("SenderEmail")
    private String senderEmail;

    @SerializedName("SenderID")
    private String senderId;

    @SerializedName("SentEmail")
    private String sentEmail;

    public String getChatId() {
        return chatId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getCreatedByMe() {
        return createdByMe;
    }

    public String getLastChat() {
        return lastChat;
    }

    public int getNotSeenChat() {
        return notSeenChat;
    }

    public String getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderProfileImage() {
        return senderProfileImage;
    }

    public String getSentFirstName() {
        return sentFirstName;
    }

    public String getSentProfileImage() {
        return sentProfileImage;
    }

    public String getTargetId() {
        return targetId;
    }
}
