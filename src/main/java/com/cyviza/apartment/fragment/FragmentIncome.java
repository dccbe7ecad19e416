/*
 * Shows a tower's income list on the dashboard and caches it in Realm. Each time the fragment
 * resumes it checks the network, fetches the income records for the activity's towerId through
 * Retrofit, and on status 1 replaces the cached RealmExpense rows and upserts their image records.
 * The same response is then mapped into ModelExpenseIncomeData items for AdapterIncome. The summed
 * income price goes into the title, followed by the currency read from preferences. Without a
 * network connection it shows the empty layout and a retry dialog. Two public methods swap this
 * fragment out of the payment container for an add-income screen or a gradual-settlement screen,
 * recording the change on the back stack.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterIncome;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.fragment.dialogFragment.FragmentGradualSettlement;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.HelperCache;
import com.cyviza.apartment.helper.JalaliCalendar;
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

/**
 * Needs an ActDashboard host: several methods cast getActivity() to it for towerId, the loading
 * dialog, the dashboard reference and the payment-container switch.
 */
public class FragmentIncome extends Fragment {

    private static final String INTRO_CARD = "fab_intro_expense";
    private RecyclerView fragment_inc_recycler;
    private LinearLayout fragment_inc_lin_nodata;
    private Dialog_ShowNoNet dlg_show_no_net;
    private View rootview;
    private SpotlightView spotLight;
    /**
     * Both are set from each non-null response body. status picks the branch taken: 1 loads the
     * data, 200 requests a new auth token, and any other value only closes the loading dialog.
     */
    private int status;
    private String message;
    private TextView fragment_invoice_tv_title_date;
    private FloatingActionButton fragment_expense_add;
    private Realm mRealm;
    private FragmentAddUpdateExpense fragmentAddUpdateExpense = new FragmentAddUpdateExpense();
    /**
     * Replaced by the response's data list on each reply with a body, not appended to, so it
     * always holds the latest server result.
     */
    private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatas =new ArrayList<>();
    /**
     * Buffer of Realm rows built during one load; it is cleared at the start of each status-1
     * reply, so rows from an earlier load are not written again.
     */
    private ArrayList<RealmExpense> realmExpenses =new ArrayList<>();
    /**
     * The list handed to AdapterIncome. It is cleared for every non-null body and refilled only
     * when status is 1.
     */
    ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArray = new ArrayList<>();

    ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArrayNotPaid = new ArrayList<>();
    private ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas = new ArrayList<>();
    private ArrayList<ModelAdminExpensesPicture> modelAdminExpensesPictures =new ArrayList<>();
    /**
     * Accumulates picture rows across all items of one response before they are upserted; it is
     * cleared together with realmExpenses.
     */
    private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures =new ArrayList<>();
    private String towerId;
    /**
     * Running total of the parsed incomePrice values. It is reset to 0 before each of the two
     * passes over the response.
     */
    private int sumPrice = 0;
    private HelperCache helperCache=new HelperCache();
    FloatingActionButton fragment_income_add;
    /**
     * Label appended to the title total. It is read in onCreateView, which runs before onResume
     * starts the request whose callback uses it.
     */
    String Currency="";
    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // The view is not attached here (attachToRoot false), because the fragment manager
        // attaches the returned view itself.
        rootview=inflater.inflate(R.layout.fragment_income, container, false);
        // Runs after rootview is assigned, because init looks up its views through it.
        init();
        Currency = Global.preferences.getString("ShPCurrency",Global.appContext.getResources().getString(R.string.CToman));
        return rootview;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume. This includes returning from the back stack after the add or
        // settlement screen, so changes made there appear without any extra call.
        sendOrGetDataFromServer("getIncome");

    }

    public void init() {
        fragment_inc_recycler = rootview.findViewById(R.id.fragment_inc_recycler);
        fragment_inc_lin_nodata = rootview.findViewById(R.id.fragment_inc_lin_nodata);
        fragment_invoice_tv_title_date = rootview.findViewById(R.id.fragment_invoice_tv_title_date);

        fragment_income_add = (FloatingActionButton) rootview.findViewById(R.id.fragment_income_add);
        fragment_income_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShowFragmentAddIncome(true);
            }
        });
    }


    /**
     * The activity is told to return to income and to show its payment container before the swap;
     * b and this fragment are passed unchanged to FragmentAddUpdateIncome.newInstance.
     */
    public void ShowFragmentAddIncome(boolean b) {
        ((ActDashboard) getActivity()).returnToIncome = true;
        ((ActDashboard) getActivity()).showPaymentFragment(true);

        FragmentAddUpdateIncome fragmentAddUpdateIncome = new FragmentAddUpdateIncome();
        fragmentAddUpdateIncome.newInstance(this, b);

        FragmentManager fragmentManager = FragmentIncome.this.getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // This fragment is removed and the add screen replaces the payment container, with the
        // change on the back stack. Pressing Back re-adds this fragment, rebuilds its view through
        // onCreateView, and reloads the list in onResume.
        fragmentTransaction.remove(FragmentIncome.this);
        fragmentTransaction.replace(R.id.dashboard_body_fragment_payment, fragmentAddUpdateIncome);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    private void sendOrGetDataFromServer(String code) {
        // Offline: the empty layout is shown, and the dialog's retry button calls this method
        // again, so the network check repeats on each retry.
        if (!Utiles.isNetworkConnected()) {
            noData();
            showNoNet();
        }else if(true){
            // Only the code "getIncome" triggers a request; any other code does nothing.
            if (code.equals("getIncome"))
                getIncome();
        }
    }

    public void getIncome() {
        // towerId is read from the activity at call time, so each load uses the tower the activity
        // currently holds.
        towerId = ((ActDashboard) getActivity()).towerId;
        ((ActDashboard)getActivity()).loadingDialog.show();
        RetroBaseApi retroApiInterface = Global.panelRetrofit.create(RetroBaseApi.class);
        Call<RetroGetExpenseIncome> call =
                retroApiInterface.getIncTower(towerId);

        // enqueue runs the request asynchronously. On Android, Retrofit delivers the callbacks on
        // the main thread, which is why they update views and dismiss the dialog directly.
        call.enqueue(new Callback<RetroGetExpenseIncome>() {
            @Override
            public void onResponse(Call<RetroGetExpenseIncome> call, Response<RetroGetExpenseIncome> response) {
                if (response.isSuccessful()) {
                    RetroGetExpenseIncome responseGetExpense = response.body();       //returned  whole  response

                    if (responseGetExpense != null) {

                        status = responseGetExpense.getStatus();
                        message = responseGetExpense.getMessage();
                        // Cleared for any body, whatever its status; only the status-1 branch
                        // below refills it.
                        modelExpenseIncomeDataArray.clear();

                        retroGetExpenseIncomeDatas = responseGetExpense.getRetroGetIncomeDatas();

                        if (status == 1) {

                            ///////////////////////////////  save in  Realm database ///////////////////////////////
                            modelAdminExpensesPictures.clear();
                            realmAdminExpensesPictures.clear();
                            realmExpenses.clear();
                            // The finally block below always closes this Realm instance. If an
                            // exception stops the work before commitTransaction, it also cancels
                            // the transaction, so no write transaction is left open.
                            mRealm = Realm.getInstance(Global.realm);
                            try {
                            mRealm.beginTransaction();
                            // Each incomePrice string goes through Utiles.parseNumber and is added
                            // to the total. For example, if two items parse to 1500000 and 250000,
                            // sumPrice ends at 1750000.
                            sumPrice = 0;
                            for (int i = 0; i < retroGetExpenseIncomeDatas.size(); i++) {
                                RealmExpense realmExpense = new RealmExpense();
                                realmExpense.setComment(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getComment());
                                sumPrice += Utiles.parseNumber(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                realmExpense.setExpIncID(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getExpIncID());
                                realmExpense.setHowTo(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getHowTo());
                                realmExpense.setIncomePrice(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                realmExpense.setRole(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getRole());
                                realmExpense.setTitle(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getTitle());
                                realmExpense.setWho(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getWho());
                                realmExpense.setCreateDate(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getCreateDate());
                                realmExpense.setColor(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getColor());
                                realmExpense.setSubjectID(retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeDetail().getSubjectID());

                                // Each item's images are added to the shared picture list, and the
                                // whole accumulated list is upserted after every item. Later
                                // upserts therefore rewrite the earlier pictures by primary key
                                // rather than adding them again, since copyToRealmOrUpdate works
                                // by primary key. Picture rows are only upserted here, never
                                // deleted.
                                for (RetroGetExpenseIncomeImages retroGetExpenseImages : retroGetExpenseIncomeDatas .get(i).getRetroGetExpenseIncomeImages()) {
                                    RealmAdminExpensesPicture realmAdminExpensesPicture = new RealmAdminExpensesPicture();
                                    realmAdminExpensesPicture.setExpIncID(retroGetExpenseImages.getExpIncID());
                                    realmAdminExpensesPicture.setImagesID(retroGetExpenseImages.getImagesID());
                                    realmAdminExpensesPicture.setImagesUrl(retroGetExpenseImages.getImagesUrl());
                                    realmAdminExpensesPictures.add(realmAdminExpensesPicture);
                                }
                                mRealm.copyToRealmOrUpdate(realmAdminExpensesPictures);
                                realmExpenses.add(realmExpense);
                            }

                            // Title text is the income_title_toolbar string, the total formatted
                            // by EditText_DigitSeperator.GetMoneyFormat, and Currency, separated
                            // by spaces.
                            fragment_invoice_tv_title_date.setText(getResources().getString(R.string.income_title_toolbar)+" "+ EditText_DigitSeperator.GetMoneyFormat(String.valueOf(sumPrice))+" "+Currency);

                            // Every cached RealmExpense row is deleted before the new ones are
                            // inserted, so after commit the table mirrors exactly this response.
                            // An empty response leaves the table empty.
                            mRealm.delete(RealmExpense.class);
                            mRealm.copyToRealmOrUpdate(realmExpenses);
                            mRealm.commitTransaction();
                            } finally {
                                if (mRealm.isInTransaction()) mRealm.cancelTransaction();
                                mRealm.close();
                            }


                            ///////////////////////////////  build model list ///////////////////////////////
                            sumPrice = 0;
                            for (RetroGetExpenseIncomeData incomeData : retroGetExpenseIncomeDatas) {
                                ModelExpenseIncomeData modelExpenseIncomeData = new ModelExpenseIncomeData();
                                modelExpenseIncomeData.setComment(incomeData.getRetroGetExpenseIncomeDetail().getComment());
                                sumPrice += Utiles.parseNumber(incomeData.getRetroGetExpenseIncomeDetail().getIncomePrice());
                                modelExpenseIncomeData.setExpIncID(incomeData.getRetroGetExpenseIncomeDetail().getExpIncID());
                                modelExpenseIncomeData.setHowTo(incomeData.getRetroGetExpenseIncomeDetail().getHowTo());
                                modelExpenseIncomeData.setIncomePrice(incomeData.getRetroGetExpenseIncomeDetail().getIncomePrice());
                                modelExpenseIncomeData.setRole(incomeData.getRetroGetExpenseIncomeDetail().getRole());
                                modelExpenseIncomeData.setTitle(incomeData.getRetroGetExpenseIncomeDetail().getTitle());
                                modelExpenseIncomeData.setWho(incomeData.getRetroGetExpenseIncomeDetail().getWho());
                                modelExpenseIncomeData.setCreateDate(incomeData.getRetroGetExpenseIncomeDetail().getCreateDate());
                                modelExpenseIncomeData.setColor(incomeData.getRetroGetExpenseIncomeDetail().getColor());
                                modelExpenseIncomeData.setSubjectID(incomeData.getRetroGetExpenseIncomeDetail().getSubjectID());
                                modelExpenseIncomeData.setIsSettled(incomeData.getRetroGetExpenseIncomeDetail().getIsSettled());
                                modelExpenseIncomeData.setSettleDate(incomeData.getRetroGetExpenseIncomeDetail().getSettleDate());
                                modelExpenseIncomeData.setRemain(incomeData.getRetroGetExpenseIncomeDetail().getRemain());
                                modelExpenseIncomeData.setSubTitle(incomeData.getRetroGetExpenseIncomeDetail().getSubTitle());
                                modelExpenseIncomeData.setSubID(incomeData.getRetroGetExpenseIncomeDetail().getSubID());

                                modelExpenseIncomeDataArray.add(modelExpenseIncomeData);
                            }
                            // An empty data list reaches here too and switches the screen to the
                            // no-data layout.
                            setRecyclerExpenseIncome(modelExpenseIncomeDataArray);
                            ((ActDashboard)getActivity()).loadingDialog.dismiss();
                        } else if (status == 200) {
                            // Status 200 makes Global request a new auth token using the stored
                            // user info. This callback does not repeat the income request itself.
                            String authorization = Global.getUserInfo();
                            Global.requestAuthToken(authorization);
                        } else ((ActDashboard)getActivity()).loadingDialog.dismiss();
                    } else {
                        // A successful HTTP reply without a parseable body is logged and reported
                        // with the same server-error snackbar as a failed call.
                        Log.e("CyviZa", "ProblemAtEndPoint");
                        ((ActDashboard)getActivity()).loadingDialog.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                    }
                } else {
                    //Failed Get From API

                    Utiles.Log("failedToGetAPI ||| " );
                    ((ActDashboard)getActivity()).loadingDialog.dismiss();
                    // Non-2xx HTTP responses take this branch: the loading dialog is closed and a
                    // server-error snackbar is shown.
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();


                }
            }

            @Override
            public void onFailure(Call<RetroGetExpenseIncome> call, Throwable t) {
                // Network or conversion failures arrive here, not in onResponse, and get the same
                // dialog dismissal and snackbar.
                Utiles.Log("onFailure ||| " + t);
                ((ActDashboard)getActivity()).loadingDialog.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Opens the settlement screen for one income item. It passes the item's remain value, its
     * ExpIncID parsed to a number, its subTitle, the activity's towerId and the constant 2. It
     * also sets a back-reference to this fragment. The fragment swap follows the same remove,
     * replace and back-stack pattern as the add screen, so Back restores and reloads this list.
     */
    public void showGradualSettlement(ModelExpenseIncomeData modelExpenseIncomeData) {
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        FragmentGradualSettlement fragmentGradualSettlement = new FragmentGradualSettlement();
        fragmentGradualSettlement.newInstance(modelExpenseIncomeData.getRemain(), Utiles.parseNumber(modelExpenseIncomeData.getExpIncID()), modelExpenseIncomeData.getSubTitle(), ((ActDashboard) getActivity()).towerId, 2);
        fragmentGradualSettlement.fragmentIncome = this;
        ((ActDashboard) getActivity()).showPaymentFragment(true);

        fragmentTransaction.remove(this);
        if (!fragmentGradualSettlement.isAdded()) {
            fragmentTransaction.replace(R.id.dashboard_body_fragment_payment, fragmentGradualSettlement);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        }
    }

    private void setRecyclerExpenseIncome(ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas) {
        // A non-empty list shows the RecyclerView and hides the no-data layout; an empty list does
        // the reverse through noData.
        if (modelExpenseIncomeDatas.size() > 0) {
            fragment_inc_lin_nodata.setVisibility(View.GONE);
            fragment_inc_recycler.setVisibility(View.VISIBLE);
            // A new adapter is built on each load. It receives the list, the activity and this
            // fragment, and uses a vertical LinearLayoutManager created from the application
            // context.
            AdapterIncome adapterIncome = new AdapterIncome(modelExpenseIncomeDatas, (ActDashboard) getActivity(), this);
            fragment_inc_recycler.setHasFixedSize(false);
            LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(Global.appContext);
            horizontalLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            fragment_inc_recycler.setLayoutManager(horizontalLayoutManager);
            fragment_inc_recycler.setAdapter(adapterIncome);
        } else {
            Utiles.Log("no exp inc in list");
            noData();
        }
    }

    private void showNoNet() {
        // The dialog is built on the activity's dashboard field. Its click listener dismisses the
        // dialog and retries the load; the third argument is null.
        dlg_show_no_net = new Dialog_ShowNoNet(((ActDashboard)getActivity()).dashboard, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg_show_no_net.dismiss();
                sendOrGetDataFromServer("getIncome");
            }
        }, null);
        dlg_show_no_net.show();
    }

    private void noData() {
        // Shows the empty-state layout and hides the list. It is used both when offline and when
        // the server returns no items.
        fragment_inc_lin_nodata.setVisibility(View.VISIBLE);
        fragment_inc_recycler.setVisibility(View.GONE);
    }

    /**
     * Converts the date to Jalali via JalaliCalendar, passing Calendar's 0-based month. One is
     * added to the returned month, so the printed month is 1-based. Parts are not zero-padded: a
     * converted month index of 0 and day 5 end in "/1/5".
     */
    public String getDate(Date date){
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        JalaliCalendar.YearMonthDate jaliliYearMonthDate =
                JalaliCalendar.gregorianToJalali(
                        new JalaliCalendar.YearMonthDate(c.get(Calendar.YEAR),
                                c.get(Calendar.MONTH),
                                c.get(Calendar.DATE)));
        String year = "" + jaliliYearMonthDate.getYear();
        String month = "" + (jaliliYearMonthDate.getMonth() + 1);
        String day = "" + jaliliYearMonthDate.getDate();
        return year + "/" + month + "/" + day;

    }
    public String getDayName(Date date) {
        Calendar calendarDay = Calendar.getInstance();
        calendarDay.setTime(date);
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. The switch maps each
        // value to that weekday's Persian name.
        int day = calendarDay.get(Calendar.DAY_OF_WEEK);
        String finalDay = ""; // Default value if day is not within the range of 1-7.
        switch (day) {
            case 1:
                finalDay = "یکشنبه";
                break;
            case 2:
                finalDay = "دوشنبه";
                break;
            case 3:
                finalDay = "سه شنبه";
                break;
            case 4:
                finalDay = "چهارشنبه";
                break;
            case 5:
                finalDay = "پنج شنبه";
                break;
            case 6:
                finalDay = "جمعه";
                break;
            case 7:
                finalDay = "شنبه";
                break;

        }
        return finalDay;
    }
}
