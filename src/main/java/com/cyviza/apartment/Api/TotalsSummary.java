package com.cyviza.apartment.Api;

/**
 * Has no getters. All three totals are Strings and stay null until assigned.
 */
public class TotalsSummary {
    @ca.b_2("TotalSum")
    private String totalSum;

    @ca.b_2("TotalSettled")
    private String totalSettled;

    @ca.b_2("TotalNotSettled")
    private String totalNotSettled;
}
