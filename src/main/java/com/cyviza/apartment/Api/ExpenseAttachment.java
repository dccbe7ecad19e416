/*
 * Gson fills the three fields from the ID, FileName and FileUrl keys. There are no setters or
 * constructor, so a key missing from the reply leaves its getter returning null.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One file attached to an expense record.
 */
public class ExpenseAttachment {
    @SerializedName("ID")
    private String id;

    @SerializedName("FileName")
    private String fileName;

    @SerializedName("FileUrl")
    private String fileUrl;

    public String getId() {
        return id;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }
}
