package app.persian;

import java.util.Calendar;
import java.util.TimeZone;

import util.DateParts;

public abstract class PersianCalendar extends Calendar {

    /**
     * February is given 28 days; the leap day is added separately below.
     */
    public static final int[] gregorian_month_days = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * Six months of 31 days, five of 30, then 29. The extra day of a leap year comes from the
     * 366-day check below.
     */
    public static final int[] persian_month_days = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 30, 29};

    static {
        TimeZone.getDefault();
    }

    /**
     * Converts a Gregorian year, zero-based month and day held in {@code date} into a Jalali date
     * with a zero-based month. The passed object is modified.
     */
    public static DateParts persianToGregorian(DateParts date) {
        int month = date.month;
        if (month > 11 || month < -11) {
            throw new IllegalArgumentException();
        }
        int year = date.year;
        // The argument is mutated: date.year becomes year - 1600 and date.day is decremented, so it
        // should not be reused afterwards.
        int yearsSince1600 = date.year = year - 1600;
        date.day--;
        // Counts days from 1600-01-01 to the start of the year. Because 1600 is divisible by 400,
        // the leap test on year - 1600 below matches the test on the year itself.
        int dayNumber = yearsSince1600 * 365 + (int) Math.floor((year - 1597) / 4) - (int) Math.floor((date.year + 99) / 100)
                + (int) Math.floor((date.year + 399) / 400);
        int persianMonth = 0;
        for (int i = 0; i < month; i++) {
            dayNumber += gregorian_month_days[i];
        }
        if (month > 1) {
            int shiftedYear = date.year;
            if (shiftedYear % 4 == 0 && shiftedYear % 100 != 0 || shiftedYear % 400 == 0) {
                dayNumber++;
            }
        }
        // Example: (2000, 2, 21) gives dayNumber 146157, persianDayNumber 146098, and the result
        // (1379, 0, 2).
        int persianDayNumber = dayNumber + date.day - 79;
        // 12053 days make up one 33-year cycle, 1461 days one 4-year cycle
        int cycles = (int) Math.floor(persianDayNumber / 12053);
        int dayInCycle = persianDayNumber % 12053;
        int persianYear = dayInCycle / 1461 * 4 + (cycles * 33 + 979);
        int dayOfYear = dayInCycle % 1461;
        // Only the first year of each four-year block has 366 days, so that extra day is removed
        // before dividing by 365.
        if (dayOfYear >= 366) {
            dayOfYear--;
            persianYear += (int) Math.floor(dayOfYear / 365);
            dayOfYear %= 365;
        }
        // The loop stops at index 11, so any remaining days always fall in the last month.
        for (; persianMonth < 11; persianMonth++) {
            int monthLength = persian_month_days[persianMonth];
            if (dayOfYear < monthLength) {
                break;
            }
            dayOfYear -= monthLength;
        }
        return new DateParts(persianYear, persianMonth, dayOfYear + 1, 3);
    }

    // The same conversion, under the names other callers use
    public static DateParts gregorianToPersian(DateParts date) {
        return persianToGregorian(date);
    }

    public static DateParts convertDate(DateParts date) {
        return persianToGregorian(date);
    }

    public static DateParts toJalali(DateParts date) {
        return persianToGregorian(date);
    }
}
