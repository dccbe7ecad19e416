// Stand-in for the date picker library's date (library not served): a year, month and day; made
// without them, today's Jalali date (month 1-12).
package datepicker;

import com.alirezaafkar.sundatepicker.components.JDF;

import java.util.Calendar;

public class CalendarDate {
    public int year;
    public int month;
    public int day;

    public CalendarDate() {
        Calendar now = Calendar.getInstance();
        JDF today = new JDF(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        setDate(today.getYear(), today.getMonth(), today.getDay());
    }

    public CalendarDate(int year, int month, int day) {
        setDate(year, month, day);
    }

    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }
}
