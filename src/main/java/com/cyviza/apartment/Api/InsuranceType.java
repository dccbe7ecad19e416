package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

/**
 * One insurance service of the services showcase.
 */
public class InsuranceType {
    @SerializedName("Name")
    private String name;

    @SerializedName("ImageUrl")
    private String imageUrl;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    @SerializedName("InsuranceID")
    private String code;

    public String getCode() {
        return code;
    }

    // The service's page, opened once the request is registered.
    @SerializedName("Url")
    private String url;

    public String getUrl() {
        return url;
    }
}
