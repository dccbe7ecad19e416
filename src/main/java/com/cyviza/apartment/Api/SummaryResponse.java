package com.cyviza.apartment.Api;

/**
 * Of its three fields, only the nested Summary has a getter.
 */
public class SummaryResponse {

    @ca.b_2("status")
    private int status;

    @ca.b_2("message")
    private String message;

    @ca.b_2("data")
    private Summary data;

    public final Summary getData() {
        return data;
    }

    /**
     * Every amount here is a String, so callers must parse it before doing any arithmetic. A field
     * that is never assigned stays null.
     */
    public static class Summary {
        @ca.b_2("initialCashdeskBalance")
        private String initialCashdeskBalance;

        @ca.b_2("incomeRecordedByUser")
        private String incomeRecordedByUser;

        @ca.b_2("totalIncome")
        private String totalIncome;

        @ca.b_2("totalPaymentsToResidents")
        private String totalPaymentsToResidents;

        @ca.b_2("bankTransferIncome")
        private String bankTransferIncome;

        @ca.b_2("totalBankTransfersPaid")
        private String totalBankTransfersPaid;

        @ca.b_2("totalExpensesPaid")
        private String totalExpensesPaid;

        @ca.b_2("endOfPeriodCashdeskBalance")
        private String endOfPeriodCashdeskBalance;

        @ca.b_2("cashdeskBalance")
        private String cashdeskBalance;

        @ca.b_2("unpaidIncome")
        private String unpaidIncome;

        @ca.b_2("assets")
        private String assets;

        @ca.b_2("liabilities")
        private String liabilities;

        @ca.b_2("totalPriceNotSettled")
        private String totalPriceNotSettled;

        @ca.b_2("liabilitiesToDate")
        private String liabilitiesToDate;

        @ca.b_2("towerStatus")
        private String towerStatus;

        /**
         * Each getter returns its raw string unchanged, with no formatting and no substitution for
         * null.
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

        /**
         * The initial and end-of-period cashdesk balances are separate values. Neither is computed
         * from the other in this class.
         */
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

        public final String getLiabilitiesToDate() {
            return liabilitiesToDate;
        }

        public final String getTowerStatus() {
            return towerStatus;
        }
    }
}
