package util;

/**
 * A date as year, zero-based month and day. PersianCalendar takes a Gregorian one and gives the
 * Jalali one back.
 */
public class DateParts {
    public int year;
    public int month;
    public int day;
    public final int kind;

    public DateParts(int year, int month, int day, int kind) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.kind = kind;
    }
}
