/*
 * Reads a status code, a message and two strings, ImgID and filePath, from one flat JSON object;
 * the getters return them unchanged and null for any key that is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class ImageResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("ImgID")
    private String imgId;

    @SerializedName("filePath")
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
