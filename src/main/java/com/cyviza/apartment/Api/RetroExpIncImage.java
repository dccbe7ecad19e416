/*
 * Gson reads the upload reply with status and message at the top level, next to the image's ImgID
 * and filePath keys rather than under a data object. A missing status key leaves it at 0.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * Answer to an image upload: the stored image's id and path.
 */
public class RetroExpIncImage {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    @SerializedName("ImgID")
    private String ImgID;
    @SerializedName("filePath")
    private String filePath;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public String getImgID() {
        return ImgID;
    }

    public String getFilePath() {
        return filePath;
    }
}
