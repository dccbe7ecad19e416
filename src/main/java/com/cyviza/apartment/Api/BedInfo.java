package com.cyviza.apartment.Api;

public class BedInfo {
    /**
     * Both counts are Strings; parse them before comparing.
     */
    @ca.b_2("bedCount")
    private String bedCount;

    @ca.b_2("bedTotal")
    private String bedTotal;

    public String getBedCount() {
        return bedCount;
    }

    public String getBedTotal() {
        return bedTotal;
    }
}
