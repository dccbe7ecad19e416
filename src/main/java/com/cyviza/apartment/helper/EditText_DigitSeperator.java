package com.cyviza.apartment.helper;

import app.persian.PersianEditText;

/**
 * The digit helpers under the names the adapters and fragments call; each is the one in
 * PersianEditText: money grouping, digit conversion and dropping a minus.
 */
public final class EditText_DigitSeperator {

    public static String GetMoneyFormat(String number) {
        return PersianEditText.formatThousands(number);
    }

    public static String GetMoneyFormatWhitoutRial(String number) {
        return PersianEditText.formatGroupedSigned(number);
    }

    public static String ChangeArabicNumber(String number) {
        return PersianEditText.toEnglishDigits(number);
    }

    public static String ChangeEnglishNumber(String number) {
        return PersianEditText.toPersianDigits(number);
    }

    public static int DropMinusFromFormat(int number) {
        return PersianEditText.abs(number);
    }
}
