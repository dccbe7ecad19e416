/*
 * Gson envelope holding a status code and the string under the rsa key; the string is null if that
 * key is missing.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RsaResponse {
    @SerializedName("rsa")
    private String rsa;

    @SerializedName("status")
    private int status;

    public final String getRsa() {
        return rsa;
    }

    public final int getStatus() {
        return status;
    }
}
