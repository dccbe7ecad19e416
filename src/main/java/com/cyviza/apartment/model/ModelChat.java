/*
 * Describes one chat entry as a mutable bean: sender and sent-side names, profile images and
 * emails as Strings, plus int ChatID and LastChat, each read and written through a direct getter
 * and setter.
 */
package com.cyviza.apartment.model;

public class ModelChat {

    private String SenderName;
    private String SenderProfileImage;
    /**
     * The fields come in Sender and Sent pairs, but the sent side has SentFirstName where the
     * sender side has SenderName; nothing here links or checks the two sides.
     */
    private String SentFirstName;
    private String SentProfileImage;
    private String SentEmail;
    private String SenderEmail;
    /**
     * ChatID and LastChat are primitive ints that read 0 until set, so an unset value looks the
     * same as a real 0.
     */
    private int ChatID;
    private int LastChat;

    public String getSenderName() {
        return SenderName;
    }

    public void setSenderName(String senderName) {
        SenderName = senderName;
    }

    public int getChatID() {
        return ChatID;
    }

    public void setChatID(int chatID) {
        this.ChatID = chatID;
    }

    public String getSenderEmail() {
        return SenderEmail;
    }

    public void setSenderEmail(String senderEmail) {
        this.SenderEmail = senderEmail;
    }

    public String getSenderProfileImage() {
        return SenderProfileImage;
    }

    public void setSenderProfileImage(String senderProfileImage) {
        SenderProfileImage = senderProfileImage;
    }

    public String getSentFirstName() {
        return SentFirstName;
    }

    public void setSentFirstName(String sentFirstName) {
        SentFirstName = sentFirstName;
    }

    public String getSentEmail() {
        return SentEmail;
    }

    public void setSentEmail(String sentEmail) {
        this.SentEmail = sentEmail;
    }

    public String getSentProfileImage() {
        return SentProfileImage;
    }

    public void setSentProfileImage(String sentProfileImage) {
        SentProfileImage = sentProfileImage;
    }

    public int getLastChat() {
        return LastChat;
    }

    public void setLastChat(int lastChat) {
        LastChat = lastChat;
    }
}
