package com.cyviza.apartment.Api;

import com.cyviza.apartment.R;

public class ServiceItem {
    @ca.b_2("ServiceID")
    private String serviceId;

    @ca.b_2("ServiceName")
    private String serviceName;

    @ca.b_2("LandingPageUrl")
    private String landingPageUrl;

    public int colorRes;

    public boolean enabled;

    /**
     * Every service starts disabled and grey. Callers change colorRes and enabled afterwards.
     */
    public ServiceItem(String serviceId, String serviceName, String landingPageUrl) {
        this.serviceId = serviceId;
        this.serviceName = serviceName;
        this.landingPageUrl = landingPageUrl;
        colorRes = R.color.grayEdtLine;
        enabled = false;
    }

    /**
     * This constructor leaves colorRes at 0, which is not a valid resource ID, so set it before
     * use.
     */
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
