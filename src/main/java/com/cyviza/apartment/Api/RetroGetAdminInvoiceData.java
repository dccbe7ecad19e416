/*
 * Groups the parts of one response: lists of invoices, expenses and charges under the keys
 * invoices, expenses and charges, and a single details object under invoiceDetails. Gson fills
 * each field from its key. An absent key leaves that field null rather than an empty list, so a
 * caller iterating a list needs a null check first.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetAdminInvoiceData {
    @SerializedName("invoices")
    private ArrayList<RetroGetAdminInvoiceDataInvoices> retroGetAdminInvoiceDataInvoices;

    @SerializedName("expenses")
    private ArrayList<RetroGetAdminInvoiceDataExpenses> retroGetAdminInvoiceDataExpenses;

    @SerializedName("charges")
    private ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges;

    /**
     * Unlike the three lists, invoiceDetails maps to one object, so a JSON array under that key
     * fails to parse.
     */
    @SerializedName("invoiceDetails")
    private RetroGetInvoiceDetails retroGetInvoiceDetails;

    /**
     * The getters hand back the stored lists themselves, so any change a caller makes to a
     * returned list shows in this object.
     */
    public ArrayList<RetroGetAdminInvoiceDataInvoices> getRetroGetAdminInvoiceDataInvoices() {
        return retroGetAdminInvoiceDataInvoices;
    }

    public void setRetroGetAdminInvoiceDataInvoices(ArrayList<RetroGetAdminInvoiceDataInvoices> retroGetAdminInvoiceDataInvoices) {
        this.retroGetAdminInvoiceDataInvoices = retroGetAdminInvoiceDataInvoices;
    }

    public ArrayList<RetroGetAdminInvoiceDataExpenses> getRetroGetAdminInvoiceDataExpenses() {
        return retroGetAdminInvoiceDataExpenses;
    }

    public void setRetroGetAdminInvoiceDataExpenses(ArrayList<RetroGetAdminInvoiceDataExpenses> retroGetAdminInvoiceDataExpenses) {
        this.retroGetAdminInvoiceDataExpenses = retroGetAdminInvoiceDataExpenses;
    }

    public ArrayList<RetroGetAdminInvoiceDataCharge> getRetroGetAdminInvoiceDataCharges() {
        return retroGetAdminInvoiceDataCharges;
    }

    public void setRetroGetAdminInvoiceDataCharges(ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges) {
        this.retroGetAdminInvoiceDataCharges = retroGetAdminInvoiceDataCharges;
    }

    public RetroGetInvoiceDetails getRetroGetInvoiceDetails() {
        return retroGetInvoiceDetails;
    }

    public void setRetroGetInvoiceDetails(RetroGetInvoiceDetails retroGetInvoiceDetails) {
        this.retroGetInvoiceDetails = retroGetInvoiceDetails;
    }
}
