// Stand-in for SunDatePicker's com.alirezaafkar.sundatepicker.components.JDF (library not served): a Jalali date made from a Gregorian one.
package com.alirezaafkar.sundatepicker.components;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class JDF {

    private static final int[] DAYS_BEFORE_MONTH = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};

    private final int year;
    private final int month;
    private final int day;

    /** The Gregorian date as a Calendar gives it: month 0-11. */
    public JDF(int gregorianYear, int gregorianMonth, int gregorianDay) {
        int[] jalali = toJalali(gregorianYear, gregorianMonth + 1, gregorianDay);
        year = jalali[0];
        month = jalali[1];
        day = jalali[2];
    }

    public int getYear() {
        return year;
    }

    /** 1-12 */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /** Gregorian (month 1-12) to Jalali {year, month 1-12, day}. */
    static int[] toJalali(int gy, int gm, int gd) {
        int gy2 = gm > 2 ? gy + 1 : gy;
        long days = 355666 + 365L * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + DAYS_BEFORE_MONTH[gm - 1];
        long jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + (int) (days / 31) : 7 + (int) ((days - 186) / 30);
        int jd = days < 186 ? 1 + (int) (days % 31) : 1 + (int) ((days - 186) % 30);
        return new int[]{(int) jy, jm, jd};
    }

    /** Jalali (month 1-12) to the Gregorian day. */
    static Calendar toGregorian(int jy, int jm, int jd) {
        jy += 1595;
        long days = -355668 + 365L * jy + (jy / 33) * 8 + ((jy % 33) + 3) / 4 + jd + (jm < 7 ? (jm - 1) * 31 : (jm - 7) * 30 + 186);
        long gy = 400 * (days / 146097);
        days %= 146097;
        if (days > 36524) {
            gy += 100 * (--days / 36524);
            days %= 36524;
            if (days >= 365) {
                days++;
            }
        }
        gy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            gy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        Calendar calendar = new GregorianCalendar((int) gy, Calendar.JANUARY, 1);
        calendar.add(Calendar.DAY_OF_YEAR, (int) days);
        return calendar;
    }

    /** 31 days in months 1-6, 30 in 7-11, and 29 or 30 in month 12. */
    public static int monthLength(int jy, int jm) {
        if (jm <= 6) {
            return 31;
        }
        if (jm <= 11) {
            return 30;
        }
        Calendar last = toGregorian(jy, 12, 30);
        return toJalali(last.get(Calendar.YEAR), last.get(Calendar.MONTH) + 1, last.get(Calendar.DAY_OF_MONTH))[1] == 12 ? 30 : 29;
    }
}
