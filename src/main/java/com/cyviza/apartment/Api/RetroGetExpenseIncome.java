/*
 * Gson fills an instance from a JSON answer, putting each key named in a SerializedName annotation
 * into its field. The getters only return the parsed values. All three lists share the element
 * type RetroGetExpenseIncomeData.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;
import java.util.ArrayList;

/**
 * A tower's expenses or incomes: all of them and the ones not yet paid.
 */
public class RetroGetExpenseIncome {
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * This list comes from the key data even though its getter is named for incomes. A missing key
     * leaves it null rather than empty.
     */
    @SerializedName("data")
    private ArrayList<RetroGetExpenseIncomeData> RetroGetIncomeDatas;
    /**
     * allExp and notPaid fill the other two lists in the same way, and each list is null when its
     * own key is absent.
     */
    @SerializedName("allExp")
    private ArrayList<RetroGetExpenseIncomeData> RetroGetExpenseIncomeDatas;
    @SerializedName("notPaid")
    private ArrayList<RetroGetExpenseIncomeData> RetroGetNotPaidExpenseIncomeDatas;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<RetroGetExpenseIncomeData> getRetroGetIncomeDatas() {
        return RetroGetIncomeDatas;
    }

    public ArrayList<RetroGetExpenseIncomeData> getRetroGetExpenseIncomeDatas() {
        return RetroGetExpenseIncomeDatas;
    }

    public ArrayList<RetroGetExpenseIncomeData> getRetroGetNotPaidExpenseIncomeDatas() {
        return RetroGetNotPaidExpenseIncomeDatas;
    }
}
