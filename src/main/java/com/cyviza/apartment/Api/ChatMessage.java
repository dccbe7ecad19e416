/*
 * Holds one chat message as read from JSON: its text, date, attachment, BelongsTo and Who labels,
 * chat and sender ids, and seen and deleted flags kept as ints. The getters expose the attachment,
 * BelongsTo label, detail id, date and text.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ChatMessage {
    @SerializedName("ChatDetailID")
    private int chatDetailId;

    @SerializedName("Message")
    private String message;

    @SerializedName("CreateDate")
    private String createDate;

    @SerializedName("BelongsTo")
    private String belongsTo;

    @SerializedName("AttachFile")
    private String attachFile;

    @SerializedName("ChatID")
    private int chatId;

    @SerializedName("SenderID")
    private int senderId;

    /**
     * IsSeen and IsDeleted come as ints, so a key absent from the JSON reads as 0.
     */
    @SerializedName("IsSeen")
    private int isSeen;

    @SerializedName("Who")
    private String who;

    @SerializedName("IsDeleted")
    private int isDeleted;

    public String getAttachFile() {
        return attachFile;
    }

    public String getBelongsTo() {
        return belongsTo;
    }

    public int getChatDetailId() {
        return chatDetailId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public String getMessage() {
        return message;
    }
}
