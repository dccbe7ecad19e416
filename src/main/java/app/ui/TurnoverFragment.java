/*
 * Shows a tower's turnover for one month of the Persian (Jalali) calendar. onCreateView converts
 * today's date to Jalali, stores that year and month on the fragment and on the dashboard, and
 * builds the title. onResume requests turnover for the dashboard's selected year and month only
 * when the dashboard's isFromResult flag is set. Results go to ApiResponseHandler2 in mode 13.
 * Clicking the sub-toolbar goes to ScreenClickDispatcher in mode 21.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import app.persian.PersianCalendar;
import model.Transaction;
import util.DateParts;

public class TurnoverFragment extends Fragment {

    public View rootView;
    public ArrayList turnoverItems = new ArrayList<>();
    public final ArrayList turnoverItemsCopy = new ArrayList<>();
    public Transaction adapter;
    public RecyclerView turnoverList;
    public RelativeLayout noDataLayout, subToolbar;
    public TextView titleText;
    /**
     * year and month stay "0" until onCreateView() sets them from today's date.
     */
    public String unusedValue, year = "0", month = "0", periodLabel, towerId;
    public int pageIndex;

    @Override
    public final void onResume() {
        // Without the dashboard's isFromResult flag, resuming sends no request and leaves the
        // title as it is.
        if (((ActDashboard) getActivity()).isFromResult) {
            periodLabel = ((ActDashboard) getActivity()).getMonthName(((ActDashboard) getActivity()).selectedMonth);
            // The title reads: turnover label, space, month name, space, year.
            titleText.setText(getString(R.string.turnover_turnover) +
                    " " +
                    periodLabel +
                    " " +
                    ((ActDashboard) getActivity()).selectedYear);
            String selectedYear = ((ActDashboard) getActivity()).selectedYear;
            String selectedMonth = ((ActDashboard) getActivity()).selectedMonth;
            ((ActDashboard) getActivity()).loadingDialog.show();
            // The request uses the dashboard's selected strings, not this fragment's year and
            // month fields.
            Global.tokenRetrofit.create(ApartmentApi.class).getTowerTurnover(towerId,
                    selectedYear,
                    selectedMonth).enqueue(new ApiResponseHandler2(13, this));
        }
        super.onResume();
    }

    public final void showNoData() {
        // The no-data layout replaces the list rather than appearing beside it.
        noDataLayout.setVisibility(View.VISIBLE);
        turnoverList.setVisibility(View.GONE);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_turnover, container, false);
        turnoverList = rootView.findViewById(R.id.fragment_turnover_recycler);
        titleText = rootView.findViewById(R.id.fragment_turnover_tv_title);
        TextView beginCashText = rootView.findViewById(R.id.fragment_turnover_tv_title_begin_cash);
        TextView endCashText = rootView.findViewById(R.id.fragment_turnover_tv_title_end_cash);
        noDataLayout = rootView.findViewById(R.id.fragment_turnover_no_data);
        subToolbar = rootView.findViewById(R.id.fragment_turnover_sub_toolbar);
        towerId = ((ActDashboard) getActivity()).towerId;
        Date currentDate = new Date();
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTime(currentDate);
        int calendarYear = calendarInstance.get(Calendar.YEAR);
        int calendarMonth = calendarInstance.get(Calendar.MONTH);
        // Built from the Gregorian year, the 0-based Calendar month and the day of the month
        // before conversion.
        DateParts dateParts = new DateParts(calendarYear, calendarMonth, calendarInstance.get(Calendar.DAY_OF_MONTH), 3);
        dateParts = PersianCalendar.toJalali(dateParts);
        year = String.valueOf(dateParts.year);
        // One is added to the converted month, so a converted month of 0 is stored as "1".
        month = String.valueOf(dateParts.month + 1);
        ((ActDashboard) getActivity()).selectedMonth = month;
        ((ActDashboard) getActivity()).selectedYear = year;
        // The current period is also written to the dashboard above, so onResume() reloads with these
        // strings until they are changed there.
        periodLabel = ((ActDashboard) getActivity()).getMonthName(month);
        StringBuilder titleBuilder = new StringBuilder();
        titleBuilder.append(getString(R.string.turnover_turnover))
                .append(" ")
                .append(periodLabel)
                .append(" ");
        // The builder holds the label and month name, and HelperView.showAppended receives it
        // together with the year and the title view.
        HelperView.showAppended(titleBuilder, year, titleText);
        // ScreenClickDispatcher in mode 21 handles sub-toolbar clicks for this fragment.
        subToolbar.setOnClickListener(new ScreenClickDispatcher(21, this));
        return rootView;
    }
}
