package com.cyviza.apartment.fragment.chargeFragments;

import android.app.Dialog;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetTowerSubjectData;
import com.cyviza.apartment.Api.RetroIncome;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroSuite;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterChargeExpense;
import com.cyviza.apartment.fragment.dialogFragment.Dialog_ShowNoNet;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;
import com.cyviza.apartment.realm.RealmTowerSubject;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentChargeStep31 extends Fragment implements View.OnClickListener {
    View rootview;

    Dialog dialog_loading;
    String towerId;


    /**
     * Form for adding or editing one expense of a tower. Subjects 1 and 2 send who as a JSON
     * object mapping suite id to share; other subjects send a JSON array of the selected entries.
     */
    public static class FragmentAddExpense extends Fragment {


        public int subjectId = 0;
        public String price;
        public String comment;
        public String hazine_role;
        public String hazine_who;
        public String hazine_how_to;
        public String towerId;
        /**
         * Computed share total for subjects 1 and 2. The send methods compare it with 100 and send
         * it as the price; clearData resets it to 0.
         */
        public int prices = 0;
        private int type = 4;
        private boolean isSuits = false;
        private boolean isfile = false;
        private String ExpIncID;
        private String mobileMessage;
        private int mobileStatus;
        private View rootview;
        private RecyclerView fragment_add_expense_recycler_who;
        private RelativeLayout fragment_add_expense_recycler_who_no_data;
        private TextView fragment_add_expense_tv_role;
        private TextView fragment_add_expense_tv_subject;
        private TextView fragment_add_expense_tv_choose_suite_title;
        private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
        private TextView fragment_add_expense_tv_howto;
        private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
        private ArrayList<String> arrayListRole = new ArrayList<>();
        private ArrayList<String> arrayListHowto = new ArrayList<>();
        private ArrayList<String> arrayListWho = new ArrayList<>();
        private ArrayList<RetroGetTowerSubjectData> retroGetTowerSubjectDatas = new ArrayList<>();
        private ArrayList<RealmTowerSubject> realmTowerSubjects = new ArrayList<>();
        private EditText fragment_add_expense_edt_comment;
        private ScrollView fragment_expense_scroll;
        private EditText fragment_add_expense_edt_price;


        /**
         * Share rows for subjects 1 and 2, each with a suite id and a price text; both send
         * methods read them.
         */
        public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();
        /**
         * Selected entries for the other subjects. Empty strings may appear here and are dropped
         * when sending.
         */
        public ArrayList<String> modelSuiteExpenses = new ArrayList<>();
        /**
         * Scratch list refilled from modelSuiteExpenses on every send.
         */
        public ArrayList<String> modelSuiteExpensesMaster = new ArrayList<>();

        public AdapterChargeExpense adapterSuiteExpense;


        private LinearLayout fragment_add_expense_lin_subject_line;
        /**
         * Hex color text without the '#', used by changeTextTitleCard.
         */
        public String subjectColor = "";
        private AppCompatEditText fragment_add_expense_lin_sabet_edt_sahm;

        /**
         * Loads the suites of towerId and rebuilds modelSuites from the reply. Only status 1 fills
         * the grid; any other status shows the server message instead.
         */
        private void getSuite() {
            ((ActCharge) getActivity()).dialog_loading.show();
            RetroBaseApi client = Global.retrofit.create(RetroBaseApi.class);
            Call<RetroSuite> callback = client.getTowerSuit(towerId);

            callback.enqueue(new Callback<RetroSuite>() {
                @Override
                public void onResponse(Call<RetroSuite> call, Response<RetroSuite> response) {

                    if (response.isSuccessful()) {

                        RetroSuite retroSuite = response.body();
                        if (retroSuite != null) {
                            // Clearing first keeps a repeated load from appending the same suites
                            // twice.
                            retroSuiteDatas.clear();
                            modelSuites.clear();
                            mobileStatus = retroSuite.getStatus();
                            mobileMessage = retroSuite.getMessage();
                            retroSuiteDatas = (retroSuite.getRetroSuiteData());
                            if (retroSuiteDatas != null) {
                                if (mobileStatus == 1) {

                                    for (int i = 0; i < retroSuiteDatas.size(); i++) {
                                        final ModelSuite modelSuite = new ModelSuite();

                                        modelSuite.setTitle(retroSuiteDatas.get(i).getTitle());
                                        modelSuite.setMalekName(retroSuiteDatas.get(i).getMalekName());
                                        modelSuite.setSakenName(retroSuiteDatas.get(i).getSakenName());
                                        modelSuite.setSuiteID(retroSuiteDatas.get(i).getSuiteID());
                                        modelSuite.setPersonCount(retroSuiteDatas.get(i).getPersonCount());
                                        modelSuite.setFloor(retroSuiteDatas.get(i).getFloor());
                                        modelSuite.setIsEmpty(retroSuiteDatas.get(i).getIsEmpty());
                                        modelSuite.setParkingCount(retroSuiteDatas.get(i).getParkingCount());
                                        modelSuite.setBlock(retroSuiteDatas.get(i).getBlock());
                                        modelSuite.setDefaultChargeSaken(retroSuiteDatas.get(i).getSakenDefaultCharge());
                                        modelSuite.setDefaultChargeMalek(retroSuiteDatas.get(i).getMalekDefaultCharge());

                                        modelSuites.add(modelSuite);
                                    }
                                    // setRecyclerSuite builds a fresh adapter each time, then
                                    // noData sets the same visibility again from modelSuites.
                                    setRecyclerSuite(modelSuites);
                                    noData();
                                    ((ActCharge) getActivity()).dialog_loading.dismiss();
                                } else {
                                    ((ActCharge) getActivity()).dialog_loading.dismiss();
                                    Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                                }

                            }
                        } else {
                            Log.e("AppTag", "ProblemAtEndPoint");
                        }
                    } else {
                        Utiles.Log("failedToGetAPI ||| ");
                    }
                }

                @Override
                public void onFailure(Call<RetroSuite> call, Throwable t) {
                    ((ActCharge) getActivity()).dialog_loading.dismiss();
                    Utiles.Log("onFailure ||| " + t);
                    Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            });
        }


        /**
         * Sends an edit of the record ExpIncID. The id parameter is the subject id and must hold a
         * decimal integer, since Integer.valueOf throws NumberFormatException otherwise.
         */
        private void editExpenseIncome(String String_towerId, String id, String price, String
                String_hazine_role, String String_hazine_how_to, String String_hazine_who, String
                                               String_type, String String_comment) {
            String userMobile = ((ActCharge) getActivity()).userMobile;

            ((ActCharge) getActivity()).dialog_loading.show();
            // subjects 1 and 2 are split by share per suite
            if (Integer.valueOf(id) == 1 || Integer.valueOf(id) == 2) {
                // Subjects 1 and 2 always go out with how-to "1" and an emptied who, so the share
                // map below replaces whatever who was passed in.
                isSuits = true;
                String_hazine_how_to = String.valueOf(1);
                String_hazine_who = "";
            }
            // For other subjects a non-empty who is sent unchanged; only an empty one is rebuilt
            // from the selected entries.
            if (String_hazine_who.equals("")) {
                if (Integer.valueOf(id) == 1 || Integer.valueOf(id) == 2) {
                    Map map = new HashMap();
                    map.clear();
                    for (int i = 0; i < modelSuiteExpensesSabet.size(); i++) {
                        if (!modelSuiteExpensesSabet.get(i).getId().equals("") && !modelSuiteExpensesSabet.get(i).getPrice().equals("")) {
                            // Rows with an empty id or an empty price are left out. A repeated id
                            // keeps the last row's value because HashMap.put overwrites. Key order
                            // in the resulting JSON text is not fixed.
                            map.put(modelSuiteExpensesSabet.get(i).getId(), Utiles.parseNumber(modelSuiteExpensesSabet.get(i).getPrice()));
                        }
                    }
                    JSONObject jsonObject = new JSONObject(map);
                    Utiles.Log(jsonObject + "2");
                    if (isSuits) {
                        String_hazine_who = jsonObject.toString();
                        prices = calcPrice(jsonObject);
                    }
                } else {
                    modelSuiteExpensesMaster.clear();
                    // Empty strings are skipped. The master list is rebuilt on every send, so
                    // entries never pile up across calls. For example, ["5","","9"] becomes the
                    // JSON text ["5","9"].
                    for (int i = 0; i < modelSuiteExpenses.size(); i++) {
                        if (!modelSuiteExpenses.get(i).equals("")) {
                            modelSuiteExpensesMaster.add(modelSuiteExpenses.get(i));
                        }
                    }
                    JSONArray str = new JSONArray(modelSuiteExpensesMaster);
                    String_hazine_who = str.toString();

                }
            }
            // For subjects 1 and 2 the typed amount is ignored and replaced by the total computed
            // from the shares.
            if (Integer.valueOf(id) == 1 || Integer.valueOf(id) == 2)
                price = String.valueOf(prices);
            // Both the ASCII comma and the Arabic thousands separator are stripped before
            // ChangeArabicNumber runs, so "1,250,000" reaches it as "1250000".
            price = EditText_DigitSeperator.ChangeArabicNumber(price.replace(",", "").replace("٬", ""));

            // Since && binds tighter than ||, this reads as (prices == 100 and subject 1) or
            // (prices == 100 and subject 2). Other subjects skip both share checks. For subjects 1
            // and 2, a total of exactly 100 and anything below it are both refused, so only a
            // total above 100 reaches the server.
            if (prices == 100 && Integer.valueOf(id) == 1 || prices == 100 && Integer.valueOf(id) == 2) {
                ((ActCharge) getActivity()).dialog_loading.dismiss();

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            } else if (prices < 100 && Integer.valueOf(id) == 1 || prices < 100 && Integer.valueOf(id) == 2) {
                ((ActCharge) getActivity()).dialog_loading.dismiss();

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.expense_insert_warning_price), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            } else {

                RetroBaseApi client = Global.retrofit.create(RetroBaseApi.class);
                Call<RetroMobileNummber> callback = client.editExpenseIncome_v_41(ExpIncID, String_towerId, id, price, String_hazine_role, String_hazine_how_to, String_hazine_who, String_type, String_comment, userMobile);

                callback.enqueue(new Callback<RetroMobileNummber>() {
                    @Override
                    public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {

                        if (response.isSuccessful()) {

                            RetroMobileNummber retroSuite = response.body();
                            if (retroSuite != null) {
                                // The suite lists are emptied on any non-null reply, so they hold
                                // nothing until getSuite runs again.
                                retroSuiteDatas.clear();
                                modelSuites.clear();
                                mobileStatus = retroSuite.getStatus();
                                mobileMessage = retroSuite.getMessage();
                                if (mobileStatus == 1) {
                                    ((ActCharge) getActivity()).dialog_loading.dismiss();
                                    // On success the form and every selection list are reset, so
                                    // the next entry starts empty.
                                    clearData();
                                    clearArray();
                                    Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();

                                } else {
                                    ((ActCharge) getActivity()).dialog_loading.dismiss();

                                    Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                                }

                                Log.e("AppTag", mobileMessage);


                            } else {
                                Log.e("AppTag", "ProblemAtEndPoint");
                            }
                        } else {
                            Utiles.Log("failedToGetAPI ||| ");

                        }
                    }

                    @Override
                    public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                        ((ActCharge) getActivity()).dialog_loading.dismiss();
                        Utiles.Log("onFailure ||| " + t);
                        Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                        Log.e("AppTag", t.toString());
                    }
                });
            }
        }

        /**
         * The retry button re-runs the "getTowerSubject" request through sendOrGetDataFromServer;
         * the third argument is passed as null.
         */
        private void showNoNet() {
            Dialog_ShowNoNet dialog_showNoNet = new Dialog_ShowNoNet(((ActCharge) getActivity()).context, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendOrGetDataFromServer("getTowerSubject");
                }
            }, null);
            dialog_showNoNet.show();
        }

        /**
         * An empty list shows the no-data view. Otherwise a new adapter is made on each call and
         * shown as a vertical grid of 3 columns. The adapter receives this fragment and the
         * current type.
         */
        private void setRecyclerSuite(ArrayList<ModelSuite> arrayList) {

            if (arrayList.size() > 0) {
                fragment_add_expense_recycler_who_no_data.setVisibility(View.GONE);
                fragment_add_expense_recycler_who.setVisibility(View.VISIBLE);
                adapterSuiteExpense = new AdapterChargeExpense(arrayList, this, type);
                fragment_add_expense_recycler_who.setHasFixedSize(false);
                GridLayoutManager linearLayoutManager = null;
                linearLayoutManager = new GridLayoutManager(Global.context, 3);
                linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
                fragment_add_expense_recycler_who.setLayoutManager(linearLayoutManager);
                fragment_add_expense_recycler_who.setAdapter(adapterSuiteExpense);
            } else {
                fragment_add_expense_recycler_who_no_data.setVisibility(View.VISIBLE);
                fragment_add_expense_recycler_who.setVisibility(View.GONE);
            }

        }

        /**
         * Role and how-to return to "1", and the labels set below show the matching default
         * choices, so change both together. subjectId returns to 0, which is neither of the
         * share-split subjects 1 and 2.
         */
        public void clearData() {
            prices = 0;
            price = "";
            comment = "";
            isSuits = false;
            isfile = false;
            hazine_role = String.valueOf(1);
            hazine_who = "";
            hazine_how_to = String.valueOf(1);
            price = "";
            comment = "";
            subjectId = 0;

            // Posting queues the scroll behind pending UI work, so it runs after the text changes
            // below have been applied.
            fragment_expense_scroll.post(new Runnable() {
                @Override
                public void run() {
                    fragment_expense_scroll.scrollTo(0, 0);
                }
            });

            fragment_add_expense_edt_comment.setText("");
            fragment_add_expense_edt_price.setText("");
            fragment_add_expense_lin_sabet_edt_sahm.setText("");
            fragment_add_expense_tv_howto.setText(Global.context.getResources().getString(R.string.expense_tv_howto) + " : " + "[" + getResources().getString(R.string.add_subject_howto_equal) + "]");
            fragment_add_expense_tv_role.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject_saken_malek) + " " + "[" + getResources().getString(R.string.add_subject_role_saken) + " ]");
            fragment_add_expense_tv_choose_suite_title.setText(Global.context.getResources().getString(R.string.expense_tv_choos_suite));
            fragment_add_expense_tv_subject.setText(Global.context.getResources().getString(R.string.dashboard_dialog_subject));
        }

        /**
         * Clears the selections and subject data but not modelSuites or the adapter, so the suite
         * grid stays on screen.
         */
        private void clearArray() {
            arrayListRole.clear();
            arrayListHowto.clear();
            arrayListWho.clear();
            retroGetTowerSubjectDatas.clear();
            realmTowerSubjects.clear();
            modelSuiteExpenses.clear();
            modelSuiteExpensesSabet.clear();

        }


        private void noData() {
            if (modelSuites.isEmpty()) {
                fragment_add_expense_recycler_who_no_data.setVisibility(View.VISIBLE);
                fragment_add_expense_recycler_who.setVisibility(View.GONE);
            } else {
                fragment_add_expense_recycler_who_no_data.setVisibility(View.GONE);
                fragment_add_expense_recycler_who.setVisibility(View.VISIBLE);
            }
        }

        /**
         * subjectColor is expected without the leading '#'; for example, "4CAF50" is parsed as
         * "#4CAF50".
         */
        public void changeTextTitleCard(String TitleCard) {
            fragment_add_expense_tv_subject.setText("موضوع هزینه [" + TitleCard + "] ");
            try {
                fragment_add_expense_lin_subject_line.setBackgroundColor(Color.parseColor("#" + subjectColor));
            } catch (Exception e) {
                // an invalid color keeps the current background
            }

        }

        /**
         * Adds a new record from the form fields rather than from parameters. It builds who and
         * price the same way as editExpenseIncome and always sends type "1".
         */
        private void setNewExpenseIncome() {
            ((ActCharge) getActivity()).dialog_loading.show();
            String userMobile = ((ActCharge) getActivity()).userMobile;

            // subjects 1 and 2 are split by share per suite
            if (subjectId == 1 || subjectId == 2) {
                isSuits = true;
                hazine_how_to = String.valueOf(1);
                hazine_who = "";
            }
            if (hazine_who.equals("")) {


                if (subjectId == 1 || subjectId == 2) {
                    Map map = new HashMap();
                    map.clear();
                    for (int i = 0; i < modelSuiteExpensesSabet.size(); i++) {
                        if (!modelSuiteExpensesSabet.get(i).getId().equals("") && !modelSuiteExpensesSabet.get(i).getPrice().equals("")) {
                            map.put(modelSuiteExpensesSabet.get(i).getId(), Utiles.parseNumber(modelSuiteExpensesSabet.get(i).getPrice()));
                        }
                    }
                    JSONObject jsonObject = new JSONObject(map);
                    Utiles.Log(jsonObject + "2");
                    if (isSuits) {

                        hazine_who = jsonObject.toString();
                        prices = calcPrice(jsonObject);
                    }
                } else {


                    modelSuiteExpensesMaster.clear();
                    for (int i = 0; i < modelSuiteExpenses.size(); i++) {
                        if (!modelSuiteExpenses.get(i).equals("")) {
                            modelSuiteExpensesMaster.add(modelSuiteExpenses.get(i));
                        }
                    }

                    JSONArray str = new JSONArray(modelSuiteExpensesMaster);
                    hazine_who = str.toString();

                }
            }
            if (subjectId == 1 || subjectId == 2)
                price = String.valueOf(prices);


            price = EditText_DigitSeperator.ChangeArabicNumber(price.replace(",", "").replace("٬", ""));

            if (fragment_add_expense_lin_sabet_edt_sahm.getText().toString().equals("") && subjectId == 1) {
                showSnackbar(getString(R.string.msg_charge_not_valid), fragment_add_expense_lin_sabet_edt_sahm);
            } else if (Utiles.parseNumber(fragment_add_expense_lin_sabet_edt_sahm.getText().toString()) <= 100) {

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_how_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            }


            // Only subject 1 is checked against 100 here; subject 2 is sent with any computed
            // total.
            if (prices == 100 && Integer.valueOf(subjectId) == 1) {
                ((ActCharge) getActivity()).dialog_loading.dismiss();

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

            } else if (prices < 100 && Integer.valueOf(subjectId) == 1) {

                Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_amount_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                ((ActCharge) getActivity()).dialog_loading.dismiss();

            } else {

                RetroBaseApi client = Global.retrofit.create(RetroBaseApi.class);
                // Argument order differs from the edit call: how-to and who come before comment,
                // and the fixed type "1" sits before role.
                Call<RetroIncome> callback = client.setNewExpenseIncome_v_41(towerId, String.valueOf(subjectId), price,
                        hazine_how_to,
                        hazine_who,
                        comment, "1", hazine_role, userMobile);

                callback.enqueue(new Callback<RetroIncome>() {
                    @Override
                    public void onResponse(Call<RetroIncome> call, Response<RetroIncome> response) {

                        if (response.isSuccessful()) {

                            RetroIncome retroSuite = response.body();
                            // Any non-null body dismisses the dialog and resets the form, whatever
                            // its status.
                            if (retroSuite != null) {
                                ((ActCharge) getActivity()).dialog_loading.dismiss();
                                clearData();
                                clearArray();

                                Snackbar.make(rootview, retroSuite.getMessage(), Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                                Utiles.Log(retroSuite.getMessage());
                                // Status 200 renews the access token through
                                // Global.getAccessToken. Any other positive status leaves the
                                // screen with onBackPressed. Zero or a negative status keeps the
                                // emptied form open.
                                if (retroSuite.getStatus() == 200) {
                                    Global.getAccessToken(Global.getAuthorizeBase64Info());
                                } else if (retroSuite.getStatus() > 0) {
                                    ((ActCharge) getActivity()).onBackPressed();
                                }
                            } else {
                                Log.e("AppTag", "ProblemAtEndPoint");
                                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        } else {
                            Utiles.Log("failedToGetAPI ||| ");

                        }
                    }

                    @Override
                    public void onFailure(Call<RetroIncome> call, Throwable t) {
                        Utiles.Log("onFailure ||| " + t.getLocalizedMessage());

                        ((ActCharge) getActivity()).dialog_loading.dismiss();

                        Snackbar.make(rootview, "مشکلی رخ داده است : " + t, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }
                });
            }
        }

    }
}
