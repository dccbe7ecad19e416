/*
 * Checks bill and payment identifiers against a weighted mod-11 check digit and derives a bill
 * type and an amount from them. The constructor loads the type names from R.array.billTypes and
 * the weight table, and each public query validates first, returning an empty string or 0 on
 * failure. A bill ID's check digit is its last digit and a payment ID's is its second to last,
 * because checkPaymentValidation drops the final character before the shared check.
 */
package com.cyviza.apartment.Utiles;

import android.content.Context;

import com.cyviza.apartment.R;
import com.cyviza.apartment.helper.EditText_DigitSeperator;

public class BillIdentifier
{

    private String billID, paymentID;
    private Context context;
    private String[] billType;
    private long[] factor;

    public BillIdentifier(String billID, String paymentID, Context context)
    {
        this.context = context;
        this.billID = billID;
        this.paymentID = paymentID;
        billType = context.getResources().getStringArray(R.array.billTypes);
        // Weights cycle from 2 to 7 starting at the rightmost digit, and with 24 entries a checked
        // body may hold at most 24 digits.
        factor = new long[]{2, 3, 4, 5, 6, 7, 2, 3, 4, 5, 6,
                7, 2, 3, 4, 5, 6, 7, 2, 3, 4, 5, 6, 7};
    }

    public String getBillInformation()
    {

        if (checkBillValidation(billID)) {
            return billType[getBillTypeID()];
        } else {
            return "";
        }
    }

    public int getBillTypeID()
    {
        if (checkBillValidation(billID)) {
            // The type is the second-to-last character, so an ID ending in 45 yields 4, which
            // getBillInformation then uses as the billType index.
            String number = billID.substring(billID.length() - 2, billID.length());
            number = String.valueOf(number.charAt(0));
            if (number.length() <= billType.length) {
                return Utiles.parseNumber(number);
            }
            return 0;
        } else {
            return 0;
        }
    }

    public String getBillAmount()
    {
        if (checkPaymentValidation(paymentID)) {
            long digit = Long.parseLong(paymentID);
            // Drops the last five digits and scales by 1000, so payment ID 1200012345 gives 12000
            // and then 12000000.
            digit = digit / 100000;
            digit = digit * 1000;
            return EditText_DigitSeperator.GetMoneyFormat(String.valueOf(digit)) + " " + context.getString(R.string.rial2);
        } else {
            return "";
        }
    }

    public String getBillWithoutTomanAmount()
    {
        if (checkPaymentValidation(paymentID)) {
            long digit = Long.parseLong(paymentID);
            digit = digit / 100000;
            digit = digit * 1000;
            return String.valueOf(digit);
        } else {
            return "";
        }
    }

    public boolean checkBillValidation(String ID)
    {
        return checkBillDigitValidation(ID);
    }

    public boolean checkPaymentValidation(String ID)
    {
        return checkBillDigitValidation(ID.substring(0, ID.length() - 1));
    }

    // Weighted mod-11 check digit, digits taken from right to left.
    private long calculateBillDigit(String ID)
    {

        int length = ID.length();
        int digit = 0;
        int index = 0;

        for (int i = length; i > 0; i--) {
            digit += factor[index] * Long.parseLong(ID.substring(i - 1, i));
            index++;
        }

        // For example, body 123 sums 3*2 + 2*3 + 1*4 = 16, leaving remainder 5 and check digit 6,
        // so 1236 validates.
        digit = digit % 11;
        if (digit == 0 || digit == 1) {
            return 0;
        } else {
            return 11 - digit;
        }

    }

    private boolean checkBillDigitValidation(String ID)
    {
        long lastDigit = Long.parseLong(ID.substring(ID.length() - 1));
        ID = ID.substring(0, ID.length() - 1);

        long calculatedLastDigit = calculateBillDigit(ID);
        return lastDigit == calculatedLastDigit;

    }


}
