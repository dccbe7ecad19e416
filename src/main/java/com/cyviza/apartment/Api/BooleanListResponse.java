package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class BooleanListResponse {
    /**
     * status is a boolean here, not an int as in the other responses; read it with isStatus.
     */
    @ca.b_2("status")
    private boolean status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<Banner> data;

    public String getMessage() {
        return message;
    }

    public ArrayList getData() {
        return data;
    }

    public boolean isStatus() {
        return status;
    }
}
