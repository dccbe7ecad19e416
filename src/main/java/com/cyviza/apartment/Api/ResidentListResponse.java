package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class ResidentListResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<ResidentItem> data;

    public final String getMessage() {
        return message;
    }

    /**
     * Returns the list untyped, so callers must cast each element to ResidentItem.
     */
    public final ArrayList getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }
}
