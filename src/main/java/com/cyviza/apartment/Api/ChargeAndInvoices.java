/*
 * Groups one ChargeInfo under charge with a list of SuiteCharge items under invoice, each null
 * when its JSON key is absent.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

public class ChargeAndInvoices {
    @SerializedName("invoice")
    private ArrayList<SuiteCharge> invoice;

    @SerializedName("charge")
    private ChargeInfo charge;

    public ChargeInfo getCharge() {
        return charge;
    }

    public ArrayList getInvoice() {
        return invoice;
    }
}
