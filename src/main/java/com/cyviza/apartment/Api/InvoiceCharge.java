/*
 * One charge on a suite invoice. It holds dates, gradual-payment settings, totals, an int jarime,
 * its ExpenseEntry list and settle fields. Every field except expense is package-private, so code
 * in the same package can read or set the fields directly and so bypass the default in getSettle.
 */
package com.cyviza.apartment.Api;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class InvoiceCharge {
    @SerializedName("ChargeID")
    String chargeId;
    @SerializedName("ChargeSuiteID")
    String chargeSuiteId;
    @SerializedName("ChargeTitle")
    String chargeTitle;
    @SerializedName("ShowDate")
    String showDate;
    @SerializedName("PaymentDate")
    String paymentDate;
    /**
     * ActiveGradualPayment and GradualPaymentPrice are ints, so absent keys give 0.
     */
    @SerializedName("ActiveGradualPayment")
    int activeGradualPayment;
    @SerializedName("GradualPaymentPrice")
    int gradualPaymentPrice;
    @SerializedName("DeadTime")
    String deadTime;
    @SerializedName("ChargeType")
    int chargeType;
    /**
     * The two totals are longs, while GradualPaymentPrice and Jarime are ints, so only the totals
     * can hold values beyond the int range.
     */
    @SerializedName("TotalExpPriceSuite")
    long totalExpPriceSuite;
    @SerializedName("TotalPriceExp")
    long totalPriceExp;
    @SerializedName("Jarime")
    int jarime;
    @SerializedName("expense")
    private ArrayList<ExpenseEntry> expense;
    @SerializedName("Settle")
    String settle;
    /**
     * Settle_Type is a string and Settle_Types is an int. They come from different keys, and each
     * has its own getter.
     */
    @SerializedName("Settle_Type")
    String settleType;
    @SerializedName("Settle_Types")
    int settleTypes;

    public final int getActiveGradualPayment() {
        return activeGradualPayment;
    }

    public final String getChargeId() {
        return chargeId;
    }

    public final String getChargeSuiteId() {
        return chargeSuiteId;
    }

    public final String getChargeTitle() {
        return chargeTitle;
    }

    public final int getChargeType() {
        return chargeType;
    }

    public final String getDeadTime() {
        return deadTime;
    }

    public final int getGradualPaymentPrice() {
        return gradualPaymentPrice;
    }

    public final int getJarime() {
        return jarime;
    }

    public final String getPaymentDate() {
        return paymentDate;
    }

    public final ArrayList getExpense() {
        return expense;
    }

    public final String getSettle() {
        // Returns "-1" when Settle is null, matching ChargeItem2.getSettle, so callers can compare
        // the string without a null check.
        return settle == null ? "-1" : settle;
    }

    public final String getSettleType() {
        return settleType;
    }

    public final int getSettleTypes() {
        return settleTypes;
    }

    public final String getShowDate() {
        return showDate;
    }

    public final long getTotalExpPriceSuite() {
        return totalExpPriceSuite;
    }
}
