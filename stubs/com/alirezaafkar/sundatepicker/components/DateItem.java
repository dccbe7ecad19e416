// Stand-in for SunDatePicker's com.alirezaafkar.sundatepicker.components.DateItem (library not served): a Jalali day, today unless set.
package com.alirezaafkar.sundatepicker.components;

import java.util.Calendar;

public class DateItem {

    private int day;
    private int month;
    private int year;

    public DateItem() {
        Calendar today = Calendar.getInstance();
        JDF jdf = new JDF(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        setDate(jdf.getDay(), jdf.getMonth(), jdf.getYear());
    }

    /** month is 1-12 */
    public void setDate(int day, int month, int year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    public int getDay() {
        return day;
    }

    public int getMonth() {
        return month;
    }

    public int getYear() {
        return year;
    }

    /** The same day in the Gregorian calendar. */
    public Calendar getCalendar() {
        return JDF.toGregorian(year, month, day);
    }
}
