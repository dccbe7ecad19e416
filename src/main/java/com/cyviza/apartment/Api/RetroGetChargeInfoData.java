package com.cyviza.apartment.Api;

/** The title and tower totals of a charge being made, kept between the charge steps. */
public class RetroGetChargeInfoData {
    private String title;
    private String totalExpense;
    private String totalIncome;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalExpense() {
        return totalExpense;
    }

    public void setTotalExpense(String totalExpense) {
        this.totalExpense = totalExpense;
    }

    public String getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(String totalIncome) {
        this.totalIncome = totalIncome;
    }
}
