/*
 * Title with income and expense totals as strings, read and written through getters and setters,
 * so it can be filled by Gson or built by hand.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class FinanceTotals {
    @SerializedName("title")
    private String title;

    @SerializedName("totalIncome")
    private String totalIncome;

    @SerializedName("totalExpense")
    private String totalExpense;

    /**
     * Gson uses this no-arg constructor, which leaves each field null until its key or setter
     * fills it.
     */
    public FinanceTotals() {
    }

    public final String getTitle() {
        return title;
    }

    public final String getTotalExpense() {
        return totalExpense;
    }

    public final String getTotalIncome() {
        return totalIncome;
    }

    public final void setTitle(String title) {
        this.title = title;
    }

    public final void setTotalExpense(String totalExpense) {
        this.totalExpense = totalExpense;
    }

    public final void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }

    // The argument is ignored; all fields stay unset.
    public FinanceTotals(int i) {
    }
}
