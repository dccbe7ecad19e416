/*
 * Month picker for ActInvoiceChooser. It builds twelve month labels from the activity, shows them
 * in a three-column grid, and keeps the year and month in public fields that
 * DatePickerClickListener reads and changes. onCreateView finds the views, fills monthLabels,
 * calls loadDays, sets the headers and wires four listeners. applyDate fills monthName and
 * monthNumber from a Date, and the reset button parses them into year and month.
 */
package app.billing.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.gms.holder.MultiTypeHolder;
import app.persian.PersianCalendar;

import apartment.ui.MultiTypeAdapter;

import util.AppUtils;
import util.DateParts;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import text.ChargeTextBuilder;

import ui.HostActivity;

/**
 * Fragment that lets the user pick a month, with a year header that can be stepped back and forth.
 */

public class DatePickerFragment extends Fragment {
    public Button closeButton;
    public Button toFirstButton;
    public View rootView;
    /**
     * Starts at 0; the listener's reset and arrow modes change it, and onCreateView shows whatever
     * value it holds.
     */
    public int year;
    public TextView headerText;
    public TextView subHeaderText;
    public ImageView previousArrow;
    public ImageView nextArrow;
    public RecyclerView dateRecycler;
    public int month;
    public int selectedDay;

    /**
     * Filled in onCreateView with the names getMonthName returns for "1" to "12"; loadDays shows
     * nothing while it is empty.
     */
    public final ArrayList monthLabels = new ArrayList();
    public final ArrayList selectedItems;
    public final MultiTypeHolder pickerState;
    public String selectedLabel;
    public ArrayList chargeItems;
    public ArrayList invoiceItems;
    /**
     * applyDate stores the converted year text here and the 1-based month text in monthNumber; the
     * reset listener parses both.
     */
    public String monthName;
    public String monthNumber;
    public int endDay;
    public int endMonth;
    public int startDay;
    public Realm dataStore;
    // The first invoice's expenses and their rows, from the suite invoice reply (TaggedCallback kind 17).
    public ArrayList expenses;
    public final ArrayList expenseRows = new ArrayList();
    {
        this.year = 0;
        this.month = 0;
        this.selectedDay = 0;
        this.pickerState = new MultiTypeHolder(19);
    }
    {
        new ArrayList();
        this.chargeItems = new ArrayList();
        this.invoiceItems = new ArrayList();
        this.selectedItems = new ArrayList();
    }


    public final void setProgressVisible(boolean visible) {
        // Shows or dismisses the activity's loadingDialog, so it works only while the fragment is
        // attached to an ActInvoiceChooser.
        if (visible) {
            ((ActInvoiceChooser) getActivity()).loadingDialog.show();
        }else{
            ((ActInvoiceChooser) getActivity()).loadingDialog.dismiss();
        }

    }

    /**
     * Converts the given date and stores its year and month texts in the fragment.
     */
    public static void applyDate(DatePickerFragment datePickerFragment, Date date) {
        Calendar instance = Calendar.getInstance();
        instance.setTime(date);
        // MONTH is 0-based. They are passed
        // as-is, with 3 as the fourth argument.
        DateParts persianToGregorian = PersianCalendar.persianToGregorian(new DateParts(instance.get(Calendar.YEAR), instance.get(Calendar.MONTH), instance.get(Calendar.DAY_OF_MONTH), 3));
        StringBuilder sb = new StringBuilder();
        datePickerFragment.monthName = ChargeTextBuilder.build(persianToGregorian.year, "", sb);
        StringBuilder sb2 = new StringBuilder();
        // Adds 1 to the converted month, so a month of 0 becomes the text "1" and 11 becomes "12".
        sb2.append(persianToGregorian.month + 1);
        datePickerFragment.monthNumber = sb2.toString();
        ChargeTextBuilder.build(persianToGregorian.day, "", new StringBuilder());
    }

    public final void loadDays() {
        // An empty monthLabels list logs "no date" and leaves the recycler untouched, so the
        // labels must be filled first, as onCreateView does.
        if (this.monthLabels.size() > 0) {
            String monthLabel = ((ActInvoiceChooser) getActivity()).getMonthName(this.month + "");
            HostActivity host = (HostActivity) getActivity();
            // The adapter gets the labels as data, the current month's name in its activity field,
            // this fragment as extra and the activity as host. Each call, such as the reset
            // button's, replaces the previous adapter with a new one.
            MultiTypeAdapter adapter = new MultiTypeAdapter(2);
            Realm.getInstance(Global.realm).close();
            new ArrayList();
            adapter.data = this.monthLabels;
            adapter.activity = monthLabel;
            adapter.extra = this;
            adapter.host = host;
            this.dateRecycler.setHasFixedSize(false);
            // Three columns over twelve labels give four rows; GridLayoutManager is a
            // LinearLayoutManager, so the cast holds.
            RecyclerView.LayoutManager linearLayoutManager = new GridLayoutManager(getContext(), 3);
            ((LinearLayoutManager) linearLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
            this.dateRecycler.setLayoutManager(linearLayoutManager);
            this.dateRecycler.setAdapter(adapter);
            return;
        }
        AppUtils.log("no date");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        this.rootView = layoutInflater.inflate(R.layout.fragment_date_picker, viewGroup, false);
        this.closeButton = (Button) this.rootView.findViewById(R.id.date_picker_btn_close);
        this.toFirstButton = (Button) this.rootView.findViewById(R.id.date_picker_btn_tofirst);
        this.dateRecycler = (RecyclerView) this.rootView.findViewById(R.id.date_picker_recycler);
        this.nextArrow = (ImageView) this.rootView.findViewById(R.id.date_picker_img_arrow_right);
        this.previousArrow = (ImageView) this.rootView.findViewById(R.id.date_picker_img_arrow_left);
        this.headerText = (TextView) this.rootView.findViewById(R.id.date_picker_tv_header);
        this.subHeaderText = (TextView) this.rootView.findViewById(R.id.date_picker_tv_sub_header);
        // Cleared first because onCreateView runs again when the view is recreated, and would
        // otherwise append a second set of twelve labels.
        this.monthLabels.clear();
        for (int i = 1; i < 13; i++) {
            this.monthLabels.add(((ActInvoiceChooser)getActivity()).getMonthName(i+""));
        }
        loadDays();
        this.headerText.setText(this.year + "");
        this.subHeaderText.setText(((ActInvoiceChooser)getActivity()).getMonthName(this.month + ""));
        // The mode numbers select the listener's branch: reset, close, previous year on the left
        // arrow, next year on the right arrow.
        this.toFirstButton.setOnClickListener(new DatePickerClickListener(this, 0));
        this.closeButton.setOnClickListener(new DatePickerClickListener(this, 1));
        this.previousArrow.setOnClickListener(new DatePickerClickListener(this, 2));
        this.nextArrow.setOnClickListener(new DatePickerClickListener(this, 3));
        return this.rootView;
    }


}
