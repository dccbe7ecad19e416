/*
 * Shows a tower's turnover entries for one Jalali month inside ActDashboard, which must host this
 * fragment because every path casts getActivity() to it. onCreateView calls init, which finds the
 * views, takes the tower id from the dashboard, turns today's date into a Jalali year and month,
 * writes them to the dashboard's selectedYear and selectedMonth, and sets the title. Tapping the
 * sub-toolbar opens ActInvoiceChooser as a date picker through the activity. In this file, data is
 * fetched only from onResume, and only while the dashboard's isRefresh flag is set. getTurnover
 * enqueues a Retrofit call, copies each item into a ModelTurnover and hands the list to
 * setRecyclerExpenseIncome, or shows the no-data panel through noData.
 */
package com.cyviza.apartment.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterTurnover;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelTurnover;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every network result ends with the loading dialog dismissed, except when the fragment is no
 * longer added.
 */
public class FragmentTowerTurnover extends Fragment {

    /**
     * Copied from ActDashboard in init; it is sent with every turnover request and passed to the
     * date picker.
     */
    private String towerId;

    /**
     * Both start as "0" and are overwritten in init with the current Jalali year and month;
     * onResume reads the dashboard's selected values, not these fields.
     */
    private String year = "0";
    private String month = "0";
    private String monthName;

    /**
     * Server status of the last response: 1 means data, 200 leads to a token request, and any
     * other value is shown as an error with message.
     */
    int status;
    private String message;
    private View rootview;

    RecyclerView fragment_turnover_recycler;
    TextView fragment_turnover_tv_title;
    RelativeLayout fragment_turnover_no_data;
    RelativeLayout fragment_turnover_sub_toolbar;

    //declare api
    ArrayList<RetroGetTowerTurnoverDataTurnover> retroGetTowerTurnoverDataTurnover = new ArrayList<>();
    /**
     * modelTurnovers is reused across requests and cleared only when a response brings at least
     * one item, so an empty response leaves the previous rows in it while noData hides the list.
     */
    ModelTurnover modelTurnover;
    ArrayList<ModelTurnover> modelTurnovers = new ArrayList<>();
    TextView fragment_turnover_tv_title_begin_cash;
    TextView fragment_turnover_tv_title_end_cash;




    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootview = inflater.inflate(R.layout.fragment_turnover,container,false);

        init();


        return rootview;
    }

    private void init()
    {
        fragment_turnover_recycler = rootview.findViewById(R.id.fragment_turnover_recycler);
        fragment_turnover_tv_title = rootview.findViewById(R.id.fragment_turnover_tv_title);
        fragment_turnover_tv_title_begin_cash = rootview.findViewById(R.id.fragment_turnover_tv_title_begin_cash);
        fragment_turnover_tv_title_end_cash = rootview.findViewById(R.id.fragment_turnover_tv_title_end_cash);
        fragment_turnover_no_data = rootview.findViewById(R.id.fragment_turnover_no_data);
        fragment_turnover_sub_toolbar = rootview.findViewById(R.id.fragment_turnover_sub_toolbar);

        // init runs from onCreateView, so the activity is attached here and the cast succeeds when
        // the host is ActDashboard.
        towerId = ((ActDashboard)getActivity()).towerId;

//        convert date
        final Date date = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        int gyear = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based (January is 0), while YEAR and DAY_OF_MONTH are not.
        int gmonth = cal.get(Calendar.MONTH);
        int gday = cal.get(Calendar.DAY_OF_MONTH);

        JalaliCalendar.YearMonthDate dateShamsi = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(gyear,gmonth,gday));//convert date to Jalali


        year = String.valueOf(dateShamsi.getYear());
        // Stored as a string such as "7", the form the API call and getMonthName take.
        month = String.valueOf(dateShamsi.getRealMonthNumber());

        ((ActDashboard)getActivity()).selectedMonth = month;
        ((ActDashboard)getActivity()).selectedYear = year;
        // The dashboard maps the month string to the name shown in the title.
        monthName = ((ActDashboard)getActivity()).getMonthName(month);


        //present month
        fragment_turnover_tv_title.setText(getString(R.string.turnover_turnover) + " " + monthName + " " + year);

        fragment_turnover_sub_toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActDashboard) (getActivity())).chargeRequestMode = 3;
                Intent intent = new Intent(getActivity(), ActInvoiceChooser.class);
                intent.putExtra("dialogType", "DatePicker");
                intent.putExtra("towerId", towerId);
                intent.putExtra("year", year);
                intent.putExtra("month", month);
                intent.putExtra("datePickerType", 3);
                // Started from the activity rather than the fragment, so the result with request
                // code 1 goes to ActDashboard's onActivityResult.
                getActivity().startActivityForResult(intent, 1);
            }
        });

    }

    @Override
    public void onResume() {
//      reload the selected month when the dashboard asks for a refresh
        if (((ActDashboard)getActivity()).isRefresh) {
            // Uses the dashboard's selectedMonth and selectedYear, which init seeded with the
            // current month, so a choice stored there changes both the title and the request.
            monthName = ((ActDashboard)getActivity()).getMonthName(((ActDashboard)getActivity()).selectedMonth);
            fragment_turnover_tv_title.setText(getString(R.string.turnover_turnover) + " " + monthName + " " + ((ActDashboard)getActivity()).selectedYear);
            getTurnover(((ActDashboard)getActivity()).selectedYear,((ActDashboard)getActivity()).selectedMonth);

        }

        // super.onResume runs after the refresh request is queued.
        super.onResume();
    }


    /**
     * Shows the loading dialog before enqueueing; Year and Month are sent as strings together with
     * towerId.
     */
    public void getTurnover(String Year , String Month) {
        ((ActDashboard) (getActivity())).loadingDialog.show();
        RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetTowerTurnover> retroGetTurnoverTowerCall = retroBaseApi.getTowerTurnover(towerId,Year,Month);

        retroGetTurnoverTowerCall.enqueue(new Callback<RetroGetTowerTurnover>() {
            @Override
            public void onResponse(Call<RetroGetTowerTurnover> call, Response<RetroGetTowerTurnover> response) {
                // A detached fragment has a null activity, so returning here avoids the casts and
                // view updates below.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroGetTowerTurnover mResponseResult = response.body();
                    if (mResponseResult != null) {
                        status = mResponseResult.getStatus();
                        message = mResponseResult.getMessage();
                        // The field is replaced by the response's list; the size check below reads
                        // this new list.
                        retroGetTowerTurnoverDataTurnover = mResponseResult.getRetroGetTowerTurnoverData();

                        if(status == 1){
                            if(retroGetTowerTurnoverDataTurnover.size() > 0) {
                                // Clearing first keeps rows from an earlier month out of the
                                // rebuilt list.
                                if (modelTurnovers.size() > 0) { modelTurnovers.clear(); }
                                for (RetroGetTowerTurnoverDataTurnover model : retroGetTowerTurnoverDataTurnover) {
                                    modelTurnover = new ModelTurnover();
                                    modelTurnover.setTitle(model.getTitle());
                                    modelTurnover.setChargeTitle(model.getChargeTitle());
                                    modelTurnover.setTurnoverID(model.getTurnoverID());
                                    modelTurnover.setSuiteID(model.getSuiteID());
                                    modelTurnover.setComment(model.getComment());
                                    modelTurnover.setTransactionID(model.getTransactionID());
                                    modelTurnover.setInPrice(model.getInPrice());
                                    modelTurnover.setOperationType(model.getOperationType());
                                    modelTurnover.setSettlementType(model.getSettlementType());
                                    modelTurnover.setParentID(model.getParentID());
                                    modelTurnover.setAccountID(model.getAccountID());
                                    modelTurnover.setCreateDate(model.getCreateDate());
                                    modelTurnover.setFullName(model.getFullName());

                                    modelTurnovers.add(modelTurnover);
                                }
                                // Hands over the same list object the loop just filled.
                                setRecyclerExpenseIncome(modelTurnovers);
                            }else {
                                noData();
                            }
                            ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                        }else if(status == 200){
                            // Status 200 closes the loading dialog and triggers an access-token
                            // request through Global. The list and views are left as they were.
                            ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                            Global.requestAuthToken(Global.getUserInfo());
                        }else {
                            // Any status other than 1 or 200 empties the view and shows the
                            // server's message.
                            noData();
                            ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        // A successful HTTP response with no body is treated like a server error.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                        noData();
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                } else {
                    // Non-2xx HTTP responses land here.
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                    noData();
                    Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetTowerTurnover> call, Throwable t) {
                if (!isAdded()) return;
                // Network or conversion failures; the throwable text is appended to the snackbar
                // message.
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) (getActivity())).loadingDialog.dismiss();
                noData();
                Snackbar.make(rootview, getString(R.string.error_server) + "\n" + t.toString(), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }


    /**
     * Builds a new adapter and layout manager on each call instead of updating an existing
     * adapter; an empty list falls through to noData.
     */
    private void setRecyclerExpenseIncome(ArrayList<ModelTurnover> modelTurnovers){
        if(modelTurnovers.size() > 0){
            fragment_turnover_no_data.setVisibility(View.GONE);
            fragment_turnover_recycler.setVisibility(View.VISIBLE);

            final AdapterTurnover adapterTurnover = new AdapterTurnover(modelTurnovers, (ActDashboard) getActivity());
            fragment_turnover_recycler.setHasFixedSize(false);
            // The layout manager is built from the application context in Global, not from the
            // fragment's context.
            LinearLayoutManager layoutManagerAds = new LinearLayoutManager(Global.appContext);
            layoutManagerAds.setOrientation(LinearLayoutManager.VERTICAL);
            fragment_turnover_recycler.setLayoutManager(layoutManagerAds);
            fragment_turnover_recycler.setAdapter(adapterTurnover);
        }else{
            noData();
       }
    }

    /**
     * Only swaps visibility; the adapter and modelTurnovers keep their contents.
     */
    private void noData(){
        fragment_turnover_no_data.setVisibility(View.VISIBLE);
        fragment_turnover_recycler.setVisibility(View.GONE);
    }








}
