package com.cyviza.apartment.Api;

public class ScoreGiftResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    /**
     * data wraps both the score entries and the gift list.
     */
    @ca.b_2("data")
    private ScoreGifts data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ScoreGifts getData() {
        return data;
    }
}
