package com.cyviza.apartment.Api;

import java.util.ArrayList;

public class ChargeAndInvoices {
    @ca.b_2("invoice")
    private ArrayList<SuiteCharge> invoice;

    @ca.b_2("charge")
    private ChargeInfo charge;

    public ChargeInfo getCharge() {
        return charge;
    }

    /**
     * Returns the SuiteCharge items as a raw list; cast each element.
     */
    public ArrayList getInvoice() {
        return invoice;
    }
}
