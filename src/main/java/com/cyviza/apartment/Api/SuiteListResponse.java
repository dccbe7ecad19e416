package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class SuiteListResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private ArrayList<ExpenseViewHolder2> data;

    /**
     * Returns the list untyped, so callers must cast each element to ExpenseViewHolder2.
     */
    public final ArrayList getData() {
        return data;
    }

    public final String getMessage() {
        return message;
    }

    public final int getStatus() {
        return status;
    }
}
