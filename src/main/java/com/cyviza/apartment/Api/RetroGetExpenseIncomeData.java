/*
 * Wraps one expense or income record in two parts: the "Detail" object, parsed into
 * RetroGetExpenseIncomeDetail, and the "Images" array of RetroGetExpenseIncomeImages. Each image
 * also carries an ExpIncID key, as the detail does.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RetroGetExpenseIncomeData {

    /**
     * Null rather than empty when the response has no "Images" key.
     */
    @SerializedName("Images")
    private ArrayList<RetroGetExpenseIncomeImages> retroGetExpenseIncomeImages;
    @SerializedName("Detail")
    private RetroGetExpenseIncomeDetail retroGetExpenseIncomeDetail;

    public RetroGetExpenseIncomeDetail getRetroGetExpenseIncomeDetail() {
        return retroGetExpenseIncomeDetail;
    }

    public void setRetroGetExpenseIncomeDetail(RetroGetExpenseIncomeDetail retroGetExpenseIncomeDetail) {
        this.retroGetExpenseIncomeDetail = retroGetExpenseIncomeDetail;
    }

    public ArrayList<RetroGetExpenseIncomeImages> getRetroGetExpenseIncomeImages() {
        return retroGetExpenseIncomeImages;
    }

    public void setRetroGetExpenseIncomeImages(ArrayList<RetroGetExpenseIncomeImages> retroGetExpenseIncomeImages) {
        this.retroGetExpenseIncomeImages = retroGetExpenseIncomeImages;
    }
}
