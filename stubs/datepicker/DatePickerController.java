// Stand-in for the date picker library's options (library not served): the date the picker opens on,
// and the earliest date it offers.
package datepicker;

public class DatePickerController extends CalendarDate {
    public CalendarDate startDate;
    public CalendarDate calendar;

    public void setStartDate(CalendarDate startDate) {
        this.startDate = startDate;
    }

    public void setInitialDate(CalendarDate calendar) {
        this.calendar = calendar;
    }

    public void setCalendar(CalendarDate calendar) {
        this.calendar = calendar;
    }
}
