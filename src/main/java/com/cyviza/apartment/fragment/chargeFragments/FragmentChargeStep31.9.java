package com.cyviza.apartment.fragment.chargeFragments;

import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetExpenseIncome;
import com.cyviza.apartment.Api.RetroGetExpenseIncomeData;
import com.cyviza.apartment.Api.RetroGetExpenseIncomeImages;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterSelectiveExpense;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.model.ModelAdminExpensesPicture;
import com.cyviza.apartment.model.ModelExpenseIncomeData;
import com.cyviza.apartment.realm.RealmAdminExpensesPicture;
import com.cyviza.apartment.realm.RealmExpense;

import io.realm.Realm;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the charge step state and nests the expense list fragment.
 */
public class FragmentChargeStep31 extends Fragment implements View.OnClickListener {
    View rootview;
    Dialog dialog_loading;
    public String Currency = "";

    String towerId;

    /**
     * Lists the tower's charge expenses, letting the user choose through AdapterSelectiveExpense.
     * It keeps the latest expense list cached in Realm.
     */
    public static class FragmentExpenseList extends Fragment {
        private View rootview;
        private RecyclerView fragment_exp_inc_recycler;
        private LinearLayout fragment_exp_inc_lin_nodata;
        private TextView fragment_invoice_tv_title_date;
        private int status;
        private String message;
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<RetroGetExpenseIncomeData> retroGetExpenseIncomeDatasAllExps = new ArrayList<>();

        private Realm mRealm;
        private ArrayList<RealmExpense> realmExpenses = new ArrayList<>();

        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArray = new ArrayList<>();

        ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDataArrayNotPaid = new ArrayList<>();

        private String towerId;
        private ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas = new ArrayList<>();
        private ArrayList<ModelAdminExpensesPicture> modelAdminExpensesPictures = new ArrayList<>();
        private ArrayList<RealmAdminExpensesPicture> realmAdminExpensesPictures = new ArrayList<>();
        private AdapterSelectiveExpense adapterExpense;
        private Dialog dialog_loading;
        private Dialog_ShowNoNet dlg_show_no_net;
        private int sumPrice=0;

        public String Currency = "";

        /**
         * Fetches the charge expenses for the host activity's tower. It caches all expenses in
         * Realm, totals them in the header, and lists only the not-paid ones. The host must be an
         * ActCharge, or the cast throws. The callbacks call getResources(), so the fragment must
         * still be attached when the response arrives.
         */
        public void getExpenseIncome() {

            towerId = ((ActCharge) getActivity()).towerId;

            DialogLoading();


            Global.retrofit.create(RetroBaseApi.class).getExpTowerCharge(towerId).enqueue(new Callback<RetroGetExpenseIncome>() {
                @Override
                public void onResponse(Call<RetroGetExpenseIncome> call, Response<RetroGetExpenseIncome> response) {

                    // The HTTP code is 2xx here. The body's own status is checked separately
                    // below.
                    if (response.isSuccessful()) {

                        RetroGetExpenseIncome retroGetExpenseIncome = response.body();

                        if (retroGetExpenseIncome != null) {

                            status = retroGetExpenseIncome.getStatus();
                            message = retroGetExpenseIncome.getMessage();

                            // Both model lists are emptied before refilling, so repeated calls do
                            // not add duplicate rows.
                            modelExpenseIncomeDataArray.clear();

                            modelExpenseIncomeDataArrayNotPaid.clear();

                            // The response carries two lists. The not-paid list feeds the
                            // recycler, and the full list feeds the Realm cache, the header total
                            // and modelExpenseIncomeDataArray.
                            retroGetExpenseIncomeDatas = retroGetExpenseIncome.getRetroGetNotPaidExpenseIncomeDatas();
                            retroGetExpenseIncomeDatasAllExps = retroGetExpenseIncome.getRetroGetExpenseIncomeDatas();

                            // A body status of 1 is the only case that updates the cache and the
                            // list.
                            if (status == 1) {

                                modelAdminExpensesPictures.clear();

                                realmExpenses.clear();

                                    // A transaction is begun only if none is open. The commit
                                    // below then closes whichever transaction is open, including
                                    // one begun elsewhere on this Realm instance.
                                    mRealm = Realm.getInstance(Global.configRealm);
                                    if (!mRealm.isInTransaction()) {
                                        mRealm.beginTransaction();

                                    }

                                    // Reset so the header total covers only this response, not
                                    // earlier calls.
                                    sumPrice = 0;

                                    for (int p = 0; p < retroGetExpenseIncomeDatasAllExps.size(); p++) {

                                        RealmExpense realmExpense = new RealmExpense();
                                        realmExpense.setComment(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getComment());

                                        // Prices arrive as strings and are summed as int through
                                        // Utiles.parseNumber.
                                        sumPrice += Utiles.parseNumber(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                        realmExpense.setExpensePrice(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                        realmExpense.setExpIncID(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getExpIncID());
                                        realmExpense.setHowTo(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getHowTo());
                                        realmExpense.setIncomePrice(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                        realmExpense.setRole(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getRole());
                                        realmExpense.setTitle(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getTitle());
                                        realmExpense.setWho(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getWho());
                                        realmExpense.setCreateDate(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getCreateDate());
                                        realmExpense.setColor(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getColor());
                                        realmExpense.setSubjectID(retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeDetail().getSubjectID());

                                        for (RetroGetExpenseIncomeImages images : retroGetExpenseIncomeDatasAllExps.get(p).getRetroGetExpenseIncomeImages()) {

                                            RealmAdminExpensesPicture realmAdminExpensesPicture = new RealmAdminExpensesPicture();
                                            realmAdminExpensesPicture.setExpIncID(images.getExpIncID());
                                            realmAdminExpensesPicture.setImagesID(images.getImagesID());
                                            realmAdminExpensesPicture.setImagesUrl(images.getImagesUrl());

                                            realmAdminExpensesPictures.add(realmAdminExpensesPicture);

                                        }
                                        // realmAdminExpensesPictures is never cleared in this
                                        // method, so each pass writes every picture collected so
                                        // far, across all expenses and earlier calls. The write is
                                        // an upsert, not an insert.
                                        mRealm.copyToRealmOrUpdate(realmAdminExpensesPictures);

                                        realmExpenses.add(realmExpense);

                                    }

                                    // The header shows the total of the first loop only, all
                                    // expenses. For example, prices "1000" and "2500" give 3500,
                                    // shown with digit separators, then a space and Currency.
                                    // Currency defaults to "", which leaves a trailing space.
                                    fragment_invoice_tv_title_date.setText(getResources().getString(R.string.expense_title_toolbar)+" "+EditText_DigitSeperator.GetMoneyFormat(String.valueOf(sumPrice))+" "+Currency);

                                    // All cached RealmExpense rows are removed before the new ones
                                    // are copied in, so the cache holds exactly the expenses of
                                    // the latest response. Cached pictures are not removed here.
                                    mRealm.delete(RealmExpense.class);
                                    mRealm.copyToRealmOrUpdate(realmExpenses);
                                    mRealm.commitTransaction();



                                // The total restarts here and the loops below add up all expenses
                                // and then the not-paid ones again. That value is not written to
                                // the header, which was already set above.
                                sumPrice =0;

                                // Unlike the Realm rows, these models also carry the settlement
                                // fields: isSettled, settleDate, remain and isShow.
                                for (int i = 0; i < retroGetExpenseIncomeDatasAllExps.size(); i++) {
                                    ModelExpenseIncomeData modelExpenseIncomeData = new ModelExpenseIncomeData();
                                    modelExpenseIncomeData.setComment(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getComment());

                                    sumPrice += Utiles.parseNumber(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                    modelExpenseIncomeData.setExpensePrice(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                    modelExpenseIncomeData.setExpIncID(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getExpIncID());
                                    modelExpenseIncomeData.setHowTo(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getHowTo());
                                    modelExpenseIncomeData.setIncomePrice(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                    modelExpenseIncomeData.setRole(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getRole());
                                    modelExpenseIncomeData.setTitle(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getTitle());
                                    modelExpenseIncomeData.setWho(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getWho());
                                    modelExpenseIncomeData.setCreateDate(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getCreateDate());
                                    modelExpenseIncomeData.setColor(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getColor());
                                    modelExpenseIncomeData.setSubjectID(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getSubjectID());
                                    modelExpenseIncomeData.setIsSettled(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getIsSettled());
                                    modelExpenseIncomeData.setSettleDate(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getSettleDate());
                                    modelExpenseIncomeData.setRemain(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getRemain());
                                    modelExpenseIncomeData.setIsShow(retroGetExpenseIncomeDatasAllExps.get(i).getRetroGetExpenseIncomeDetail().getIsShow());

                                    modelExpenseIncomeDataArray.add(modelExpenseIncomeData);
                                }

                                for (int i = 0; i < retroGetExpenseIncomeDatas.size(); i++) {
                                    ModelExpenseIncomeData modelExpenseIncomeData = new ModelExpenseIncomeData();
                                    modelExpenseIncomeData.setComment(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getComment());

                                    sumPrice += Utiles.parseNumber(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                    modelExpenseIncomeData.setExpensePrice(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getExpensePrice());
                                    modelExpenseIncomeData.setExpIncID(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getExpIncID());
                                    modelExpenseIncomeData.setHowTo(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getHowTo());
                                    modelExpenseIncomeData.setIncomePrice(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getIncomePrice());
                                    modelExpenseIncomeData.setRole(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getRole());
                                    modelExpenseIncomeData.setTitle(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getTitle());
                                    modelExpenseIncomeData.setWho(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getWho());
                                    modelExpenseIncomeData.setCreateDate(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getCreateDate());
                                    modelExpenseIncomeData.setColor(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getColor());
                                    modelExpenseIncomeData.setSubjectID(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getSubjectID());
                                    modelExpenseIncomeData.setIsSettled(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getIsSettled());
                                    modelExpenseIncomeData.setSettleDate(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getSettleDate());
                                    modelExpenseIncomeData.setRemain(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getRemain());
                                    modelExpenseIncomeData.setIsShow(retroGetExpenseIncomeDatas.get(i).getRetroGetExpenseIncomeDetail().getIsShow());

                                    modelExpenseIncomeDataArrayNotPaid.add(modelExpenseIncomeData);
                                }

                                // Only the not-paid expenses are shown in the list.
                                setRecyclerExpenseIncome(modelExpenseIncomeDataArrayNotPaid);
                                dialog_loading.dismiss();

                            } else if (status == 200) {
                                // A status of 200 in the body, as distinct from the HTTP code,
                                // requests a new access token. The list is not reloaded in this
                                // branch.
                                Global.getAccessToken(Global.getAuthorizeBase64Info());
                            } else {
                                // Any other status shows the server's own message text.
                                Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }

                        } else {
                            // The call succeeded but the body was empty, so nothing is cached or
                            // shown.
                            Log.e("CyviZa", "ProblemAtEndPoint");
                            dialog_loading.dismiss();
                            Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    } else {
                        Utiles.Log("failedToGetAPI ||| ");
                        dialog_loading.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                }

                @Override
                public void onFailure(Call<RetroGetExpenseIncome> call, Throwable t) {
                    // Reached on network or conversion errors, where no response was received.
                    Utiles.Log("onFailure ||| " + t);
                    dialog_loading.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                }
            });

        }

        /**
         * A non-empty list gets a fresh adapter and layout manager on every call. An empty list
         * hides the recycler after init() runs.
         */
        private void setRecyclerExpenseIncome(ArrayList<ModelExpenseIncomeData> modelExpenseIncomeDatas) {

            if (modelExpenseIncomeDatas.size() > 0) {
                fragment_exp_inc_lin_nodata.setVisibility(View.GONE);
                fragment_exp_inc_recycler.setVisibility(View.VISIBLE);

                adapterExpense = new AdapterSelectiveExpense(modelExpenseIncomeDatas,(ActCharge) getActivity());
                fragment_exp_inc_recycler.setHasFixedSize(false);
                // The layout manager is built on Global.context rather than the fragment's
                // context.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(Global.context);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                fragment_exp_inc_recycler.setLayoutManager(linearLayoutManager);
                fragment_exp_inc_recycler.setAdapter(adapterExpense);
            } else {
                Utiles.Log("no exp inc in list");
                init();
                noData();
            }
        }

        /**
         * The retry button re-requests the expense list through sendOrGetDataFromServer.
         */
        private void showNoNet() {
            dlg_show_no_net = new Dialog_ShowNoNet(((ActCharge) getActivity()).context, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg_show_no_net.dismiss();
                    sendOrGetDataFromServer("getExpenseIncome");
                }
            }, null);
            dlg_show_no_net.show();
        }

        private void noData() {
            fragment_exp_inc_recycler.setVisibility(View.GONE);
        }

        /**
         * Calendar.MONTH is zero-based and is passed through unchanged. The result is
         * year/month/day with no zero padding.
         */
        public String getDate(Date date) {
            String dateFinal = "";

            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            JalaliCalendar.YearMonthDate jalaliDate = JalaliCalendar.gregorianToJalali(new JalaliCalendar.YearMonthDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)));
            // Jalali month is zero-based, shown one-based
            dateFinal = "" + jalaliDate.getYear() + "/" + (jalaliDate.getMonth() + 1) + "/" + jalaliDate.getDate();
            return dateFinal;
        }

        /**
         * Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday. Each value maps to the
         * Persian name of that weekday, so the week here ends on Friday (case 6) and starts on
         * Saturday (case 7).
         */
        public String getDayName(Date date) {
            String dayName = "";
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    dayName = "یکشنبه";
                    break;
                case 2:
                    dayName = "دوشنبه";
                    break;
                case 3:
                    dayName = "سه شنبه";
                    break;
                case 4:
                    dayName = "چهارشنبه";
                    break;
                case 5:
                    dayName = "پنج شنبه";
                    break;
                case 6:
                    dayName = "جمعه";
                    break;
                case 7:
                    dayName = "شنبه";
                    break;
            }
            return dayName;
        }

    }

}
