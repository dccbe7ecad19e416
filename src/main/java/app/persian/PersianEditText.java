/*
 * Static helpers for numeric text: swapping Persian and ASCII digits, an absolute value, thousands
 * grouping that moves a minus sign to the end, and matching a DecimalFormat's fraction digits to
 * typed text. ThousandsTextWatcher calls keepTypedFraction while it reformats input. The class
 * itself is an abstract EditText whose constructor passes a null Context.
 */
package app.persian;

import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public abstract class PersianEditText extends EditText {

    protected PersianEditText() {
        super(null);
    }

    /**
     * Swaps each Persian digit and the Persian decimal separator for its ASCII form and leaves
     * other characters alone, so "۱۲٫۵" becomes "12.5".
     */
    public static String toEnglishDigits(String str) {
        return str.replace("۰", "0")
                .replace("۱", "1")
                .replace("۲", "2")
                .replace("۳", "3")
                .replace("۴", "4")
                .replace("۵", "5")
                .replace("۶", "6")
                .replace("۷", "7")
                .replace("۸", "8")
                .replace("۹", "9")
                .replace("٫", ".");
    }

    /**
     * Reverse of toEnglishDigits; commas are not touched, so "1,250.5" becomes "۱,۲۵۰٫۵".
     */
    public static String toPersianDigits(String str) {
        return str.replace("0", "۰")
                .replace("1", "۱")
                .replace("2", "۲")
                .replace("3", "۳")
                .replace("4", "۴")
                .replace("5", "۵")
                .replace("6", "۶")
                .replace("7", "۷")
                .replace("8", "۸")
                .replace("9", "۹")
                .replace(".", "٫");
    }

    /**
     * Integer.MIN_VALUE times -1 overflows back to Integer.MIN_VALUE, so that input is returned as
     * it is.
     */
    public static int abs(int number) {
        if (number == 0) return 0;
        return (number < 0) ? number * -1 : number;
    }

    /**
     * Groups the integer part with commas and puts a minus sign after the digits, for example
     * "-123456" gives "123,456-". Empty input skips the parse and returns "", and any parse
     * failure (including null) returns "0".
     */
    public static String formatThousands(String number) {
        try {
            String formattedNumber = "";
            number = toEnglishDigits(number);
            int startIndex;
            if (number.length() > 0) {
                // Keeps at most two rounded fraction digits and drops a zero fraction, so "3.0"
                // gives "3". The format uses US symbols, so the split below finds the "."
                // separator.
                DecimalFormat formatSeparator = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                // Commas are removed before parsing, so already grouped text such as "1,234" can
                // be parsed and grouped again.
                number = number.replace(",", "");
                double temp = Double.parseDouble(number);
                number = String.valueOf((formatSeparator.format(temp)));
            }
            startIndex = number.indexOf(".");
            String floatNumber = "";
            if (startIndex > 0) {
                floatNumber = number.substring(startIndex);
                number = number.substring(0, startIndex);
            }

            startIndex = number.length();

            if (startIndex > 3) {
                StringBuilder formattedSb = new StringBuilder(formattedNumber);
                // Runs length/3 times, and the sign counts toward the length: for "-1234567" it
                // runs twice and leaves "-1" for the prefix step.
                for (int i = 1; i <= (number.length() / 3); i++) {
                    formattedSb.insert(0, number.substring(number.length() - (3 * i), startIndex));
                    if (startIndex > 0) {
                        // Once a chunk has taken in the sign, no comma is added before it:
                        // "-12345" builds "-12,345" and ends as "12,345-".
                        if (!formattedSb.toString().contains("-")) {
                            formattedSb.insert(0, ",");
                        }
                    }
                    startIndex -= 3;
                }
                formattedNumber = formattedSb.toString();
            }
            // The leading digits the loop did not reach are put back in front, for example "1" +
            // ",234,567".
            formattedNumber = number.substring(0, startIndex) + formattedNumber;

            // A length that is a multiple of three leaves a leading comma, as with "123456"
            // building ",123,456".
            if (formattedNumber.startsWith(",")) {
                formattedNumber = formattedNumber.substring(1, formattedNumber.length());
            }

            // Both sign forms end with the sign moved after the digits, as in "-,123,456" becoming
            // "123,456-".
            if (formattedNumber.startsWith("-,")) {
                formattedNumber = formattedNumber.substring(2, formattedNumber.length());
                formattedNumber = formattedNumber + "-";
            } else if (formattedNumber.startsWith("-")) {
                formattedNumber = formattedNumber.substring(1, formattedNumber.length());
                formattedNumber = formattedNumber + "-";
            }
            formattedNumber += floatNumber;
            return formattedNumber;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Same steps as formatThousands, except that only the "-," form has its sign moved: "-123456"
     * gives "123,456-", while "-12345" stays "-12,345" and "-1234567" stays "-1,234,567".
     */
    public static String formatGroupedSigned(String number) {
        try {
            String formattedNumber = "";
            number = toEnglishDigits(number);
            int startIndex;
            if (number.length() > 0) {
                DecimalFormat formatSeparator = new DecimalFormat("##.##", new DecimalFormatSymbols(Locale.US));
                number = number.replace(",", "");
                double temp = Double.parseDouble(number);
                number = String.valueOf((formatSeparator.format(temp)));
            }
            startIndex = number.indexOf(".");
            String floatNumber = "";
            if (startIndex > 0) {
                floatNumber = number.substring(startIndex);
                number = number.substring(0, startIndex);
            }

            startIndex = number.length();

            if (startIndex > 3) {
                StringBuilder formattedSb = new StringBuilder(formattedNumber);
                for (int i = 1; i <= (number.length() / 3); i++) {
                    formattedSb.insert(0, number.substring(number.length() - (3 * i), startIndex));
                    if (startIndex > 0) {
                        if (!formattedSb.toString().contains("-")) {
                            formattedSb.insert(0, ",");
                        }
                    }
                    startIndex -= 3;
                }
                formattedNumber = formattedSb.toString();
            }
            formattedNumber = number.substring(0, startIndex) + formattedNumber;

            if (formattedNumber.startsWith(",")) {
                formattedNumber = formattedNumber.substring(1, formattedNumber.length());
            }

            if (formattedNumber.startsWith("-,")) {
                formattedNumber = formattedNumber.substring(2, formattedNumber.length());
                formattedNumber = formattedNumber + "-";
            }
            formattedNumber += floatNumber;
            return formattedNumber;
        } catch (Exception e) {
            return "0";
        }
    }

    /**
     * Has format keep as many fraction digits as typed shows after its decimal separator, up to its
     * maximum, so a typed zero fraction such as "3.0" is not dropped while the text is reformatted.
     */
    public static void keepTypedFraction(DecimalFormat format, String typed) {
        // Fraction digits are counted after the format's own separator: with a maximum of 2, "3.0"
        // gives 1 and keeps "3.0", and "3." gives 0. Text without a separator yields its full
        // length, which is capped at the maximum, so "123" gives 2.
        String separator = String.valueOf(format.getDecimalFormatSymbols().getDecimalSeparator());
        format.setMinimumFractionDigits(Math.min(typed.length() - typed.indexOf(separator) - 1, format.getMaximumFractionDigits()));
    }
}
