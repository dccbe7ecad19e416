/*
 * Holds the token reply that Gson reads, and exposes the token text and its expiry as a long. Gson
 * also fills the status and auth fields.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class AuthToken {
    @SerializedName("status")
    private int status;

    @SerializedName("Token")
    private String token;

    @SerializedName("expires")
    private long expires;

    @SerializedName("auth")
    private String auth;

    public final long getExpires() {
        return expires;
    }

    public final String getToken() {
        return token;
    }
}
