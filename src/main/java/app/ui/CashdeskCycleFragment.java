/*
 * Shows a cash desk cycle list with a date spinner, currency-labelled headers and a no-data
 * fallback. onCreateView inflates the layout, binds every view through bindViews, copies cycle
 * values from ActDashboard once, and installs the date spinner, whose selection changes go to
 * SpinnerSelectListener along with this fragment. The static updateList either puts a fresh
 * adapter over the given items or shows the no-data layout. onResume rebinds the views but keeps
 * the two stat texts. bindViews reads from rootView, so onCreateView must have run before it or
 * updateList.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import apartment.ui.MultiTypeAdapter2;
import listeners.SpinnerSelectListener;
import util.AppUtils;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

public class CashdeskCycleFragment extends Fragment {

    public RecyclerView cashdeskRecycler;
    public ArrayList items = new ArrayList<>();
    public final ArrayList incomeItems = new ArrayList<>();
    public View rootView;
    public TextView rTitleText, toDateText, fromDateText, openingAmountText, remainingText, dateText, amountToText, remainAmountText;
    public TextView openingAmountStat, remainAmountStat;
    public LinearLayout noDataLayout;
    public AppCompatSpinner dateSpinner;
    public int spinnerPosition = 0;
    public int cycleId = 0;
    public String filterText = "";
    public TextView openAmountTitle, remainAmountTitle;
    /**
     * The default "0" marks that the cycle values have not yet been taken from the hosting
     * activity, and onCreateView tests cycleStart against it.
     */
    public String cycleStart = "0";
    public String cycleEnd = "0";

    /**
     * Static, so a caller holding only the fragment can refresh it; the fragment's views must
     * already be bound, or the field accesses throw NullPointerException.
     */
    public static void updateList(CashdeskCycleFragment fragment, ArrayList itemList) {

        // An empty list shows the no-data layout and hides the recycler, while a null list throws
        // before either branch.
        if (itemList.size() > 0) {
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.cashdeskRecycler.setVisibility(View.VISIBLE);
            // The cast throws ClassCastException if any activity other than ActDashboard hosts the
            // fragment.
            ActDashboard activity = (ActDashboard) fragment.getActivity();
            // A new adapter and layout manager are built on every call and replace whatever the
            // recycler showed before; the adapter holds a reference to itemList itself, not a
            // copy.
            MultiTypeAdapter2 adapter = new MultiTypeAdapter2(5);
            adapter.extra = "";
            adapter.items = itemList;
            adapter.context = activity;
            SharedPreferences preferences = Global.preferences;
            adapter.extra = HelperView.storedString(Global.appContext, R.string.CToman, preferences, "ShPCurrency");
            fragment.cashdeskRecycler.setHasFixedSize(false);
            LinearLayoutManager manager = new LinearLayoutManager(Global.appContext, LinearLayoutManager.VERTICAL, false);
            manager.setOrientation(RecyclerView.VERTICAL);
            fragment.cashdeskRecycler.setLayoutManager(manager);
            fragment.cashdeskRecycler.setAdapter(adapter);

        } else {
            AppUtils.log("no exp inc in list");
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.cashdeskRecycler.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // bindViews blanks both stat texts, so their current values are read first and written
        // back afterwards; without this, every resume would clear them.
        CharSequence openingStat = openingAmountStat.getText();
        CharSequence remainStat = remainAmountStat.getText();
        bindViews();
        openingAmountStat.setText(openingStat);
        remainAmountStat.setText(remainStat);
    }

    /**
     * Re-finds every view from rootView and resets the title and stat texts, so the fields always
     * point at the current layout's views.
     */
    public final void bindViews() {

        cashdeskRecycler = rootView.findViewById(R.id.fragment_cashdesk_recycler);
        noDataLayout = rootView.findViewById(R.id.fragment_view_turnover_lin_nodata);

        dateSpinner = rootView.findViewById(R.id.turnover_header_spinner);
        fromDateText = rootView.findViewById(R.id.turnover_from_date);
        toDateText = rootView.findViewById(R.id.turnover_to_date);
        amountToText = rootView.findViewById(R.id.turnover_amount_to);
        remainAmountText = rootView.findViewById(R.id.turnover_remain_amount);
        openingAmountText = rootView.findViewById(R.id.fragment_cashdesk_openingamount);
        remainingText = rootView.findViewById(R.id.fragment_cashdesk_remaing);

        dateText = rootView.findViewById(R.id.fragment_tv_date);
        rTitleText = rootView.findViewById(R.id.fragment_tv_rtitle);
        openAmountTitle = rootView.findViewById(R.id.fragment_tv_openamount_title);
        remainAmountTitle = rootView.findViewById(R.id.fragment_tv_remainamount_title);

        remainAmountStat = rootView.findViewById(R.id.fragment_cashdesk_cycle_tv_remain_amount_stat);
        openingAmountStat = rootView.findViewById(R.id.fragment_cashdesk_cycle_tv_opening_amount_stat);

        rTitleText.setText(R.string.user_cycle);
        openingAmountStat.setText("");
        remainAmountStat.setText("");

        // Only the exact string TOMAN selects the Toman suffix. Any other value, such as a
        // lower-case one, gets the Rial labels, and a null currencyUnit throws.
        if (((ActDashboard) requireContext()).currencyUnit.equals("TOMAN")) {
            openAmountTitle.setText(getString(R.string.user_openamount) + " " + getString(R.string.CToman));
            remainAmountTitle.setText(getString(R.string.user_remainamount) + " " + getString(R.string.CToman));
        } else {
            openAmountTitle.setText(getString(R.string.user_openamount) + " " + getString(R.string.CRial));
            remainAmountTitle.setText(getString(R.string.user_remainamount) + " " + getString(R.string.CRial));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_cashdesk_cycle, container, false);

        // Keeps the soft keyboard hidden on entry, and pans the window instead of resizing it when
        // the keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        bindViews();

        // The values are copied only while cycleStart still holds its default, so values set
        // before the view was created survive. If the activity's suiteId is itself "0", the copy
        // repeats on every view creation.
        if (cycleStart.equals("0")) {
            cycleEnd = ((ActDashboard) getActivity()).towerId;
            cycleStart = ((ActDashboard) getActivity()).suiteId;
            cycleId = ((ActDashboard) getActivity()).userRole;
        }

        dateSpinner.setSelection(0);

        // The spinner entries come from the spinner_date_array resource, and each one is drawn
        // into spinnert_textview of the view_spinner layout.
        ArrayAdapter dateAdapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner, R.id.spinnert_textview, getContext().getResources().getStringArray(R.array.spinner_date_array));
        dateSpinner.setAdapter(dateAdapter);
        dateSpinner.setOnItemSelectedListener(new SpinnerSelectListener(4, this));

        return rootView;
    }

}
