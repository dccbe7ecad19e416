/*
 * Holds one id and name pair, both strings, read from lowercase keys.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class NamedItem {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;

    public final String getId() {
        return id;
    }

    public final String getName() {
        return name;
    }
}
