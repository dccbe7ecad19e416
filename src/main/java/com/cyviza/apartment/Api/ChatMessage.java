package com.cyviza.apartment.Api;

/**
 * IDs, IsSeen and IsDeleted are ints here. Only five fields have getters, so IsSeen, IsDeleted,
 * Who and the IDs apart from ChatDetailID are not exposed.
 */
public class ChatMessage {
    @ca.b_2("ChatDetailID")
    private int chatDetailId;

    @ca.b_2("Message")
    private String message;

    @ca.b_2("CreateDate")
    private String createDate;

    @ca.b_2("BelongsTo")
    private String belongsTo;

    @ca.b_2("AttachFile")
    private String attachFile;

    @ca.b_2("ChatID")
    private int chatId;

    @ca.b_2("SenderID")
    private int senderId;

    @ca.b_2("IsSeen")
    private int isSeen;

    @ca.b_2("Who")
    private String who;

    @ca.b_2("IsDeleted")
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
