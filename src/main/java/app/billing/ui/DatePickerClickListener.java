/*
 * Handles the four buttons of DatePickerFragment, with the mode fixed at construction. Mode 0
 * resets to today's year and month and reloads the grid. Mode 1 closes the chooser without a
 * selection. Modes 2 and 3 step the year back or forward and refresh the headers.
 */
package app.billing.ui;

import android.view.View;

import util.AppUtils;

import com.cyviza.apartment.activity.ActInvoiceChooser;

import java.util.Calendar;

public final class DatePickerClickListener implements android.view.View.OnClickListener {
    public final DatePickerFragment picker;
    /**
     * Modes 0 to 3 match the buttons wired in DatePickerFragment.onCreateView; any value other
     * than 0, 1 or 2 behaves like 3 and steps the year forward.
     */
    public final int mode;

    public DatePickerClickListener(DatePickerFragment fragment, int mode) {
        this.mode = mode;
        this.picker = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // Jump back to the current year and month
                DatePickerFragment.applyDate(this.picker, Calendar.getInstance().getTime());
                // applyDate has just stored the year text in monthName and the month text, already
                // shifted to 1-based, in monthNumber; both are parsed back to ints here.
                this.picker.year = AppUtils.parseInt(
                        this.picker.monthName
                );
                this.picker.month = AppUtils.parseInt(
                        this.picker.monthNumber
                );
                this.picker.headerText.setText(
                        this.picker.year + ""
                );
                this.picker.subHeaderText.setText(
                        ((ActInvoiceChooser) this.picker.getActivity()).getMonthName(
                                this.picker.month + ""
                        )
                );
                this.picker.loadDays();
                return;
            case 1:
                ((ActInvoiceChooser) this.picker.getActivity()).hasSelection = false;
                ((ActInvoiceChooser) this.picker.getActivity()).finishWithResult();
                this.picker.getActivity().onBackPressed();
                break;
            case 2:
                // Only the year moves here; the month stays, and the grid is not rebuilt, so just
                // the two header texts change.
                this.picker.year = this.picker.year - 1;
                this.picker.headerText.setText(
                        this.picker.year + ""
                );
                this.picker.subHeaderText.setText(
                        ((ActInvoiceChooser) this.picker.getActivity()).getMonthName(
                                this.picker.month + ""
                        )
                );
                break;
            default:
                this.picker.year = this.picker.year + 1;
                this.picker.headerText.setText(
                        this.picker.year + ""
                );
                this.picker.subHeaderText.setText(
                        ((ActInvoiceChooser) this.picker.getActivity()).getMonthName(
                                this.picker.month + ""
                        )
                );
                break;
        }
    }
}
