package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ResidentListResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private ArrayList<RoleData> data;

    public final String getMessage() {
        return message;
    }

    /**
     * Returns the list untyped, so callers must cast each element to RoleData.
     */
    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }
}
