/*
 * Reads a status and a string code. Only the code has a getter.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class StatusCodeResponse {
    @SerializedName("status")
    private int status;

    @SerializedName("code")
    private String code;

    public final String getCode() {
        return code;
    }
}
