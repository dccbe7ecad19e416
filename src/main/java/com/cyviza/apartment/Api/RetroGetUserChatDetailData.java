/*
 * Holds one message in a chat thread, built by Gson from the annotated JSON keys or by the
 * constructor that takes every field. The identifiers and the IsSeen and IsDeleted values are
 * ints, so Gson expects numbers for them and leaves 0 when a key is missing. The rest are Strings
 * that may be null. Only BelongsTo has a setter, so every other value is fixed once the object is
 * built.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetUserChatDetailData {

    public RetroGetUserChatDetailData() {}

    @SerializedName("ChatID")
    private int ChatID;

    @SerializedName("ChatDetailID")
    private int ChatDetailID;

    @SerializedName("SenderID")
    private int SenderID;

    @SerializedName("Message")
    private String Message;

    @SerializedName("AttachFile")
    private String AttachFile;

    /**
     * IsSeen and IsDeleted are stored as ints, not booleans, so callers compare numbers, and
     * nothing here limits them to particular values.
     */
    @SerializedName("IsSeen")
    private int IsSeen;

    @SerializedName("Who")
    private String Who;

    @SerializedName("IsDeleted")
    private int IsDeleted;

    @SerializedName("CreateDate")
    private String CreateDate;

    @SerializedName("BelongsTo")
    private String BelongsTo;


    public RetroGetUserChatDetailData(int ChatID, int ChatDetailID, int SenderID, String Message, String AttachFile,
                                      int IsSeen, String Who, int IsDeleted, String CreateDate, String BelongsTo) {
        this.ChatID = ChatID;
        this.ChatDetailID = ChatDetailID;
        this.SenderID = SenderID;
        this.Message = Message;
        this.AttachFile = AttachFile;
        this.IsSeen = IsSeen;
        this.Who = Who;
        this.IsDeleted = IsDeleted;
        this.CreateDate = CreateDate;
        this.BelongsTo = BelongsTo;
    }

    public int getChatID() {
        return ChatID;
    }

    public int getChatDetailID() {
        return ChatDetailID;
    }

    public int getSenderID() {
        return SenderID;
    }

    public String getMessage() {
        return Message;
    }

    public String getAttachFile() {
        return AttachFile;
    }

    public int getIsSeen() {
        return IsSeen;
    }

    public String getWho() {
        return Who;
    }

    public int getIsDeleted() {
        return IsDeleted;
    }

    public String getCreateDate() {
        return CreateDate;
    }

    public String getBelongsTo() {
        return BelongsTo;
    }

    public void setBelongsTo(String belongsTo) {
        BelongsTo = belongsTo;
    }
}
