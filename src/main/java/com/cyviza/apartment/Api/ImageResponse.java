package com.cyviza.apartment.Api;

public class ImageResponse {
    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    /**
     * ImgID and filePath are Strings; either may be null when never assigned.
     */
    @ca.b_2("ImgID")
    private String imgId;

    @ca.b_2("filePath")
    private String filePath;

    public String getFilePath() {
        return filePath;
    }

    public String getImgId() {
        return imgId;
    }

    public String getMessage() {
        return message;
    }

    public int getStatus() {
        return status;
    }
}
