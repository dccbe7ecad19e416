package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One commercial box of the admin dashboard; the list shows its title.
 */
public class RetroGetCommercialBox {
    @SerializedName("Title")
    private String title;

    public String getTitle() {
        return title;
    }
}
