package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One image attached to an expense in an invoice reply.
 */
public class ExpenseImage {
    @SerializedName("Url")
    private String url;

    @SerializedName("Index")
    private String index;

    @SerializedName("Name")
    private String name;

    public String getUrl() {
        return url;
    }

    public String getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }
}
