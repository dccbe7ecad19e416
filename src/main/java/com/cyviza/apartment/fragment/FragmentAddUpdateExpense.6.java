package com.cyviza.apartment.fragment;

import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroGetTowerSubject;
import com.cyviza.apartment.Api.RetroGetTowerSubjectData;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.Api.RetroSuite;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.interfaces.AddingRecordInterface;
import com.cyviza.apartment.interfaces.UploadingPictureInterface;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;
import com.cyviza.apartment.realm.RealmTowerSubject;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment for adding or editing an expense. It loads tower subjects into Realm, loads suites for
 * the per-suite split, and sends the edit along with up to two pictures.
 */
public class FragmentAddUpdateExpense extends Fragment {
    private View rootview;

    //Subjects
    public String towerId;
    /**
     * Passed on as subjectType; 1 and 2 select the per-suite split.
     */
    public int subjectId = 0;

    //Expense form values
    public String price;
    public String hazine_role;
    public String hazine_how_to;
    public String hazine_who;
    public String comment;

    //status & message
    private int status, mobileStatus;
    private String message, mobileMessage;

    //Suites
    public int prices = 0;
    public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();
    /**
     * Holds one entry per suite, seeded by the first successful getSuite.
     */
    public ArrayList<ModelSuiteExpense> suiteCustomExpense = new ArrayList<>();
    public ArrayList<String> modelSuiteExpenses = new ArrayList<>();
    public ArrayList<String> modelSuiteExpensesMaster = new ArrayList<>();

    //uploadPicture
    public boolean isUpdate = false;
    private String ExpIncID;
    private boolean isSuits = false;
    private Uri uri1 = null;
    private Uri uri2 = null;
    private File file1, file2;

    //model
    private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
    private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
    private ArrayList<RetroGetTowerSubjectData> retroGetTowerSubjectDatas = new ArrayList<>();
    private ArrayList<RealmTowerSubject> realmTowerSubjects = new ArrayList<>();

    //    RETROFIT Controller
    private void sendOrGetDataFromServer(String strCase) {
        // Without a connection no request is made, whatever the case name; showNoNet is called
        // instead.
        if (Utiles.isNetworkConnected()) {
            if (strCase.equals("getTowerSubject")) {
                getTowerSubject();
            } else if (strCase.equals("getSuite")) {
                getSuite();
            } else if (strCase.equals("editExpenseIncome")) {
                editExpenseIncome(towerId, String.valueOf(subjectId), price, hazine_role, hazine_how_to, hazine_who, "1", comment, new AddingRecordInterface() {
                    @Override
                    public void onAddFinishedLister(final String result) {
                        // An empty result means the edit was not saved; nothing is uploaded and
                        // the screen stays open.
                        if (!result.equals("")) {
                            if (file1 != null && uri1 != null) {
                                // The second picture is uploaded only after the first reports
                                // success; if the first fails, the second is never sent.
                                setExpIncImage(file1, uri1, result, new UploadingPictureInterface() {
                                    @Override
                                    public void onFinishedListener(boolean res) {
                                        if (res) {
                                            if (file2 != null && uri2 != null) {
                                                setExpIncImage(file2, uri2, result, new UploadingPictureInterface() {
                                                    @Override
                                                    public void onFinishedListener(boolean res) {

                                                    }
                                                });
                                            }
                                        }
                                    }
                                });

                            }

                            // This delay does not wait for the picture uploads above. Two seconds
                            // after a successful edit, the activity is refreshed and closed
                            // whether or not the uploads have finished.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    ((ActExpensesTab) getActivity()).isUpdate = false;
                                    ((ActExpensesTab) getActivity()).isTabRefresh = true;
                                    ((ActExpensesTab) getActivity()).RefreshTabs();
                                    ((ActExpensesTab) getActivity()).onBackPressed();
                                }
                            }, 2000);

                        }
                    }
                });
            } else if (strCase.equals("setNewExpenseIncome")) {
                setNewExpenseIncome(new AddingRecordInterface() {
                    @Override
                    public void onAddFinishedLister(final String result) {
                        // An empty result means the record was not created; nothing is uploaded
                        // and the form stays open.
                        if (!result.equals("")) {
                            if (file1 != null && uri1 != null) {
                                setExpIncImage(file1, uri1, result, new UploadingPictureInterface() {
                                    @Override
                                    public void onFinishedListener(boolean res) {
                                        if (res) {
                                            if (file2 != null && uri2 != null) {
                                                setExpIncImage(file2, uri2, result, new UploadingPictureInterface() {
                                                    @Override
                                                    public void onFinishedListener(boolean res) {
                                                        // The form is closed and cleared only after every
                                                        // attached picture uploaded. A false result leaves
                                                        // it open with its data.
                                                        if (res) {
                                                            ((ActExpensesTab) getActivity()).setVisibilityForms(false);

                                                            // Cleared before RefreshTabs and onBackPressed, so
                                                            // the next add starts with empty fields and suite
                                                            // lists.
                                                            clearData();
                                                            clearArray();

                                                            ((ActExpensesTab) getActivity()).RefreshTabs();

                                                            ((ActExpensesTab) getActivity()).onBackPressed();
                                                        }
                                                    }
                                                });
                                            } else {
                                                ((ActExpensesTab) getActivity()).setVisibilityForms(false);

                                                clearData();
                                                clearArray();
                                                ((ActExpensesTab) getActivity()).RefreshTabs();

                                                ((ActExpensesTab) getActivity()).onBackPressed();
                                            }
                                        }
                                    }
                                });
                            } else {
                                ((ActExpensesTab) getActivity()).setVisibilityForms(false);

                                clearData();
                                clearArray();
                                ((ActExpensesTab) getActivity()).RefreshTabs();

                                ((ActExpensesTab) getActivity()).onBackPressed();

                            }
                        }

                    }
                });

            }

        } else showNoNet();
    }

    public void getTowerSubject() {

        ((ActExpensesTab) getActivity()).dialog_loading.show();

        // The dialog is dismissed on status 1, on other statuses and on failure, but not when the
        // response is unsuccessful or has no body.
        Global.retrofit.create(RetroBaseApi.class).getTowerSubject(towerId).enqueue(new Callback<RetroGetTowerSubject>() {
            @Override
            public void onResponse(Call<RetroGetTowerSubject> call, Response<RetroGetTowerSubject> response) {
                if (response.isSuccessful()) {
                    // Cleared first so a repeated load does not duplicate subjects.
                    realmTowerSubjects.clear();
                    RetroGetTowerSubject retroGetTowerSubject = response.body();
                    if (retroGetTowerSubject != null) {

                        status = retroGetTowerSubject.getStatus();
                        message = retroGetTowerSubject.getMessage();
                        retroGetTowerSubjectDatas = retroGetTowerSubject.getRetroGetTowerSubjectData();

                        if (status == 1) {
                            Utiles.Log("dataStatus ||| " + status + "||| message data" + message + "|| data count :" + retroGetTowerSubjectDatas.size());
                            for (int i = 0; i < retroGetTowerSubjectDatas.size(); i++) {

                                RealmTowerSubject realmTowerSubject = new RealmTowerSubject();
                                realmTowerSubject.setSubjectID(retroGetTowerSubjectDatas.get(i).getSubjectID());
                                realmTowerSubject.setTitle(retroGetTowerSubjectDatas.get(i).getTitle());
                                realmTowerSubject.setColor(retroGetTowerSubjectDatas.get(i).getColor());
                                realmTowerSubject.setSubjectType(retroGetTowerSubjectDatas.get(i).getSubjectType());
                                realmTowerSubject.setTowerID(retroGetTowerSubjectDatas.get(i).getTowerID());

                                realmTowerSubjects.add(realmTowerSubject);
                            }

                            Realm realm3 = Realm.getInstance(Global.configRealm);


                            // Deleting and re-inserting in one transaction replaces the whole
                            // subject table at commit. Subjects the server no longer returns are
                            // dropped, and other readers never see the table half filled.
                            realm3.beginTransaction();
                            realm3.delete(RealmTowerSubject.class);
                            realm3.copyToRealmOrUpdate(realmTowerSubjects);
                            realm3.commitTransaction();

                            // A failure while dismissing is logged instead of escaping the
                            // callback.
                            try {
                                ((ActExpensesTab) getActivity()).dialog_loading.dismiss();

                            } catch (Exception e) {
                                Log.e("CyviZa", e.getMessage());
                            }
                        } else {
                            ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                            Snackbar.make(rootview, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }

                    } else Log.e("CyviZa", "ProblemAtEndPoint");

                } else Utiles.Log("failedToGetAPI ||| ");


            }

            @Override
            public void onFailure(Call<RetroGetTowerSubject> call, Throwable t) {
                ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });
    }

    private void getSuite() {
        ((ActExpensesTab) getActivity()).dialog_loading.show();

        Global.retrofit.create(RetroBaseApi.class).getTowerSuit(towerId).enqueue(new Callback<RetroSuite>() {
            @Override
            public void onResponse(Call<RetroSuite> call, Response<RetroSuite> response) {
                if (response.isSuccessful()) {
                    RetroSuite retroSuite = response.body();
                    if (retroSuite != null) {

                        //get SuiteList
                        boolean dataExsist = suiteCustomExpense.size() > 0;
                        retroSuiteDatas.clear();
                        modelSuites.clear();

                        mobileStatus = retroSuite.getStatus();
                        mobileMessage = retroSuite.getMessage();
                        // The list is replaced here; the clear above emptied the previous one.
                        retroSuiteDatas = retroSuite.getRetroSuiteData();

                        if (retroSuiteDatas != null) {
                            if (mobileStatus == 1) {//GetRecord yes
                                for (int i = 0; i < retroSuiteDatas.size(); i++) {

                                    ModelSuite modelSuite = new ModelSuite();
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

                                    if (!dataExsist) {
                                        // Every suite starts with "0" so each has an entry before
                                        // the user types a value.
                                        suiteCustomExpense.add(new ModelSuiteExpense(retroSuiteDatas.get(i).getSuiteID(), "0"));
                                    }
                                    modelSuites.add(modelSuite);
                                }

                                setRecyclerSuite(modelSuites);

                                noData();

                                ((ActExpensesTab) getActivity()).dialog_loading.dismiss();

                            } else {
                                ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                                Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                            }
                        }
                    } else {
                        Log.e("CyviZa", "ProblemAtEndPoint");

                    }
                } else {
                    Utiles.Log("failedToGetAPI ||| ");

                }
            }

            @Override
            public void onFailure(Call<RetroSuite> call, Throwable t) {
                ((ActExpensesTab) getActivity()).dialog_loading.dismiss();

                Utiles.Log("onFailure ||| " + t);
                Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            }
        });

    }

    /**
     * Arguments come from the fields in sendOrGetDataFromServer, where todayValue is always "1".
     * The loading dialog shown here is dismissed on every path except an unsuccessful response or
     * a null body.
     */
    private void editExpenseIncome(String towerId, String subjectType, String price, String realState, String expenseForm, String paidBy, String todayValue, String description, final AddingRecordInterface addingRecordInterface) {
        ((ActExpensesTab) getActivity()).dialog_loading.show();

        String goalSuit = "";

        // subjectType is subjectId as text, so valueOf always parses. Types 1 and 2 split the cost
        // over suites, so the form is forced to "1" and goalSuit is rebuilt below from the
        // per-suite entries.
        if (Integer.valueOf(subjectType) == 1 || Integer.valueOf(subjectType) == 2) {
            goalSuit = "";

            isSuits = true;

            expenseForm = String.valueOf(1);

        } else {
            goalSuit = paidBy;
        }

        // For types 1 and 2 this always runs, because expenseForm is now "1". For other types it
        // runs only when paidBy was empty; with form "5", goalSuit then stays empty.
        if (goalSuit.equals("") && !expenseForm.equals("5")) {
            if (Integer.valueOf(subjectType) == 1 || Integer.valueOf(subjectType) == 2) {

                Map<String, String> pricesList = new HashMap<>();
                pricesList.clear();
                for (int i = 0; i < modelSuiteExpensesSabet.size(); i++) {
                    // Rows with an empty id or price are left out. A repeated id keeps the last
                    // price, since the map holds one value per key.
                    if (!modelSuiteExpensesSabet.get(i).getId().equals("") && !modelSuiteExpensesSabet.get(i).getPrice().equals("")) {
                        pricesList.put(modelSuiteExpensesSabet.get(i).getId(), Utiles.parseNumber(modelSuiteExpensesSabet.get(i).getPrice()));
                    }
                }

                JSONObject js2 = new JSONObject(pricesList);
                Utiles.Log(js2 + "2");

                if (isSuits) {
                    goalSuit = js2.toString();

                    // prices is a field. It is recomputed here for types 1 and 2; for other types
                    // it keeps its last value, which the checks below ignore.
                    prices = calcPrice(js2);
                }

            } else {
                // The master list is rebuilt on each call, so blanks and ids from an earlier call
                // are not sent. The array keeps the order of modelSuiteExpenses.
                modelSuiteExpensesMaster.clear();
                for (int i = 0; i < modelSuiteExpenses.size(); i++) {
                    if (!modelSuiteExpenses.get(i).equals("")) {
                        modelSuiteExpensesMaster.add(modelSuiteExpenses.get(i));
                    }
                }

                JSONArray js = new JSONArray(modelSuiteExpensesMaster);
                goalSuit = js.toString();
            }
        }

        // For other types the typed price is sent as entered, minus separators: "1,250" and
        // "1٬250" both become "1250" below.
        String price2 = "";
        if (Integer.valueOf(subjectType) == 1 || Integer.valueOf(subjectType) == 2) {
            price2 = String.valueOf(prices);
        } else {
            price2 = price;
        }

        //Remove digit separators and normalize Arabic digits
        price2 = EditText_DigitSeperator.ChangeArabicNumber(
                price2.replace(",", "").replace("٬", ""));

        // && binds tighter than ||, so this reads as (prices is 100 and type 1) or (prices is 100
        // and type 2). Together with the next branch, a type 1 or 2 edit reaches the server only
        // when prices is above 100.
        if (prices == 100 && Integer.valueOf(subjectType) == 1 || prices == 100 && Integer.valueOf(subjectType) == 2) {
            ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

        } else if (prices < 100 && Integer.valueOf(subjectType) == 1 || prices < 100 && Integer.valueOf(subjectType) == 2) {
            ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.expense_insert_warning_price), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
        } else {
            Global.retrofit.create(RetroBaseApi.class).editExpenseIncome_v_41(ExpIncID, towerId, subjectType, price2, realState, expenseForm, goalSuit, todayValue, description, ((ActExpensesTab) getActivity()).userMobile).enqueue(new Callback<RetroMobileNummber>() {
                @Override
                public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                    if (response.isSuccessful()) {
                        RetroMobileNummber retroMobileNummber = response.body();
                        if (retroMobileNummber != null) {

                            // Empties the cached suite lists, so a later getSuite builds them from
                            // scratch.
                            retroSuiteDatas.clear();
                            modelSuites.clear();
                            mobileStatus = retroMobileNummber.getStatus();
                            mobileMessage = retroMobileNummber.getMessage();

                            if (mobileStatus == 1) {//GetRecord yes

                                FragmentActivity activity = getActivity();
                                // The dialog is dismissed only if the activity created it.
                                if (((ActExpensesTab) activity).dialog_loading != null) {
                                    ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                                }

                                Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("تشکر", null).show();
                                // The caller gets ExpIncID, not a value from the server. A status
                                // other than 1, an unsuccessful response or a null body never
                                // calls back, so the caller's follow-up steps do not run.
                                addingRecordInterface.onAddFinishedLister(ExpIncID);
                            } else {
                                ((ActExpensesTab) getActivity()).dialog_loading.dismiss();
                                Snackbar.make(rootview, mobileMessage, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                            Log.e("CyviZa", mobileMessage);

                        } else {
                            Log.e("CyviZa", "ProblemAtEndPoint");

                        }
                    } else {
                        Utiles.Log("failedToGetAPI ||| ");

                    }
                }

                @Override
                public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                    // An empty string marks a failed request; the caller skips uploads and
                    // navigation on it.
                    addingRecordInterface.onAddFinishedLister("");
                    ((ActExpensesTab) getActivity()).dialog_loading.dismiss();

                    Utiles.Log("onFailure ||| " + t);
                    Snackbar.make(rootview, "خطا در برقراری اطلاعات از سرور", Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    Log.e("CyviZa", t.toString());
                }
            });
        }


    }

}
