// Stand-in for the date picker library's date (library not served): a year, month and day.
package datepicker;

public class CalendarDate {
    public int year;
    public int month;
    public int day;

    public CalendarDate() {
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
