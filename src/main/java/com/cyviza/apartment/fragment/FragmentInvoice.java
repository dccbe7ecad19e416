/*
 * Shows the per-suite invoices of one charge for the dashboard's tower. It fetches the tower's
 * invoices, charges and expenses over Retrofit, keeps only the invoice rows whose ChargeID matches
 * the selected charge, replaces the cached Realm tables with the fetched data, and totals settled
 * and unsettled amounts. onResume either refetches, when the hosting ActDashboard has isRefresh
 * set, or redraws from the fields left by the last fetch. setInvoiceDetails fills the totals and
 * date header, and it must run before setRecyclerAdminInvoices because the adapter is built from
 * the fullDate, expireDate, monthName, year and title fields it sets. The delete button and the
 * gradual settlement screen both act on the selected charge, and a successful delete triggers a
 * fresh fetch.
 */
package com.cyviza.apartment.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetAdminInvoice;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceData;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataCharge;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpenses;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpensesDetailes;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpensesPictures;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataInvoices;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterAdminInvoice;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.fragment.dialogFragment.FragmentGradualSettlement;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminChargesList;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;
import com.cyviza.apartment.model.ModelChargeList;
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
import java.util.Random;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

import static com.cyviza.apartment.Utiles.Utiles.parseNumber;

/**
 * The fragment must be hosted by ActDashboard. onResume, the delete path, the fetch callbacks and
 * setInvoiceDetails cast getActivity() to it and read its chargeId, towerId, userMobile and
 * loadingDialog.
 */
public class FragmentInvoice extends Fragment {

    /**
     * Inflated layout for this fragment. All view lookups and the delete and failure Snackbars use
     * it, so it must be set in onCreateView before init runs.
     */
    private View rootview;


    /**
     * Display rows for the selected charge only. Each successful fetch rebuilds them, and they are
     * reused as they are when offline or when onResume does not refresh.
     */
    private ArrayList<ModelAdminSuiteInvoice> modelAdminSuiteInvoices = new ArrayList<>();
    private ArrayList<ModelAdminChargesList> modelAdminChargesLists = new ArrayList<>();

    /**
     * setInvoiceDetails writes sumSaken, sumMalek and sum into the three total views, and the
     * charge title and its dates into the two title views.
     */
    private TextView fragment_invoice_tv_sum_sahm_malek, fragment_invoice_tv_sum_sahm_saken, fragment_invoice_tv_sum_kol,
            fragment_invoice_tv_title,
            fragment_invoice_tv_title_date;
    private RecyclerView fragmentInvoiceRecycler;
    /**
     * Message and status of the last admin-invoice response. Status 1 carries data, 200 leads to
     * an auth token request, and any other status shows message.
     */
    private String message;
    private int status;
    private RetroGetAdminInvoiceData retroGetAdminInvoiceDatas;
    private ArrayList<RetroGetAdminInvoiceDataExpensesPictures> retroGetAdminInvoiceDataExpensesPictures = new ArrayList<>();
    private ArrayList<RetroGetAdminInvoiceDataExpenses> retroGetAdminInvoiceDataExpenses = new ArrayList<>();
    /**
     * Raw server invoices that matched the selected charge during a fetch.
     */
    private ArrayList<RetroGetAdminInvoiceDataInvoices> retroGetAdminInvoiceDataInvoices = new ArrayList<>();
    private ArrayList<RetroGetAdminInvoiceDataCharge> retroGetAdminInvoiceDataCharges = new ArrayList<>();
    /**
     * Staging lists for the Realm write in getAdminInvoices. Each one is rebuilt from the response
     * and then copied into Realm inside one transaction.
     */
    private ArrayList<RealmAdminSuiteInvoice> realmAdminSuiteInvoices = new ArrayList<>();
    private ArrayList<RealmAdminExpenses> realmAdminExpenses = new ArrayList<>();
    private ArrayList<RealmAdminChargesList> realmAdminChargesLists = new ArrayList<>();
    private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = new ArrayList<>();

   
    private RelativeLayout fragment_invoice_rel_body,fragment_invoice_sub_toolbar,
            fragment_invoice_rel_nodata;
    /**
     * Id of the first charge from the server. It is recorded only when the dashboard has no
     * selected charge ("0"), and the delete dialog falls back to it. It stays "0" until such a
     * fetch succeeds with a non-empty charge list.
     */
    private String FirstChargeID="0";
    private HelperCache helperCache = new HelperCache();
    /**
     * setInvoiceDetails and getDate set these header values, which are then handed to the adapter.
     * getDate runs for the show date first and for the expire date second, so year and day end up
     * holding the expire date's parts.
     */
    private String expireDate, monthName, year, month, day, title, fullDate;


    private Random random = new Random();
    private Realm mRealm;
    /**
     * sumSaken totals the prices of parts whose settle value is positive, and sumMalek totals the
     * remaining amounts of parts that are not settled. sum is their total, derived once the loop
     * in getAdminInvoices has finished.
     */
    private int sumSaken, sumMalek, sum;
    FloatingActionButton fragment_invoice_delete;

    private RetroGetAdminInvoiceDataExpensesDetailes retroGetAdminInvoiceDataExpensesDetailes;
    private String towerId;
    /**
     * Currency label appended after every formatted total. It is loaded from preferences in
     * onCreateView.
     */
    String Currency="" ;
    /**
     * Kept in a field so that its retry click can dismiss it.
     */
    private Dialog_ShowNoNet dlg_show_no_net;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_invoice, container, false);
        // init must follow the inflate, as it looks up every view inside rootview.
        init();
        // Read from the "ShPCurrency" preference, with the CToman string as the default. It is
        // read before any total is drawn, since drawing starts in onResume at the earliest.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));


        return rootview;
    }


    @Override
    public void onResume() {
        super.onResume();
        // isRefresh decides between a network fetch and a redraw from the fields kept from the
        // last fetch. The sums and row lists are reset first so that stale totals and rows are not
        // carried into the new fetch.
        if (((ActDashboard) getActivity()).isRefresh) {
            sumSaken = 0;
            sumMalek = 0;
            sum = 0;
            // towerId is taken from the activity here. getAdminInvoices and the reload after a
            // delete both use this field.
            towerId = ((ActDashboard) getActivity()).towerId;
            modelAdminSuiteInvoices.clear();
            modelAdminChargesLists.clear();
            sendOrGetDataFromServer("getAdminInvoices");

        } else
            setInvoiceDetails();

    }


    /**
     * Binds every view from rootview and wires the delete button. It runs once per onCreateView,
     * so the fields always point at views of the current layout.
     */
    public void init() {

        fragmentInvoiceRecycler = rootview.findViewById(R.id.fragment_invoice_recycler);
        fragment_invoice_tv_sum_sahm_malek = rootview.findViewById(R.id.fragment_invoice_tv_sum_sahm_malek);
        fragment_invoice_tv_sum_sahm_saken = rootview.findViewById(R.id.fragment_invoice_tv_sum_sahm_saken);
        fragment_invoice_tv_sum_kol = rootview.findViewById(R.id.fragment_invoice_tv_sum_kol);

        fragment_invoice_tv_title = rootview.findViewById(R.id.fragment_invoice_tv_title);
        fragment_invoice_tv_title_date = rootview.findViewById(R.id.fragment_invoice_tv_title_date);

        fragment_invoice_rel_body = rootview.findViewById(R.id.fragment_invoice_rel_body);
        fragment_invoice_sub_toolbar = rootview.findViewById(R.id.fragment_invoice_sub_toolbar);
        fragment_invoice_rel_nodata = rootview.findViewById(R.id.fragment_invoice_rel_nodata);

        fragment_invoice_delete = rootview.findViewById(R.id.fragment_invoice_delete);
        // The floating delete button only opens the confirmation dialog; the request itself is
        // sent from the dialog's Yes button.
        fragment_invoice_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                showDialogdelete();

            }
        });


    }

    /**
     * Reuses the logout dialog layout, with its buttons and title relabelled as a yes/no delete
     * question. The dialog is not cancelable, so only its two buttons close it.
     */
    private void showDialogdelete() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        Button btnOk = dialog.findViewById(R.id.dialog_btn_logout);
        Button btnCancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
        TextView tvTitle = dialog.findViewById(R.id.dialog_logout_tv_title);

        btnOk.setText(getActivity().getResources().getString(R.string.userSuit_yes));
        btnCancel.setText(getActivity().getResources().getString(R.string.userSuit_no));
        tvTitle.setText(getActivity().getResources().getString(R.string.invoice_delete_yes_no));

        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The charge to delete is the dashboard's selected charge, or FirstChargeID when
                // the dashboard holds "0". If no fetch has set FirstChargeID either, "0" is sent
                // as it is.
                dialog.dismiss();
                String ChargeID="";
                if(((ActDashboard)getActivity()).chargeId.equals("0"))
                    ChargeID=FirstChargeID;
                else
                    ChargeID=((ActDashboard)getActivity()).chargeId;
                delInvoice(ChargeID);

            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows or hides the activity's shared loading dialog. Every exit path of getAdminInvoices
     * calls this with false.
     */
    private void DialogLoading(boolean isVisible){
        if (isVisible){
            ((ActDashboard)getActivity()).loadingDialog.show();
        }else {
            ((ActDashboard)getActivity()).loadingDialog.dismiss();
        }
    }

    /**
     * Entry point for server work, keyed by a request name. When offline, it shows the rows from
     * the last fetch if there are any, and otherwise the no-data panel plus the no-network dialog,
     * whose retry calls back into this method. When online, only "getAdminInvoices" is handled,
     * and any other key does nothing.
     */
    public void sendOrGetDataFromServer(String fragmentInvoice) {
        if (!Utiles.isNetworkConnected()) {
            if (modelAdminSuiteInvoices.size() > 0) {
                // This path skips setInvoiceDetails, so the adapter gets the header fields from
                // the last time they were set.
                setRecyclerAdminInvoices(modelAdminSuiteInvoices);
            }else {
                noData();

                    showNoNet();

            }
        } else {
            switch (fragmentInvoice) {
                case "getAdminInvoices":
                    getAdminInvoices(towerId);
                    break;


            }
        }
    }



    /**
     * Sends the delete request for the given charge id, together with the activity's userMobile
     * and towerId. Any non-null body sets the activity's reloadOnBack flag before status is
     * checked. Status 1 refetches and shows the server message, and other statuses show the
     * message with a warning action. Each path dismisses the loading dialog shown at the start.
     */
    public void delInvoice(String ChargeId) {
        ((ActDashboard)getActivity()).loadingDialog.show();
        final String userMobile = ((ActDashboard) getActivity()).userMobile;
        // This local towerId shadows the field. The request uses the activity's current value,
        // while the reload on success uses the field set in onResume.
        final String towerId = ((ActDashboard) getActivity()).towerId;
        final Retrofit retrofit = Global.panelRetrofit;
        final RetroBaseApi methods = retrofit.create(RetroBaseApi.class);
        Call<RetroMobileNummber> call = methods.delInvoice(ChargeId, userMobile, towerId);
        call.enqueue(new Callback<RetroMobileNummber>() {
            @Override
            public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                if (response.isSuccessful()) {
                    RetroMobileNummber retro = response.body();
                    if (retro != null) {
                        int dataStatus = retro.getStatus();
                        String message = retro.getMessage();
                        Utiles.Log("dataStatus ||| " + dataStatus + "||| message data" + message);
                        ((ActDashboard) getActivity()).reloadOnBack = true;
                        ((ActDashboard)getActivity()).loadingDialog.dismiss();
                        if (dataStatus == 1) {
                            // The loading dialog was dismissed just above, and getAdminInvoices
                            // shows it again for the reload.
                            getAdminInvoices(FragmentInvoice.this.towerId);
                            Snackbar.make(rootview,message,Snackbar.LENGTH_LONG).setAction("توجه",null).show();
                        } else {
                            Snackbar.make(rootview,message,Snackbar.LENGTH_LONG).setAction("هشدار",null).show();
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard)getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview,"خطا در ارسال اطلاعات به سرور",Snackbar.LENGTH_LONG).setAction("هشدار",null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActDashboard)getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview,"خطا در ارسال اطلاعات به سرور",Snackbar.LENGTH_LONG).setAction("هشدار",null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard)getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview,"خطا در ارسال اطلاعات به سرور",Snackbar.LENGTH_LONG).setAction("هشدار",null).show();
            }
        });
    }

    /**
     * Fetches all invoices, charges and expenses of the tower. On status 1 it filters the invoices
     * to one charge, rebuilds the Realm staging lists and the display rows, and replaces the
     * cached Realm tables in one transaction. It then computes the totals and redraws through
     * setInvoiceDetails. A null body or an unsuccessful HTTP response only hides the loading
     * dialog and logs, leaving the screen as it was.
     */
    public void getAdminInvoices(String towerID) {
        DialogLoading(true);
        final Retrofit retrofit = Global.panelRetrofit;
        final RetroBaseApi methods = retrofit.create(RetroBaseApi.class);
        Call<RetroGetAdminInvoice> call = methods.getAdminInvoice(towerID);
        call.enqueue(new Callback<RetroGetAdminInvoice>() {
            @Override
            public void onResponse(Call<RetroGetAdminInvoice> call, Response<RetroGetAdminInvoice> response) {
                if (response.isSuccessful()) {
                    RetroGetAdminInvoice retro = response.body();
                    if (retro != null) {
                        status = retro.getStatus();
                        message = retro.getMessage();
                        // Reset so that a status other than 1 does not leave expenses from an
                        // earlier response in this field.
                        retroGetAdminInvoiceDataExpenses = new ArrayList<>();
                        if (status == 1) {
                            retroGetAdminInvoiceDatas = retro.getRetroGetAdminInvoiceData();
                            retroGetAdminInvoiceDataExpenses = retro.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataExpenses();
                            modelAdminSuiteInvoices.clear();
                            modelAdminChargesLists.clear();
                            realmAdminSuiteInvoices.clear();
                            realmAdminExpenses.clear();
                            realmAdminChargesLists.clear();
                            retroGetAdminInvoiceDataCharges = retro.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataCharges();
                            // Read from the activity when the response arrives, so the filter
                            // below follows the charge selected at response time, not at request
                            // time.
                            String chargeId = ((ActDashboard) getActivity()).chargeId;
                            // "0" means no charge is selected in the dashboard. In that case the
                            // first charge from the server is shown and stored in FirstChargeID,
                            // so the delete dialog can target it. This happens only when the
                            // charge list is not empty.
                            if(chargeId.equals("0") && !retroGetAdminInvoiceDataCharges.isEmpty())
                            {
                                chargeId=retroGetAdminInvoiceDataCharges.get(0).getChargeID();
                                FirstChargeID=chargeId;
                            }
                            else {
                                retroGetAdminInvoiceDataInvoices.clear();
                            }

                            // All deletes and copies below happen inside this one transaction, and
                            // the cache is replaced together at commitTransaction. The totals are
                            // reset here because the loop adds to them.
                            mRealm = Realm.getInstance(Global.realm);
                            mRealm.beginTransaction();
                            sumSaken = 0;
                            sumMalek = 0;
                            sum = 0;
                            // Walks every invoice of the tower but keeps only those whose ChargeID
                            // equals chargeId. Each kept row is written both as a Realm row and as
                            // a display model. The Realm ID is the index in the full server list,
                            // so IDs are unique within one response but can have gaps.
                            for (int i = 0; i < retro.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataInvoices().size(); i++) {
                                RetroGetAdminInvoiceDataInvoices data = retro.getRetroGetAdminInvoiceData().getRetroGetAdminInvoiceDataInvoices().get(i);
                                if (data.getChargeID().equals(chargeId)) {
                                    RealmAdminSuiteInvoice realmAdminSuiteInvoice = new RealmAdminSuiteInvoice();
                                    realmAdminSuiteInvoice.setID(i);
                                    realmAdminSuiteInvoice.setChargeTitle(data.getChargeTitle());
                                    realmAdminSuiteInvoice.setArea(data.getArea());
                                    realmAdminSuiteInvoice.setChargeID(data.getChargeID());
                                    realmAdminSuiteInvoice.setChargeSuiteID(data.getChargeSuiteID());
                                    realmAdminSuiteInvoice.setFloor(data.getFloor());
                                    realmAdminSuiteInvoice.setParkingCount(data.getParkingCount());
                                    realmAdminSuiteInvoice.setPersonCount(data.getPersonCount());
                                    realmAdminSuiteInvoice.setSaken_Price(data.getSaken_Price());
                                    realmAdminSuiteInvoice.setSaken_Settle(data.getSaken_Settle());
                                    realmAdminSuiteInvoice.setSuiteID(data.getSuiteID());
                                    realmAdminSuiteInvoice.setTitle(data.getTitle());
                                    realmAdminSuiteInvoice.setMalek_Price(data.getMalek_Price());
                                    realmAdminSuiteInvoice.setMalek_Settle(data.getMalek_Settle());

                                    // A positive settle value counts the full price into sumSaken,
                                    // and otherwise the remaining amount goes into sumMalek; this
                                    // applies to both the Malek and the Saken parts. Example: a
                                    // row with parsed Malek_Settle 1, Malek_Price 500,
                                    // Saken_Settle 0 and Saken_Remain 300 adds 500 to sumSaken and
                                    // 300 to sumMalek, contributing 800 to sum.
                                    if (parseNumber(data.getMalek_Settle()) > 0) {
                                        sumSaken += parseNumber(data.getMalek_Price());
                                    } else {
                                        sumMalek += parseNumber(data.getMalek_Remain());
                                    }
                                    if (parseNumber(data.getSaken_Settle()) > 0) {
                                        sumSaken += parseNumber(data.getSaken_Price());
                                    } else {
                                        sumMalek += parseNumber(data.getSaken_Remain());
                                    }
                                    realmAdminSuiteInvoices.add(realmAdminSuiteInvoice);
                                    retroGetAdminInvoiceDataInvoices.add(data);

                                    // The display model carries more than the Realm row, including
                                    // both remaining amounts, the names, the settle types and
                                    // Jarime. showGradualSettlement reads the remaining amounts
                                    // and names back from it.
                                    ModelAdminSuiteInvoice modelAdminSuiteInvoice = new ModelAdminSuiteInvoice();
                                    modelAdminSuiteInvoice.setChargeID(data.getChargeID());
                                    modelAdminSuiteInvoice.setArea(data.getArea());
                                    modelAdminSuiteInvoice.setChargeTitle(data.getChargeTitle());
                                    modelAdminSuiteInvoice.setChargeSuiteID(data.getChargeSuiteID());
                                    modelAdminSuiteInvoice.setFloor(data.getFloor());
                                    modelAdminSuiteInvoice.setParkingCount(data.getParkingCount());
                                    modelAdminSuiteInvoice.setPersonCount(data.getPersonCount());
                                    modelAdminSuiteInvoice.setSaken_Price(data.getSaken_Price());
                                    modelAdminSuiteInvoice.setSaken_Settle(data.getSaken_Settle());
                                    modelAdminSuiteInvoice.setSuiteID(data.getSuiteID());
                                    modelAdminSuiteInvoice.setTitle(data.getTitle());
                                    modelAdminSuiteInvoice.setMalek_Price(data.getMalek_Price());
                                    modelAdminSuiteInvoice.setMalek_Settle(data.getMalek_Settle());
                                    modelAdminSuiteInvoice.setSaken_Remain(data.getSaken_Remain());
                                    modelAdminSuiteInvoice.setMalek_Remain(data.getMalek_Remain());
                                    modelAdminSuiteInvoice.setSakenName(data.getSakenName());
                                    modelAdminSuiteInvoice.setMalekName(data.getMalekName());
                                    modelAdminSuiteInvoice.setSaken_Settle_Type(data.getSaken_Settle_Type());
                                    modelAdminSuiteInvoice.setMalek_Settle_Type(data.getMalek_Settle_Type());
                                    modelAdminSuiteInvoice.setJarime(data.getJarime());
                                    modelAdminSuiteInvoices.add(modelAdminSuiteInvoice);
                                }


                            }

                            // Every charge of the tower is cached, not only the selected one, with
                            // its list index as the ID.
                            for (int i = 0; i < retroGetAdminInvoiceDataCharges.size(); i++) {
                                RealmAdminChargesList realmAdminChargesList = new RealmAdminChargesList();
                                realmAdminChargesList.setTitle(retroGetAdminInvoiceDataCharges.get(i).getTitle());
                                realmAdminChargesList.setID(i);
                                realmAdminChargesList.setChargeID(retroGetAdminInvoiceDataCharges.get(i).getChargeID());
                                realmAdminChargesList.setDeadTime(retroGetAdminInvoiceDataCharges.get(i).getDeadTime());
                                realmAdminChargesList.setMonth(retroGetAdminInvoiceDataCharges.get(i).getMonth());
                                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = new Date();
                                // For a null date, or one that does not match yyyy-MM-dd HH:mm:ss,
                                // parse throws ParseException; parsing the empty string also
                                // throws. The catch then leaves date at the current time set by
                                // new Date().
                                try {
                                    if (retroGetAdminInvoiceDataCharges.get(i).getShowDate() != null)
                                        if (retroGetAdminInvoiceDataCharges.get(i).getShowDate().length() >= 0)
                                            date = df.parse(retroGetAdminInvoiceDataCharges.get(i).getShowDate());
                                        else
                                            date = df.parse("");//TodayDate
                                    else
                                        date = df.parse("");//TodayDate
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                realmAdminChargesList.setShowDate(date);
                                // Same fallback as the show date: a missing or unparsable
                                // CreateDate stays at the current time.
                                Date CreateDate = new Date();
                                try {
                                    if (retroGetAdminInvoiceDataCharges.get(i).getCreateDate() != null)
                                        if (retroGetAdminInvoiceDataCharges.get(i).getCreateDate().length() >= 0)
                                            CreateDate = df.parse(retroGetAdminInvoiceDataCharges.get(i).getCreateDate());
                                        else
                                            CreateDate = df.parse(""); //TodayDate
                                    else
                                        CreateDate = df.parse(""); //TodayDate

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }


                                realmAdminChargesList.setCreateDate(CreateDate);
                                realmAdminChargesList.setTotalPriceExp(retroGetAdminInvoiceDataCharges.get(i).getTotalPriceExp());
                                realmAdminChargesList.setYear(retroGetAdminInvoiceDataCharges.get(i).getYear());
                                realmAdminChargesLists.add(realmAdminChargesList);

                            }


                            // When the response has no expenses list, the cached pictures are left
                            // untouched. The expenses table below is still cleared and then
                            // refilled from the empty staging list.
                            if (retroGetAdminInvoiceDataExpenses != null) {
                                realmAdminExpensesPictures.clear();
                                for (int i = 0; i < retroGetAdminInvoiceDataExpenses.size(); i++) {

                                    //save realm Expenses
                                    retroGetAdminInvoiceDataExpensesDetailes = retroGetAdminInvoiceDataExpenses.get(i).getRetroGetAdminInvoiceDataExpensesDetailes();
                                    // The pictures of every expense are gathered into one flat
                                    // list. Each picture keeps its ExpIncID, the same field stored
                                    // on the expense, and its ImagesID is parsed to a number.
                                    retroGetAdminInvoiceDataExpensesPictures = retroGetAdminInvoiceDataExpenses.get(i).getRetroGetAdminInvoiceDataExpensesPictures();
                                    RealmAdminExpenses rAdminExpenses = new RealmAdminExpenses();
                                    rAdminExpenses.setTitle(retroGetAdminInvoiceDataExpensesDetailes.getTitle());
                                    rAdminExpenses.setChargeTitle(retroGetAdminInvoiceDataExpensesDetailes.getChargeTitle());
                                    rAdminExpenses.setSuiteID(retroGetAdminInvoiceDataExpensesDetailes.getSuiteID());
                                    rAdminExpenses.setID(i);
                                    rAdminExpenses.setChargeID(retroGetAdminInvoiceDataExpensesDetailes.getChargeID());
                                    rAdminExpenses.setExpensePrice(retroGetAdminInvoiceDataExpensesDetailes.getExpensePrice());
                                    rAdminExpenses.setExpPrice(retroGetAdminInvoiceDataExpensesDetailes.getExpPrice());
                                    rAdminExpenses.setHowTo(retroGetAdminInvoiceDataExpensesDetailes.getHowTo());
                                    rAdminExpenses.setIncomePrice(retroGetAdminInvoiceDataExpensesDetailes.getIncomePrice());
                                    rAdminExpenses.setIncPrice(retroGetAdminInvoiceDataExpensesDetailes.getIncPrice());
                                    rAdminExpenses.setRole(retroGetAdminInvoiceDataExpensesDetailes.getRole());
                                    rAdminExpenses.setComment(retroGetAdminInvoiceDataExpensesDetailes.getComment());
                                    rAdminExpenses.setColor(retroGetAdminInvoiceDataExpensesDetailes.getColor());
                                    rAdminExpenses.setExpIncID(retroGetAdminInvoiceDataExpensesDetailes.getExpIncID());
                                    realmAdminExpenses.add(rAdminExpenses);
                                    for (int j = 0; j < retroGetAdminInvoiceDataExpensesPictures.size(); j++) {

                                        RealmAdminExpensesPicture adminExpensesPicture = new RealmAdminExpensesPicture();
                                        adminExpensesPicture.setExpIncID(retroGetAdminInvoiceDataExpensesPictures.get(j).getExpIncID());
                                        adminExpensesPicture.setImagesID(Utiles.parseNumber(retroGetAdminInvoiceDataExpensesPictures.get(j).getImagesID()));
                                        adminExpensesPicture.setImagesUrl(retroGetAdminInvoiceDataExpensesPictures.get(j).getImagesUrl());
                                        realmAdminExpensesPictures.add(adminExpensesPicture);
                                    }
                                }
                                // Deleting and then copying replaces the whole table, so the cache
                                // holds only this response's pictures.
                                mRealm.delete(RealmAdminExpensesPicture.class);
                                mRealm.copyToRealmOrUpdate(realmAdminExpensesPictures);
                            }
                            // realmAdminSuiteInvoices holds only the selected charge's rows, so
                            // after this step the cached suite invoices cover that one charge.
                            mRealm.delete(RealmAdminSuiteInvoice.class);
                            mRealm.copyToRealmOrUpdate(realmAdminSuiteInvoices);

                            mRealm.delete(RealmAdminExpenses.class);
                            mRealm.copyToRealmOrUpdate(realmAdminExpenses);

                            //save realm ChargeList
                            mRealm.delete(RealmAdminChargesList.class);
                            mRealm.copyToRealmOrUpdate(realmAdminChargesLists);

                            // The transaction is committed and the instance closed before the UI
                            // is redrawn. sum is derived only after the loop has finished both
                            // partial totals.
                            mRealm.commitTransaction();
                            mRealm.close();
                            sum = sumMalek + sumSaken;
                            // setInvoiceDetails computes the header fields before it builds the
                            // adapter from them.
                            setInvoiceDetails();
                            DialogLoading(false);


                        } else if (status == 200) {
                            DialogLoading(false);
                            // Status 200 only requests a new auth token. This method does not
                            // re-issue the invoice request itself, so the list stays as it was
                            // until the next fetch.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            DialogLoading(false);
                            ActDashboard activity = (ActDashboard) getActivity();
                            // A refusal from the server: the message goes on the dashboard's
                            // content view, the header falls back to the generic report title, and
                            // the no-data panel is shown.
                            Snackbar.make(ActDashboard.contentDashboardView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            fragment_invoice_tv_title_date.setText("");
                            fragment_invoice_tv_title.setText(getResources().getString(R.string.gozaresh_sorathesab));
                            noData();
                        }
                    } else {
                        DialogLoading(false);
                        Log.e("CyviZa", "ProblemAtEndPoint");
                    }
                } else {
                    DialogLoading(false);
                    Utiles.Log("failedToGetAPI ||| ");
                }
            }

            @Override
            public void onFailure(Call<RetroGetAdminInvoice> call, Throwable t) {
                // A network failure switches the screen to the no-data panel, unlike the null-body
                // and HTTP-error paths above.
                noData();
                Utiles.Log("onFailure ||| " + t);
                DialogLoading(false);
                Snackbar.make(rootview,"خطا در دریافت از سرور ...",Snackbar.LENGTH_LONG).setAction("هشدار",null).show();
            }
        });
    }


    /**
     * Opens the gradual settlement screen for one suite row. A roll of "1" settles the
     * Saken_Remain amount and any other value the Malek_Remain amount; for example, roll "1" with
     * a parsed Saken_Remain of 300 starts the screen with 300. The new fragment gets a back
     * reference to this fragment and the row's identifiers. Removing this fragment and replacing
     * the payment container happen in one back-stack transaction, so popping the back stack
     * reverses both.
     */
    public void showGradualSettlement(String roll, final ModelAdminSuiteInvoice modelAdminSuiteInvoice, String towerCode) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        int remain = 0;
        if(roll.equals("1"))
            remain = parseNumber(modelAdminSuiteInvoice.getSaken_Remain());
        else
            remain = parseNumber(modelAdminSuiteInvoice.getMalek_Remain());
        FragmentGradualSettlement fragmentGradualSettlement = new FragmentGradualSettlement();
        fragmentGradualSettlement.oldInstance(remain,parseNumber(modelAdminSuiteInvoice.getChargeSuiteID()) ,modelAdminSuiteInvoice.getChargeTitle(),towerCode,3,modelAdminSuiteInvoice);
        fragmentGradualSettlement.fragmentInvoice = this;
        fragmentGradualSettlement.Role = roll;
        fragmentGradualSettlement.Title = modelAdminSuiteInvoice.getTitle();
        fragmentGradualSettlement.SakenName = modelAdminSuiteInvoice.getSakenName();
        fragmentGradualSettlement.MalekName = modelAdminSuiteInvoice.getMalekName();
        fragmentGradualSettlement.ChargeID = modelAdminSuiteInvoice.getChargeID();
        fragmentGradualSettlement.SuiteID = modelAdminSuiteInvoice.getSuiteID();
        ((ActDashboard) getActivity()).showPaymentFragment(true);
        transaction.remove(this);
        if (!fragmentGradualSettlement.isAdded()) {
            transaction.replace(R.id.dashboard_body_fragment_payment, fragmentGradualSettlement);
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * Writes the three totals, then looks up the selected charge through helperCache to build the
     * header. The expire date is the show date plus the charge's DeadTime in days: a DeadTime of
     * 10 moves the show date ten calendar days ahead, rolling into the next month when needed. If
     * no charge matches, or the row list is empty, the no-data panel is shown instead of the list.
     */
    private void setInvoiceDetails() {
        fragment_invoice_tv_sum_sahm_saken.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(sumSaken))+" "+ Currency);
        fragment_invoice_tv_sum_sahm_malek.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(sumMalek)) +" "+ Currency);
        fragment_invoice_tv_sum_kol.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(sum)) +" "+ Currency);
        //deadtime + showdate = expire day

        String ChargeID=((ActDashboard)getActivity()).chargeId;
        Date SelectedShowDate = helperCache.getChargeDateByChargeID(ChargeID);
        // If no show date is found, fullDate keeps its value from an earlier call.
        if (SelectedShowDate != null) {
            fullDate = getDate(SelectedShowDate, false);
        }
        ModelChargeList selectedCharge = helperCache.getSelectedCharge(ChargeID);
        if (selectedCharge != null) {
            DateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            Calendar calendar = Calendar.getInstance();
            String Persian_to_date = df.format(SelectedShowDate);
            calendar.setTime(SelectedShowDate);
            calendar.add(Calendar.DAY_OF_MONTH, parseNumber(selectedCharge.getDeadTime()));
            expireDate = getDate(calendar.getTime(), true);
            // monthName comes from the charge's own month number, not from the converted show
            // date.
            monthName = findMonth(selectedCharge.getMonth());
            title = selectedCharge.getTitle();
            fragment_invoice_tv_title_date.setText(getResources().getString(R.string.fragment_invoice_show_date)+" " + fullDate+" " + "(" +
                    getResources().getString(R.string.fragment_invoice_expire_date) +
                            ""+" " + expireDate + " )");

            fragment_invoice_tv_title.setText(getResources().getString(R.string.fragment_invoice_title)+" "+title);
            if (modelAdminSuiteInvoices.size() > 0) {
                setRecyclerAdminInvoices(modelAdminSuiteInvoices);
            } else {
                noData();
            }
        } else {
            noData();
        }
    }

    /**
     * Each call creates a new dialog. Its retry dismisses it and runs sendOrGetDataFromServer
     * again, which shows a new dialog if the device is still offline and there are no rows.
     */
    public void showNoNet(){
        dlg_show_no_net = new Dialog_ShowNoNet(((ActDashboard) getActivity()).dashboard, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dlg_show_no_net.dismiss();
                sendOrGetDataFromServer("getAdminInvoices");
            }
        },null);
        dlg_show_no_net.show();
    }


    /**
     * The parameter shadows the field of the same name. A new adapter and layout manager are
     * created on every call. The adapter receives the header strings and this fragment when it is
     * built, so reassigning those fields later does not reach it until the next call.
     */
    private void setRecyclerAdminInvoices(ArrayList<ModelAdminSuiteInvoice> modelAdminSuiteInvoices) {

        if (modelAdminSuiteInvoices.size() > 0) {
            visible();
            AdapterAdminInvoice adapterAdminInvoice = new AdapterAdminInvoice(modelAdminSuiteInvoices, getActivity(), this, fullDate, expireDate, monthName, year, title,
                    ((ActDashboard)getActivity()).userMobile,((ActDashboard)getActivity()).towerId);
            fragmentInvoiceRecycler.setHasFixedSize(false);
            LinearLayoutManager llm = new LinearLayoutManager(Global.appContext);
            llm.setOrientation(LinearLayoutManager.VERTICAL);
            fragmentInvoiceRecycler.setLayoutManager(llm);
            fragmentInvoiceRecycler.setAdapter(adapterAdminInvoice);
        } else {
            Utiles.Log("no invoice in your account");
            noData();
        }
    }

    /**
     * noData and visible toggle the same two panels in opposite directions, so after either call
     * exactly one of the body and the no-data panel is visible.
     */
    public void noData() {
        fragment_invoice_rel_nodata.setVisibility(View.VISIBLE);
        fragment_invoice_rel_body.setVisibility(View.GONE);
    }

    /**
     * Converts a Gregorian Date to a Jalali "year/month/day" string through JalaliCalendar. The
     * year and day fields are stored on every call, and the month field only when state is false.
     * Calendar.MONTH is zero-based, and 1 is added to the converted month before printing. Numbers
     * are not padded, so month 7 and day 5 print as 7 and 5.
     */
    private String getDate(Date jalaliCalendarDate, boolean state) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(jalaliCalendarDate);
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);
        JalaliCalendar.YearMonthDate gregorianToJalali = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(mYear, mMonth, mDay));
        // Overwritten on each call, so after setInvoiceDetails this field holds the expire date's
        // Jalali year, which is what the adapter receives.
        year = gregorianToJalali.getYear() + "";
        int month = gregorianToJalali.getMonth() + 1;
        // the month field keeps the show date's month, not the expire date's
        if (!state) {
            this.month = month + "";
        }
        day = gregorianToJalali.getDate() + "";

        return year + "/" + month + "/" + day;

    }

    /**
     * Maps "1" to "12" to month name resources. Null or empty input gives the noName string. Any
     * other text, such as "01" or "13", is returned unchanged because month starts as the input.
     */
    private String findMonth(String monthNumber) {
        String month = monthNumber;
        if (monthNumber == null || monthNumber.equals(""))
            return getResources().getString(R.string.noName);
        switch (monthNumber) {
            case "1":
                month = getResources().getString(R.string.month_fa_one);
                break;
            case "2":
                month = getResources().getString(R.string.month_fa_two);
                break;
            case "3":
                month = getResources().getString(R.string.month_fa_three);
                break;
            case "4":
                month = getResources().getString(R.string.month_fa_four);
                break;
            case "5":
                month = getResources().getString(R.string.month_fa_five);
                break;
            case "6":
                month = getResources().getString(R.string.month_fa_six);
                break;
            case "7":
                month = getResources().getString(R.string.month_fa_seven);
                break;
            case "8":
                month = getResources().getString(R.string.month_fa_eight);
                break;
            case "9":
                month = getResources().getString(R.string.month_fa_nine);
                break;
            case "10":
                month = getResources().getString(R.string.month_fa_ten);
                break;
            case "11":
                month = getResources().getString(R.string.month_fa_eleven);
                break;
            case "12":
                month = getResources().getString(R.string.month_fa_twelve);
                break;
        }
        return month;
    }

    /**
     * Counterpart of noData. It is called only from setRecyclerAdminInvoices, when there is at
     * least one row to show.
     */
    private void visible() {
        fragment_invoice_rel_nodata.setVisibility(View.GONE);
        fragment_invoice_rel_body.setVisibility(View.VISIBLE);
    }

}
