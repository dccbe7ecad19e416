/*
 * Groups the lists of one billing reply. Gson fills invoices, charges, expenses and suites from
 * their JSON arrays, and fills a totals object from invoiceDetails.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BillingSummary {
    @SerializedName("invoiceDetails")
    private TotalsSummary invoiceDetails;

    @SerializedName("invoices")
    private ArrayList<Invoice> invoices;

    @SerializedName("charges")
    private ArrayList<ChargeItem2> charges;

    @SerializedName("expenses")
    private ArrayList<ExpenseEntry> expenses;

    /**
     * These getters return the raw ArrayList type. Each element has the type declared on the
     * matching field, so callers cast the elements, and the getter returns null when the key is
     * absent.
     */
    public final ArrayList getCharges() {
        return charges;
    }

    public final ArrayList getExpenses() {
        return expenses;
    }

    public final ArrayList getInvoices() {
        return invoices;
    }

    @SerializedName("suites")
    private ArrayList<SuiteReport> suites;

    public final ArrayList getSuites() {
        return suites;
    }
}
