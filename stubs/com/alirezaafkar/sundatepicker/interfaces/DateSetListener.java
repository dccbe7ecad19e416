// Stand-in for SunDatePicker's com.alirezaafkar.sundatepicker.interfaces.DateSetListener (library not served): the picked Jalali date goes back through it.
package com.alirezaafkar.sundatepicker.interfaces;

import java.util.Calendar;

public interface DateSetListener {
    /** calendar holds the same day in the Gregorian calendar; month is 1-12. */
    void onDateSet(int id, Calendar calendar, int day, int month, int year);
}
