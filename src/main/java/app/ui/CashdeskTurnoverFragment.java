/*
 * Shows a cash-desk turnover screen. onCreateView inflates the layout, and bindViews runs there
 * and again on every onResume: it looks up the views, installs the date spinner adapter once and
 * writes the currency label into the opening and remaining amount views. updateList is called from
 * outside with a fragment whose views are already bound. It fills the RecyclerView with a
 * MultiTypeAdapter or, for an empty list, shows the no-data layout instead. The currency is read
 * from Global.preferences at each bind, so a changed setting appears after the next resume.
 */
package app.ui;

import android.content.Context;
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

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import apartment.ui.MultiTypeAdapter;
import listeners.SpinnerSelectListener;
import util.AppUtils;

public class CashdeskTurnoverFragment extends Fragment {
    public AppCompatSpinner headerSpinner;
    public RecyclerView recyclerView;
    public LinearLayout noDataLayout;
    public View rootView;
    public ArrayList items;
    public final ArrayList itemList = new ArrayList<>();
    public int selectedPosition = 0;
    public String filterText = "";
    public TextView fromDateText, toDateText, amountToText, remainAmountText, openingAmountStat, remainAmountStat, remainingHint, openingAmountHint, dateText;
    public String currency;

    public CashdeskTurnoverFragment() {
        ArrayList list = new ArrayList<>();
        this.items = list;
    }


    /**
     * Each call builds a new adapter and layout manager, replacing whatever the list showed
     * before. recyclerView and noDataLayout must already be set by bindViews, and the host
     * activity must be an ActDashboard for the cast. A list of size 0 only swaps visibility, so
     * any earlier adapter stays attached but hidden.
     */
    public static void updateList(final CashdeskTurnoverFragment fragment, ArrayList list) {
        if (list.size() > 0) {
            fragment.noDataLayout.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);

            ActDashboard dashboard = (ActDashboard) fragment.getActivity();
            MultiTypeAdapter adapter = new MultiTypeAdapter(list, dashboard);
            // false lets the RecyclerView re-measure itself whenever its content changes.
            fragment.recyclerView.setHasFixedSize(false);
            int orientation = LinearLayoutManager.VERTICAL;

            Context context = Global.appContext;
            LinearLayoutManager manager = new LinearLayoutManager(Global.appContext, orientation, false);
            manager.setOrientation(orientation);

            fragment.recyclerView.setLayoutManager(manager);
            fragment.recyclerView.setAdapter(adapter);

        } else {
            AppUtils.logMessage("no exp inc in list");
            fragment.noDataLayout.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        bindViews();
    }

    /**
     * Must run after onCreateView has set rootView, because every lookup goes through it; running
     * it again on resume fetches the same views again.
     */
    public final void bindViews() {

        this.recyclerView = rootView.findViewById(R.id.fragment_cashdesk_recycler);
        this.noDataLayout = rootView.findViewById(R.id.fragment_view_turnover_lin_nodata);

        this.headerSpinner = rootView.findViewById(R.id.turnover_header_spinner);
        this.fromDateText = rootView.findViewById(R.id.turnover_from_date);

        this.openingAmountStat = rootView.findViewById(R.id.fragment_cashdesk_cycle_tv_opening_amount_stat);
        this.remainAmountStat = rootView.findViewById(R.id.fragment_cashdesk_cycle_tv_remain_amount_stat);

        this.toDateText = rootView.findViewById(R.id.turnover_to_date);
        this.amountToText = rootView.findViewById(R.id.turnover_amount_to);
        this.remainAmountText = rootView.findViewById(R.id.turnover_remain_amount);
        this.openingAmountHint = rootView.findViewById(R.id.fragment_cashdesk_openingamount);
        this.remainingHint = rootView.findViewById(R.id.fragment_cashdesk_remaing);

        this.dateText = rootView.findViewById(R.id.fragment_tv_date);
        // The adapter and listener are installed only while the spinner has no adapter, so later
        // calls from onResume keep the user's chosen date entry instead of resetting it to the
        // first one.
        if (this.headerSpinner.getAdapter() == null) {
            this.headerSpinner.setSelection(0);
            ArrayAdapter adapter = new ArrayAdapter(this.getActivity(), R.layout.view_spinner, R.id.spinnert_textview, this.getContext().getResources().getStringArray(R.array.spinner_date_array));
            this.headerSpinner.setAdapter(adapter);

            this.headerSpinner.setOnItemSelectedListener(new SpinnerSelectListener(1, this));
        }

        // The currency comes from the "ShPCurrency" preference, falling back to the
        // R.string.CToman text. It is inserted through the R.string.no_rial format into the two
        // stat labels as text and into the two amount views as hints.
        this.currency = Global.preferences.getString("ShPCurrency", this.getContext().getString(R.string.CToman));
        String formats = getString(R.string.no_rial);

        this.openingAmountStat.setText(String.format(formats, this.currency));
        this.remainAmountStat.setText(String.format(formats, this.currency));
        this.remainingHint.setHint(String.format(formats, this.currency));
        this.openingAmountHint.setHint(String.format(formats, this.currency));


    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, android.os.Bundle savedInstanceState) {
        int layoutId = R.layout.fragment_cashdesk_cycle;


        this.rootView = inflater.inflate(layoutId, container, false);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        int mode = WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN;
        this.getActivity().getWindow().setSoftInputMode(mode);
        // onResume runs bindViews again after this, binding the same views a second time.
        bindViews();

        return this.rootView;
    }

}
