/*
 * Gson envelope for a cash-desk financial summary: status and message at the top, and a nested
 * Summary object under data holding the figures. Each figure is a String passed through exactly as
 * the server sent it, so "1500" must go through a parse call before it is compared or added.
 * Nothing in this class computes or checks one figure against another.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class SummaryResponse {

    @SerializedName("status")
    private int status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Summary data;

    /**
     * Null when the data key is missing, so check it before calling the Summary getters.
     */
    public final Summary getData() {
        return data;
    }

    /**
     * A static nested class, so Gson can create it without an enclosing SummaryResponse instance.
     */
    public static class Summary {
        @SerializedName("initialCashdeskBalance")
        private String initialCashdeskBalance;

        @SerializedName("incomeRecordedByUser")
        private String incomeRecordedByUser;

        @SerializedName("totalIncome")
        private String totalIncome;

        @SerializedName("totalPaymentsToResidents")
        private String totalPaymentsToResidents;

        @SerializedName("bankTransferIncome")
        private String bankTransferIncome;

        @SerializedName("totalBankTransfersPaid")
        private String totalBankTransfersPaid;

        @SerializedName("totalExpensesPaid")
        private String totalExpensesPaid;

        @SerializedName("endOfPeriodCashdeskBalance")
        private String endOfPeriodCashdeskBalance;

        @SerializedName("cashdeskBalance")
        private String cashdeskBalance;

        @SerializedName("unpaidIncome")
        private String unpaidIncome;

        @SerializedName("assets")
        private String assets;

        @SerializedName("liabilities")
        private String liabilities;

        @SerializedName("totalPriceNotSettled")
        private String totalPriceNotSettled;

        @SerializedName("liabilitiesToDate")
        private String liabilitiesToDate;

        @SerializedName("towerStatus")
        private String towerStatus;

        /**
         * Each getter returns the raw server string, or null when its key was absent.
         */
        public final String getInitialCashdeskBalance() {
            return initialCashdeskBalance;
        }

        public final String getIncomeRecordedByUser() {
            return incomeRecordedByUser;
        }

        public final String getTotalIncome() {
            return totalIncome;
        }

        public final String getTotalPaymentsToResidents() {
            return totalPaymentsToResidents;
        }

        public final String getBankTransferIncome() {
            return bankTransferIncome;
        }

        public final String getTotalBankTransfersPaid() {
            return totalBankTransfersPaid;
        }

        public final String getTotalExpensesPaid() {
            return totalExpensesPaid;
        }

        public final String getEndOfPeriodCashdeskBalance() {
            return endOfPeriodCashdeskBalance;
        }


        public final String getUnpaidIncome() {
            return unpaidIncome;
        }

        public final String getAssets() {
            return assets;
        }

        public final String getLiabilities() {
            return liabilities;
        }

        public final String getTotalPriceNotSettled() {
            return totalPriceNotSettled;
        }

        /**
         * liabilitiesToDate is a separate key from liabilities; neither is derived from the other
         * here.
         */
        public final String getLiabilitiesToDate() {
            return liabilitiesToDate;
        }

        public final String getTowerStatus() {
            return towerStatus;
        }
    }
}
