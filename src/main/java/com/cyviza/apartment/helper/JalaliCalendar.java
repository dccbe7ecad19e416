package com.cyviza.apartment.helper;

import java.util.GregorianCalendar;

import app.persian.PersianCalendar;
import util.DateParts;

/**
 * A calendar whose YEAR, MONTH (zero-based) and DAY_OF_MONTH read as the Jalali date of its time;
 * gregorianToJalali converts one date with PersianCalendar's conversion.
 */
public class JalaliCalendar extends GregorianCalendar {

    public static class YearMonthDate {
        private final int year;
        private final int month;
        private final int date;

        public YearMonthDate(int year, int month, int date) {
            this.year = year;
            this.month = month;
            this.date = date;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDate() {
            return date;
        }

        /** The month counted from 1, as people write it (getMonth() counts from 0). */
        public int getRealMonthNumber() {
            return month + 1;
        }
    }

    public static YearMonthDate gregorianToJalali(YearMonthDate gregorian) {
        DateParts jalali = PersianCalendar.persianToGregorian(new DateParts(gregorian.getYear(), gregorian.getMonth(), gregorian.getDate(), 3));
        return new YearMonthDate(jalali.year, jalali.month, jalali.day);
    }

    @Override
    public int get(int field) {
        if (field != YEAR && field != MONTH && field != DAY_OF_MONTH) {
            return super.get(field);
        }
        YearMonthDate jalali = gregorianToJalali(new YearMonthDate(super.get(YEAR), super.get(MONTH), super.get(DAY_OF_MONTH)));
        return field == YEAR ? jalali.getYear() : field == MONTH ? jalali.getMonth() : jalali.getDate();
    }
}
