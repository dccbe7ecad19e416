/*
 * Service entry with an ID, a name and a landing page URL read from JSON, plus public colorRes and
 * enabled fields that callers change directly.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import com.cyviza.apartment.R;

public class ServiceItem {
    @SerializedName("ServiceID")
    private String serviceId;

    @SerializedName("ServiceName")
    private String serviceName;

    @SerializedName("LandingPageUrl")
    private String landingPageUrl;

    public int colorRes;

    public boolean enabled;

    /**
     * Only this constructor sets colorRes to R.color.grayEdtLine; objects that Gson builds through
     * the no-arg constructor start with colorRes 0 and enabled false.
     */
    public ServiceItem(String serviceId, String serviceName, String landingPageUrl) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.landingPageUrl = landingPageUrl;
        colorRes = R.color.grayEdtLine;
        enabled = false;
    }

    public ServiceItem() {
    }

    public final String getLandingPageUrl() {
        return landingPageUrl;
    }

    public final String getServiceId() {
        return serviceId;
    }

    public final String getServiceName() {
        return serviceName;
    }
}
