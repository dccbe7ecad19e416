package com.cyviza.apartment.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.textfield.TextInputLayout;
import com.cyviza.apartment.Api.RetroExpIncImage;
import com.cyviza.apartment.Api.RetroGetTowerSubjectData;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.adapter.AdapterSuiteExpense;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.model.ModelExpenseIncomeData;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;
import com.cyviza.apartment.realm.RealmTowerSubject;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Screen for adding or editing an expense. Form state lives in fields that survive across resumes,
 * and onResume rebuilds the form unless an image upload is in progress.
 */
public class FragmentAddUpdateExpense extends Fragment {

    private View rootview;

    //Views
    private TextView suit_list_tv_tower_name;
    private RelativeLayout fragment_add_expense_recycler_who_dialog_loading, fragment_add_expense_recycler_who_no_data;
    private RecyclerView fragment_add_expense_recycler_who;
    private ImageView dialog_fragment_add_income_img_delete, dialog_fragment_add_income_img_delete2;
    private ImageView dialog_fragment_add_transfer_delete_image, dialog_fragment_add_transfer_delete_image_2;
    private LinearLayout dialog_fragment_add_transfer_image_title_1, dialog_fragment_add_transfer_image_title_2;
    private EditText fragment_add_expense_edt_price, fragment_add_expense_edt_comment, fragment_add_expense_lin_sabet_edt_sahm;
    private TextInputLayout fragment_add_expense_edt_price_text_input;

    private TextView fragment_add_expense_tv_role, fragment_add_expense_tv_howto, fragment_add_expense_tv_sabet;
    private TextView fragment_add_expense_tv_subject, fragment_add_expense_tv_choose_suite_title;
    private TextView fragment_add_expense_lin_choose_suite_tv_empty, fragment_add_expense_lin_choose_suite_tv_full, fragment_add_expense_lin_choose_suite_tv_particular, fragment_add_expense_lin_choose_suite_tv_all;

    private ImageView fragment_add_expense_img_icon;
    private ImageView fragment_add_expense_lin_role_img_malek, fragment_add_expense_lin_role_img_saken, fragment_add_expense_rel_sabet_arrow;
    private ImageView fragment_add_expense_lin_howto_arrow, fragment_add_expense_lin_howto_img_persion, fragment_add_expense_lin_howto_img_metraj, fragment_add_expense_lin_howto_img_parking, fragment_add_expense_lin_howto_img_equal, fragment_add_expense_lin_howto_img_custom;

    private ImageView fragment_add_expense_lin_suite_arrow;

    private LinearLayout fragment_add_expense_lin_subject_line, fragment_add_expense_lin_role_lin_malek, fragment_add_expense_lin_role_lin_saken, fragment_add_expense_lin_howto_lin_persion, fragment_add_expense_lin_howto_lin_metraj, fragment_add_expense_lin_howto_lin_parking, fragment_add_expense_lin_howto_lin_equal, fragment_add_expense_lin_howto_lin_custom;
    private LinearLayout fragment_add_expense_lin_choose_suite_lin_empty, fragment_add_expense_lin_choose_suite_lin_full, fragment_add_expense_lin_choose_suite_lin_particular, fragment_add_expense_lin_choose_suite_lin_all;
    private LinearLayout fragment_add_expense_lin_role, fragment_add_expense_lin_howto, fragment_add_expense_lin_sabet;

    private RelativeLayout fragment_add_expense_rel_subject, fragment_add_expense_rel_role, fragment_add_expense_rel_howto, fragment_add_expense_rel_sabet, fragment_add_expense_rel_choose_suite, fragment_add_expense_lin_choose_suite;
    private ImageView fragment_add_expense_lin_subject_arrow, fragment_add_expense_lin_role_arrow;
    private Button fragmrnt_add_expense_btn_insert, fragment_add_expense_btn_add_image;
    private TextView fragment_add_expense_tv_image_title, fragment_add_expense_tv_image_title_2;
    private Button dialog_insert_tower_btn_close;

    private ScrollView fragment_expense_scroll;
    private AdapterSuiteExpense adapterSuiteExpense;
    private ImageView fragment_add_expense_lin_img_delete, fragment_add_expense_lin_img_file, fragment_add_expense_lin_img_delete2, fragment_add_expense_lin_img_file2;
    private LinearLayout fragment_add_expense_lin_file1, fragment_add_expense_lin_file2;
    private TextView fragment_add_expense_lin_tv_file, fragment_add_expense_lin_tv_file2;
    private ProgressBar fragment_add_expense_lin_img_progressBar1, fragment_add_expense_lin_img_progressBar2;
    //MultiImage
    private ProgressBar pb, pb2;
    private TextView tProgress, tProgress2;

    private File file1, file2;

    public boolean isUploadingImage = false;
    private boolean isBackPressed = false;

    public boolean isUpdate = false;

    public String comment;
    public String towerId;
    public String price;
    public int prices = 0;
    public String hazine_role;
    public String hazine_how_to;
    public String hazine_who;
    public int subjectType = 0;
    public int subjectId = 0;
    public String subjectColor = "";
    public int mainType = 1;
    public int sumSahm = 0;
    public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();
    public ArrayList<ModelSuiteExpense> suiteCustomExpense = new ArrayList<>();
    public ArrayList<String> modelSuiteExpenses = new ArrayList<>();
    public ArrayList<String> modelSuiteExpensesMaster = new ArrayList<>();
    public ArrayList<String> whoListUpdateKhas;

    public boolean isFirst = false;

    private String ExpIncID ;

    private int status, imageStatus, mobileStatus, delStatus;
    private String message, imageMessage, mobileMessage, delMessage;

    //Variables
    private int type = 4;
    private String imageId1 = "0", imageId2 = "0";
    /**
     * Each request code is distinct, so picker and camera results for the first and second image
     * can be told apart.
     */
    private int imageOneRequest = 0, imageTwoRequest = 1;
    private int cameraOneRequest = 1888, cameraTwoRequest = 1889;
    private boolean isCamera1 = false, isCamera2 = false;
    private boolean isfile1 = false, isfile2 = false;

    private boolean isSuits = false;
    private boolean isfile = false;

    private Uri uri1 = null, uri2 = null;
    private int SelectedPicker = 1;

    private ArrayList<String> arrayListRole = new ArrayList<>();
    private ArrayList<String> arrayListHowto = new ArrayList<>();
    private ArrayList<String> arrayListWho = new ArrayList<>();
    private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
    private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
    private ArrayList<RetroGetTowerSubjectData> retroGetTowerSubjectDatas = new ArrayList<>();
    private ArrayList<RealmTowerSubject> realmTowerSubjects = new ArrayList<>();

    //Retro
    private Call<RetroExpIncImage> setNewExpenseIncome_Call;

    @Override
    public void onResume() {
        super.onResume();

        // The view must be focusable and focused, or the key listener below never receives the
        // back key.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new android.view.View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Only ACTION_UP is handled, because a back press delivers both DOWN and UP and
                // must act once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // handle back button's click listener
                    isBackPressed = true;
                    // The flag is set before leaving, so the next onResume clears the old form.
                    getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        });

        fragment_add_expense_edt_price.addTextChangedListener(new NumberTextWatcher(fragment_add_expense_edt_price));
        fragment_add_expense_lin_sabet_edt_sahm.addTextChangedListener(new NumberTextWatcher(fragment_add_expense_lin_sabet_edt_sahm));

        // While an image upload is running, a resume keeps the current form and lists untouched.
        // Otherwise everything below is set up again from scratch.
        if (!isUploadingImage) {

            // Data is wiped only after a back press, so reopening after leaving starts empty. Any
            // other resume keeps the entered values.
            if (isBackPressed) {
                isBackPressed = false;
                clearData();
                clearArray();
            }

            main();
            role();
            // The default choices are applied through the views' click listeners. callOnClick does
            // nothing until a listener is set, so each call must follow role() and howTo().
            fragment_add_expense_lin_role_lin_saken.callOnClick();
            howTo();
            fragment_add_expense_lin_howto_lin_equal.callOnClick();
            who();
            sahm();
            image();
            noData();

            // This cast and the ones below require the host activity to be ActExpensesTab. Any
            // other host throws ClassCastException.
            towerId = ((ActExpensesTab) getActivity()).TowerID;
            // towerId is read from the activity before the subject request is sent.
            sendOrGetDataFromServer("getTowerSubject");
            setVisibilityMainType();

            isUpdate = ((ActExpensesTab) getActivity()).isUpdate;
            if (isUpdate) {
                suit_list_tv_tower_name.setText(requireActivity().getString(R.string.dashboard_edit_create_btn_create));
                ModelExpenseIncomeData modelExpenseIncomeData = ((ActExpensesTab) getActivity()).modelExpenseIncomeData;
                if (modelExpenseIncomeData != null) {

                    // Backslashes are stripped so escaped JSON in the stored value can be parsed.
                    String who = modelExpenseIncomeData.getWho().replace("\\", "");
                    whoListUpdateKhas = new ArrayList<>();

                    String epensePrice;

                    // With no subject ID, the form is not prefilled for editing.
                    if (modelExpenseIncomeData.getSubjectID()!=null) {
                        // For subjects "1" and "2", who is a JSON object whose keys are collected.
                        // For other subjects it is a JSON array.
                        if (modelExpenseIncomeData.getSubjectID().equals("1") || modelExpenseIncomeData.getSubjectID().equals("2")) {
                            // the stored price is the total; split it over the listed keys
                            int i=0;
                            JSONObject jsonObject = null;
                            try {
                                jsonObject = new JSONObject(who);
                                Iterator<String> keys = jsonObject.keys();
                                while (keys.hasNext()) {
                                    // Key order follows the JSONObject iterator, not the order in
                                    // the stored text.
                                    whoListUpdateKhas.add(keys.next());
                                    i++;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Integer division drops the remainder, so a total of 100000 over 3
                            // keys gives 33333 per key. Both values must be plain integer strings,
                            // or Integer.valueOf throws NumberFormatException.
                            epensePrice = String.valueOf(Integer.valueOf(modelExpenseIncomeData.getExpensePrice()) / Integer.valueOf(i));
                        } else {
                            // When who is one of these single-value arrays, whoListUpdateKhas
                            // stays empty.
                            if (!who.equals("[-2]") && !who.equals("[-1]") && !who.equals("[0]")) {
                                try {
                                    JSONArray jsonArray = new JSONArray(who);
                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        // The cast holds only for elements stored as JSON strings.
                                        whoListUpdateKhas.add((String) jsonArray.get(i));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            epensePrice = modelExpenseIncomeData.getExpensePrice();
                        }

                        // howTo must be an integer string for Integer.valueOf.
                        updateExpese(modelExpenseIncomeData.getExpIncID(),
                                modelExpenseIncomeData.getSubjectID(),
                                modelExpenseIncomeData.getColor(),
                                modelExpenseIncomeData.getTitle(),
                                epensePrice,
                                modelExpenseIncomeData.getRole(),
                                Integer.valueOf(modelExpenseIncomeData.getHowTo()),
                                modelExpenseIncomeData.getWho(),
                                modelExpenseIncomeData.getComment());
                    }
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    private void ChangeCurrency () {
        // When no currency has been saved, the CToman string is used.
        String Currency = Global.Preferences_Time.getString("ShPCurrency", getResources().getString(R.string.CToman));
        // The currency name is inserted into the label. The same text serves as the price field
        // hint and the sabet label.
        String Expense = String.format(getString(R.string.dialog_settlement_price_expense), Currency);
        fragment_add_expense_edt_price_text_input.setHint(Expense);
        fragment_add_expense_tv_sabet.setText(Expense);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootview = inflater.inflate(R.layout.fragment_add_expense, container, false);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        init();
        ChangeCurrency();
        return rootview;
    }

}
