/*
 * Models a response envelope with an int status, a message and a nested Data object that Gson
 * fills with cash-desk and balance values. Every value in Data is a String, so summing, comparing
 * or formatting them requires parsing first, and any key absent from the JSON leaves its field
 * null. data itself is null when the response has no data key, so check it before calling its
 * getters.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

public class RetroGetBilan {
    /**
     * status is an int, so an absent key reads as 0; Gson also accepts a quoted number here but
     * fails on non-numeric text.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("message")
    private String message;
    /**
     * Nested object under key data; the field keys in Data are matched against the keys inside
     * that object only, not the top level.
     */
    @SerializedName("data")
    private Data data;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested class, so code can create one directly with new RetroGetBilan.Data() and fill
     * it through the setters.
     */
    public static class Data {
        /**
         * Fifteen fields follow, each a String with its key named in its annotation; keep a getter
         * and setter pair in step when adding one. Three balance keys exist, cashdeskBalance,
         * initialCashdeskBalance and endOfPeriodCashdeskBalance, each read independently; nothing
         * in this class derives one from the others or checks that they agree.
         */
        @SerializedName("cashdeskBalance")//mande sandogh dar ebteda
        private String cashdeskBalance;
        @SerializedName("assets")//darayi
        private String assets;
        @SerializedName("incomeRecordedByUser")//daramad sabt shode ba karbar
        private String incomeRecordedByUser;
        @SerializedName("totalIncome")//kole daramad
        private String totalIncome;
        @SerializedName("bankTransferIncome")//daryafti baraye bank
        private String bankTransferIncome;
        @SerializedName("liabilities")//badehi
        private String liabilities;
        @SerializedName("totalPaymentsToResidents")//kole pardakhti be sakenin
        private String totalPaymentsToResidents;
        @SerializedName("totalExpensesPaid")//kole hazine
        private String totalExpensesPaid;
        @SerializedName("totalBankTransfersPaid")//kole havale haye bank
        private String totalBankTransfersPaid;
        @SerializedName("endOfPeriodCashdeskBalance")//mande dar payan
        private String endOfPeriodCashdeskBalance;
        /**
         * towerStatus is held as a String too, so whatever states the server uses arrive as raw
         * text with no enum check.
         */
        @SerializedName("towerStatus")//varziyat farayad
        private String towerStatus;
        @SerializedName("initialCashdeskBalance")//mande ebtedayi
        private String initialCashdeskBalance;
        @SerializedName("unpaidIncome")//daramad tasviye nashode
        private String unpaidIncome;
        /**
         * totalPriceNotSettled and unpaidIncome are separate keys and separate fields, and the
         * class does not relate them.
         */
        @SerializedName("totalPriceNotSettled")//kole mablagh tasviye nashode
        private String totalPriceNotSettled;
        @SerializedName("liabilitiesToDate")//badehi ta asnats
        private String liabilitiesToDate;

        /**
         * Accessors are not in field order; each getter returns its field as stored and each
         * setter overwrites it without validation.
         */
        public String getTotalPriceNotSettled() {
            return totalPriceNotSettled;
        }

        public void setTotalPriceNotSettled(String totalPriceNotSettled) {
            this.totalPriceNotSettled = totalPriceNotSettled;
        }

        public String getInitialCashdeskBalance() {
            return initialCashdeskBalance;
        }

        public void setInitialCashdeskBalance(String initialCashdeskBalance) {
            this.initialCashdeskBalance = initialCashdeskBalance;
        }

        public String getAssets() {
            return assets;
        }

        public void setAssets(String assets) {
            this.assets = assets;
        }

        public String getIncomeRecordedByUser() {
            return incomeRecordedByUser;
        }

        public void setIncomeRecordedByUser(String incomeRecordedByUser) {
            this.incomeRecordedByUser = incomeRecordedByUser;
        }

        public String getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(String totalIncome) {
            this.totalIncome = totalIncome;
        }

        public String getBankTransferIncome() {
            return bankTransferIncome;
        }

        public void setBankTransferIncome(String bankTransferIncome) {
            this.bankTransferIncome = bankTransferIncome;
        }

        public String getLiabilities() {
            return liabilities;
        }

        public void setLiabilities(String liabilities) {
            this.liabilities = liabilities;
        }

        public String getTotalPaymentsToResidents() {
            return totalPaymentsToResidents;
        }

        public void setTotalPaymentsToResidents(String totalPaymentsToResidents) {
            this.totalPaymentsToResidents = totalPaymentsToResidents;
        }

        public String getTotalExpensesPaid() {
            return totalExpensesPaid;
        }

        public void setTotalExpensesPaid(String totalExpensesPaid) {
            this.totalExpensesPaid = totalExpensesPaid;
        }

        public String getTotalBankTransfersPaid() {
            return totalBankTransfersPaid;
        }

        public void setTotalBankTransfersPaid(String totalBankTransfersPaid) {
            this.totalBankTransfersPaid = totalBankTransfersPaid;
        }

        public String getEndOfPeriodCashdeskBalance() {
            return endOfPeriodCashdeskBalance;
        }

        public void setEndOfPeriodCashdeskBalance(String endOfPeriodCashdeskBalance) {
            this.endOfPeriodCashdeskBalance = endOfPeriodCashdeskBalance;
        }

        public String getTowerStatus() {
            return towerStatus;
        }

        public void setTowerStatus(String towerStatus) {
            this.towerStatus = towerStatus;
        }

        public String getCashdeskBalance() {
            return cashdeskBalance;
        }

        public void setCashdeskBalance(String cashdeskBalance) {
            this.cashdeskBalance = cashdeskBalance;
        }

        public String getUnpaidIncome() {
            return unpaidIncome;
        }

        public void setUnpaidIncome(String unpaidIncome) {
            this.unpaidIncome = unpaidIncome;
        }

        public String getLiabilitiesToDate() {
            return liabilitiesToDate;
        }

        public void setLiabilitiesToDate(String liabilitiesToDate) {
            this.liabilitiesToDate = liabilitiesToDate;
        }
    }
}
