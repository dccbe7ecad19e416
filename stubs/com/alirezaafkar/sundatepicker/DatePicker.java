// Stand-in for SunDatePicker's com.alirezaafkar.sundatepicker.DatePicker (library not served): a dialog of year, month and day pickers
// over the Jalali calendar that hands the picked date to the app's DateSetListener.
package com.alirezaafkar.sundatepicker;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;

import com.alirezaafkar.sundatepicker.components.DateItem;
import com.alirezaafkar.sundatepicker.components.JDF;
import com.alirezaafkar.sundatepicker.interfaces.DateSetListener;

public class DatePicker extends DialogFragment {

    private final DateItem date = new DateItem();
    private DateSetListener listener;
    private int theme;
    private int id;

    public int getDay() {
        return date.getDay();
    }

    public int getMonth() {
        return date.getMonth();
    }

    public int getYear() {
        return date.getYear();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        NumberPicker year = picker(date.getYear() - 100, date.getYear() + 100, date.getYear());
        NumberPicker month = picker(1, 12, date.getMonth());
        NumberPicker day = picker(1, JDF.monthLength(date.getYear(), date.getMonth()), date.getDay());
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
                    date.setDate(day.getValue(), month.getValue(), year.getValue());
                    if (listener != null) {
                        listener.onDateSet(id, date.getCalendar(), date.getDay(), date.getMonth(), date.getYear());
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

    public static class Builder {
        private final DatePicker picker = new DatePicker();

        public Builder id(int id) {
            picker.id = id;
            return this;
        }

        public Builder date(JDF jdf) {
            return date(jdf.getDay(), jdf.getMonth(), jdf.getYear());
        }

        public Builder date(int day, int month, int year) {
            picker.date.setDate(day, month, year);
            return this;
        }

        public Builder theme(int theme) {
            picker.theme = theme;
            return this;
        }

        public Builder setRetainInstance(boolean retain) {
            picker.setRetainInstance(retain);
            return this;
        }

        public DatePicker build(DateSetListener listener) {
            picker.listener = listener;
            return picker;
        }
    }
}
