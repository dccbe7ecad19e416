/*
 * Shows one suite's invoice for a single charge in one of two ways. In role 1 it uses values
 * handed in by the setter method plus cached expense rows. In role 2 it fetches the suite's
 * invoice from the server. For role 1 the setter must run before the view is created, because init
 * reads every field it fills. getSuitInvoice builds the role 2 instance, and onResume then calls
 * getSuiteInvoice, which picks the charge matching the dashboard's chargeId, rebuilds the expense
 * list, stores that charge's expense pictures in Realm and sets up the payment bar. The
 * sakenSettle and malekSettle strings drive setImagePrice, and settlementManual changes them after
 * a manual settlement succeeds. The payment paths lead either to ActPayment or to a
 * FragmentGradualSettlement that replaces this fragment on the back stack.
 */
package com.cyviza.apartment.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpenses;
import com.cyviza.apartment.Api.RetroGetAdminInvoiceDataExpensesPictures;
import com.cyviza.apartment.Api.RetroGetCreateContract;
import com.cyviza.apartment.Api.RetroGetSuitInvoiceCharges;
import com.cyviza.apartment.Api.RetroGetSuiteInvoice;
import com.cyviza.apartment.Api.RetroGetSuiteInvoiceData;
import com.cyviza.apartment.Api.RetroIncome;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterAdminExpense;
import com.cyviza.apartment.fragment.dialogFragment.FragmentGradualSettlement;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminExpenses;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;
import com.cyviza.apartment.model.ModelAdminSuiteInvoice;
import com.cyviza.apartment.realm.RealmAdminExpenses;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;

import io.realm.Realm;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The host activity is cast to ActDashboard throughout, for its loading dialog, its selected
 * tower, suite, role and charge, its flags and its snackbar view. Hosting this fragment in any
 * other activity makes those casts throw ClassCastException.
 */
public class FragmentInvoiceDetailes extends Fragment {


    /**
     * Filled only by the setter method. towerCode is sent with the manual settlement request and
     * passed to the gradual settlement screen. userMobile is stored here, but the manual
     * settlement sends the dashboard's own userMobile instead.
     */
    private String userMobile;
    private String towerCode;
    /**
     * Share and suite values are kept as the raw strings the caller passed. They are parsed only
     * where they are summed, compared or formatted, so odd input first matters at those places.
     */
    public String suiteTitle;
    public String floor;
    public String malekPrice;
    public String sakenPrice;
    public String sum;
    public String metraj;
    public String persion;
    public String parking;
    public String suiteID;

    private ArrayList<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
    /**
     * init fills this from HelperCache. In role 2, getSuiteInvoice clears it and refills it from
     * the matched charge. The adapter is built on this same list object.
     */
    private ArrayList<ModelAdminExpenses> modelAdminExpenses = new ArrayList<>();
    private ArrayList<RealmAdminExpenses> realmAdminExpenses = new ArrayList<>();

    private View rootview;
    private TextView malek_invoice_tv_logo, malek_invoice_tv_sakenin, malek_invoice_tv_floor, malek_invoice_tv_metraj, malek_invoice_tv_sum, malek_invoice_tv_persion, malek_invoice_tv_parking, malek_invoice_tv_saken_sahm_value, fragment_invoice_detailes_tv_title, fragment_invoice_text_no_data, fragment_invoice_detailes_tv_title_date;
    private CardView malek_invoice_cardview;
    private RecyclerView fragment_invoice_detailes_recycler;
    public String monthName;
    /**
     * Both start as "0", and getSuitInvoice sets them to "0" again. getDate later overwrites year
     * with the Jalali year of the last date it converts.
     */
    public String year = "0", month = "0";
    /**
     * Defaults to "0". Together with suiteID it is the key for the cached expense lookup in init.
     */
    public String chargeID = "0";
    public String sakenSettle, malekSettle;
    private HelperCache helperCache = new HelperCache();
    private LinearLayout malek_invoice_lin_line2;
    private RelativeLayout malek_invoice_rel_tasvie;
    private Activity activity;
    private RelativeLayout fragment_invoice_rel_nodata;
    public String fullDate, expireDate;
    private ImageView malek_invoice_img_update, fragment_invoice_calendar_img;
    private Realm mRealm;
    /**
     * 1 unless the instance comes from getSuitInvoice, which sets 2. init, onResume and the
     * expense adapter branch on it, and showPaymentDialog sends it as text in the manual
     * settlement role.
     */
    private int role = 1;
    private RelativeLayout fragment_invoice_detailes_sub_toolbar;

    private LinearLayout fragment_invoice_detail_exp_amount,fragment_invoice_left_detail_exp_amount,divider;
    // bottom sheet
    private LinearLayout ragment_invoice_detailes_payment, ragment_invoice_detailes_payment_submit;
    private TextView fragment_invoice_detailes_total_debt, ragment_invoice_detailes_total_pay, fragment_invoice_payment_text;
    /**
     * Role-choice dialog built by showDialogSettelment. The add and close buttons dismiss it
     * through this field.
     */
    private Dialog dialog;
    public String title, ChargeSuiteID;
    /**
     * Built only by showPaymentDialog. The settlementManual callbacks dismiss it on a non-null
     * successful body and on failure.
     */
    private Dialog paymentDialog;
    private String MalekSettleType,SakenSettleType,PaymentMessage;
    /**
     * Filled asynchronously by get_access_payment_from_contract. Until that response arrives it
     * holds the int default 0, and the pay button treats 0 as blocked, showing PaymentMessage
     * through the dashboard's update dialog instead of starting payment.
     */
    private int PaymentStatus;
    /**
     * Sum of the two shares, computed once in the setter method with Integer.valueOf.
     */
    private int sumPrice;

    private TextView view_malek_invoice_tv_settle_type,view_malek_invoice_tv_Malek_settle_type;
    /**
     * Stays -1 until getSuiteInvoice reads the matched charge's type. A value of 0 makes
     * setRecyclerAdminInvoiceDetailes take the list path even when there are no expense rows.
     */
    int ChargeType = -1;
    /**
     * Remaining amounts as strings. The gradual settlement screen receives SakenRemain when the
     * role is "1" and MalekRemain for any other role, parsed by Utiles.parseNumber.
     */
    private String MalekRemain, SakenRemain;
    /**
     * After getSuiteInvoice it holds the matched charge's expense list. A response with no
     * matching charge leaves it as the new empty list created at the start of the response.
     */
    public ArrayList<RetroGetAdminInvoiceDataExpenses> retroGetAdminInvoiceDataExpenses = new ArrayList<>();
    private ArrayList<RetroGetAdminInvoiceDataExpensesPictures> retroGetAdminInvoiceDataExpensesPictures = new ArrayList<>();
    /**
     * Reusable buffer of picture rows. It is cleared for each charge and copied into Realm after
     * each expense of the matched charge.
     */
    private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = new ArrayList<>();
    /**
     * Passed unchanged to FragmentGradualSettlement on the role 1 settlement paths. The role 2
     * path builds its own model instead.
     */
    private ModelAdminSuiteInvoice modelAdminSuiteInvoice;

    /**
     * Set by the card clicks in showDialogSettelment. The combined card clears both flags.
     */
    private boolean isSaken;
    private boolean isMalek;

    /**
     * Fills the role 1 state on an existing instance. It has a void return, so it is a method, not
     * a constructor, and it must be called before the fragment's view is created, because init
     * formats the headings, shares and settle types from these fields. Note the mapping:
     * sakenSahmValue is stored in sakenPrice, and sakenInvoice is stored in malekPrice.
     */
    public void FragmentInvoiceDetailes(String userMobile, String towerCode, String suiteTitle, String floor,
                                        String sakenSahmValue, String sakenInvoice, String sum, String metraj,
                                        String persion, String parking, String chargeId, String ChargeSuiteID,
                                        String suiteId, String sakenSettle, String malekSettle, Activity activity,
                                        String fullDate, String expireDate, String monthName,
                                        String year, String title, String SakenRemain, String MalekRemain,
                                        String SakenSettleType, String MalekSettleType,
                                        ModelAdminSuiteInvoice modelAdminSuiteInvoice) {
        this.userMobile = userMobile;
        this.towerCode = towerCode;
        this.suiteTitle = suiteTitle;
        this.floor = floor;
        this.sakenPrice = sakenSahmValue;
        this.malekPrice = sakenInvoice;
        this.sum = sum;
        this.metraj = metraj;
        this.persion = persion;
        this.parking = parking;
        this.chargeID = chargeId;
        this.suiteID = suiteId;
        this.sakenSettle = sakenSettle;
        this.malekSettle = malekSettle;
        this.activity = activity;
        this.fullDate = fullDate;
        this.expireDate = expireDate;
        this.monthName = monthName;
        this.year = year;
        this.title = title;
        this.SakenRemain = SakenRemain;
        this.MalekRemain = MalekRemain;
        this.ChargeSuiteID = ChargeSuiteID;
        this.SakenSettleType = SakenSettleType;
        this.MalekSettleType = MalekSettleType;
        // malekPrice was assigned a few lines above, so this adds the two raw share strings;
        // "120000" and "80000" give 200000. Integer.valueOf throws NumberFormatException on an
        // empty or non-numeric string, so both shares must be plain integer text when this runs.
        this.sumPrice = Integer.valueOf(sakenSahmValue) + Integer.valueOf(malekPrice);
        // After the fields are set, the passed activity is cast to ActDashboard and its
        // returnToChargeDetail flag is raised, so the activity argument must be that dashboard.
        this.modelAdminSuiteInvoice = modelAdminSuiteInvoice;

        ((ActDashboard) activity).returnToChargeDetail = true;
    }


    /**
     * Builds a fresh role 2 instance. It is called on an existing instance but returns the new
     * one, whose string fields stay null apart from year and month. The arguments bundle is empty,
     * so the role travels only as a field.
     */
    public FragmentInvoiceDetailes getSuitInvoice() {
        FragmentInvoiceDetailes fragment = new FragmentInvoiceDetailes();
        Bundle args = new Bundle();
        fragment.role = 2;
        fragment.year = "0";
        fragment.month = "0";
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Currency suffix appended to every amount. It stays empty until onCreateView reads it, so all
     * formatting must happen after that.
     */
    String Currency = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_invoice_detailes, container, false);
        // Falls back to the CToman string resource when the ShPCurrency preference is absent. It
        // is read before init because init appends it to every amount it shows.
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));
        init();

        return rootview;
    }

    @Override
    public void onResume() {

        // Role 2 shows the payment bar and refetches the invoice on every resume. Returning from
        // ActPayment or from the settlement screen therefore redraws from the server's current
        // answer.
        if (role == 2) {
            malek_invoice_cardview.setVisibility(View.GONE);
            ragment_invoice_detailes_payment.setVisibility(View.VISIBLE);
            getSuiteInvoice();
        } else {
            // Role 1 hides the calendar icon and keeps the share card. It changes the headings
            // only when the dashboard's isRefresh flag is set.
            fragment_invoice_calendar_img.setVisibility(View.GONE);
            malek_invoice_cardview.setVisibility(View.VISIBLE);
            ragment_invoice_detailes_payment.setVisibility(View.GONE);
            // With isRefresh set, the heading names the dashboard's selected month and year
            // instead of the setter's title, and the date line is cleared.
            if (((ActDashboard) getActivity()).isRefresh) {
                this.monthName = ((ActDashboard) getActivity()).getMonthName(((ActDashboard) getActivity()).selectedMonth);
                fragment_invoice_detailes_tv_title.setText(getResources().getString(R.string.fragment_invoice_title)
                        + " " + this.monthName + " " + ((ActDashboard) getActivity()).selectedYear);
                fragment_invoice_detailes_tv_title_date.setText("");
            }
        }


        // The base call comes after the role-specific work. That work uses views bound in init, so
        // onCreateView must already have run.
        super.onResume();
    }

    /**
     * Binds views, shows the section for the role, fills the share card from the setter fields,
     * loads cached expenses, starts the contract status request and wires the settlement row. It
     * is called only from onCreateView, after Currency is read.
     */
    public void init() {

        malek_invoice_cardview = (CardView) rootview.findViewById(R.id.malek_invoice_cardview);
        fragment_invoice_detailes_recycler = (RecyclerView) rootview.findViewById(R.id.fragment_invoice_detailes_recycler);
        fragment_invoice_detailes_tv_title = (TextView) rootview.findViewById(R.id.fragment_invoice_detailes_tv_title);
        fragment_invoice_detailes_tv_title_date = (TextView) rootview.findViewById(R.id.fragment_invoice_detailes_tv_title_date);
        malek_invoice_tv_logo = (TextView) rootview.findViewById(R.id.malek_invoice_tv_logo);
        malek_invoice_tv_floor = (TextView) rootview.findViewById(R.id.malek_invoice_tv_floor);
        malek_invoice_tv_saken_sahm_value = (TextView) rootview.findViewById(R.id.malek_invoice_tv_saken_sahm_value);
        malek_invoice_tv_sakenin = (TextView) rootview.findViewById(R.id.malek_invoice_tv_sakenin);
        malek_invoice_tv_sum = (TextView) rootview.findViewById(R.id.malek_invoice_tv_sum);
        malek_invoice_tv_metraj = (TextView) rootview.findViewById(R.id.malek_invoice_tv_metraj);
        fragment_invoice_text_no_data = (TextView) rootview.findViewById(R.id.fragment_invoice_text_no_data);
        malek_invoice_tv_persion = (TextView) rootview.findViewById(R.id.malek_invoice_tv_persion);
        malek_invoice_tv_parking = (TextView) rootview.findViewById(R.id.malek_invoice_tv_parking);
        malek_invoice_lin_line2 = (LinearLayout) rootview.findViewById(R.id.malek_invoice_lin_line2);
        malek_invoice_rel_tasvie = (RelativeLayout) rootview.findViewById(R.id.malek_invoice_rel_tasvie);
        fragment_invoice_rel_nodata = (RelativeLayout) rootview.findViewById(R.id.fragment_invoice_rel_nodata);
        malek_invoice_img_update = (ImageView) rootview.findViewById(R.id.malek_invoice_img_update);
        fragment_invoice_calendar_img = (ImageView) rootview.findViewById(R.id.fragment_invoice_calendar_img);
        // exp
        ragment_invoice_detailes_payment = (LinearLayout) rootview.findViewById(R.id.ragment_invoice_detailes_payment);
        fragment_invoice_detail_exp_amount = (LinearLayout) rootview.findViewById(R.id.ll_right_sec);
        fragment_invoice_left_detail_exp_amount = (LinearLayout) rootview.findViewById(R.id.ll_left_sec);
        divider = (LinearLayout) rootview.findViewById(R.id.divider);
        ragment_invoice_detailes_payment_submit = (LinearLayout) rootview.findViewById(R.id.ragment_invoice_detailes_payment_submit);
        fragment_invoice_payment_text = (TextView) rootview.findViewById(R.id.fragment_invoice_payment_text);
        ragment_invoice_detailes_total_pay = (TextView) rootview.findViewById(R.id.ragment_invoice_detailes_total_pay);
        view_malek_invoice_tv_settle_type = (TextView) rootview.findViewById(R.id.view_malek_invoice_tv_settle_type);
        view_malek_invoice_tv_Malek_settle_type = (TextView) rootview.findViewById(R.id.view_malek_invoice_tv_Malek_settle_type);

        // Same role switch as in onResume. Doing it here sets the visibility before the first
        // resume, so the wrong section never flashes.
        if (role == 2) {
            malek_invoice_cardview.setVisibility(View.GONE);
            ragment_invoice_detailes_payment.setVisibility(View.VISIBLE);
        } else {
            malek_invoice_cardview.setVisibility(View.VISIBLE);
            ragment_invoice_detailes_payment.setVisibility(View.GONE);
        }
        // For role 1 these headings use fullDate, expireDate and title from the setter. For role 2
        // they are overwritten once getSuiteInvoice gets a response.
        fragment_invoice_detailes_tv_title_date.setText(getResources().getString(R.string.fragment_invoice_show_date) + " " + this.fullDate + " (" + getResources().getString(R.string.fragment_invoice_expire_date) + " " + this.expireDate + " )");
        fragment_invoice_detailes_tv_title.setText(getResources().getString(R.string.fragment_invoice_title) + " " + this.title);

        this.malek_invoice_tv_logo.setText(suiteTitle);
        // When the floor is null or empty, a fixed label is shown. Otherwise the floor value is
        // followed by its unit string.
        this.malek_invoice_tv_floor.setText(this.floor != null && !this.floor.equals("") ? this.floor + " " + getResources().getString(R.string.fragment_invoice_floor) : "نامشخص");
        this.malek_invoice_tv_metraj.setText(metraj + " " + getResources().getString(R.string.fragment_invoice_metraj));
        this.malek_invoice_tv_parking.setText(parking + " " + getResources().getString(R.string.fragment_invoice_parking));
        this.malek_invoice_tv_persion.setText(persion + " " + getResources().getString(R.string.fragment_invoice_persion));

        // malekPrice goes into the tv_sakenin view and sakenPrice into tv_saken_sahm_value. Each
        // is formatted with digit separators and followed by the currency.
        malek_invoice_tv_sakenin.setText(EditText_DigitSeperator.GetMoneyFormat(this.malekPrice) + " " + Currency);
        malek_invoice_tv_saken_sahm_value.setText(EditText_DigitSeperator.GetMoneyFormat(this.sakenPrice) + " " + Currency);
        // A settle type label becomes visible only when its text is non-empty. Otherwise it keeps
        // the visibility the layout gives it.
        if (SakenSettleType != null && !SakenSettleType.equals(""))
            view_malek_invoice_tv_settle_type.setVisibility(View.VISIBLE);
        if (MalekSettleType != null && !MalekSettleType.equals(""))
            view_malek_invoice_tv_Malek_settle_type.setVisibility(View.VISIBLE);

        view_malek_invoice_tv_settle_type.setText(SakenSettleType != null && !SakenSettleType.equals("") ? SakenSettleType : "");
        view_malek_invoice_tv_Malek_settle_type.setText(MalekSettleType != null && !MalekSettleType.equals("") ? MalekSettleType : "");

        // A null share counts as "0" before parsing, so the total can still be built; malekPrice
        // "150000" with a null sakenPrice gives 150000.
        String s1 = (malekPrice == null) ? "0" : malekPrice;
        int intMalek = Utiles.parseNumber(s1);

        String s2 = (sakenPrice == null) ? "0" : sakenPrice;
        int intSaken = Utiles.parseNumber(s2);

        int intTotal = 0;
        // The total is formed from the parsed values, not from sumPrice, so it tolerates the
        // inputs parseNumber accepts.
        intTotal = intMalek + intSaken;


        malek_invoice_tv_sum.setText(EditText_DigitSeperator.GetMoneyFormat((String.valueOf(intTotal))) + " " + Currency);

        // Sets the settlement icon and the tasvie row from sakenSettle and malekSettle before any
        // tap can reach the row.
        setImagePrice();

        // Cached rows for this charge and suite. Role 2 does not use them here, because
        // getSuiteInvoice rebuilds the list.
        modelAdminExpenses = helperCache.getAdminExpense(chargeID, suiteID);
        // Role 1 with cached rows shows the list. Role 1 without rows shows the empty panel and
        // resets the headings set just above.
        if (role == 1 && modelAdminExpenses.size() > 0) {
            setRecyclerAdminInvoiceDetailes(modelAdminExpenses, -1);
        } else if (role == 1) {
            noData();
        }
        // Runs for both roles. The pay button built in getSuiteInvoice reads the PaymentStatus and
        // PaymentMessage this request stores.
        get_access_payment_from_contract();
        // event
        malek_invoice_rel_tasvie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Integer.valueOf requires both settle strings to be integer text at tap time. The
                // malek values go first, matching the parameter order of showDialogSettelment.
                showDialogSettelment(Integer.valueOf(malekSettle), Integer.valueOf(sakenSettle), malekPrice, sakenPrice, ChargeSuiteID);
            }
        });
    }

    /**
     * Shows the expense list when it has rows, or when chargetype is 0 even if it is empty. init
     * passes -1, so an empty cached list always ends in noData there.
     */
    private void setRecyclerAdminInvoiceDetailes(ArrayList<ModelAdminExpenses> modelAdminExpenses, int chargetype) {

        if (modelAdminExpenses.size() > 0 || chargetype == 0) {
            fragment_invoice_detailes_recycler.setVisibility(View.VISIBLE);
            fragment_invoice_rel_nodata.setVisibility(View.GONE);
            // A new adapter and layout manager are built on every call, so a reload replaces the
            // shown rows rather than appending to them.
            AdapterAdminExpense adapterSakenList = new AdapterAdminExpense(modelAdminExpenses, getActivity(), role);
            fragment_invoice_detailes_recycler.setHasFixedSize(false);
            LinearLayoutManager mLayoutManage = new LinearLayoutManager(Global.appContext);
            mLayoutManage.setOrientation(LinearLayoutManager.VERTICAL);
            fragment_invoice_detailes_recycler.setLayoutManager(mLayoutManage);
            fragment_invoice_detailes_recycler.setAdapter(adapterSakenList);

            // Reached only for an empty list of a type-0 charge. The adapter is set, then the
            // recycler is hidden and the Expense_noData text shown, and unlike noData this keeps
            // the heading and date line.
            if (modelAdminExpenses.size() == 0 && chargetype == 0) {
                fragment_invoice_text_no_data.setText(getString(R.string.Expense_noData));
                fragment_invoice_detailes_recycler.setVisibility(View.GONE);
                fragment_invoice_rel_nodata.setVisibility(View.VISIBLE);
            }
        } else {
            // Reached for an empty list with any chargetype other than 0. It only logs and then
            // clears the view.
            Utiles.Log("no invoice in your account");
            noData();
        }
    }

    /**
     * Hides the list, shows the empty panel and resets the heading to the bare invoice title with
     * an empty date line, discarding any charge name or dates set earlier.
     */
    private void noData() {
        fragment_invoice_detailes_recycler.setVisibility(View.GONE);
        fragment_invoice_rel_nodata.setVisibility(View.VISIBLE);
        fragment_invoice_detailes_tv_title.setText(getResources().getString(R.string.fragment_invoice_title));
        fragment_invoice_detailes_tv_title_date.setText("");
        fragment_invoice_text_no_data.setText(getString(R.string.noData));
    }

    /**
     * Loads the suite's invoice and fills the headings, the amount row, the pay button and the
     * expense list from the charge whose ID matches the dashboard's chargeId. The loading dialog
     * shown here is dismissed on every callback path: detached fragment, null body, status 1,
     * other status, HTTP error and failure.
     */
    public void getSuiteInvoice() {

        ((ActDashboard) getActivity()).loadingDialog.show();
        // Captured before the call, so the callbacks can still dismiss the dialog after the
        // fragment is detached, when getActivity() returns null.
        final ActDashboard dashboard = (ActDashboard) getActivity();
        final RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);

        // Tower, suite and role come from the dashboard's current selection, not from the setter
        // fields, so role 2 needs no setter call.
        String towerId = ((ActDashboard) getActivity()).towerId;
        String suiteId = ((ActDashboard) getActivity()).suiteId;
        String suiteRole = ((ActDashboard) getActivity()).suiteRole;

        Call<RetroGetSuiteInvoice> ans = retroBaseApi.getSuiteInvoice(towerId, suiteId, suiteRole);

        ans.enqueue(new Callback<RetroGetSuiteInvoice>() {
            @Override
            public void onResponse(Call<RetroGetSuiteInvoice> call, Response<RetroGetSuiteInvoice> response) {
                // Once the fragment is detached, its views and resources must not be touched, so
                // only the loading dialog is closed.
                if (!isAdded()) {
                    dashboard.loadingDialog.dismiss();
                    return;
                }

                if (response.isSuccessful()) {
                    RetroGetSuiteInvoice responseData = response.body();
                    // A successful response with no body only closes the loading dialog; the
                    // headings and list stay as they were.
                    if (responseData != null) {
                        retroGetAdminInvoiceDataExpenses = new ArrayList<>();
                        retroGetAdminInvoiceDataExpenses.clear();
                        // modelAdminExpenses is emptied here as well, so a response with no
                        // matching charge shows the empty state unless ChargeType is 0.
                        modelAdminExpenses.clear();
                        // Opened once per response and closed at the end of the status branches.
                        // The transaction below is used only when the charge list is non-empty.
                        mRealm = Realm.getInstance(Global.realm);
                        // This starts at -1 and is replaced by the list index of the charge
                        // with the dashboard's ChargeID. Every charge field read after the loop
                        // comes from the entry at this index.
                        int counter = -1;
                        if (responseData.getStatus() == 1) {
                            if (responseData.getRetroGetSuitInvoiceCharges().size() > 0) {

                                // Every picture row is deleted inside the transaction, and only
                                // the matched charge's pictures are written back. After the
                                // commit, Realm holds the pictures of at most that one charge.
                                mRealm.beginTransaction();
                                mRealm.delete(RealmAdminExpensesPicture.class);

                                // When the dashboard's chargeId is null, "0" is used, so only a
                                // charge whose ID is "0" can match.
                                final String ChargeId = (((ActDashboard) getActivity()).chargeId == null) ? "0" : ((ActDashboard) getActivity()).chargeId;
                                for (int i = 0; i < responseData.getRetroGetSuitInvoiceCharges().size(); i++) {
                                    RetroGetSuitInvoiceCharges suitInvoiceCharges = responseData.getRetroGetSuitInvoiceCharges().get(i);
                                    // The buffer is emptied per charge but not per expense. Each
                                    // copy below therefore also sends the pictures of earlier
                                    // expenses of the same charge again.
                                    realmAdminExpensesPictures.clear();

                                    // Only charges whose ChargeID equals the dashboard's are
                                    // expanded. If several match, the expenses of all of them are
                                    // added and counter ends at the last one.
                                    if (suitInvoiceCharges.getChargeID().equals(ChargeId)) {

                                        retroGetAdminInvoiceDataExpenses = responseData.getRetroGetSuitInvoiceCharges().get(i).getRetroGetAdminInvoiceDataExpenses();
                                        for (int j = 0; j < retroGetAdminInvoiceDataExpenses.size(); j++) {

                                            // Pictures hang off each expense. ImagesID is parsed
                                            // to a number before it is stored.
                                            retroGetAdminInvoiceDataExpensesPictures = retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesPictures();

                                            ModelAdminExpenses modelAdminExpenses1 = new ModelAdminExpenses();
                                            // Every display field is copied from the expense's
                                            // detail object. The rows added here are what the
                                            // adapter shows.
                                            modelAdminExpenses1.setChargeID(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getChargeID());
                                            modelAdminExpenses1.setChargeTitle(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getChargeTitle());
                                            modelAdminExpenses1.setTitle(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getTitle());
                                            modelAdminExpenses1.setSuiteID(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getSuiteID());
                                            modelAdminExpenses1.setExpPrice(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getExpPrice());
                                            modelAdminExpenses1.setIncPrice(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getIncPrice());
                                            modelAdminExpenses1.setRole(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getRole());
                                            modelAdminExpenses1.setHowTo(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getHowTo());
                                            modelAdminExpenses1.setExpensePrice(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getExpensePrice());
                                            modelAdminExpenses1.setIncomePrice(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getIncomePrice());
                                            modelAdminExpenses1.setExpIncID(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getExpIncID());
                                            modelAdminExpenses1.setColor(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getColor());
                                            modelAdminExpenses1.setComment(retroGetAdminInvoiceDataExpenses.get(j).getRetroGetAdminInvoiceDataExpensesDetailes().getComment());

                                            modelAdminExpenses.add(modelAdminExpenses1);

                                            // An expense with an empty picture list adds nothing,
                                            // but the copy below still runs with whatever the
                                            // buffer already holds.
                                            for (int e = 0; e < retroGetAdminInvoiceDataExpensesPictures.size(); e++) {
                                                RealmAdminExpensesPicture realmAdminExpensesPicture = new RealmAdminExpensesPicture();
                                                realmAdminExpensesPicture.setExpIncID(retroGetAdminInvoiceDataExpensesPictures.get(e).getExpIncID());
                                                realmAdminExpensesPicture.setImagesID(Utiles.parseNumber(retroGetAdminInvoiceDataExpensesPictures.get(e).getImagesID()));
                                                realmAdminExpensesPicture.setImagesUrl(retroGetAdminInvoiceDataExpensesPictures.get(e).getImagesUrl());

                                                realmAdminExpensesPictures.add(realmAdminExpensesPicture);
                                            }
                                            // Written inside the open transaction right after each
                                            // expense.
                                            mRealm.copyToRealmOrUpdate(realmAdminExpensesPictures);

                                        }
                                        counter = i;
                                    }
                                }

                                // The heading first names the dashboard's selected month and year.
                                // If a charge matched, it is overwritten with the charge title
                                // below.
                                monthName = ((ActDashboard) getActivity()).getMonthName(((ActDashboard) getActivity()).selectedMonth);
                                fragment_invoice_detailes_tv_title.setText(getResources().getString(R.string.fragment_invoice_title) + " " + monthName + " " + ((ActDashboard) getActivity()).selectedYear);
                                fragment_invoice_detailes_tv_title_date.setText("");

                                // The commit happens after the loop, so the delete and all picture
                                // writes land together.
                                mRealm.commitTransaction();
                            }
                            if (counter >= 0) {

                                final String ChargeTitle = responseData.getRetroGetSuitInvoiceCharges().get(counter).getChargeTitle();
                                final String chid = responseData.getRetroGetSuitInvoiceCharges().get(counter).getChargeID();
                                final String ChargeSuiteID = responseData.getRetroGetSuitInvoiceCharges().get(counter).getChargeSuiteID();
                                // Settle is parsed with Utiles.parseNumber and drives three
                                // things: which date is shown, how the amount row is laid out, and
                                // whether the pay button is enabled. Only -1 enables the button.
                                int Settle = Utiles.parseNumber(responseData.getRetroGetSuitInvoiceCharges().get(counter).getSettle());
                                String Settle_Type = responseData.getRetroGetSuitInvoiceCharges().get(counter).getSettle_Type();
                                int Settle_Types = responseData.getRetroGetSuitInvoiceCharges().get(counter).getSettle_Types();

                                String showDate = "";
                                // A settled charge shows its payment date, hides the right amount
                                // section and gives the left section the full weight 1. Otherwise
                                // the show date is used and the left section takes weight 0.7
                                // beside the visible right one.
                                if (Settle > 0){
                                    showDate = responseData.getRetroGetSuitInvoiceCharges().get(counter).getPaymentDate();
                                    fragment_invoice_detail_exp_amount.setVisibility(View.GONE);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,1f);
                                    fragment_invoice_left_detail_exp_amount.setLayoutParams(params);
                                }
                                else {
                                    showDate = responseData.getRetroGetSuitInvoiceCharges().get(counter).getShowDate();
                                    fragment_invoice_detail_exp_amount.setVisibility(View.VISIBLE);
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,ViewGroup.LayoutParams.WRAP_CONTENT,.7f);
                                    fragment_invoice_left_detail_exp_amount.setLayoutParams(params);
                                }
                                // Stored in the field so the list decision after this block can
                                // let a type-0 charge through with no rows.
                                ChargeType = responseData.getRetroGetSuitInvoiceCharges().get(counter).getChargeType();
                                long i64TotalExcPrice = responseData.getRetroGetSuitInvoiceCharges().get(counter).getTotalExpPriceSuite();
                                int handlingFee = Utiles.parseNumber(responseData.getHandling_fee());
                                // A negative total is clamped to 0 before the handling fee is
                                // considered: -3000 becomes 0, and an unpaid charge with a fee of
                                // 2000 then shows 2000.
                                i64TotalExcPrice = i64TotalExcPrice > 0 ? i64TotalExcPrice : 0;
                                // The date string must match this pattern. On a ParseException,
                                // fullDate and expireDate keep their earlier values and the
                                // headings below use those.
                                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                                try {
                                    Date date1 = formatter.parse(showDate);

                                    Calendar calendar;
                                    calendar = Calendar.getInstance();
                                    calendar.setTime(date1);
                                    // The expiry date is the parsed date plus DeadTime days, with
                                    // Calendar rolling over month and year ends. A DeadTime of 10
                                    // moves the date ten days forward.
                                    calendar.add(Calendar.DAY_OF_MONTH, Integer.valueOf(responseData.getRetroGetSuitInvoiceCharges().get(counter).getDeadTime()));
                                    Date date2 = calendar.getTime();

                                    // Both conversions go through getDate, which also writes the
                                    // year field. fullDate is converted last, so year ends as the
                                    // Jalali year of the shown date.
                                    expireDate = getDate(date2);
                                    fullDate = getDate(date1);


                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }

                                // The heading switches to the matched charge's title. A paid
                                // charge shows only the payment date; an unpaid one shows the show
                                // date with the expiry date in brackets.
                                fragment_invoice_detailes_tv_title.setText(getResources().getString(R.string.fragment_invoice_title) + " " + ChargeTitle);
                                if (Settle > 0)
                                    fragment_invoice_detailes_tv_title_date.setText(getResources().getString(R.string.fragment_invoice_pay_date) + " " + fullDate);
                                else
                                    fragment_invoice_detailes_tv_title_date.setText(getResources().getString(R.string.fragment_invoice_show_date) + " " + fullDate + " (" + getResources().getString(R.string.fragment_invoice_expire_date) + " " + expireDate + " )");

                                // the handling fee is added to unpaid charges and to settled ones of settle type 1
                                if (Settle > 0 && Settle_Types == 1 || Settle == -1)
                                    i64TotalExcPrice = i64TotalExcPrice + handlingFee;

                                // Worked cases with a total of 1200000 and a fee of 5000: Settle
                                // -1 shows 1205000, Settle 0 shows 1200000, and Settle 2 with
                                // Settle_Types 1 shows 1205000.
                                ragment_invoice_detailes_total_pay.setText(EditText_DigitSeperator.GetMoneyFormat(String.valueOf(i64TotalExcPrice)) + " " + Currency);
                                // Only Settle -1 gets a click listener and an enabled button.
                                // Every other value greys the button out and labels it with the
                                // settle type text.
                                if (Settle == -1) {
                                    // finalCounter copies counter, so the listener reads the same
                                    // charge from responseData when it is tapped later.
                                    final int finalCounter = counter;
                                    ragment_invoice_detailes_payment_submit.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // PaymentStatus comes from the contract request
                                            // started in init. At 0, the dashboard's update dialog
                                            // shows PaymentMessage and no payment starts.
                                            if (PaymentStatus == 0) {
                                                ((ActDashboard) getActivity()).showUpdateDialog(2, PaymentMessage);
                                            } else {
                                                // With gradual payment off, ActPayment opens
                                                // directly for the charge, with
                                                // OnlineGradualSettlement set to "0". Otherwise the
                                                // invoice is fetched by ChargeSuiteID first, to get
                                                // the debt plus fine.
                                                if (responseData.getRetroGetSuitInvoiceCharges().get(finalCounter).getActiveGradualPayment() == 0) {
                                                    Intent intent = new Intent(getActivity(), ActPayment.class);
                                                    intent.putExtra("towerID", ((ActDashboard) getActivity()).towerId);
                                                    intent.putExtra("suiteID", ((ActDashboard) getActivity()).suiteId);
                                                    intent.putExtra("role", ((ActDashboard) getActivity()).suiteRole);
                                                    intent.putExtra("chargeID", chid);
                                                    intent.putExtra("OnlineGradualSettlement", "0");
                                                    intent.putExtra("chargeSuiteID", ChargeSuiteID);
                                                    startActivity(intent);
                                                } else {
                                                    // Inside this branch, role, suiteID and
                                                    // ChargeSuiteID are locals that shadow the
                                                    // fragment's fields.
                                                    String TowerID = ((ActDashboard) getActivity()).towerId;
                                                    String suiteID = ((ActDashboard) getActivity()).suiteId;
                                                    String role = ((ActDashboard) getActivity()).suiteRole;
                                                    int GradualLeastPrice = responseData.getRetroGetSuitInvoiceCharges().get(finalCounter).getGradualPaymentPrice();
                                                    String SetSuitChargeID = responseData.getRetroGetSuitInvoiceCharges().get(finalCounter).getChargeID();
                                                    String ChargeSuiteID = responseData.getRetroGetSuitInvoiceCharges().get(finalCounter).getChargeSuiteID();
                                                    String GradualLestPrice = String.valueOf(GradualLeastPrice);

                                                    // A second request, keyed by ChargeSuiteID, tower
                                                    // and role. Its result only opens the gradual
                                                    // settlement screen; errors and failures are logged
                                                    // and the button stays as it was.
                                                    Call<RetroGetSuiteInvoiceData> ans = Global.panelRetrofit.create(RetroBaseApi.class).get_invoice_Bed(ChargeSuiteID, TowerID, role);
                                                    ans.enqueue(new Callback<RetroGetSuiteInvoiceData>() {
                                                        @Override
                                                        public void onResponse(Call<RetroGetSuiteInvoiceData> call, Response<RetroGetSuiteInvoiceData> response) {
                                                            if (response.isSuccessful()) {
                                                                RetroGetSuiteInvoiceData responseData = response.body();
                                                                if (responseData != null) {
                                                                    ModelAdminSuiteInvoice modelAdminSuiteInvoice = new ModelAdminSuiteInvoice();
                                                                    modelAdminSuiteInvoice.setTitle(ChargeTitle);
                                                                    modelAdminSuiteInvoice.setSakenName("");
                                                                    modelAdminSuiteInvoice.setMalekName("");

                                                                    // The price is the first data row's debt plus fine,
                                                                    // and the suite name comes from the dashboard. The
                                                                    // invoice model carries only the title with empty
                                                                    // names, UserMobile is passed empty, and AfterSettle
                                                                    // is false.
                                                                    ShowDialogSettlement_v4_2(role,
                                                                            String.valueOf(responseData.getData().get(0).getChargeTotalPriceDebtFine())
                                                                            , GradualLestPrice, suiteID, ChargeSuiteID, SetSuitChargeID
                                                                            , ((ActDashboard) getActivity()).suiteName, TowerID, "", false,
                                                                            modelAdminSuiteInvoice);
                                                                } else
                                                                    Log.e("CyviZa", "ProblemAtEndPoint");
                                                            } else
                                                                Utiles.Log("failedToGetAPI ||| ");
                                                        }

                                                        @Override
                                                        public void onFailure(Call<RetroGetSuiteInvoiceData> call, Throwable t) {
                                                            Utiles.Log("onFailure ||| " + t);
                                                        }
                                                    });
                                                }
                                            }
                                        }
                                    });
                                    // An enabled button uses the normal frame background and the
                                    // send label.
                                    ragment_invoice_detailes_payment_submit.setBackground(getResources().getDrawable(R.drawable.frame_buttom));
                                    ragment_invoice_detailes_payment_submit.setEnabled(true);
                                    fragment_invoice_payment_text.setText(getString(R.string.fragment_billpay_Send));
                                } else {
                                    ragment_invoice_detailes_payment_submit.setBackground(getResources().getDrawable(R.drawable.frame_buttom_gray));
                                    ragment_invoice_detailes_payment_submit.setEnabled(false);
                                    // The disabled label is built from a format string filled with
                                    // the charge's settle type text.
                                    fragment_invoice_payment_text.setText(String.format(getString(R.string.fragment_invoice_tasvie_with_settle_type),Settle_Type));
                                }
                            } else {
                                // A status-1 response without the dashboard's charge disables the
                                // button and leaves its label unchanged.
                                ragment_invoice_detailes_payment_submit.setBackground(getResources().getDrawable(R.drawable.frame_buttom_gray));
                                ragment_invoice_detailes_payment_submit.setEnabled(false);
                            }
                            // A type-0 charge takes the list path even with no rows. Anything else
                            // without rows shows noData, which also resets the headings set above.
                            if (modelAdminExpenses.size() > 0 || ChargeType == 0)
                                setRecyclerAdminInvoiceDetailes(modelAdminExpenses, ChargeType);
                            else {
                                noData();
                            }
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();

                        } else {

                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            // Any status other than 1 shows the server's message in a snackbar and
                            // empties the view.
                            Snackbar.make(((ActDashboard) getActivity()).contentDashboardView, responseData.getMessage(), Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                            noData();
                        }
                        // Closed for both status branches. A response with a null body never
                        // opened it.
                        mRealm.close();
                    } else
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                } else {
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    // A non-2xx response is logged and empties the view, like a failure but
                    // without the snackbar.
                    Log.e("CyviZa", "ProblemAtEndPoint");
                    noData();
                }
            }

            @Override
            public void onFailure(Call<RetroGetSuiteInvoice> call, Throwable t) {
                // A failure dismisses the loading dialog, empties the view and shows a fixed error
                // snackbar. A detached fragment only closes the dialog.
                if (!isAdded()) {
                    dashboard.loadingDialog.dismiss();
                    return;
                }
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                Utiles.Log("onFailure ||| " + t);
                noData();
                Snackbar.make(((ActDashboard) getActivity()).contentDashboardView, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });

    }

    /**
     * Asks for the tower's contract status and keeps the status and message for the pay button.
     * Only a successful non-null body changes them.
     */
    private void get_access_payment_from_contract() {
        String towerid = ((ActDashboard) getActivity()).towerId;
        Call<RetroGetCreateContract> answer = Global.panelRetrofit.create(RetroBaseApi.class).getSuiteContractStatus(towerid);
        answer.enqueue(new Callback<RetroGetCreateContract>() {
            @Override
            public void onResponse(Call<RetroGetCreateContract> call, Response<RetroGetCreateContract> response) {
                if (response.isSuccessful()) {
                    RetroGetCreateContract responseData = response.body();
                    if (responseData != null) {
                        // These are read at tap time, so a tap made before this response arrives
                        // sees the earlier values.
                        PaymentStatus = responseData.getStatus();
                        PaymentMessage = responseData.getMessage();
                    }
                }
            }

            @Override
            public void onFailure(Call<RetroGetCreateContract> call, Throwable t) {
                // A failure is only logged, so PaymentStatus keeps its previous value, which is 0
                // on a fresh fragment.
                Utiles.Log("onFailure ||| " + t);
            }
        });
    }

    /**
     * Last result of settlementManual, kept in fields that the callback fills and then reads for
     * its branch and snackbar.
     */
    private int status;
    private String message;

    /**
     * Reports a manual settlement for one charge-suite share. ChargeID is not sent to the server.
     * After status 1 it is only stored on the dashboard, where getSuiteInvoice reads it to pick
     * the charge. The host activity must be the ActDashboard.
     */
    public void settlementManual(String Usermobile, String Tower, final String ChargeID, final String ChargesSuiteId, final String Role
            , String Amount, String SuiteId, String date, String description) {
        ((ActDashboard) getActivity()).loadingDialog.show();
        final RetroBaseApi retroBaseApi = Global.panelRetrofit.create(RetroBaseApi.class);
        // The fifth argument is always "0"; the other values are sent as given.
        Call<RetroIncome> ans = retroBaseApi.settlement_manual_v_41(Usermobile, Tower, ChargesSuiteId, Role, "0", Amount, SuiteId, date, description);
        ans.enqueue(new Callback<RetroIncome>() {
            @Override
            public void onResponse(Call<RetroIncome> call, Response<RetroIncome> response) {

                if (response.isSuccessful()) {
                    RetroIncome responseData = response.body();
                    if (responseData != null) {
                        status = responseData.getStatus();
                        message = responseData.getMessage();
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();

                        // On success the dashboard is marked to reload on back, isRefresh is
                        // cleared, and ChargeID is stored for the next getSuiteInvoice.
                        if (status == 1) {
                            ((ActDashboard) getActivity()).reloadOnBack = true;
                            ((ActDashboard) getActivity()).isRefresh = false;
                            ((ActDashboard) getActivity()).chargeId = ChargeID;
                            // Role "1" settles the saken share, "2" the malek share, and any other
                            // value both.
                            if (Role.equals(String.valueOf(1)))
                                sakenSettle = "1";
                            else if (Role.equals(String.valueOf(2)))
                                malekSettle = "1";
                            else {
                                sakenSettle = "1";
                                malekSettle = "1";
                            }
                            // Redraws the icon with the new flags. For example, saken "1" with
                            // malek "-2" gives the accepted icon and hides the tasvie row.
                            setImagePrice();
                        } else {
                            ((ActDashboard) getActivity()).reloadOnBack = true;
                        }
                        // paymentDialog must already exist from showPaymentDialog. It is closed
                        // whatever the status, before the message shows.
                        paymentDialog.dismiss();
                        // The snackbar shows the server's message with a fixed action label.
                        Snackbar.make(((ActDashboard) getActivity()).contentDashboardView, message, Snackbar.LENGTH_LONG)
                                .setAction("توجه", null).show();
                    } else {
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        // A successful response with no body leaves paymentDialog open and shows a
                        // fixed error text.
                        Snackbar.make(((ActDashboard) getActivity()).contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    Log.e("CyviZa", "ProblemAtEndPoint");
                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                    // An HTTP error also leaves paymentDialog open and shows the same fixed error
                    // text.
                    Snackbar.make(((ActDashboard) getActivity()).contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroIncome> call, Throwable t) {
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                // Unlike the error branches of onResponse, a failure closes paymentDialog as well.
                paymentDialog.dismiss();
                Snackbar.make(((ActDashboard) getActivity()).contentDashboardView, "خطا در ارسال اطلاعات به سرور", Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Maps the two settle strings to an icon and to the visibility of the tasvie row and its line.
     * Nothing changes when either string is null.
     */
    public void setImagePrice() {

        if (sakenSettle != null && malekSettle != null) {

            // The values are compared as text. -1 with -2 in this order gives the not-accepted
            // icon with the row shown.
            if (sakenSettle.equals(String.valueOf(-1)) && malekSettle.equals(String.valueOf(-2))) {
                malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_none_accept_peyment));
                malek_invoice_lin_line2.setVisibility(View.VISIBLE);
                malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);


            } else if (!sakenSettle.equals(String.valueOf(0)) && !malekSettle.equals(String.valueOf(0))) {

                // Reached only when neither value is "0". A -1 on either side, paired with -1, -2
                // or a positive value, keeps the not-accepted icon and the row.
                if (sakenSettle.equals(String.valueOf(-2)) && malekSettle.equals(String.valueOf(-1))) {
                    malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_none_accept_peyment));
                    malek_invoice_lin_line2.setVisibility(View.VISIBLE);
                    malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);


                } else if (sakenSettle.equals(String.valueOf(-1)) && malekSettle.equals(String.valueOf(-1))) {
                    malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_none_accept_peyment));
                    malek_invoice_lin_line2.setVisibility(View.VISIBLE);
                    malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);


                } else if (sakenSettle.equals(String.valueOf(-1)) && Utiles.parseNumber(malekSettle) > 0) {

                    malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_none_accept_peyment));
                    malek_invoice_lin_line2.setVisibility(View.VISIBLE);
                    malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);


                } else if (Utiles.parseNumber(sakenSettle) > 0 && malekSettle.equals(String.valueOf(-1))) {
                    malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_none_accept_peyment));
                    malek_invoice_lin_line2.setVisibility(View.VISIBLE);
                    malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);


                } else if (sakenSettle.equals(String.valueOf(-2)) && Utiles.parseNumber(malekSettle) > 0) {

                    // A -2 on one side with a positive value on the other, or two positives,
                    // counts as settled: accepted icon, row hidden.
                    malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_accept_peyment));
                    malek_invoice_lin_line2.setVisibility(View.GONE);
                    malek_invoice_rel_tasvie.setVisibility(View.GONE);


                } else if (Utiles.parseNumber(sakenSettle) > 0 && malekSettle.equals(String.valueOf(-2))) {
                    malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_accept_peyment));
                    malek_invoice_lin_line2.setVisibility(View.GONE);
                    malek_invoice_rel_tasvie.setVisibility(View.GONE);


                } else if (Utiles.parseNumber(sakenSettle) > 0 && Utiles.parseNumber(malekSettle) > 0) {
                    // Pairs not listed, such as -2 with -2 or values below -2, leave the icon and
                    // the row unchanged.
                    malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_accept_peyment));
                    malek_invoice_lin_line2.setVisibility(View.GONE);
                    malek_invoice_rel_tasvie.setVisibility(View.GONE);


                }
            } else {
                // If either value is "0", apart from the -1 with -2 pair, the incomplete icon
                // shows with the row visible.
                malek_invoice_img_update.setImageDrawable(Global.appContext.getResources().getDrawable(R.drawable.ic_incomplete_settlement));
                malek_invoice_lin_line2.setVisibility(View.VISIBLE);
                malek_invoice_rel_tasvie.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Builds a payment summary dialog from preformatted strings and keeps it in paymentDialog,
     * where settlementManual dismisses it. The manual settlement button is hidden, so only the
     * online button is reachable.
     */
    private void showPaymentDialog(String Penalty, String Duedate, String WageRate, String price,
                                   String paymentPrice, String paymentPriceTmp, String ChargeID, String ChargeSuiteID) {
        // Cancelable by back and by touching outside, unlike the role dialog.
        this.paymentDialog = new Dialog(getActivity());
        paymentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        paymentDialog.setCancelable(true);
        paymentDialog.setCanceledOnTouchOutside(true);
        paymentDialog.setContentView(R.layout.dialog_invoice_payment);
        paymentDialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        paymentDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        TextView dialog_payment_tv_price, dialog_payment_tv_wage, dialog_payment_tv_duedate, dialog_payment_tv_penalty, dialog_payment_tv_payment_price;
        Button dialog_settelment_btn_online, dialog_settelment_btn_bes;
        dialog_payment_tv_price = (TextView) this.paymentDialog.findViewById(R.id.dialog_payment_tv_price);
        dialog_payment_tv_wage = (TextView) this.paymentDialog.findViewById(R.id.dialog_payment_tv_wage);
        dialog_payment_tv_duedate = (TextView) this.paymentDialog.findViewById(R.id.dialog_payment_tv_duedate);
        dialog_payment_tv_penalty = (TextView) this.paymentDialog.findViewById(R.id.dialog_payment_tv_penalty);
        dialog_payment_tv_payment_price = (TextView) this.paymentDialog.findViewById(R.id.dialog_payment_tv_payment_price);
        dialog_settelment_btn_online = (Button) this.paymentDialog.findViewById(R.id.dialog_settelment_btn_online);
        dialog_settelment_btn_bes = (Button) this.paymentDialog.findViewById(R.id.dialog_settelment_btn_bes);

        dialog_payment_tv_price.setText(price);
        dialog_payment_tv_wage.setText(WageRate);
        dialog_payment_tv_duedate.setText(Duedate);
        dialog_payment_tv_penalty.setText(Penalty);
        dialog_payment_tv_payment_price.setText(paymentPrice);

        dialog_settelment_btn_bes.setVisibility(View.GONE);
        dialog_settelment_btn_bes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends paymentPriceTmp as the amount and Duedate as the date, with the fragment's
                // role as text and an empty description.
                settlementManual(((ActDashboard) getActivity()).userMobile, towerCode
                        , ChargeID, ChargeSuiteID, "" + role, paymentPriceTmp, suiteID, Duedate, "");
            }
        });

        // Opens ActPayment for this charge with the dashboard's tower, suite and role, without the
        // OnlineGradualSettlement extra.
        dialog_settelment_btn_online.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), ActPayment.class);
                intent.putExtra("towerID", ((ActDashboard) getActivity()).towerId);
                intent.putExtra("suiteID", ((ActDashboard) getActivity()).suiteId);
                intent.putExtra("role", ((ActDashboard) getActivity()).suiteRole);
                intent.putExtra("chargeID", ChargeID);
                intent.putExtra("chargeSuiteID", ChargeSuiteID);
                startActivity(intent);
            }
        });

        this.paymentDialog.show();

    }

    /**
     * Lets the user pick which share to settle. A share's card is hidden when its price is empty
     * or "0", or when its settle value is positive. The checked radio decides the role passed on
     * to the gradual settlement screen.
     */
    private void showDialogSettelment(final int MalekSettel, final int SakenSettel,
                                      final String MalekPrice, final String SakenPrice, String ChargeSuiteID) {
        this.dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back does not cancel it, so it closes only through the close or add buttons.
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_settelment);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        Button dialog_settelment_btn_add, dialog_settelment_btn_close;
        TextView diaog_select_role_tv_description_saken, diaog_select_role_tv_description_malek, diaog_select_role_tv_description_duplicate;
        dialog_settelment_btn_add = (Button) dialog.findViewById(R.id.dialog_settelment_btn_add);
        dialog_settelment_btn_close = (Button) dialog.findViewById(R.id.dialog_settelment_btn_close);
        final RadioButton user_suit_list_radio_saken, user_suit_list_radio_malek, user_suit_list_radio_duplicate;
        user_suit_list_radio_saken = (RadioButton) dialog.findViewById(R.id.user_suit_list_radio_saken);
        user_suit_list_radio_malek = (RadioButton) dialog.findViewById(R.id.user_suit_list_radio_malek);
        user_suit_list_radio_duplicate = (RadioButton) dialog.findViewById(R.id.user_suit_list_radio_duplicate);
        diaog_select_role_tv_description_saken = (TextView) dialog.findViewById(R.id.diaog_select_role_tv_description_saken);
        diaog_select_role_tv_description_malek = (TextView) dialog.findViewById(R.id.diaog_select_role_tv_description_malek);
        diaog_select_role_tv_description_duplicate = (TextView) dialog.findViewById(R.id.diaog_select_role_tv_description_duplicate);

        final CardView dialogselect_role_cardview_saken, dialogselect_role_cardview_malek, dialogselect_role_cardview_duplicate;
        dialogselect_role_cardview_saken = (CardView) dialog.findViewById(R.id.dialogselect_role_cardview_saken);
        dialogselect_role_cardview_malek = (CardView) dialog.findViewById(R.id.dialogselect_role_cardview_malek);
        dialogselect_role_cardview_duplicate = (CardView) dialog.findViewById(R.id.dialogselect_role_cardview_duplicate);

        final LinearLayout dialog_settelment_color_line_malek, dialog_settelment_color_line_saken, dialog_settelment_color_line_duplicate;
        dialog_settelment_color_line_malek = (LinearLayout) dialog.findViewById(R.id.dialog_settelment_color_line_malek);
        dialog_settelment_color_line_saken = (LinearLayout) dialog.findViewById(R.id.dialog_settelment_color_line_saken);
        dialog_settelment_color_line_duplicate = (LinearLayout) dialog.findViewById(R.id.dialog_settelment_color_line_duplicate);

        // The combined card starts hidden, and both checks below can only hide it again.
        dialogselect_role_cardview_duplicate.setVisibility(View.GONE);


        if (!(SakenPrice.equals("") && SakenPrice.equals("0")) && (MalekPrice.equals("") || MalekPrice.equals("0"))) {
            user_suit_list_radio_saken.setChecked(true);
            user_suit_list_radio_malek.setChecked(false);
        } else if ((SakenPrice.equals("") || SakenPrice.equals("0")) && !(MalekPrice.equals("") || MalekPrice.equals("0"))) {
            user_suit_list_radio_saken.setChecked(false);
            user_suit_list_radio_malek.setChecked(true);
        }
        if (SakenPrice.equals("") || SakenPrice.equals("0") || SakenSettel > 0) {
            dialogselect_role_cardview_saken.setVisibility(View.GONE);
            dialogselect_role_cardview_duplicate.setVisibility(View.GONE);
        }

        if (MalekPrice.equals("") || MalekPrice.equals("0") || MalekSettel > 0) {
            dialogselect_role_cardview_malek.setVisibility(View.GONE);
            dialogselect_role_cardview_duplicate.setVisibility(View.GONE);
        }

        dialog_settelment_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                // Role "1" carries SakenRemain, "2" carries MalekRemain and "3" carries their sum.
                // With no radio checked, the dialog stays open.
                if (user_suit_list_radio_saken.isChecked()) {
                    dialog.dismiss();
                    ShowDialogSettlement_v4("1", SakenRemain);
                } else if (user_suit_list_radio_malek.isChecked()) {
                    dialog.dismiss();
                    ShowDialogSettlement_v4("2", MalekRemain);
                } else if (user_suit_list_radio_duplicate.isChecked()) {
                    dialog.dismiss();
                    // SakenRemain goes through Integer.valueOf and MalekRemain through
                    // Utiles.parseNumber; "300" and "200" give "500".
                    ShowDialogSettlement_v4("3", String.valueOf(Integer.valueOf(SakenRemain) + Utiles.parseNumber(MalekRemain)));
                }
            }
        });


        dialog_settelment_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        if (SakenPrice.equals(""))
            SakenPrice.equals("0");
        else if (MalekPrice.equals(""))
            MalekPrice.equals("0");
        String SakenPrice1, MalekPrice1;
        SakenPrice1 = EditText_DigitSeperator.GetMoneyFormat(SakenPrice);
        MalekPrice1 = EditText_DigitSeperator.GetMoneyFormat(MalekPrice);
        int MalekMoney = Utiles.parseNumber(MalekPrice);
        int SakenMoney = Utiles.parseNumber(SakenPrice);
        int money = 0;
        // Combined amount for the duplicate text: 300000 and 200000 give 500000, formatted with
        // separators.
        money = SakenMoney + MalekMoney;
        diaog_select_role_tv_description_saken.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_saken) + " " + SakenPrice1 + " " + Currency);
        diaog_select_role_tv_description_malek.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_malek) + " " + MalekPrice1 + " " + Currency);
        diaog_select_role_tv_description_duplicate.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_duplicate) + " " + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(money)) + " " + Currency);


        // Each card click checks its own radio, unchecks the others, highlights its colour line
        // and greys the rest.
        dialogselect_role_cardview_saken.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_suit_list_radio_saken.setChecked(true);
                user_suit_list_radio_malek.setChecked(false);
                user_suit_list_radio_duplicate.setChecked(false);

                dialog_settelment_color_line_saken.setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                dialog_settelment_color_line_malek.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                dialog_settelment_color_line_duplicate.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));

                // isSaken and isMalek mirror the choice. The combined card sets both to false.
                isMalek = false;
                isSaken = true;
            }
        });
        dialogselect_role_cardview_malek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_suit_list_radio_saken.setChecked(false);
                user_suit_list_radio_malek.setChecked(true);
                user_suit_list_radio_duplicate.setChecked(false);


                dialog_settelment_color_line_saken.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                dialog_settelment_color_line_malek.setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));
                dialog_settelment_color_line_duplicate.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));


                isMalek = true;
                isSaken = false;

            }
        });

        dialogselect_role_cardview_duplicate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user_suit_list_radio_saken.setChecked(false);
                user_suit_list_radio_malek.setChecked(false);
                user_suit_list_radio_duplicate.setChecked(true);

                dialog_settelment_color_line_saken.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                dialog_settelment_color_line_malek.setBackgroundColor(Global.appContext.getResources().getColor(R.color.grayListLine));
                dialog_settelment_color_line_duplicate.setBackgroundColor(Global.appContext.getResources().getColor(R.color.colorPrimary));

                isMalek = false;
                isSaken = false;

            }
        });

        dialog.show();
    }

    /**
     * Opens FragmentGradualSettlement in online gradual mode for the role 2 pay button. Price and
     * ChargeSuiteID are parsed with Utiles.parseNumber for oldInstance, and the string values are
     * also set on its public fields.
     */
    public void ShowDialogSettlement_v4_2(String Role,
                                          String Price, String GradualLeastPrice,
                                          String SuiteID, String ChargeSuiteID, String ChargeID,
                                          String suiteTitle, String TowerId, String UserMobile,
                                          Boolean AfterSettle, ModelAdminSuiteInvoice modelAdminSuiteInvoice) {

        FragmentGradualSettlement dialogInvoiceSetttlement = new FragmentGradualSettlement();
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        dialogInvoiceSetttlement.oldInstance(Utiles.parseNumber(Price), Utiles.parseNumber(ChargeSuiteID),
                suiteTitle, TowerId, 3, modelAdminSuiteInvoice);
        dialogInvoiceSetttlement.fragmentInvoiceDetailes = FragmentInvoiceDetailes.this;
        dialogInvoiceSetttlement.Role = Role;
        dialogInvoiceSetttlement.SuiteID = SuiteID;
        // OnlineGradualSettlement and GradualSettlementPrice are set only on this path;
        // showGradualSettlement does not set them.
        dialogInvoiceSetttlement.OnlineGradualSettlement = true;
        dialogInvoiceSetttlement.GradualSettlementPrice = GradualLeastPrice;
        dialogInvoiceSetttlement.ChargeID = ChargeID;
        dialogInvoiceSetttlement.UserMobile = UserMobile;
        dialogInvoiceSetttlement.ChargeSuiteID = ChargeSuiteID;
        ((ActDashboard) getActivity()).showPaymentFragment(true);
        // This fragment is removed and the payment container replaced in one back stack
        // transaction, so popping it reverses both steps.
        fragmentTransaction.remove(FragmentInvoiceDetailes.this);
        if (!dialogInvoiceSetttlement.isAdded()) {
            fragmentTransaction.replace(R.id.dashboard_body_fragment_payment, dialogInvoiceSetttlement);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }

    }

    /**
     * Chooses the amount by Role alone: SakenRemain for "1", MalekRemain for any other value,
     * including "3". Then it hands off to showGradualSettlement, which builds and commits its own
     * screen with the same choice.
     */
    private void ShowDialogSettlement_v4(String Role, String Remain)
    {
        String SettlementPrice = "";
        if (Role.equals("1"))
            SettlementPrice = SakenRemain;
        else
            SettlementPrice = MalekRemain;

        FragmentGradualSettlement dialogInvoiceSetttlement = new FragmentGradualSettlement();
        dialogInvoiceSetttlement.oldInstance(Utiles.parseNumber(SettlementPrice), Utiles.parseNumber(ChargeSuiteID),
                title, towerCode, 3, modelAdminSuiteInvoice);
        dialogInvoiceSetttlement.fragmentInvoiceDetailes = FragmentInvoiceDetailes.this;
        dialogInvoiceSetttlement.Role = Role;
        dialogInvoiceSetttlement.SuiteID = suiteID;
        showGradualSettlement(Role,Remain);
    }

    /**
     * Replaces this fragment with a FragmentGradualSettlement for the chosen share, using title,
     * towerCode, ChargeSuiteID and modelAdminSuiteInvoice from the setter. The amount comes from
     * the Role test, not from Remain.
     */
    public void showGradualSettlement(String Role,String Remain) {

        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
        String SettlementPrice = "";
        if (Role.equals("1"))
            SettlementPrice = SakenRemain;
        else
            SettlementPrice = MalekRemain;


        FragmentGradualSettlement dialogInvoiceSetttlement = new FragmentGradualSettlement();
        dialogInvoiceSetttlement.oldInstance(Utiles.parseNumber(SettlementPrice), Utiles.parseNumber(ChargeSuiteID),
                title, towerCode, 3, modelAdminSuiteInvoice);
        dialogInvoiceSetttlement.fragmentInvoiceDetailes = FragmentInvoiceDetailes.this;
        dialogInvoiceSetttlement.Role = Role;
        dialogInvoiceSetttlement.SuiteID = suiteID;
        ((ActDashboard) getActivity()).showPaymentFragment(true);
        // Same transaction shape as the role 2 path: remove this fragment, replace the payment
        // container and push onto the back stack.
        fragmentTransaction.remove(FragmentInvoiceDetailes.this);
        if (!dialogInvoiceSetttlement.isAdded()) {
            fragmentTransaction.replace(R.id.dashboard_body_fragment_payment, dialogInvoiceSetttlement);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    /**
     * Converts a Gregorian date to an unpadded Jalali year/month/day string with JalaliCalendar.
     * As a side effect it stores that Jalali year in the year field.
     */
    private String getDate(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so January arrives as 0. That zero-based month goes to the
        // converter, and one is added only when the output is built.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        JalaliCalendar.YearMonthDate today = new JalaliCalendar.YearMonthDate(year, month, day);
        today = JalaliCalendar.gregorianToJalali(today);

        this.year = today.getYear() + "";
        // Months and days are not padded, so month index 0 with day 5 ends in "/1/5".
        String month1 = (today.getMonth() + 1) + "";
        String day1 = today.getDate() + "";

        String now = this.year + "/" + month1 + "/" + day1;

        return now;
    }
}
