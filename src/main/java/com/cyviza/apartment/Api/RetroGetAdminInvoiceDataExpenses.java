/*
 * Pairs one expense's detail object, from the JSON key Detail, with its list of image entries from
 * Images. Gson fills both fields.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetAdminInvoiceDataExpenses {
    /**
     * Both fields are public, so code may read or replace them directly, bypassing the getters and
     * setters. An absent Images key leaves the list null, not empty.
     */
    @SerializedName("Detail")
    public RetroGetAdminInvoiceDataExpensesDetailes retroGetAdminInvoiceDataExpensesDetailes;

    @SerializedName("Images")
    public ArrayList<RetroGetAdminInvoiceDataExpensesPictures> retroGetAdminInvoiceDataExpensesPictures;

    public RetroGetAdminInvoiceDataExpensesDetailes getRetroGetAdminInvoiceDataExpensesDetailes() {
        return retroGetAdminInvoiceDataExpensesDetailes;
    }

    public void setRetroGetAdminInvoiceDataExpensesDetailes(RetroGetAdminInvoiceDataExpensesDetailes retroGetAdminInvoiceDataExpensesDetailes) {
        this.retroGetAdminInvoiceDataExpensesDetailes = retroGetAdminInvoiceDataExpensesDetailes;
    }

    public ArrayList<RetroGetAdminInvoiceDataExpensesPictures> getRetroGetAdminInvoiceDataExpensesPictures() {
        return retroGetAdminInvoiceDataExpensesPictures;
    }

    public void setRetroGetAdminInvoiceDataExpensesPictures(ArrayList<RetroGetAdminInvoiceDataExpensesPictures> retroGetAdminInvoiceDataExpensesPictures) {
        this.retroGetAdminInvoiceDataExpensesPictures = retroGetAdminInvoiceDataExpensesPictures;
    }
}
