// Stand-in for the date picker library's listener (library not served): the picked Jalali date goes back
// through it, month 1-12.
package datepicker;

public interface OnDateSetListener {
    void onDateSet(int year, int month, int day);
}
