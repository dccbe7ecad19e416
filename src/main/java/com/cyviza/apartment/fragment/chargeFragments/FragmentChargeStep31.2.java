package com.cyviza.apartment.fragment.chargeFragments;
import android.net.Uri;
import android.os.Bundle;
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.cyviza.apartment.Api.RetroGetTowerSubjectData;
import com.cyviza.apartment.Api.RetroSuiteData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.adapter.AdapterChargeExpense;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.model.ModelSuite;
import com.cyviza.apartment.model.ModelSuiteExpense;
import com.cyviza.apartment.realm.RealmTowerSubject;

import java.io.File;
import java.util.ArrayList;

public class FragmentChargeStep31 extends Fragment implements View.OnClickListener{

    String towerId;
    View rootview;

    /**
     * This is a static nested fragment, so it holds no implicit reference to an outer instance.
     * Any link to FragmentChargeStep31 goes only through fContext.
     */
    public static class FragmentAddExpense extends Fragment {

        // initialize global -------------------------------------------------------------------------------------------------------------
        public FragmentChargeStep31 fContext;
        public ArrayList<String> whoListUpdateKhas;
        public int subjectId = 0;
        public boolean isFirst = false;
        public boolean isUploadingImage = false;
        public int mainType = 1;
        public int subjectType = 0;
        public int prices = 0;
        public int sumSahm = 0;
        public String price;
        public String hazine_how_to;
        public String hazine_role;
        public String hazine_who;
        public String subjectColor = "";
        public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabet = new ArrayList<>();
        public ArrayList<ModelSuiteExpense> modelSuiteExpensesSabetMaster = new ArrayList<>();
        public ArrayList<String> modelSuiteExpenses = new ArrayList<>();
        public ArrayList<String> modelSuiteExpensesMaster = new ArrayList<>();
        public String towerId;
        public AdapterChargeExpense adapterSuiteExpense;
        public String comment;
        public boolean isUpdate = false;
        private String ExpIncID;
        //Image -------------------------------------------------------------------------
        private int type = 4;
        private String imageId1 = "0";
        private String imageId2 = "0";
        private ImageView fragment_add_expense_lin_img_file;
        private TextView fragment_add_expense_lin_tv_file;
        private int imageOneRequest = 0;
        private int imageTwoRequest = 1;
        private int cameraOneRequest = 1888;
        private int cameraTwoRequest = 1889;
        private Uri uri1;
        private File file1;
        private boolean isCamera1 = false;
        private boolean isCamera2 = false;
        private boolean isfile1 = false;
        private boolean isfile2 = false;
        private boolean isSuits = false;
        private boolean isfile = false;
        private ImageView fragment_add_expense_lin_img_file2;
        private TextView fragment_add_expense_lin_tv_file2;
        private Uri uri2;
        private File file2;
        private ProgressBar fragment_add_expense_lin_img_progressBar1;
        private ProgressBar fragment_add_expense_lin_img_progressBar2;
        private ArrayList<String> arrayListRole = new ArrayList<>();
        private ArrayList<String> arrayListHowto = new ArrayList<>();
        private ArrayList<String> arrayListWho = new ArrayList<>();
        private ArrayList<RetroSuiteData> retroSuiteDatas = new ArrayList<>();
        private ArrayList<ModelSuite> modelSuites = new ArrayList<>();
        private ArrayList<RetroGetTowerSubjectData> retroGetTowerSubjectDatas = new ArrayList<>();
        private ArrayList<RealmTowerSubject> realmTowerSubjects = new ArrayList<>();
        private ImageView fragment_add_expense_rel_sabet_arrow;
        private RelativeLayout fragment_add_expense_rel_choose_suite;
        private RelativeLayout fragment_expense_rel_insert_cancel;
        private RelativeLayout fragment_add_expense_rel_role;
        private LinearLayout fragment_add_expense_lin_role;
        private LinearLayout fragment_add_expense_lin_role_lin_saken;
        private ImageView fragment_add_expense_lin_role_img_saken;
        private LinearLayout fragment_add_expense_lin_role_lin_malek;
        private ImageView fragment_add_expense_lin_role_img_malek;
        private RelativeLayout fragment_add_expense_lin_choose_suite;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_empty;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_all;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_full;
        private LinearLayout fragment_add_expense_lin_choose_suite_lin_particular;
        private RelativeLayout fragment_add_expense_rel_howto;
        private LinearLayout fragment_add_expense_lin_howto;
        private LinearLayout fragment_add_expense_lin_howto_lin_equal;
        private LinearLayout fragment_add_expense_lin_howto_lin_metraj;
        private LinearLayout fragment_add_expense_lin_howto_lin_parking;
        private LinearLayout fragment_add_expense_lin_howto_lin_persion;
        private ImageView fragment_add_expense_lin_howto_img_equal;
        private ImageView fragment_add_expense_lin_howto_img_metraj;
        private ImageView fragment_add_expense_lin_howto_img_parking;
        private ImageView fragment_add_expense_lin_howto_img_persion;
        private EditText fragment_add_expense_edt_comment;
        private ScrollView fragment_expense_scroll;
        private EditText fragment_add_expense_edt_price;
        private AppCompatEditText fragment_add_expense_lin_sabet_edt_sahm;
        private Button fragment_add_expense_btn_add_image;
        private Button fragmrnt_add_expense_btn_insert;
        private Button dialog_insert_tower_btn_close;
        private LinearLayout fragment_add_expense_lin_subject_line;
        private RelativeLayout fragment_add_expense_rel_subject;
        private RelativeLayout fragment_expense_rel_toolbar;
        private RelativeLayout fragment_add_expense_recycler_who_dialog_loading;
        private RecyclerView fragment_add_expense_recycler_who;
        private RelativeLayout fragment_add_expense_rel_sabet;
        private RelativeLayout fragment_add_expense_recycler_who_no_data;
        private LinearLayout fragment_add_expense_lin_file1;
        private LinearLayout fragment_add_expense_lin_file2;
        private TextView fragment_add_expense_tv_image_title;
        private TextView fragment_add_expense_tv_subject;
        private TextView fragment_add_expense_tv_choose_suite_title;
        private TextView fragment_add_expense_tv_howto;
        private TextView fragment_add_expense_tv_role;
        private TextView fragment_add_expense_lin_choose_suite_tv_empty;
        private TextView fragment_add_expense_lin_choose_suite_tv_all;
        private TextView fragment_add_expense_lin_choose_suite_tv_particular;
        private TextView fragment_add_expense_lin_choose_suite_tv_full;
        private ImageView fragment_add_expense_lin_img_delete;
        //View
        private View rootview;

        private ImageView fragment_add_expense_lin_img_delete2;
        private ImageView fragment_add_expense_img_icon;
        private ImageView fragment_add_expense_lin_suite_arrow;
        private ImageView fragment_add_expense_lin_role_arrow;
        private ImageView fragment_add_expense_lin_subject_arrow;
        private ImageView fragment_add_expense_lin_howto_arrow;
        //Expense------------------------------------------------------------------------------------------------------------
        private String delMessage;
        private int delStatus;
        private String imageMessage;
        private int imageStatus;
        private LinearLayout fragment_add_expense_lin_sabet;
        private boolean isBackPressed = false;
        private String message;
        private String mobileMessage;
        private int mobileStatus;
        private int status;


        //Lifecycle methods ------------------------------------------------------------------------------------------------

        @Override
        public void onResume() {
            super.onResume();
            // The price box gets a NumberTextWatcher and the share box an ExpNumberTextWatcher.
            // The insert handler strips separators again itself, so it does not depend on how
            // these format the text.
            fragment_add_expense_edt_price.addTextChangedListener(new NumberTextWatcher(fragment_add_expense_edt_price));
            fragment_add_expense_lin_sabet_edt_sahm.addTextChangedListener(new ExpNumberTextWatcher(fragment_add_expense_lin_sabet_edt_sahm));

            // subjectId is read from the host activity on every resume, so it follows ChargeType
            // there and not any earlier value. The host must be an ActCharge or the cast throws.
            subjectId = ((ActCharge) getActivity()).ChargeType;

            // While an image upload is in progress the whole refresh is skipped. A resume during
            // an upload leaves the form and its selections as they are.
            if (!isUploadingImage) {

                // After a back press, the old values and lists are cleared before the sections are
                // rebuilt. The flag is reset first so the clear happens only once.
                if (isBackPressed) {
                    isBackPressed = false;
                    clearData();
                    clearArray();

                }
                main();
                role();
                // The default role is applied through callOnClick, which runs only the listener
                // attached to the view at this moment. With no listener attached it does nothing.
                fragment_add_expense_lin_role_lin_saken.callOnClick();
                howTo();
                // The how-to default is set the same way, so "equal" is chosen through its own
                // click listener.
                fragment_add_expense_lin_howto_lin_equal.callOnClick();
                who();
                sahm();
                image();
                noData();
                // towerId is read again here, after the sections are rebuilt, so it matches the
                // activity's current value. init() also reads it once.
                towerId = ((ActCharge) getActivity()).towerId;

                setVisibilityMainType();

                // For subject 1, this resets the share total, requests the suite list and opens
                // the suite section already expanded, with a gray background and the arrow turned
                // 90 degrees.
                if (subjectId == 1) {
                    sumSahm = 0;
                    sendOrGetDataFromServer("getSuite");
                    fragment_add_expense_lin_choose_suite.setVisibility(View.VISIBLE);
                    fragment_add_expense_rel_choose_suite.setBackgroundColor(getActivity().getResources().getColor(R.color.colorSuitListgray));
                    fragment_add_expense_lin_suite_arrow.setRotation(90f);
                }

            }


        }

        @Override
        public void onPause() {
            super.onPause();

        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // rootview must be inflated before init(), because init() looks up every view through
            // it.
            rootview = inflater.inflate(R.layout.fragment_charge_add_fixed, container, false);
            init();

            return rootview;
        }

        //init
        public void  init() {
            // Each id must exist in fragment_charge_add_fixed. Otherwise findViewById returns null
            // and later calls on that field fail.
            fragment_add_expense_lin_subject_line = rootview.findViewById(R.id.fragment_add_expense_lin_subject_line);
            fragment_add_expense_lin_img_progressBar1 = rootview.findViewById(R.id.fragment_add_expense_lin_img_progressBar1);
            fragment_add_expense_lin_img_progressBar2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_progressBar2);
            fragment_add_expense_recycler_who = rootview.findViewById(R.id.fragment_add_expense_recycler_who);
            fragment_add_expense_tv_image_title = rootview.findViewById(R.id.fragment_add_expense_tv_image_title);
            fragment_add_expense_tv_choose_suite_title = rootview.findViewById(R.id.fragment_add_expense_tv_choose_suite_title);
            fragment_add_expense_tv_howto = rootview.findViewById(R.id.fragment_add_expense_tv_howto);
            fragment_add_expense_lin_tv_file2 = rootview.findViewById(R.id.fragment_add_expense_lin_tv_file2);
            fragment_add_expense_tv_subject = rootview.findViewById(R.id.fragment_add_expense_tv_subject);
            fragment_add_expense_tv_role = rootview.findViewById(R.id.fragment_add_expense_tv_role);
            fragment_add_expense_lin_tv_file = rootview.findViewById(R.id.fragment_add_expense_lin_tv_file);
            fragment_add_expense_rel_sabet_arrow = rootview.findViewById(R.id.fragment_add_expense_rel_sabet_arrow);
            fragment_add_expense_lin_img_file2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_file2);
            fragment_add_expense_lin_img_file = rootview.findViewById(R.id.fragment_add_expense_lin_img_file);
            fragment_add_expense_lin_img_delete = rootview.findViewById(R.id.fragment_add_expense_lin_img_delete);
            fragment_add_expense_lin_howto_img_equal = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_equal);
            fragment_add_expense_lin_howto_img_metraj = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_metraj);
            fragment_add_expense_lin_howto_img_persion = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_persion);
            fragment_add_expense_lin_howto_img_parking = rootview.findViewById(R.id.fragment_add_expense_lin_howto_img_parking);
            fragment_add_expense_img_icon = rootview.findViewById(R.id.fragment_add_expense_img_icon);
            fragment_add_expense_lin_img_delete2 = rootview.findViewById(R.id.fragment_add_expense_lin_img_delete2);
            fragment_add_expense_lin_suite_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_suite_arrow);
            fragment_add_expense_lin_howto_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_howto_arrow);
            fragment_add_expense_lin_subject_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_subject_arrow);
            fragment_add_expense_lin_role_arrow = rootview.findViewById(R.id.fragment_add_expense_lin_role_arrow);
            fragment_add_expense_lin_role_img_malek = rootview.findViewById(R.id.fragment_add_expense_lin_role_img_malek);
            fragment_add_expense_lin_role_img_saken = rootview.findViewById(R.id.fragment_add_expense_lin_role_img_saken);
            fragment_add_expense_btn_add_image = rootview.findViewById(R.id.fragment_add_expense_btn_add_image);
            fragmrnt_add_expense_btn_insert = rootview.findViewById(R.id.fragmrnt_add_expense_btn_insert);
            dialog_insert_tower_btn_close = rootview.findViewById(R.id.dialog_insert_tower_btn_close);
            fragment_add_expense_lin_sabet_edt_sahm = rootview.findViewById(R.id.fragment_add_expense_lin_sabet_edt_sahm);
            fragment_add_expense_edt_price = (AppCompatEditText) rootview.findViewById(R.id.fragment_add_expense_edt_price);
            fragment_add_expense_edt_comment = rootview.findViewById(R.id.fragment_add_expense_edt_comment);
            fragment_add_expense_rel_subject = rootview.findViewById(R.id.fragment_add_expense_rel_subject);
            fragment_expense_rel_toolbar = rootview.findViewById(R.id.fragment_expense_rel_toolbar);
            fragment_add_expense_recycler_who_dialog_loading = rootview.findViewById(R.id.fragment_add_expense_recycler_who_dialog_loading);
            fragment_add_expense_rel_sabet = rootview.findViewById(R.id.fragment_add_expense_rel_sabet);
            fragment_add_expense_recycler_who_no_data = rootview.findViewById(R.id.fragment_add_expense_recycler_who_no_data);
            fragment_add_expense_lin_choose_suite = rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite);
            fragment_expense_rel_insert_cancel = rootview.findViewById(R.id.fragment_expense_rel_insert_cancel);
            fragment_add_expense_rel_role = rootview.findViewById(R.id.fragment_add_expense_rel_role);
            fragment_add_expense_rel_howto = rootview.findViewById(R.id.fragment_add_expense_rel_howto);
            fragment_add_expense_rel_choose_suite = rootview.findViewById(R.id.fragment_add_expense_rel_choose_suite);
            fragment_add_expense_lin_sabet =  rootview.findViewById(R.id.fragment_add_expense_lin_sabet);
            fragment_add_expense_lin_role_lin_saken =  rootview.findViewById(R.id.fragment_add_expense_lin_role_lin_saken);
            fragment_add_expense_lin_howto_lin_metraj =  rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_metraj);
            fragment_add_expense_lin_role =  rootview.findViewById(R.id.fragment_add_expense_lin_role);
            fragment_add_expense_lin_file1 =  rootview.findViewById(R.id.fragment_add_expense_lin_file1);
            fragment_add_expense_lin_file2 =  rootview.findViewById(R.id.fragment_add_expense_lin_file2);
            fragment_add_expense_lin_howto_lin_equal =  rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_equal);
            fragment_add_expense_lin_choose_suite_lin_empty =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_empty);

            fragment_add_expense_lin_choose_suite_tv_all =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_all);
            fragment_add_expense_lin_choose_suite_tv_empty =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_empty);
            fragment_add_expense_lin_choose_suite_tv_full =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_full);
            fragment_add_expense_lin_choose_suite_tv_particular =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_tv_particular);


            fragment_add_expense_lin_choose_suite_lin_all =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_all);
            fragment_add_expense_lin_choose_suite_lin_full =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_full);
            fragment_add_expense_lin_choose_suite_lin_particular =  rootview.findViewById(R.id.fragment_add_expense_lin_choose_suite_lin_particular);

            fragment_add_expense_lin_howto_lin_persion =  rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_persion);
            fragment_add_expense_lin_howto_lin_parking =  rootview.findViewById(R.id.fragment_add_expense_lin_howto_lin_parking);
            fragment_add_expense_lin_role_lin_malek =  rootview.findViewById(R.id.fragment_add_expense_lin_role_lin_malek);
            fragment_add_expense_lin_howto =  rootview.findViewById(R.id.fragment_add_expense_lin_howto);
            fragment_expense_scroll =  rootview.findViewById(R.id.fragment_expense_scroll);



            fragment_add_expense_lin_role.setVisibility(View.GONE);
            fragment_add_expense_rel_subject.setVisibility(View.GONE);

            towerId = ((ActCharge) getActivity()).towerId;


            fragment_add_expense_rel_subject.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    utility("subject");
                }
            });



            // The cancel bar, toolbar, role list and subject row start hidden. The subject row's
            // click listener above cannot fire while the row is GONE.
            fragment_expense_rel_insert_cancel.setVisibility(View.GONE);
            fragment_add_expense_lin_role.setVisibility(View.GONE);
            fragment_expense_rel_toolbar.setVisibility(View.GONE);
            fragment_add_expense_lin_role.setVisibility(View.GONE);
            fragment_add_expense_rel_subject.setVisibility(View.GONE);

            fragmrnt_add_expense_btn_insert.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Subjects 1 and 2 take the price from the prices field, not the text box, and
                    // force hazine_how_to to "1". String.valueOf on an int never gives "", so
                    // these subjects always pass the empty-price check, and a total of 0 is not
                    // rejected here.
                    if (subjectId == 1 || subjectId == 2) {

                        price = String.valueOf(prices);
                        hazine_how_to = String.valueOf(1);
                    } else {

                        price = fragment_add_expense_edt_price.getText().toString().replace(",", "");
                    }
                    comment = fragment_add_expense_edt_comment.getText().toString();
                    // Both the ASCII comma and the Arabic thousands separator are removed, so
                    // "1,250,000" and "1٬250٬000" both become "1250000" before parsing. For
                    // subjects 1 and 2 the value comes from an int and has no separators, so
                    // nothing changes there.
                    price = price.replace(",", "").replace("٬", "");
                    price = EditText_DigitSeperator.ChangeArabicNumber(price);
                    // Subject 1 requires a share value. An empty share field stops the insert
                    // before any price check runs.
                    if (fragment_add_expense_lin_sabet_edt_sahm.getText().toString().equals("") && subjectId == 1) { //Check share
                        showSnackbar(getString(R.string.msg_charge_not_valid), fragment_add_expense_lin_sabet_edt_sahm);
                    } else if (price.equals("")) { //Check Price
                        // When subjectId is 1 the price is not typed in, so the message is
                        // anchored to the share field instead of the price field.
                        showSnackbar(getString(R.string.msg_price_not_valid), subjectId == 1 ? fragment_add_expense_lin_sabet_edt_sahm : fragment_add_expense_edt_price);
                    } else if (Utiles.parseNumber(price) < 100 && subjectId != 1 && subjectId != 2) { //Check Price
                        showSnackbar(getString(R.string.expense_insert_warning_price), fragment_add_expense_edt_price);
                    } else if (subjectId == 0) { // Check Title
                        showSnackbar(getString(R.string.expense_insert_warning_subject), null);
                    } else if (hazine_role.equals("")) { // Check role
                        showSnackbar(getString(R.string.msg_hazine_role_not_valid), null);
                    } else if (hazine_how_to.equals("")) { // Check how to
                        if (subjectId != 1 && subjectId != 2) {
                            showSnackbar(getString(R.string.msg_how_to_not_valid), null);
                        }
                    } else {
                        // The request is sent only from this branch, after every check above has
                        // passed.
                        sendOrGetDataFromServer("setNewExpenseIncome");
                    }
                }
            });
            // Closing goes through the activity's back handling instead of removing the fragment
            // here.
            dialog_insert_tower_btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActCharge) getActivity()).onBackPressed();
                }
            });
        }

    }
}
