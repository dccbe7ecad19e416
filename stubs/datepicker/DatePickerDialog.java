// Stand-in for the date picker library's dialog (library not served): year, month and day pickers over
// the Jalali calendar that hand the picked date to the app's listener.
package datepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.alirezaafkar.sundatepicker.components.JDF;

import java.util.Calendar;

/**
 * The dialog opens on the options' date when year, month 1-12 and day are all set, and on today's
 * Jalali date otherwise. startDate is never read, so the earliest offered date is not enforced;
 * the year range is simply 100 either side.
 */
public class DatePickerDialog extends DialogFragment {
    DatePickerController options = new DatePickerController();
    OnDateSetListener listener;
    int theme;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Calendar now = Calendar.getInstance();
        JDF today = new JDF(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        boolean set = options.year > 0 && options.month >= 1 && options.month <= 12 && options.day >= 1;
        int y = set ? options.year : today.getYear();
        int m = set ? options.month : today.getMonth();
        NumberPicker year = picker(y - 100, y + 100, y);
        NumberPicker month = picker(1, 12, m);
        NumberPicker day = picker(1, JDF.monthLength(y, m), set ? Math.min(options.day, JDF.monthLength(y, m)) : today.getDay());
        // Keeps the day picker's maximum at the chosen month's length, so a day past it shrinks to
        // fit.
        NumberPicker.OnValueChangeListener lengthOfMonth = (picker, oldValue, newValue) ->
                day.setMaxValue(JDF.monthLength(year.getValue(), month.getValue()));
        year.setOnValueChangedListener(lengthOfMonth);
        month.setOnValueChangedListener(lengthOfMonth);
        LinearLayout pickers = new LinearLayout(getActivity());
        pickers.addView(year, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(month, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        pickers.addView(day, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return new AlertDialog.Builder(getActivity(), theme)
                .setView(pickers)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    options.setDate(year.getValue(), month.getValue(), day.getValue());
                    if (listener != null) {
                        listener.onDateSet(year.getValue(), month.getValue(), day.getValue());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private NumberPicker picker(int min, int max, int value) {
        NumberPicker picker = new NumberPicker(getActivity());
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }
}
