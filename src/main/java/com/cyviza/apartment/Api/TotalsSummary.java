/*
 * Holds three string totals read by Gson from the TotalSum, TotalSettled and TotalNotSettled JSON
 * keys.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class TotalsSummary {
    @SerializedName("TotalSum")
    private String totalSum;

    @SerializedName("TotalSettled")
    private String totalSettled;

    @SerializedName("TotalNotSettled")
    private String totalNotSettled;
}
