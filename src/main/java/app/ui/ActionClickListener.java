/*
 * Dispatches clicks for an InsertTowerDialog by action code. The codes finish the host activity,
 * open a date picker, open a web page through ACTION_VIEW, call verifyShaba with false, or press
 * the host ActAddApartmentTab's send button. The last action covers every code outside 0 to 3,
 * negative ones included.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;

import datepicker.DatePickerController;

import java.util.Calendar;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final InsertTowerDialog fragment;

    public ActionClickListener(InsertTowerDialog insertTowerDialog, int i) {
        this.action = i;
        this.fragment = insertTowerDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                InsertTowerDialog insertTowerDialog = this.fragment;
                insertTowerDialog.getActivity().finish();
                return;
            case 1:
                Calendar now = Calendar.getInstance();
                // MONTH is zero-based.
                // Today's date becomes the picker's start date.
                datepicker.CalendarDate minDate = new datepicker.CalendarDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                // The builder's controller is cast to DatePickerController to set both the start
                // date and the initial selection. The theme and cancelable flag are plain builder
                // fields.
                datepicker.DatePickerBuilder datePickerBuilder = new datepicker.DatePickerBuilder();
                ((DatePickerController) datePickerBuilder.controller).setStartDate(minDate);
                datePickerBuilder.themeResId = R.style.DialogThemeDate;
                datePickerBuilder.cancelable = true;
                InsertTowerDialog insertTowerDialog2 = this.fragment;
                // The picker first selects the year, month and day stored in the fragment's
                // jalaliDate, not today's date.
                int year = insertTowerDialog2.jalaliDate.year;
                int month = insertTowerDialog2.jalaliDate.month;
                int day = insertTowerDialog2.jalaliDate.day;
                ((DatePickerController) datePickerBuilder.controller).setDate(year, month, day);
                // The fragment is passed to create, and the dialog is shown with an empty tag
                // through the support fragment manager of the host activity, which must be an
                // ActAddApartmentTab.
                datePickerBuilder.create(insertTowerDialog2).show(((ActAddApartmentTab) insertTowerDialog2.getActivity()).getSupportFragmentManager(), "");
                return;
            case 2:
                InsertTowerDialog insertTowerDialog3 = this.fragment;
                // The page opens in whichever activity handles ACTION_VIEW for that address,
                // launched from the fragment.
                Intent i = new Intent("android.intent.action.VIEW");
                i.setData(Uri.parse("http://portal.example/shaba/"));
                insertTowerDialog3.startActivity(i);
                return;
            case 3:
                this.fragment.verifyShaba(false);
                return;
            default:
                InsertTowerDialog insertTowerDialog4 = this.fragment;
                ((ActAddApartmentTab) insertTowerDialog4.getActivity()).sendButton.callOnClick();
                return;
        }
    }
}
