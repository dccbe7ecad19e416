/*
 * Shows a tower's cash desk turnover for a date range picked in a spinner: each pick sends the
 * tower id and a range code to the server, and the reply fills a list of rows plus opening,
 * remaining and carried-over totals. init binds the views, builds the spinner and reads the
 * currency preference. The spinner listener calls get_cashdesk_report, whose callback copies each
 * server row into the shared modelTurnovers list and passes it to setRecyclerTurnoverData. That
 * method either shows the list or shows the no-data panel. init runs from both onCreateView and
 * onResume, so views, spinner and currency labels are set up again on every resume.
 */
package com.cyviza.apartment.fragment;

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
import com.cyviza.apartment.Api.RetroGetTowerTurnover;
import com.cyviza.apartment.Api.RetroGetTowerTurnoverDataTurnover;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterTurnover;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelTurnover;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentCashdeskCycle extends Fragment {
    private View rootview;


    private TextView turnover_remain_amount, turnover_from_date, turnover_to_date, turnover_amount_to;
    private TextView fragment_cashdesk_cycle_tv_opening_amount_stat, fragment_cashdesk_cycle_tv_remain_amount_stat;
    private Spinner turnover_header_spinner;
    private TextView fragment_cashdesk_openingamount, fragment_cashdesk_remaing;
    private TextView fragment_RangeDate_tv;
    String Currency;
    private RecyclerView fragment_cashdesk_recycler;
    private LinearLayout fragment_cashdesk_ll_no_data;


    /**
     * Status and message of the latest response, overwritten by each reply; message is what the
     * snackbar shows when the status is neither 1 nor 200.
     */
    private int status = 0;
    private String message = "";
    private ArrayList<String> arrayListDate = new ArrayList<>();
    /**
     * Reassigned to the server's list on every reply, so it may become null; the loop below checks
     * for that before reading it.
     */
    private ArrayList<RetroGetTowerTurnoverDataTurnover> retroGetTowerTurnoverDataTurnovers = new ArrayList<>();
    /**
     * One list instance reused across requests: it is cleared before each refill and handed to the
     * adapter, so rows of a previous range never pile up.
     */
    private ArrayList<ModelTurnover> modelTurnovers = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_cashdesk_cycle, container, false);
        // Keeps the keyboard hidden on entry and pans rather than resizes the window, so the
        // layout is not squeezed.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        init();
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs init again so a currency changed in preferences while the fragment was hidden shows
        // in the labels, and the spinner is rebuilt.
        init();
    }

    private void init() {
        fragment_cashdesk_recycler = (RecyclerView) rootview.findViewById(R.id.fragment_cashdesk_recycler);
        fragment_cashdesk_ll_no_data = (LinearLayout) rootview.findViewById(R.id.fragment_view_turnover_lin_nodata);
        turnover_header_spinner = (AppCompatSpinner) rootview.findViewById(R.id.turnover_header_spinner);
        turnover_from_date = (TextView) rootview.findViewById(R.id.turnover_from_date);
        fragment_cashdesk_cycle_tv_opening_amount_stat = (TextView) rootview.findViewById(R.id.fragment_cashdesk_cycle_tv_opening_amount_stat);
        fragment_cashdesk_cycle_tv_remain_amount_stat = (TextView) rootview.findViewById(R.id.fragment_cashdesk_cycle_tv_remain_amount_stat);
        turnover_to_date = (TextView) rootview.findViewById(R.id.turnover_to_date);
        turnover_amount_to = (TextView) rootview.findViewById(R.id.turnover_amount_to);
        turnover_remain_amount = (TextView) rootview.findViewById(R.id.turnover_remain_amount);
        fragment_cashdesk_openingamount = (TextView) rootview.findViewById(R.id.fragment_cashdesk_openingamount);
        fragment_cashdesk_remaing = (TextView) rootview.findViewById(R.id.fragment_cashdesk_remaing);
        fragment_RangeDate_tv = (TextView) rootview.findViewById(R.id.fragment_tv_date);
        setSpinnerType();
        // Falls back to the CToman string when no currency preference has been stored.
        Currency = Global.preferences.getString("ShPCurrency", getResources().getString(R.string.CToman));
        ChangeCurrency();
    }

    /**
     * Fills the same no_rial format with the current currency into both unit labels and into the
     * hints of the opening and remaining amount fields.
     */
    private void ChangeCurrency() {
        fragment_cashdesk_cycle_tv_opening_amount_stat.setText(String.format(getString(R.string.no_rial), Currency));
        fragment_cashdesk_cycle_tv_remain_amount_stat.setText(String.format(getString(R.string.no_rial), Currency));
        fragment_cashdesk_remaing.setHint(String.format(getString(R.string.no_rial), Currency));
        fragment_cashdesk_openingamount.setHint(String.format(getString(R.string.no_rial), Currency));
    }

    // date range spinner; each selection reloads the report for that range
    private void setSpinnerType() {
        turnover_header_spinner.setSelection(0);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.view_spinner, R.id.spinnert_textview,
                getResources().getStringArray(R.array.spinner_date_array));
        turnover_header_spinner.setAdapter(adapter);
        turnover_header_spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // the selected text is hidden; it is shown in fragment_RangeDate_tv instead
                ((TextView) turnover_header_spinner.getSelectedView()).setTextColor(0);
                // the server expects a 1-based range code
                int monthNumber = parent.getSelectedItemPosition() + 1;
                fragment_RangeDate_tv.setText(((TextView) parent.getSelectedView()).getText());
                // Reads towerId from the host activity; the cast requires the fragment to sit
                // inside ActDashboard. Picking the third item, for example, sends range "3".
                get_cashdesk_report(((ActDashboard) getActivity()).towerId, String.valueOf(monthNumber));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Shows the host's loading dialog, then posts the request asynchronously; once past the
     * isAdded check, each branch of the callback dismisses the dialog.
     */
    private void get_cashdesk_report(String TowerID, String RangeDate) {
        ((ActDashboard) getActivity()).loadingDialog.show();
        RetroBaseApi Api = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetTowerTurnover> call = Api.getCashdeskReport(TowerID, RangeDate);
        call.enqueue(new Callback<RetroGetTowerTurnover>() {
            @Override
            public void onResponse(Call<RetroGetTowerTurnover> call, Response<RetroGetTowerTurnover> response) {
                // The reply can arrive after the fragment is detached, when getActivity and the
                // views are no longer usable, so nothing is touched then.
                if (!isAdded()) return;

                if (response.isSuccessful()) {

                    RetroGetTowerTurnover body = response.body();

                    if (body != null) {

                        status = body.getStatus();
                        message = body.getMessage();
                        retroGetTowerTurnoverDataTurnovers = body.getRetroGetTowerTurnoverData();

                        // Status 1 means data came back, 200 means the token must be renewed, and
                        // any other value is an error carrying a message; e.g. status 0 still
                        // fills the totals but empties the list and shows the message.
                        if (status == 1) {

                            modelTurnovers.clear();
                            // With status 1 but a null or empty row list, no row is added: the
                            // no-data panel shows and the totals are the new range's.
                            if (retroGetTowerTurnoverDataTurnovers != null && retroGetTowerTurnoverDataTurnovers.size() > 0) {
                                for (RetroGetTowerTurnoverDataTurnover rtr : retroGetTowerTurnoverDataTurnovers) {

                                    // Each server row is copied field by field into the model that
                                    // AdapterTurnover displays.
                                    ModelTurnover md = new ModelTurnover();
                                    md.setCashDeskID(rtr.getCashDeskID());
                                    md.setAccountID(rtr.getAccountID());
                                    md.setCatTitle(rtr.getCatTitle());
                                    md.setChargeTitle(rtr.getChargeTitle());
                                    md.setComment(rtr.getComment());
                                    md.setSettleDate(rtr.getSettleDate());
                                    md.setDescription(rtr.getDescription());
                                    md.setInPrice(rtr.getInPrice());
                                    md.setOutPrice(rtr.getOutPrice());
                                    md.setMalekName(rtr.getMalekName());
                                    md.setSakenName(rtr.getSakenName());
                                    md.setOpType(rtr.getOpType());
                                    md.setOperationType(rtr.getOperationType());
                                    md.setRemainAmount(rtr.getRemainAmount());
                                    md.setTitle(rtr.getTitle());
                                    md.setWhy(rtr.getWhy());
                                    md.setRole(rtr.getRole());
                                    md.setImage(rtr.getImage());
                                    md.setImage2(rtr.getImage2());
                                    modelTurnovers.add(md);
                                }
                            }

                            // Called after the loop even when no row was added, so an empty result
                            // swaps the list for the no-data panel.
                            setRecyclerTurnoverData(modelTurnovers);
                            // Opening and remaining amounts are formatted without a unit because
                            // the unit label beside them already names the currency; the
                            // carried-over amount below gets Currency appended instead.
                            fragment_cashdesk_openingamount.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(body.getOpeningAmount()));
                            fragment_cashdesk_remaing.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(body.getRemainAmount()));
                            // The server's end date fills the placeholder of the remaining-amount
                            // caption.
                            turnover_amount_to.setText(String.format(getActivity().getString(R.string.cashdesk_remaining_amount_from_date), body.getEndDate()));
                            turnover_remain_amount.setText(EditText_DigitSeperator.GetMoneyFormat(body.getFromDateRemaining()) + " " + Currency);
                            turnover_from_date.setText(getString(R.string.fragmentcashdesk_from_date) + " " + body.getStDate());
                            turnover_to_date.setText(getString(R.string.fragmentcashdesk_to_date) + " " + body.getEnDate());
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            // Asks for a new auth token with the stored user info; this callback
                            // does not request the report again, so the screen keeps what it
                            // showed before.
                            Global.requestAuthToken(Global.getUserInfo());
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        } else {
                            // On an error status the totals still come from the body, and the list
                            // is emptied so rows from an earlier range are not left on screen.
                            fragment_cashdesk_openingamount.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(body.getOpeningAmount()));
                            fragment_cashdesk_remaing.setText(EditText_DigitSeperator.GetMoneyFormatWhitoutRial(body.getRemainAmount()));
                            turnover_amount_to.setText(String.format(getActivity().getString(R.string.cashdesk_remaining_amount_from_date), body.getEndDate()));
                            turnover_remain_amount.setText(EditText_DigitSeperator.GetMoneyFormat(body.getFromDateRemaining()) + " " + Currency);
                            turnover_from_date.setText(getString(R.string.fragmentcashdesk_from_date) + body.getStDate());
                            turnover_to_date.setText(getString(R.string.fragmentcashdesk_to_date) + body.getEnDate());
                            modelTurnovers.clear();
                            setRecyclerTurnoverData(modelTurnovers);
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        // A 2xx reply with no parsable body is treated as a server error.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        if (((ActDashboard) getActivity()).loadingDialog != null)
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    // A non-2xx HTTP status gets the same server-error message as a missing body.
                    Utiles.Log("failedToGetAPI ||| ");
                    if (((ActDashboard) getActivity()).loadingDialog != null)
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetTowerTurnover> call, Throwable t) {
                if (!isAdded()) return;
                // Network or parsing failure; the guard above keeps a detached fragment from
                // reaching its views.
                Utiles.Log("onFailure ||| " + t);
                if (((ActDashboard) getActivity()).loadingDialog != null)
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * With rows, hides the no-data panel and attaches a new adapter and vertical layout manager on
     * every call; with an empty list, it shows the no-data panel instead.
     */
    private void setRecyclerTurnoverData(ArrayList<ModelTurnover> modelTurnoverList) {
        if (modelTurnoverList.size() > 0) {
            fragment_cashdesk_ll_no_data.setVisibility(View.GONE);
            fragment_cashdesk_recycler.setVisibility(View.VISIBLE);
            AdapterTurnover adapter = new AdapterTurnover(modelTurnoverList, (ActDashboard) getActivity());
            fragment_cashdesk_recycler.setHasFixedSize(false);
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            fragment_cashdesk_recycler.setLayoutManager(llm);
            fragment_cashdesk_recycler.setAdapter(adapter);
        } else {
            Utiles.Log("no exp inc in list");
            noData();
        }
    }

    /**
     * Only toggles visibility; the recycler keeps whatever adapter it had.
     */
    private void noData() {
        fragment_cashdesk_ll_no_data.setVisibility(View.VISIBLE);
        fragment_cashdesk_recycler.setVisibility(View.GONE);
    }

}
