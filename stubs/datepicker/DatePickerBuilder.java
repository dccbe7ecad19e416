// Stand-in for the date picker library's builder (library not served).
package datepicker;

/**
 * Both create and setListener build a new dialog that shares this builder's controller; darkTheme
 * is never passed on.
 */
public class DatePickerBuilder {
    public Object controller = new DatePickerController();
    public int themeResId;
    public boolean cancelable = true;
    public boolean darkTheme;

    public DatePickerDialog create(OnDateSetListener listener) {
        DatePickerDialog dialog = new DatePickerDialog();
        dialog.options = (DatePickerController) controller;
        dialog.theme = themeResId;
        dialog.listener = listener;
        dialog.setCancelable(cancelable);
        return dialog;
    }

    public DatePickerDialog setListener(OnDateSetListener listener) {
        return create(listener);
    }
}
