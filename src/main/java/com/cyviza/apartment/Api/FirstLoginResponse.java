/*
 * Gson envelope for a first-login check: status, message and an isFirst int flag, which reads 0
 * when its key is missing.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class FirstLoginResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("isFirst")
    private int isFirst;

    public final int getIsFirst() {
        return this.isFirst;
    }

    public final String getMessage() {
        return this.message;
    }

    public final int getStatus() {
        return this.status;
    }

}
