/*
 * Shows a user's turnover for a chosen period on the dashboard. onCreateView inflates the layout,
 * binds the views through init, then setSpinnerType fills the period spinner. Each selection calls
 * get_user_report with tower, suite, role and the 1-based spinner position, which queries
 * RetroBaseApi through Global.panelRetrofit. The callback stores status and message, maps rows
 * into ModelTurnover items for setRecyclerTurnoverData, and fills the opening, remaining and
 * from-date totals, each with a label chosen by its sign. The host activity must be ActDashboard,
 * since its loadingDialog, currencyUnit, ids and role are read throughout.
 */
package com.cyviza.apartment.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetUserTurnover;
import com.cyviza.apartment.Api.RetroGetUserTurnoverDataTurnover;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterUserCycle;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelTurnover;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentUserCycle extends Fragment {

    /**
     * Inflated once in onCreateView and used as the Snackbar anchor on every error path; init
     * looks up all views through it, so init cannot run before onCreateView.
     */
    private View rootview;
    private RecyclerView fragment_cashdesk_recycler;
    private LinearLayout fragment_cashdesk_ll_no_data;
    private TextView turnover_from_date;
    private TextView turnover_to_date;
    private TextView turnover_amount_to;
    private TextView fragment_RangeDate_tv;
    /**
     * status and message are overwritten by each response before branching; message is the text
     * the Snackbar shows when status is neither 1 nor 200.
     */
    private int status = 0;
    private int role = 0;

    private String message = "";
    /**
     * "0" marks an unset suite: setSpinnerType treats this exact value as the cue to copy tower,
     * suite and role from ActDashboard.
     */
    private String suiteId = "0";
    private String towerId = "0";
    private ArrayList<String> arrayListDate = new ArrayList<>();
    /**
     * Replaced by the response's list on every reply, so it can become null; the status 1 branch
     * checks for null before iterating.
     */
    private ArrayList<RetroGetUserTurnoverDataTurnover> retroGetUserTurnoverDataTurnoverArrayList = new ArrayList<>();
    /**
     * One list instance is cleared and refilled on each reply, and that same instance is handed to
     * the new AdapterUserCycle.
     */
    private ArrayList<ModelTurnover> modelTurnovers = new ArrayList<>();

    private Spinner turnover_header_spinner;
    private TextView fragment_cashdesk_openingamount;
    private TextView fragment_cashdesk_remaing;
    private TextView fragment_tv_rtitle;
    private TextView fragment_tv_openamount_title;
    private TextView fragment_tv_remainamount_title;
    private TextView turnover_remain_amount;
    private TextView fragment_cashdesk_cycle_tv_remain_amount_stat;
    private TextView fragment_cashdesk_cycle_tv_opening_amount_stat;

    /**
     * init must run before setSpinnerType, because setSpinnerType uses turnover_header_spinner and
     * fragment_RangeDate_tv, which init looks up.
     */
    @SuppressLint("WrongConstant")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_cashdesk_cycle, container, false);
        // Keeps the soft keyboard hidden when the screen opens and pans the window instead of
        // resizing it when the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        setSpinnerType();
        return rootview;
    }

    /**
     * Calling init again looks the views up anew and blanks the two opening/remaining sign labels;
     * no request is sent here, so those labels stay empty until the next response writes them.
     */
    @Override
    public void onResume() {
        super.onResume();
        init();
    }

    public FragmentUserCycle newInstance(String sID, String tID, int rl) {
        FragmentUserCycle fragment = new FragmentUserCycle();
        Bundle args = new Bundle();
        suiteId = sID;
        towerId = tID;
        role = rl;
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The cast on the spinner lookup requires the layout's turnover_header_spinner to be an
     * AppCompatSpinner, or a ClassCastException is thrown here.
     */
    @SuppressLint({"SetTextI18n", "WrongConstant"})
    private void init() {
        fragment_cashdesk_recycler = rootview.findViewById(R.id.fragment_cashdesk_recycler);
        fragment_cashdesk_ll_no_data = rootview.findViewById(R.id.fragment_view_turnover_lin_nodata);
        turnover_header_spinner = (AppCompatSpinner) rootview.findViewById(R.id.turnover_header_spinner);
        turnover_from_date = rootview.findViewById(R.id.turnover_from_date);
        turnover_to_date = rootview.findViewById(R.id.turnover_to_date);
        turnover_amount_to = rootview.findViewById(R.id.turnover_amount_to);
        turnover_remain_amount = rootview.findViewById(R.id.turnover_remain_amount);
        fragment_cashdesk_openingamount = rootview.findViewById(R.id.fragment_cashdesk_openingamount);
        fragment_cashdesk_remaing = rootview.findViewById(R.id.fragment_cashdesk_remaing);
        fragment_RangeDate_tv = rootview.findViewById(R.id.fragment_tv_date);
        fragment_tv_rtitle = rootview.findViewById(R.id.fragment_tv_rtitle);
        fragment_tv_openamount_title = rootview.findViewById(R.id.fragment_tv_openamount_title);
        fragment_tv_remainamount_title = rootview.findViewById(R.id.fragment_tv_remainamount_title);
        fragment_cashdesk_cycle_tv_remain_amount_stat = rootview.findViewById(R.id.fragment_cashdesk_cycle_tv_remain_amount_stat);
        fragment_cashdesk_cycle_tv_opening_amount_stat = rootview.findViewById(R.id.fragment_cashdesk_cycle_tv_opening_amount_stat);
        fragment_tv_rtitle.setText(R.string.user_cycle);

        fragment_cashdesk_cycle_tv_opening_amount_stat.setText("");
        fragment_cashdesk_cycle_tv_remain_amount_stat.setText("");

        // Only the exact string "TOMAN" selects the Toman suffix; any other value, including
        // another letter case, gets the Rial suffix. A null currencyUnit would throw here.
        if (((ActDashboard) requireActivity()).currencyUnit.equals("TOMAN")) {
            fragment_tv_openamount_title.setText(getString(R.string.user_openamount) + " " + getString(R.string.CToman));
            fragment_tv_remainamount_title.setText(getString(R.string.user_remainamount) + " " + getString(R.string.CToman));
        } else {
            fragment_tv_openamount_title.setText(getString(R.string.user_openamount) + " " + getString(R.string.CRial));
            fragment_tv_remainamount_title.setText(getString(R.string.user_remainamount) + " " + getString(R.string.CRial));
        }


    }

    /**
     * Tower, suite and role are copied from ActDashboard only while suiteId is still "0"; once
     * newInstance or an earlier call has set a suite, the activity values are not read.
     */
    private void setSpinnerType() {

        if (suiteId.equals("0")) {
            towerId = ((ActDashboard) getActivity()).towerId;
            suiteId = ((ActDashboard) getActivity()).suiteId;
            role = ((ActDashboard) getActivity()).userRole;
        }
        turnover_header_spinner.setSelection(0);
        // Spinner entries come from R.array.spinner_date_array, each drawn with the view_spinner
        // layout and its spinnert_textview.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.view_spinner, R.id.spinnert_textview, getResources().getStringArray(R.array.spinner_date_array));
        turnover_header_spinner.setAdapter(adapter);
        // A Spinner reports its initial selection after it gets an adapter and is laid out, so
        // this listener fires once with position 0 even before the user touches it, and again on
        // every change.
        turnover_header_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // setTextColor(0) sets ARGB 0x00000000, so the spinner's own selected text is fully
            // transparent; the chosen label is shown through fragment_RangeDate_tv instead.
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                ((TextView) turnover_header_spinner.getSelectedView()).setTextColor(0);
                // Positions are 0-based and the server value is 1-based: the third entry (position
                // 2) sends RangeDate 3.
                int monCycle = parent.getSelectedItemPosition() + 1;
                fragment_RangeDate_tv.setText(((TextView) parent.getSelectedView()).getText());
                get_user_report(towerId, suiteId, role, monCycle);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Shows ActDashboard's loading dialog and enqueues the request asynchronously; the result is
     * applied only in the callbacks below, and every branch that runs past the isAdded check
     * dismisses the dialog.
     */
    private void get_user_report(String TowerID, String SuiteID, int Role, int RangeDate) {
        ((ActDashboard) getActivity()).loadingDialog.show();
        // Role and RangeDate are sent as strings, in the order tower, suite, role, range.
        Global.panelRetrofit.create(RetroBaseApi.class).getUserReport(TowerID, SuiteID, String.valueOf(Role), String.valueOf(RangeDate)).enqueue(new Callback<RetroGetUserTurnover>() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onResponse(Call<RetroGetUserTurnover> call, Response<RetroGetUserTurnover> response) {
                // Guards the getString, getActivity and view calls below against a fragment that
                // is no longer attached. When it returns here, the loading dialog is not dismissed
                // by this callback.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetUserTurnover retroGetUserTurnover = response.body();
                    if (retroGetUserTurnover != null) {
                        status = retroGetUserTurnover.getStatus();
                        message = retroGetUserTurnover.getMessage();

                        retroGetUserTurnoverDataTurnoverArrayList = retroGetUserTurnover.getRetroGetUserTurnoverDataTurnovers();

                        // Branching is on the body's status field, not the HTTP code: 1 fills the
                        // list and totals, 200 triggers a token request, and any other value fills
                        // the totals, empties the list and shows message.
                        if (status == 1) {
                            modelTurnovers.clear();
                            // Rows are added only when at least one came back. A null or empty
                            // list shows the no-data panel; totals and dates are written either way.
                            if (retroGetUserTurnoverDataTurnoverArrayList != null && retroGetUserTurnoverDataTurnoverArrayList.size() > 0) {
                                // Each server row becomes one ModelTurnover; field names differ
                                // between the two sides, for example getCashamount feeds
                                // setRemainAmount and getRelamount feeds setInPrice.
                                for (RetroGetUserTurnoverDataTurnover datum :
                                        retroGetUserTurnoverDataTurnoverArrayList) {

                                    ModelTurnover modelTurnover = new ModelTurnover();
                                    modelTurnover.setTurnoverID(datum.getId());
                                    modelTurnover.setChargeTitle(datum.getWhy());
                                    modelTurnover.setSettleDate(datum.getDatetime());
                                    modelTurnover.setDescription(datum.getDescription());
                                    modelTurnover.setRemainAmount(datum.getCashamount());
                                    modelTurnover.setInPrice(datum.getRelamount());
                                    modelTurnover.setOpType(datum.getTrtype());
                                    modelTurnover.setOperationType(datum.getOpreationtype());
                                    modelTurnover.setFine(datum.getFine());
                                    modelTurnovers.add(modelTurnover);
                                }
                            }
                            // Called even when no rows were added, so an empty reply switches the
                            // screen to the no-data panel rather than leaving the previous rows
                            // visible.
                            setRecyclerTurnoverData(modelTurnovers);
                            // The sign is carried by the separate stat label, chosen by comparing
                            // parseNumber's result with zero: -1500 gives dashboard_debtor, 0
                            // gives dashboard_untold, and 2000 gives dashboard_bestankar.
                            fragment_cashdesk_openingamount.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(String.valueOf(EditText_DigitSeperator.DropMinusFromFormat(Utiles.parseNumber(retroGetUserTurnover.getOpeningAmount())))));
                            fragment_cashdesk_cycle_tv_opening_amount_stat.setText(Utiles.parseNumber(retroGetUserTurnover.getOpeningAmount()) < 0 ? getString(R.string.dashboard_debtor) : Utiles.parseNumber(retroGetUserTurnover.getOpeningAmount()) > 0 ? getString(R.string.dashboard_bestankar) : getString(R.string.dashboard_untold));
                            fragment_cashdesk_remaing.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(String.valueOf(EditText_DigitSeperator.DropMinusFromFormat(Utiles.parseNumber(retroGetUserTurnover.getRemainAmount())))));
                            fragment_cashdesk_cycle_tv_remain_amount_stat.setText(Utiles.parseNumber(retroGetUserTurnover.getRemainAmount()) < 0 ? getString(R.string.dashboard_debtor) : Utiles.parseNumber(retroGetUserTurnover.getRemainAmount()) > 0 ? getString(R.string.dashboard_bestankar) : getString(R.string.dashboard_untold));
                            // getEndDate fills this sentence, while turnover_to_date below uses
                            // getEnDate; these are two separate response fields.
                            turnover_amount_to.setText(String.format(getActivity().getString(R.string.user_remaining_amount_from_date), retroGetUserTurnover.getEndDate()));
                            // Unlike the opening and remaining totals, the from-date amount and
                            // its sign label are joined with a space into one TextView.
                            turnover_remain_amount.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(String.valueOf(EditText_DigitSeperator.DropMinusFromFormat(Utiles.parseNumber(retroGetUserTurnover.getFromDateRemaining())))) + " " + (Utiles.parseNumber(retroGetUserTurnover.getFromDateRemaining()) < 0 ? getString(R.string.dashboard_debtor) : Utiles.parseNumber(retroGetUserTurnover.getFromDateRemaining()) > 0 ? getString(R.string.dashboard_bestankar) : getString(R.string.dashboard_untold)));
                            turnover_from_date.setText(getString(R.string.fragmentcashdesk_from_date) + " " + retroGetUserTurnover.getStDate());
                            turnover_to_date.setText(getString(R.string.fragmentcashdesk_to_date) + " " + retroGetUserTurnover.getEnDate());

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                        } else if (status == 200) {
                            // Status 200 closes the loading dialog and requests a new access token
                            // from the stored authorization info. Nothing else on this screen is
                            // updated on this path.
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            // The totals and dates are filled exactly as in the status 1 branch,
                            // so the header still reflects the reply even when its status reports
                            // a problem.
                            fragment_cashdesk_openingamount.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(String.valueOf(EditText_DigitSeperator.DropMinusFromFormat(Utiles.parseNumber(retroGetUserTurnover.getOpeningAmount())))));
                            fragment_cashdesk_cycle_tv_opening_amount_stat.setText(Utiles.parseNumber(retroGetUserTurnover.getOpeningAmount()) < 0 ? getString(R.string.dashboard_debtor) : Utiles.parseNumber(retroGetUserTurnover.getOpeningAmount()) > 0 ? getString(R.string.dashboard_bestankar) : getString(R.string.dashboard_untold));
                            fragment_cashdesk_remaing.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(String.valueOf(EditText_DigitSeperator.DropMinusFromFormat(Utiles.parseNumber(retroGetUserTurnover.getRemainAmount())))));
                            fragment_cashdesk_cycle_tv_remain_amount_stat.setText(Utiles.parseNumber(retroGetUserTurnover.getRemainAmount()) < 0 ? getString(R.string.dashboard_debtor) : Utiles.parseNumber(retroGetUserTurnover.getRemainAmount()) > 0 ? getString(R.string.dashboard_bestankar) : getString(R.string.dashboard_untold));
                            turnover_amount_to.setText(String.format(getActivity().getString(R.string.user_remaining_amount_from_date), retroGetUserTurnover.getEndDate()));
                            turnover_remain_amount.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(String.valueOf(EditText_DigitSeperator.DropMinusFromFormat(Utiles.parseNumber(retroGetUserTurnover.getFromDateRemaining())))) + " " + (Utiles.parseNumber(retroGetUserTurnover.getFromDateRemaining()) < 0 ? getString(R.string.dashboard_debtor) : Utiles.parseNumber(retroGetUserTurnover.getFromDateRemaining()) > 0 ? getString(R.string.dashboard_bestankar) : getString(R.string.dashboard_untold)));
                            turnover_from_date.setText(getString(R.string.fragmentcashdesk_from_date) + " " + retroGetUserTurnover.getStDate());
                            turnover_to_date.setText(getString(R.string.fragmentcashdesk_to_date) + " " + retroGetUserTurnover.getEnDate());
                            // Clearing before setRecyclerTurnoverData makes it take the size-zero
                            // path, hiding any rows from an earlier reply behind the no-data
                            // panel.
                            modelTurnovers.clear();
                            setRecyclerTurnoverData(modelTurnovers);

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                            // Material's Snackbar hides the action button when its listener is
                            // null, so only the server message is shown.
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        // Reached when HTTP succeeded but the body could not be produced, so no
                        // status or totals are read.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    // Reached on a non-2xx HTTP code; fields and views keep their previous values.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetUserTurnover> call, Throwable t) {
                // Covers network errors and failures in converting the response; as in onResponse,
                // a detached fragment returns before any dialog or Snackbar call.
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }


    /**
     * Each call builds a new adapter and layout manager instead of updating the existing adapter.
     */
    private void setRecyclerTurnoverData(ArrayList<ModelTurnover> array_expinc) {
        if (array_expinc.size() > 0) {
            fragment_cashdesk_ll_no_data.setVisibility(View.GONE);
            fragment_cashdesk_recycler.setVisibility(View.VISIBLE);
            AdapterUserCycle adapterExpinc = new AdapterUserCycle(array_expinc, (ActDashboard) getActivity());
            fragment_cashdesk_recycler.setHasFixedSize(false);
            // Global.appContext is used for the layout manager rather than the fragment's own
            // context.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(Global.appContext);
            mLayoutManager.setOrientation(RecyclerView.VERTICAL);
            fragment_cashdesk_recycler.setLayoutManager(mLayoutManager);
            fragment_cashdesk_recycler.setAdapter(adapterExpinc);
        } else {
            Utiles.Log("no exp inc in list");
            // noData is the inverse of the visibility pair set in the branch above.
            noData();
        }

    }

    private void noData() {
        fragment_cashdesk_ll_no_data.setVisibility(View.VISIBLE);
        fragment_cashdesk_recycler.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Converts a Date to a Jalali "year/month/day" string. Calendar.MONTH is zero-based and is
     * passed in unchanged; 1 is added only to the month read back from the result. Parts are not
     * zero-padded, so a returned month of 2 with day 7 ends in "/3/7".
     */
    private String getDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        JalaliCalendar.YearMonthDate iranianDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)));


        String year = iranianDate.getYear() + "";


        String month = (iranianDate.getMonth() + 1) + "";

        String day = iranianDate.getDate() + "";

        return year + "/" + month + "/" + day;
    }

}
