/*
 * Shows a month-and-year picker inside ActInvoiceChooser and, when asked, loads invoice data from
 * the panel server for a tower or a single suite. init finds the views and wires the buttons.
 * setMonthDay then fills the twelve month names from the host's findMonth, and
 * setRecyclerDatePicker lays them out in a three-column grid. getSuiteInvoice and getAdminInvoices
 * each show the host's loading dialog, enqueue a Retrofit call and, on a status of 1, write the
 * results into fields of the host activity; getAdminInvoices also rewrites cached Realm tables in
 * one transaction. Both then open the host's charge chooser when more than one charge came back,
 * or hand one charge to the host through PassData. Every listener and callback casts getActivity()
 * to ActInvoiceChooser, so the fragment can only run inside that activity.
 */
package com.cyviza.apartment.fragment.invoiceDialogFragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetAdminInvoice;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpenses;
import com.cyviza.apartment.Api.RetroGetSuiteInvoice;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActInvoiceChooser;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterDatePicker;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminChargesList;
import com.cyviza.apartment.model.ModelAdminExpenses;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;
import com.cyviza.apartment.realm.RealmAdminChargesList;
import com.cyviza.apartment.realm.RealmAdminExpenses;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmAdminSuiteInvoice;

import io.realm.Realm;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the view references plus the state shared between the click listeners and the two network
 * callbacks; each response overwrites these fields rather than keeping a history.
 */
public class FragmentDatePicker extends Fragment {
    View rootview;
    private Button date_picker_btn_close, date_picker_btn_tofirst;
    private RecyclerView date_picker_recycler;
    private ImageView date_picker_img_arrow_right, date_picker_img_arrow_left;
    private TextView date_picker_tv_header, date_picker_tv_sub_header;
    /**
     * The twelve month display names in calendar order, so index 0 holds the name for month "1";
     * rebuilt by setMonthDay and handed to the grid adapter.
     */
    private ArrayList<String> monthArrayList= new ArrayList<>();
    /**
     * year and month are the numbers shown in the header and passed to the adapter; they stay 0
     * until newInstance or the to-first button assigns them.
     */
    public int year=0, month=0 , datePickerType=0;
    /**
     * Written as a side effect of getDate; the to-first button depends on this by calling getDate
     * immediately before it reads curentYear and curentMonth.
     */
    private String curentDay,curentMonth,curentYear;
    /**
     * The last "year/month/day" string built by getDate.
     */
    private String fullDate;
    private HelperCache helperCache= new HelperCache();
    /**
     * Filled from helperCache after the admin transaction commits.
     */
    private ArrayList<ModelAdminSuiteInvoice> modelAdminSuiteInvoices= new ArrayList<>();
    /**
     * Result of helperCache.getExpireDate; element 0 supplies both the DeadTime used for
     * expireDate and the charge handed to the host.
     */
    private ArrayList<ModelAdminChargesList> modelAdminChargesLists = new ArrayList<>();
    /**
     * Expense rows of the first suite charge, replaced on each suite response.
     */
    private ArrayList<RetroGetAdminInvoiceDataExpenses>retroGetAdminInvoiceDataExpenses=new ArrayList<>() ;
    /**
     * Opened and closed only inside the success path of getAdminInvoices.
     */
    private Realm mRealm;
    /**
     * status mirrors the last response, where 1 selects the success branch; sumSaken and sumMalek
     * are running totals over the admin invoice rows, and sum is their total.
     */
    private int status,sumMalek,sumSaken,sum;
    /**
     * message holds the server text shown when an admin response has a status other than 1;
     * expireDate holds the converted due date of the latest charge.
     */
    private String message,towerId,title,monthName,day,expireDate;
    /**
     * ModelAdminExpenses built from the first suite charge; cleared on each successful suite
     * response so it never mixes two responses.
     */
    private ArrayList<ModelAdminExpenses> modelAdminExpenses=new ArrayList<>();



    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragmentDatePicker() {

    }

    /**
     * Inflates without attaching to the container, as the fragment manager attaches the view
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,  Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_date_picker, container, false);
        // init runs before the view is returned so the grid and all listeners exist by the time
        // the view is shown.
        init();
        return rootview;
    }
    /**
     * Parses year and month with Utiles.parseNumber and stores them, with datePickerType, in the
     * fields of the fragment this method is called on; the returned object is a separate fragment
     * built with the no-argument constructor.
     */
    public FragmentDatePicker newInstance(String year, String month, int datePickerType) {
        FragmentDatePicker fragmentDatePicker=new FragmentDatePicker();
        this.year=Utiles.parseNumber(year);
        this.month=Utiles.parseNumber(month);
        this.datePickerType=datePickerType;
        return fragmentDatePicker;
    }
    /**
     * Order matters: setMonthDay must fill monthArrayList before setRecyclerDatePicker runs, since
     * the grid is only built when that list is non-empty.
     */
    private void init() {
        date_picker_btn_close=rootview.findViewById(R.id.date_picker_btn_close);
        date_picker_btn_tofirst=rootview.findViewById(R.id.date_picker_btn_tofirst);
        date_picker_recycler=rootview.findViewById(R.id.date_picker_recycler);
        date_picker_img_arrow_right=rootview.findViewById(R.id.date_picker_img_arrow_right);
        date_picker_img_arrow_left=rootview.findViewById(R.id.date_picker_img_arrow_left);
        date_picker_tv_header=rootview.findViewById(R.id.date_picker_tv_header);
        date_picker_tv_sub_header=rootview.findViewById(R.id.date_picker_tv_sub_header);

        setMonthDay();
        setRecyclerDatePicker();
        // The int is turned into a string because setText(int) would treat the number as a string
        // resource id.
        date_picker_tv_header.setText(""+year);
        // The sub-header shows the month name from the host's findMonth, given the month number as
        // text.
        date_picker_tv_sub_header.setText(((ActInvoiceChooser) getActivity()).findMonth(""+month));
        date_picker_btn_tofirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the picker to today: getDate converts the current Gregorian time and, as
                // a side effect, refreshes curentYear and curentMonth, which are then parsed into
                // year and month.
                Calendar cal = Calendar.getInstance();
                fullDate=getDate(cal.getTime());
                year= Utiles.parseNumber(curentYear);
                month=Utiles.parseNumber(curentMonth);
                date_picker_tv_header.setText(""+year);
                date_picker_tv_sub_header.setText(((ActInvoiceChooser) getActivity()).findMonth(""+month));
                // The grid is rebuilt so a new adapter receives the updated year and month name.
                setRecyclerDatePicker();
            }
        });
        // Closing runs PassData with isRESULT set to false, then onBackPressed leaves the picker.
        date_picker_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActInvoiceChooser)getActivity()).isRESULT=false;
                ((ActInvoiceChooser)getActivity()).PassData();
                getActivity().onBackPressed();
            }
        });
        // Steps the displayed year back by one and refreshes both header texts; month keeps its
        // value.
        date_picker_img_arrow_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year--;
                date_picker_tv_header.setText(""+year);
                date_picker_tv_sub_header.setText(((ActInvoiceChooser) getActivity()).findMonth(""+month));
            }
        });
        // Steps the displayed year forward by one and refreshes both header texts; month keeps its
        // value.
        date_picker_img_arrow_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                year++;
                date_picker_tv_header.setText(""+year);
                date_picker_tv_sub_header.setText(((ActInvoiceChooser) getActivity()).findMonth(""+month));
            }
        });
    }
    /**
     * Clearing first keeps repeated calls from appending a second set of names; the loop runs for
     * i = 1 to 12, giving exactly twelve entries.
     */
    private void setMonthDay(){
        monthArrayList.clear();
        for (int i = 1; i < 13; i++) {
            monthArrayList.add(  ((ActInvoiceChooser)getActivity()).findMonth(i+""));
        }
    }
    private void setRecyclerDatePicker() {

        // Skips building the grid and only logs when no month names were loaded.
        if (monthArrayList.size() > 0) {
            AdapterDatePicker adapterDatePicker;
            // The adapter gets the month list, the year as text, the name of the current month,
            // the activity and this fragment.
            adapterDatePicker = new AdapterDatePicker(monthArrayList,year+"",((ActInvoiceChooser)getActivity()).findMonth(month+""), getActivity(),this);
            date_picker_recycler.setHasFixedSize(false);
            // Three columns lay the twelve months out as four rows of three.
            GridLayoutManager gridlayoutManager =  new GridLayoutManager(Global.appContext , 3);
            gridlayoutManager.setOrientation(RecyclerView.VERTICAL);
            date_picker_recycler.setLayoutManager(gridlayoutManager);
            date_picker_recycler.setAdapter(adapterDatePicker);
        }
        else
            Utiles.Log("no date");
    }
    /**
     * Converts a Gregorian Date to a "year/month/day" string through JalaliCalendar and stores
     * each part in the curent* fields. Calendar.MONTH is zero-based and is passed to the converter
     * as is, while the converted month gets one added before formatting; for example, a converted
     * getMonth() of 0 and getDate() of 5 produce a string ending in "/1/5". Parts are not
     * zero-padded, so months and days below 10 take one digit.
     */
    private String getDate(Date date) {
        Calendar calendar= Calendar.getInstance();
        calendar.setTime(date);
        JalaliCalendar.YearMonthDate yearMonthDate=JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)));
        curentYear = yearMonthDate.getYear() + "";
        curentMonth = (yearMonthDate.getMonth()+1) + "";
        curentDay = yearMonthDate.getDate() + "";
        String full = curentYear + "/" + curentMonth + "/" + curentDay;
        return full;
    }
    /**
     * Shows or dismisses the host's loadingDialog; each request calls it with true before
     * enqueueing and the callbacks call it with false.
     */
    private void DialogLoading(boolean state) {
        if (state)
            ((ActInvoiceChooser)getActivity()).loadingDialog.show();
        else
            ((ActInvoiceChooser)getActivity()).loadingDialog.dismiss();
    }
    /**
     * Requests one suite's invoice by tower, suite and role. Retrofit delivers enqueue callbacks
     * on the Android main thread, which is why the callbacks can touch views and dialogs directly.
     */
    public void getSuiteInvoice(String towerId, String suiteID, String SuiteRole,String Year,String Month){
        DialogLoading(true);
        Global.panelRetrofit.create(RetroBaseApi.class)
                .getSuiteInvoice(towerId, suiteID, SuiteRole)
                .enqueue(new Callback<RetroGetSuiteInvoice>() {
                    @Override
                    public void onResponse(Call<RetroGetSuiteInvoice> call, Response<RetroGetSuiteInvoice> response) {
                        // isSuccessful is true only for HTTP status codes 200 to 299.
                        if (response.isSuccessful()) {
                            RetroGetSuiteInvoice results;
                            results = response.body();
                            if (results!= null) {
                                // Both expense lists are reset so rows from an earlier response
                                // cannot carry over.
                                retroGetAdminInvoiceDataExpenses=new ArrayList<>();
                                retroGetAdminInvoiceDataExpenses.clear();
                                modelAdminExpenses.clear();
                                status = results.getStatus();
                                message = results.getMessage();
                                // A status of 1 replaces the host's charge list with the one in
                                // this response; any other status goes to the no-data message.
                                if (results.getStatus()==1) {
                                    ((ActInvoiceChooser)getActivity()).retroGetSuitInvoiceCharges.clear();
                                    ((ActInvoiceChooser)getActivity()).retroGetSuitInvoiceCharges=results.getRetroGetSuitInvoiceCharges();
                                    // Only the first charge's expenses are converted, and only
                                    // when at least one charge was returned.
                                    if (results.getRetroGetSuitInvoiceCharges().size()>0){

                                        // The expense list can be null, so it is checked before
                                        // the loop.
                                        retroGetAdminInvoiceDataExpenses=results.getRetroGetSuitInvoiceCharges().get(0).getRetroGetAdminInvoiceDataExpenses();

                                        if (retroGetAdminInvoiceDataExpenses!=null) {
                                            // Each expense's detail object is copied field by
                                            // field into a new ModelAdminExpenses and added to
                                            // modelAdminExpenses.
                                            for (int k = 0; k < retroGetAdminInvoiceDataExpenses.size(); k++) {
                                                ModelAdminExpenses modelAdminExpenses1 = new ModelAdminExpenses();
                                                modelAdminExpenses1.setChargeID(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getChargeID());
                                                modelAdminExpenses1.setChargeTitle(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getChargeTitle());
                                                modelAdminExpenses1.setTitle(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getTitle());
                                                modelAdminExpenses1.setSuiteID(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getSuiteID());
                                                modelAdminExpenses1.setExpPrice(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getExpPrice());
                                                modelAdminExpenses1.setIncPrice(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getIncPrice());
                                                modelAdminExpenses1.setRole(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getRole());
                                                modelAdminExpenses1.setHowTo(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getHowTo());
                                                modelAdminExpenses1.setExpensePrice(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getExpensePrice());
                                                modelAdminExpenses1.setIncomePrice(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getIncomePrice());
                                                modelAdminExpenses1.setExpIncID(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getExpIncID());
                                                modelAdminExpenses1.setColor(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getColor());
                                                modelAdminExpenses1.setComment(retroGetAdminInvoiceDataExpenses.get(k).getRetroGetAdminInvoiceDataExpensesDetailes().getComment());
                                                modelAdminExpenses.add(modelAdminExpenses1);
                                            }
                                        }
                                        // With more than one charge the host switches to its
                                        // charge chooser; with exactly one, isRESULT is set true
                                        // and ChargeID "0" is passed through PassData.
                                        if (((ActInvoiceChooser)getActivity()).retroGetSuitInvoiceCharges.size()>1) {
                                            ((ActInvoiceChooser)getActivity()).FragmentManager(((ActInvoiceChooser)getActivity()).fragmentChooseCharge);
                                        }
                                        else {
                                            ((ActInvoiceChooser)getActivity()).isRESULT=true;
                                            ((ActInvoiceChooser)getActivity()).ChargeID="0";
                                            ((ActInvoiceChooser)getActivity()).PassData();
                                        }
                                    }
                                    // The dialog is dismissed on every status-1 path, whether or
                                    // not a charge was handed on.
                                    DialogLoading(false);
                                    // An empty charge list skips routing and only shows the
                                    // no-data message.
                                    if (results.getRetroGetSuitInvoiceCharges().size()==0){
                                        Snackbar.make(((ActInvoiceChooser)getActivity()).rootView, getString(R.string.fragment_invoice_no_data), Snackbar.LENGTH_SHORT).setAction("هشدار", null).show();
                                    }
                                    ((ActInvoiceChooser)getActivity()).isRESULT=false;
                                }
                                else {
                                    // A status other than 1 dismisses the dialog, shows the
                                    // no-data message and clears isRESULT.
                                    DialogLoading(false);
                                    Snackbar.make(((ActInvoiceChooser)getActivity()).rootView, getString(R.string.fragment_invoice_no_data), Snackbar.LENGTH_SHORT).setAction("هشدار", null).show();
                                    ((ActInvoiceChooser)getActivity()).isRESULT=false;
                                }

                            }
                        }
                        else {
                            // A non-2xx response gets the same dialog dismissal and no-data
                            // message as a failed status.
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            DialogLoading(false);
                            Snackbar.make(((ActInvoiceChooser)getActivity()).rootView, getString(R.string.fragment_invoice_no_data), Snackbar.LENGTH_SHORT).setAction("هشدار", null).show();
                            ((ActInvoiceChooser)getActivity()).isRESULT=false;
                        }

                    }
                    @Override
                    public void onFailure(Call<RetroGetSuiteInvoice> call, Throwable t) {
                        // Transport or conversion failures only dismiss the dialog and log; no
                        // message is shown to the user here.
                        DialogLoading(false);
                        Utiles.Log("onFailure ||| " +t);
                    }
                });
    }
    /**
     * Requests all invoice data for a tower, rebuilds the host's charge, invoice and expense
     * lists, replaces the cached Realm copies and works out totals and the latest expiry date.
     */
    public void getAdminInvoices(String towerId){
        DialogLoading(true);
        Global.panelRetrofit.create(RetroBaseApi.class)
                .getAdminInvoice(towerId)
                .enqueue(new Callback<RetroGetAdminInvoice>() {
                    @Override
                    public void onResponse(Call<RetroGetAdminInvoice> call, Response<RetroGetAdminInvoice> response) {
                        // Only a 2xx response with a body reaches the parsing below.
                        if (response.isSuccessful()) {
                            RetroGetAdminInvoice results = response.body();
                            if (results != null) {
                                status = results.getStatus();
                                message = results.getMessage();
                                // On status 1 the host keeps references to the whole data object
                                // and its three sub-lists, and its three Realm lists are cleared
                                // so they are rebuilt only from this response.
                                if (status==1){
                                    ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDatas=results.getRetroGetAdminInvoiceData();
                                    ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpenses=results.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataExpenses();
                                    ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices=results.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataInvoices();
                                    ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataCharges=results.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataCharges();
                                    ((ActInvoiceChooser)getActivity()).realmAdminChargesLists.clear();
                                    ((ActInvoiceChooser)getActivity()).realmAdminSuiteInvoices.clear();
                                    ((ActInvoiceChooser)getActivity()).realmAdminExpenses.clear();
                                    // Opens Realm with the configuration in Global.realm; every
                                    // write from here to commitTransaction happens inside this one
                                    // transaction.
                                    mRealm=Realm.getInstance(Global.realm);
                                    mRealm.beginTransaction();
                                    // The totals are fields, so they are reset before the invoice
                                    // loop adds to them.
                                    sumSaken = 0;
                                    sumMalek = 0;
                                    sum = 0;
                                    // Here We Will Insert All Realm Objects
                                            for (int i = 0; i < ((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.size(); i++) {
                                                    RealmAdminChargesList realmAdminChargesList = new RealmAdminChargesList();
                                                    realmAdminChargesList.setTitle(((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getTitle());
                                                    realmAdminChargesList.setID(i);
                                                    realmAdminChargesList.setChargeID(((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getChargeID());
                                                    realmAdminChargesList.setDeadTime(((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getDeadTime());
                                                    realmAdminChargesList.setMonth(((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getMonth());
                                                    // Dates must match "yyyy-MM-dd HH:mm:ss" with a
                                                    // 24-hour hour field; text that does not parse
                                                    // throws ParseException, which is caught so the date
                                                    // keeps the new Date() set just before.
                                                    DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                    Date date = new Date();
                                                    try {
                                                        if (((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getShowDate() != null && ((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getShowDate().length() >= 0) {
                                                            date = df.parse(((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getShowDate());
                                                        } else {
                                                            date = df.parse("");
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                    // date is reset to new Date() afterwards so a failed
                                                    // createDate parse falls back to the current time,
                                                    // not to the showDate value.
                                                    realmAdminChargesList.setShowDate(date);
                                                    date = new Date();
                                                    try {
                                                        if (((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getCreateDate() != null && ((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getCreateDate().length() >= 0) {
                                                            date = df.parse(((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getCreateDate());
                                                        } else {
                                                            date = df.parse("");
                                                        }
                                                    } catch (ParseException e) {
                                                        e.printStackTrace();
                                                    }
                                                    realmAdminChargesList.setCreateDate(date);
                                                    realmAdminChargesList.setTotalPriceExp(((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getTotalPriceExp());
                                                    realmAdminChargesList.setYear(((ActInvoiceChooser) getActivity()).retroGetAdminInvoiceDataCharges.get(i).getYear());
                                                    ((ActInvoiceChooser) getActivity()).realmAdminChargesLists.add(realmAdminChargesList);
                                            }
                                    // One RealmAdminSuiteInvoice per server invoice, with ID set
                                    // to the loop index.
                                    for (int i = 0; i < ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.size(); i++) {
                                        RealmAdminSuiteInvoice realmAdminSuiteInvoice=new RealmAdminSuiteInvoice();
                                        realmAdminSuiteInvoice.setID(i);
                                        realmAdminSuiteInvoice.setChargeTitle(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getChargeTitle());
                                        realmAdminSuiteInvoice.setArea(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getArea());
                                        realmAdminSuiteInvoice.setChargeID(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getChargeID());
                                        realmAdminSuiteInvoice.setChargeSuiteID(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getChargeSuiteID());
                                        realmAdminSuiteInvoice.setFloor(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getFloor());
                                        realmAdminSuiteInvoice.setParkingCount(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getParkingCount());
                                        realmAdminSuiteInvoice.setPersonCount(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getPersonCount());
                                        realmAdminSuiteInvoice.setSaken_Price(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getSaken_Price());
                                        realmAdminSuiteInvoice.setSaken_Settle(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getSaken_Settle());
                                        realmAdminSuiteInvoice.setSuiteID(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getSuiteID());
                                        realmAdminSuiteInvoice.setTitle(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getTitle());
                                        realmAdminSuiteInvoice.setMalek_Price(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getMalek_Price());
                                        realmAdminSuiteInvoice.setMalek_Settle(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getMalek_Settle());

                                        // Prices arrive as text and are parsed before summing; for
                                        // example, parsed Saken_Price values of 100 and 250 leave
                                        // sumSaken at 350.
                                        sumSaken = sumSaken + Utiles.parseNumber(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getSaken_Price());
                                        sumMalek = sumMalek + Utiles.parseNumber(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataInvoices.get(i).getMalek_Price());
                                        ((ActInvoiceChooser)getActivity()).realmAdminSuiteInvoices.add(realmAdminSuiteInvoice);
                                    }
                                    // The expense list can be null, in which case no expense or
                                    // picture rows are built.
                                    if (((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpenses != null) {
                                        // For each expense the host's picture list is cleared,
                                        // filled with that expense's pictures and written to Realm
                                        // at the end of the same iteration.
                                        for (int i = 0; i < ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpenses.size(); i++) {
                                            ((ActInvoiceChooser)getActivity()).realmAdminExpensesPictures.clear();
                                            ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes = ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpenses.get(i).getRetroGetAdminInvoiceDataExpensesDetailes();
                                            ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesPictures = ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpenses.get(i).getRetroGetAdminInvoiceDataExpensesPictures();
                                            RealmAdminExpenses realmAdminExpense = new RealmAdminExpenses();
                                            realmAdminExpense.setTitle(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getTitle());
                                            realmAdminExpense.setChargeTitle(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getChargeTitle());
                                            realmAdminExpense.setSuiteID(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getSuiteID());
                                            // Expense IDs are the loop index, like charges and
                                            // invoices.
                                            realmAdminExpense.setID(i);
                                            realmAdminExpense.setChargeID(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getChargeID());
                                            realmAdminExpense.setExpensePrice(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getExpensePrice());
                                            realmAdminExpense.setExpPrice(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getExpPrice());
                                            realmAdminExpense.setHowTo(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getHowTo());
                                            realmAdminExpense.setIncomePrice(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getIncomePrice());
                                            realmAdminExpense.setIncPrice(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getIncPrice());
                                            realmAdminExpense.setRole(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getRole());
                                            realmAdminExpense.setComment(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getComment());
                                            realmAdminExpense.setColor(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getColor());
                                            realmAdminExpense.setExpIncID(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesDetailes.getExpIncID());
                                            ((ActInvoiceChooser)getActivity()).realmAdminExpenses.add(realmAdminExpense);
                                            for (int j = 0; j < ((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesPictures.size(); j++) {
                                                RealmAdminExpensesPicture realmAdminExpensesPicture = new RealmAdminExpensesPicture();
                                                realmAdminExpensesPicture.setExpIncID(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesPictures.get(j).getExpIncID());
                                                // Picture ids arrive as text and are parsed into
                                                // numbers.
                                                realmAdminExpensesPicture.setImagesID(Utiles.parseNumber(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesPictures.get(j).getImagesID()));
                                                realmAdminExpensesPicture.setImagesUrl(((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataExpensesPictures.get(j).getImagesUrl());
                                                ((ActInvoiceChooser)getActivity()).realmAdminExpensesPictures.add(realmAdminExpensesPicture);
                                            }
                                            // The pictures are written inside the loop because the
                                            // next iteration clears the list they are kept in.
                                            mRealm.copyToRealmOrUpdate(((ActInvoiceChooser)getActivity()).realmAdminExpensesPictures);
                                        }
                                    }
                                    // Suite invoices, expenses and charges are each deleted in
                                    // full before the new lists are copied, so those three tables
                                    // end up holding only this response; picture rows are upserted
                                    // without a prior delete.
                                    mRealm.delete(RealmAdminSuiteInvoice.class);
                                    mRealm.copyToRealmOrUpdate(((ActInvoiceChooser)getActivity()).realmAdminSuiteInvoices);
                                    mRealm.delete(RealmAdminExpenses.class);
                                    mRealm.copyToRealmOrUpdate(((ActInvoiceChooser)getActivity()).realmAdminExpenses);
                                    mRealm.delete(RealmAdminChargesList.class);
                                    mRealm.copyToRealmOrUpdate(((ActInvoiceChooser)getActivity()).realmAdminChargesLists);
                                    // Committing makes all the writes visible together, and close
                                    // releases this Realm instance. The host lists keep the
                                    // original unmanaged objects, since copyToRealmOrUpdate writes
                                    // copies.
                                    mRealm.commitTransaction();
                                    mRealm.close();
                                    // Summary Mablagh
                                    sum = sumMalek + sumSaken;
                                    // When the cache has a last charge date, fullDate is rebuilt
                                    // from it, which also overwrites the curent* fields.
                                    Date lastChargeDate = helperCache.getLastChargeDate();
                                    if (lastChargeDate != null) {
                                        fullDate = getDate(lastChargeDate);
                                    }
                                        // When the cache returns charges, the expiry is the last
                                        // charge date plus the first entry's DeadTime in days;
                                        // with DeadTime "10", day 25 of a 30-day month rolls over
                                        // to day 5 of the next month before the Jalali conversion.
                                        modelAdminChargesLists = helperCache.getExpireDate(lastChargeDate);
                                        if (modelAdminChargesLists.size()>0) {
                                            DateFormat df1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                            Calendar now = Calendar.getInstance();
                                            df1.format(lastChargeDate);
                                            // The calendar starts at the last charge date so add()
                                            // counts days from that date, not from now.
                                            now.setTime(lastChargeDate);
                                            now.add(Calendar.DAY_OF_MONTH, Utiles.parseNumber(modelAdminChargesLists.get(0).getDeadTime()));
                                            // Get Last Invoice ExpireDate
                                            expireDate = getDate(now.getTime());
                                        }
                                    // The dialog is dismissed before routing so it is closed
                                    // before the host shows the chooser or runs PassData.
                                    DialogLoading(false);
                                    // Read from helperCache only after the transaction has been
                                    // committed.
                                    modelAdminSuiteInvoices=helperCache.getAdminInvoice();
                                    // The branch counts the server's charge list, but the
                                    // single-charge case reads element 0 of the cached list, so it
                                    // is only taken when that list holds at least one entry.
                                    if (((ActInvoiceChooser)getActivity()).retroGetAdminInvoiceDataCharges.size()>1) {
                                        ((ActInvoiceChooser)getActivity()).FragmentManager(((ActInvoiceChooser)getActivity()).fragmentChooseCharge);
                                    }
                                    else if (modelAdminChargesLists.size()>0) {
                                        ((ActInvoiceChooser)getActivity()).isRESULT=true;
                                        ((ActInvoiceChooser)getActivity()).ChargeID=modelAdminChargesLists.get(0).getChargeID();
                                        ((ActInvoiceChooser)getActivity()).modelAdminChargesList=modelAdminChargesLists.get(0);
                                        ((ActInvoiceChooser)getActivity()).PassData();
                                    }
                                }
                                else {
                                    // A status other than 1 shows the server's own message instead
                                    // of the generic no-data text and clears isRESULT.
                                    DialogLoading(false);
                                    Snackbar.make(((ActInvoiceChooser)getActivity()).rootView, message, Snackbar.LENGTH_SHORT).setAction("هشدار", null).show();
                                    ((ActInvoiceChooser)getActivity()).isRESULT=false;
                                }

                            } else {
                                // A successful response with an empty body is logged, the dialog
                                // is dismissed and the no-data message is shown.
                                Log.e("CyviZa", "ProblemAtEndPoint");
                                DialogLoading(false);
                                Snackbar.make(((ActInvoiceChooser)getActivity()).rootView, getString(R.string.fragment_invoice_no_data), Snackbar.LENGTH_SHORT).setAction("هشدار", null).show();
                            }
                        } else {
                            // A non-2xx response is logged, the dialog is dismissed and the
                            // no-data message is shown, as in getSuiteInvoice.
                            Utiles.Log("failedToGetAPI ||| " );
                            DialogLoading(false);
                            Snackbar.make(((ActInvoiceChooser)getActivity()).rootView, getString(R.string.fragment_invoice_no_data), Snackbar.LENGTH_SHORT).setAction("هشدار", null).show();
                        }

                    }
                    @Override
                    public void onFailure(Call<RetroGetAdminInvoice> call, Throwable t) {
                        // Failures before a response show a fixed error text on this fragment's
                        // own root view, while other messages here use the host's rootView.
                        Utiles.Log("onFailure ||| " +t);
                        DialogLoading(false);
                        Snackbar.make(rootview, "خطا در دریافت از سرور ...", Snackbar.LENGTH_SHORT).setAction("هشدار", null).show();
                    }
                });
    }
}
