package com.cyviza.apartment.Api;

/**
 * IDs here are Strings, while ChatMessage holds ChatID and SenderID as ints; convert one side when
 * comparing across the two.
 */
public class ChatPreview {
    @ca.b_2("ChatID")
    private String chatId;

    @ca.b_2("TargetID")
    private String targetId;

    @ca.b_2("SenderName")
    private String senderName;

    @ca.b_2("SenderProfileImage")
    private String senderProfileImage;

    @ca.b_2("SentFirstName")
    private String sentFirstName;

    @ca.b_2("SentProfileImage")
    private String sentProfileImage;

    @ca.b_2("LastChat")
    private String lastChat;

    @ca.b_2("NotSeenChat")
    private int notSeenChat;

    /**
     * CreatedByMe is text, not a boolean; compare its string value.
     */
    @ca.b_2("CreatedByMe")
    private String createdByMe;

    @ca.b_2("CreateDate")
    private String createDate;

    /**
     * SenderEmail and SentEmail are stored but have no getter.
     */
    @ca.b_2("SenderEmail")
    private String senderEmail;

    @ca.b_2("SenderID")
    private String senderId;

    @ca.b_2("SentEmail")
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
