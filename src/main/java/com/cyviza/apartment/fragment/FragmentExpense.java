/*
 * Shows a tower's expenses inside an ActExpensesTab host. On creation it checks connectivity,
 * fetches the tower's expenses with Retrofit, replaces the Realm expense and picture tables with
 * the response, and builds two display lists on the host activity: all expenses and not-paid ones.
 * The RecyclerView then shows whichever list matches the activity's currentTabPosition. Both
 * totals stay in fields, so ShowSelectedTabExps can switch tabs and retitle without another
 * request. towerId, loadingDialog, currentTabPosition and both lists are read by casting
 * getActivity() to ActExpensesTab. getDate and getDayName format a Date as a Jalali date string
 * and a Persian weekday name.
 */
package com.cyviza.apartment.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetExpenseIncome;
import com.cyviza.apartment.Api.RetroGetExpenseIncomeData;
import com.cyviza.apartment.Api.RetroGetExpenseIncomeImages;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterExpense;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAccount;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;
import com.cyviza.apartment.model.ModelExpenseIncomeData;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmExpense;
import com.wooplr.spotlight.SpotlightView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentExpense extends Fragment {
    private Dialog_ShowNoNet dlg_show_no_net;
    private FragmentAddUpdateExpense fragmentAddUpdateExpense =
            new FragmentAddUpdateExpense();
    private RecyclerView fragment_exp_inc_recycler;
    /**
     * Two empty-state views: the first serves any empty list or the no-connection case, the second
     * only an empty list when role is 2.
     */
    private LinearLayout fragment_exp_inc_lin_nodata, fragment_exp_inc_lin_nodata_ahali;
    /**
     * towerId is re-read from the host on every fetch; message holds the server text shown in a
     * Snackbar when status is neither 1 nor 200.
     */
    private String towerId, message;
    private TextView fragment_invoice_tv_title_date;
    private View rootview;
    private FloatingActionButton fragment_expense_add;
    /**
     * Opened on the first successful response and reused while it stays open.
     */
    private Realm mRealm;
    /**
     * Despite the name, this holds the response's not-paid items; it is replaced on each response.
     */
    private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatas =
            new ArrayList<>();
    /**
     * Holds every expense in the response; it feeds both the Realm write and the all-expenses
     * display list.
     */
    private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatasAllExps =
            new ArrayList<>();
    private ArrayList<RealmExpense> realmExpenses = new ArrayList<>();
    private ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas = new ArrayList<>();
    private ArrayList<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
    /**
     * Picture rows gathered from each expense's images and written to Realm once the old picture
     * table is deleted.
     */
    private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = new ArrayList<>();
    /**
     * Sum of ExpensePrice over all expenses, shown on tab 0. It is reset to 0 before each rebuild,
     * so prices "1500" and "2500" give 4000.
     */
    private int sumPrice = 0;
    /**
     * Sum of ExpensePrice over not-paid expenses, shown on any tab other than 0.
     */
    private int NotPaidsum = 0;
    /**
     * role comes from the first cached account and stays 0 when there is none, so the role-2 empty
     * view is not used. status is the last server status code.
     */
    private int role, status;

    private HelperCache helperCache = new HelperCache();
    private SpotlightView spotLight;
    private static final String INTRO_CARD = "fab_intro_expense";
    /**
     * Read from the "ShPCurrency" preference on each fetch, falling back to the CToman string, and
     * appended to the title after the total.
     */
    public String Currency = "";

    public FragmentExpense() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        rootview = inflater.inflate(R.layout.fragment_expense, container, false);
        // init looks its views up in rootview, so rootview must be assigned first.
        init();
        return rootview;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    // ========================================================================= INIT
    public void init() {
        fragment_exp_inc_recycler = rootview.findViewById(R.id.fragment_exp_inc_recycler);
        fragment_exp_inc_lin_nodata = rootview.findViewById(R.id.fragment_exp_inc_lin_nodata);
        fragment_exp_inc_lin_nodata_ahali = rootview.findViewById(R.id.fragment_exp_inc_lin_nodata_ahali);
        fragment_invoice_tv_title_date = rootview.findViewById(R.id.fragment_invoice_tv_title_date);
        // enqueue only schedules the request, and Retrofit delivers its callback on the main
        // thread after init returns. role below is therefore set before setRecyclerExpenseIncome
        // reads it.
        sendOrGetDataFromServer("getExpenseIncome");
        ArrayList<ModelAccount> accounts = helperCache.getAccount();
        if (accounts != null && !accounts.isEmpty()) {
            role = accounts.get(0).getRole();
        }
    }

    /// ================================================================ SEND OR GET DATA FROM SERVER
    public void sendOrGetDataFromServer(String action) {
        // Offline, the list is swapped for the no-data view and a retry dialog opens. Online, any
        // action other than "getExpenseIncome" does nothing.
        if (!Utiles.isNetworkConnected()) {
            noData();
            showNoNet();
        } else if (action.equals("getExpenseIncome")) {
            getExpenseIncome();
        }
    }

    /**
     * The host calls this when the tab changes. Position 0 selects all expenses and any other
     * value selects not-paid ones. It reuses the lists and totals from the last successful fetch,
     * so before the first response it shows the empty view with a total of 0.
     */
    public void ShowSelectedTabExps(int position) {

        ActExpensesTab activity = (ActExpensesTab) getActivity();
        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeData = position == 0 ? activity.modelExpenseIncomeDataArray
                : activity.modelExpenseIncomeDataArrayNotPaid;
        String stringValue = getResources().getString(R.string.expense_title_toolbar);

        setRecyclerExpenseIncome(modelExpenseIncomeData);
        // Title is the label, the matching total formatted by GetMoneyFormat, and the currency,
        // separated by spaces.
        fragment_invoice_tv_title_date.setText(stringValue + " " + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(position == 0 ? sumPrice : NotPaidsum)) + " " + Currency);
    }

    public void getExpenseIncome() {
        // towerId and Currency are refreshed on each call, so a retry from the no-connection
        // dialog picks up current values.
        towerId = ((ActExpensesTab) getActivity()).towerId;
        Currency = Global.preferences.getString("ShPCurrency", Global.appContext.getResources().getString(R.string.CToman));

        ((ActExpensesTab) getActivity()).loadingDialog.show();
        // Requests the expenses of this tower from the panel Retrofit instance. The loading dialog
        // shown just above is dismissed on every path of both callbacks.
        Call<RetroGetExpenseIncome> call = Global.panelRetrofit.create(RetroBaseApi.class).getExpTower(towerId);
        call.enqueue(new Callback<RetroGetExpenseIncome>() {
            @Override
            public void onResponse(Call<RetroGetExpenseIncome> call, Response<RetroGetExpenseIncome> response) {
                // The response may arrive after the fragment is detached. getActivity() would then
                // be null and getResources() throws, so the callback returns early.
                if (!isAdded()) return;
                // A non-2xx HTTP response skips to the final else and shows the generic server
                // error.
                if (response.isSuccessful()) {
                    RetroGetExpenseIncome retroGetExpenseIncome = response.body();
                    if (retroGetExpenseIncome != null) {
                        // Status 1 rebuilds everything, status 200 triggers a token refresh, and
                        // any other value shows the server's message.
                        status = retroGetExpenseIncome.getStatus();
                        message = retroGetExpenseIncome.getMessage();
                        ((ActExpensesTab) getActivity()).modelExpenseIncomeDataArray.clear();
                        ((ActExpensesTab) getActivity()).modelExpenseIncomeDataArrayNotPaid.clear();
                        // The host lists are cleared above before status is checked. Any non-1
                        // status therefore leaves both lists empty until the next successful
                        // fetch.
                        retroGetExpenseIncomeDatas = retroGetExpenseIncome.getRetroGetNotPaidExpenseIncomeDatas();
                        retroGetExpenseIncomeDatasAllExps = retroGetExpenseIncome.getRetroGetExpenseIncomeDatas();
                        if (status == 1) {
                            modelAdminExpensesPictures.clear();
                            realmExpenses.clear();
                            if (mRealm == null || mRealm.isClosed()) {
                                mRealm = Realm.getInstance(Global.realm);
                            }
                            // One transaction wraps the deletes and inserts, so both tables change
                            // together at the commit below.
                            mRealm.beginTransaction();
                            for (int i = 0; i < retroGetExpenseIncomeDatasAllExps.size(); i++) {
                                RealmExpense realmExpense = new RealmExpense();
                                realmExpense.setComment(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getComment());
                                realmExpense.setExpensePrice(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                realmExpense.setExpIncID(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getExpIncID());
                                realmExpense.setHowTo(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getHowTo());
                                realmExpense.setIncomePrice(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                realmExpense.setRole(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getRole());
                                realmExpense.setTitle(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getTitle());
                                realmExpense.setWho(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getWho());
                                realmExpense.setCreateDate(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getCreateDate());
                                realmExpense.setColor(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getColor());
                                realmExpense.setSubjectID(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getSubjectID());
                                // Each expense's images are flattened into picture rows that carry
                                // the expense's ExpIncID, linking them back to it.
                                for (RetroGetExpenseIncomeImages retroGetExpenseIncomeImages : retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeImages()) {
                                    RealmAdminExpensesPicture realmAdminExpensesPicture = new RealmAdminExpensesPicture();
                                    realmAdminExpensesPicture.setExpIncID(retroGetExpenseIncomeImages.getExpIncID());
                                    realmAdminExpensesPicture.setImagesID(retroGetExpenseIncomeImages.getImagesID());
                                    realmAdminExpensesPicture.setImagesUrl(retroGetExpenseIncomeImages.getImagesUrl());
                                    realmAdminExpensesPictures.add(realmAdminExpensesPicture);
                                }
                                realmExpenses.add(realmExpense);
                            }
                            // Deleting a whole table before copyToRealmOrUpdate drops local rows
                            // for expenses the server no longer returns, instead of only merging
                            // new ones.
                            mRealm.delete(RealmAdminExpensesPicture.class);
                            mRealm.copyToRealmOrUpdate(realmAdminExpensesPictures);
                            mRealm.delete(RealmExpense.class);
                            mRealm.copyToRealmOrUpdate(realmExpenses);
                            mRealm.commitTransaction();
                            // The totals are fields that outlive a fetch, so they must be zeroed
                            // before re-summing or a second response would double them.
                            sumPrice = 0;
                            NotPaidsum = 0;
                            for (RetroGetExpenseIncomeData datalist : retroGetExpenseIncomeDatasAllExps) {
                                ModelExpenseIncomeData model = new ModelExpenseIncomeData();
                                model.setComment(datalist.getRetroGetExpenseIncomeDetail().getComment());
                                // Long.parseLong throws NumberFormatException on an empty or
                                // non-numeric price. The long result is narrowed to int by the
                                // compound +=.
                                sumPrice += Long.parseLong(datalist.getRetroGetExpenseIncomeDetail().getExpensePrice());
                                model.setExpensePrice(datalist.getRetroGetExpenseIncomeDetail().getExpensePrice());
                                model.setExpIncID(datalist.getRetroGetExpenseIncomeDetail().getExpIncID());
                                model.setHowTo(datalist.getRetroGetExpenseIncomeDetail().getHowTo());
                                model.setIncomePrice(datalist.getRetroGetExpenseIncomeDetail().getIncomePrice());
                                model.setRole(datalist.getRetroGetExpenseIncomeDetail().getRole());
                                model.setTitle(datalist.getRetroGetExpenseIncomeDetail().getTitle());
                                model.setWho(datalist.getRetroGetExpenseIncomeDetail().getWho());
                                model.setCreateDate(datalist.getRetroGetExpenseIncomeDetail().getCreateDate());
                                model.setColor(datalist.getRetroGetExpenseIncomeDetail().getColor());
                                model.setSubjectID(datalist.getRetroGetExpenseIncomeDetail().getSubjectID());
                                model.setIsSettled(datalist.getRetroGetExpenseIncomeDetail().getIsSettled());
                                model.setSettleDate(datalist.getRetroGetExpenseIncomeDetail().getSettleDate());
                                model.setTurnoverDate(datalist.getRetroGetExpenseIncomeDetail().getTurnoverDate());
                                model.setRemain(datalist.getRetroGetExpenseIncomeDetail().getRemain());
                                model.setIsShow(datalist.getRetroGetExpenseIncomeDetail().getIsShow());
                                ((ActExpensesTab) getActivity()).modelExpenseIncomeDataArray.add(model);
                            }
                            // Builds the not-paid list the same way, but sums with
                            // Utiles.parseNumber instead of Long.parseLong.
                            for (RetroGetExpenseIncomeData datalist : retroGetExpenseIncomeDatas) {
                                ModelExpenseIncomeData model = new ModelExpenseIncomeData();
                                model.setComment(datalist.getRetroGetExpenseIncomeDetail().getComment());
                                NotPaidsum += Utiles.parseNumber(datalist.getRetroGetExpenseIncomeDetail().getExpensePrice());
                                model.setExpensePrice(datalist.getRetroGetExpenseIncomeDetail().getExpensePrice());
                                model.setExpIncID(datalist.getRetroGetExpenseIncomeDetail().getExpIncID());
                                model.setHowTo(datalist.getRetroGetExpenseIncomeDetail().getHowTo());
                                model.setIncomePrice(datalist.getRetroGetExpenseIncomeDetail().getIncomePrice());
                                model.setRole(datalist.getRetroGetExpenseIncomeDetail().getRole());
                                model.setTitle(datalist.getRetroGetExpenseIncomeDetail().getTitle());
                                model.setWho(datalist.getRetroGetExpenseIncomeDetail().getWho());
                                model.setCreateDate(datalist.getRetroGetExpenseIncomeDetail().getCreateDate());
                                model.setColor(datalist.getRetroGetExpenseIncomeDetail().getColor());
                                model.setSubjectID(datalist.getRetroGetExpenseIncomeDetail().getSubjectID());
                                model.setIsSettled(datalist.getRetroGetExpenseIncomeDetail().getIsSettled());
                                model.setSettleDate(datalist.getRetroGetExpenseIncomeDetail().getSettleDate());
                                model.setTurnoverDate(datalist.getRetroGetExpenseIncomeDetail().getTurnoverDate());
                                model.setRemain(datalist.getRetroGetExpenseIncomeDetail().getRemain());
                                model.setIsShow(datalist.getRetroGetExpenseIncomeDetail().getIsShow());
                                ((ActExpensesTab) getActivity()).modelExpenseIncomeDataArrayNotPaid.add(model);
                            }
                            // Shows the list for the host's current tab, so a tab change while the
                            // request was running still gets the matching list and total.
                            setRecyclerExpenseIncome(((ActExpensesTab) getActivity()).currentTabPosition == 0 ? ((ActExpensesTab) getActivity()).modelExpenseIncomeDataArray
                                    : ((ActExpensesTab) getActivity()).modelExpenseIncomeDataArrayNotPaid);
                            // Same title format as ShowSelectedTabExps, so both paths produce
                            // identical text for the same tab.
                            fragment_invoice_tv_title_date.setText(getResources().getString(R.string.expense_title_toolbar) + " "
                                    + EditText_DigitSeperator.GetMoneyFormat(String.valueOf(((ActExpensesTab) getActivity()).currentTabPosition == 0 ? sumPrice : NotPaidsum))
                                    + " " + Currency);
                            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                            // Status 200 requests a new auth token using the stored user info; the
                            // list is not reloaded here.
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                            // Shows the server-supplied message for any status other than 1 or
                            // 200.
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG)
                                    .setAction("هشدار", null).show();
                        }
                    } else {
                        // Reached when the HTTP call succeeds but the body is null.
                        Log.e("ApartmentApp", "ProblemAtEndPoint");
                        ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");
                    ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetExpenseIncome> call, Throwable t) {
                // Covers transport errors and body conversion failures, with the same detach guard
                // as onResponse.
                if (!isAdded()) return;
                Utiles.Log("onFailure ||| " + t);
                ((ActExpensesTab) getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    // ============================================================= SET RECYCLER EXPENSE INCOME
    private void setRecyclerExpenseIncome(ArrayList<ModelExpenseIncomeData> modelExpenses) {
        // A new adapter and layout manager are built on every call. The adapter also gets this
        // fragment and the current tab position, so its rows can match the tab.
        if (modelExpenses.size() > 0) {
            fragment_exp_inc_lin_nodata.setVisibility(View.GONE);
            fragment_exp_inc_recycler.setVisibility(View.VISIBLE);

            AdapterExpense adapterExpense = new AdapterExpense(
                    modelExpenses, (ActExpensesTab) getActivity(), this,
                    ((ActExpensesTab) getActivity()).currentTabPosition);
            fragment_exp_inc_recycler.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.appContext);
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            fragment_exp_inc_recycler.setLayoutManager(linearLayoutManager);
            fragment_exp_inc_recycler.setAdapter(adapterExpense);
        } else {
            // Role 2 gets its own empty view. Other roles get the general no-data view, which also
            // hides the recycler.
            if (role == 2) {
                fragment_exp_inc_lin_nodata_ahali.setVisibility(View.VISIBLE);
            } else {
                noData();
            }
        }
    }

    // ============================================================= SHOW NO NET
    private void showNoNet() {
        // The no-connection dialog has two outcomes. "No" opens Wi-Fi settings and leaves the
        // dialog open; "Yes" dismisses it and retries, which opens it again if still offline.
        Utiles.ShowNoConnectionDialog(getActivity(), new Utiles.AlertPictureDialog() {
            @Override
            public void OnNoSeletedListener(Dialog dialog) {
                getActivity().startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
            }

            @Override
            public void OnYesSeletedListener(Dialog dialog) {
                dialog.dismiss();
                sendOrGetDataFromServer("getExpenseIncome");
            }
        });
    }

    // ============================================================= NO DATA
    private void noData() {
        // Shows the empty-state view and hides the recycler; it serves both an empty list and the
        // offline case.
        fragment_exp_inc_lin_nodata.setVisibility(View.VISIBLE);
        fragment_exp_inc_recycler.setVisibility(View.GONE);
    }

    /**
     * Converts year, Calendar.MONTH (zero-based) and day through JalaliCalendar.gregorianToJalali.
     * The result's month gets 1 added and nothing is zero-padded, so year 1402, month index 6,
     * date 5 yields "1402/7/5". The Calendar uses the default time zone.
     */
    public String getDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        JalaliCalendar.YearMonthDate todayShamsi = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE)));
        String year = "" + todayShamsi.getYear();
        String month = "" + (todayShamsi.getMonth() + 1);
        String day = "" + todayShamsi.getDate();
        return year + "/" + month + "/" + day;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, read in the default time zone, to a Persian weekday name. All
     * seven constants are handled, so the empty default is not returned for a real Date.
     */
    public String getDayName(Date date) {
        String day = "";
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {

            case Calendar.SUNDAY:
                day = "یکشنبه";
                break;
            case Calendar.MONDAY:
                day = "دوشنبه";
                break;
            case Calendar.TUESDAY:
                day = "سه شنبه";
                break;
            case Calendar.WEDNESDAY:
                day = "چهارشنبه";
                break;
            case Calendar.THURSDAY:
                day = "پنج شنبه";
                break;
            case Calendar.FRIDAY:
                day = "جمعه";
                break;
            case Calendar.SATURDAY:
                day = "شنبه";
                break;
        }
        return day;
    }
}
