/*
 * Holds three invoice totals (settled, not settled and overall sum) as Strings, exactly as the
 * response sends them. Nothing here adds them up or checks that the first two match the sum.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetInvoiceDetails {

    @SerializedName("TotalSettled")
    private String TotalSettled;

    @SerializedName("TotalSum")
    private String TotalSum;

    public String getTotalSettled() {
        return TotalSettled;
    }

    public void setTotalSettled(String totalSettled) {
        TotalSettled = totalSettled;
    }

    public String getTotalNotSettled() {
        return TotalNotSettled;
    }

    public void setTotalNotSettled(String totalNotSettled) {
        TotalNotSettled = totalNotSettled;
    }

    public String getTotalSum() {
        return TotalSum;
    }

    public void setTotalSum(String totalSum) {
        TotalSum = totalSum;
    }

    /**
     * Declared last, after its accessors; Gson maps fields by key, not by position.
     */
    @SerializedName("TotalNotSettled")
    private String TotalNotSettled;

}
