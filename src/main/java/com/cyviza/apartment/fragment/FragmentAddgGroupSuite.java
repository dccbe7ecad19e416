/*
 * A form fragment for creating a group of suites in the tower chosen in ActDashboard. init finds
 * the fields and wires the buttons and the checkbox. The add button reads every field through
 * getTextFromEdittex, fills in defaults, checks the fields in a fixed order, and only then calls
 * createSuit. createSuit shows the activity's loading dialog, posts all values to the panel
 * server, and handles the reply by its status code. onResume installs a back-key listener on the
 * root view. editSuite returns a new instance that carries the model and edit flag.
 */
package com.cyviza.apartment.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroMobileNummber;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.NumberTextWatcher;
import com.cyviza.apartment.model.ModelSuite;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentAddgGroupSuite extends Fragment {

    private View rootview;
    /**
     * Message and status of the latest server reply, overwritten by each createSuit response.
     */
    private String message;
    private int status;


    private int SuiteCnt = 0;
    private int HasContract = 0;
    private boolean isEdit = false;


    private TextView add_suite_tv_tower_name;
    private CheckBox add_suite_chkbox_isempty;
    private EditText add_suite_edt_count_suite;
    private EditText add_suite_edt_metraj;
    private EditText add_suite_edt_count_persion;
    private EditText add_suite_edt_parking;
    private Button add_suite_btn_add;
    private Button add_suite_btn_close;
    private ScrollView add_suite_scroll_body;
    private String towerId;
    /**
     * Sent to the server as "1" or "0", kept in step with the checkbox by its listener.
     */
    private String isEmpty = "0";
    private String countSuite;
    private String countParking;
    private String countPersion;
    private String metraj;
    private boolean isBackPressed = false;

    private ModelSuite modelEditeSuite;

    private int subUnitNum = 0;
    private EditText add_suite_edt_block;
    private EditText add_suite_edt_default_saken_charge;
    private EditText add_suite_edt_default_malek_charge;
    private String block;
    private String sakendefaultCharge;
    private String malekdefaultCharge;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // init must run after inflation, because it looks every view up inside rootview.
        rootview = inflater.inflate(R.layout.fragment_add_group_suite, container, false);
        init();
        return rootview;
    }

    /**
     * The model and flag are stored on the returned instance, which is a new one.
     */
    public FragmentAddgGroupSuite editSuite(ModelSuite modelEditeSuite, boolean isEdit) {
        FragmentAddgGroupSuite FragmentEdit = new FragmentAddgGroupSuite();
        FragmentEdit.modelEditeSuite = modelEditeSuite;
        FragmentEdit.isEdit = isEdit;
        return FragmentEdit;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view has to be focusable and focused to receive key events, otherwise the
        // listener below never fires.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up of Back is consumed. The key-down returns false and passes on,
                // so one press triggers onBackPressed only once.
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    isBackPressed = true;
                    getActivity().onBackPressed();
                    return true;
                } else {
                    return false;
                }
            }
        });
        // The flag is cleared on every resume, so a value left from an earlier Back press does not
        // carry into this visit.
        if (isBackPressed) {
            isBackPressed = false;
        }
    }

    public void init() {
        add_suite_tv_tower_name = (TextView) rootview.findViewById(R.id.add_suite_tv_tower_name);
        add_suite_chkbox_isempty = (CheckBox) rootview.findViewById(R.id.add_suite_chkbox_isempty);
        add_suite_edt_count_suite = (EditText) rootview.findViewById(R.id.add_suite_edt_count_suite);
        add_suite_edt_metraj = (EditText) rootview.findViewById(R.id.add_suite_edt_metraj);
        add_suite_edt_count_persion = (EditText) rootview.findViewById(R.id.add_suite_edt_count_persion);
        add_suite_edt_parking = (EditText) rootview.findViewById(R.id.add_suite_edt_parking);
        add_suite_btn_add = (Button) rootview.findViewById(R.id.add_suite_btn_add);
        add_suite_btn_close = (Button) rootview.findViewById(R.id.add_suite_btn_close);
        add_suite_scroll_body = (ScrollView) rootview.findViewById(R.id.add_suite_scroll_body);
        add_suite_scroll_body = (ScrollView) rootview.findViewById(R.id.add_suite_scroll_body);
        add_suite_edt_block = (EditText) rootview.findViewById(R.id.add_suite_edt_block);
        add_suite_edt_default_saken_charge = (EditText) rootview.findViewById(R.id.add_suite_edt_default_saken_charge);
        add_suite_edt_default_malek_charge = (EditText) rootview.findViewById(R.id.add_suite_edt_default_malek_charge);
        // Both charge fields get a NumberTextWatcher, and getTextFromEdittex strips separators
        // from them before they are sent.
        add_suite_edt_default_saken_charge.addTextChangedListener(new NumberTextWatcher(add_suite_edt_default_saken_charge));
        add_suite_edt_default_malek_charge.addTextChangedListener(new NumberTextWatcher(add_suite_edt_default_malek_charge));


        add_suite_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no network, nothing is read or validated; the activity only shows its
                // no-network dialog.
                if (!Utiles.isNetworkConnected()) {
                    ((ActDashboard) getActivity()).showNoNetDialog();
                } else {
                    // All fields must be read first, because the checks below and createSuit use
                    // the member fields this fills rather than the views.
                    getTextFromEdittex();
                    // empty default charges are sent as zero
                    if (sakendefaultCharge.equals("") || sakendefaultCharge.equals(null)) {
                        sakendefaultCharge = "0";
                    }
                    if (malekdefaultCharge.equals("") || malekdefaultCharge.equals(null)) {
                        malekdefaultCharge = "0";
                    }
                    if (block.equals("") || block.equals(null)) {
                        block = "";
                    }

                    // Checks run in order: tower, suite count, area, persons, then parking. Only
                    // the first failing field gets a snackbar and focus. The tower error passes no
                    // field, because tower choice is not part of this form.
                    if (towerId.equals("")) {
                        showSnackbar(getString(R.string.msg_towerid_not_valid), null);
                    } else if (countSuite.equals("")) {
                        showSnackbar(getString(R.string.msg_countSuite_not_valid), add_suite_edt_count_suite);
                    } else if (Utiles.parseNumber(countSuite) <= 500 && Utiles.parseNumber(countSuite) != 0) {
                        if (metraj.equals("")) {
                            showSnackbar(getString(R.string.msg_area_not_valid), add_suite_edt_metraj);
                        } else if (countPersion.equals("")) {
                            showSnackbar(getString(R.string.msg_count_person_valid), add_suite_edt_count_persion);
                        } else if (countParking.equals("")) {
                            showSnackbar(getString(R.string.msg_count_parking_valid), add_suite_edt_parking);
                        } else {
                            createSuit();
                        }
                    } else {
                        showSnackbar(getString(R.string.msg_maximum_count_suite_valid), add_suite_edt_count_suite);
                    }
                }
            }
        });


        add_suite_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ActDashboard) getActivity()).onBackPressed();
            }
        });

        add_suite_chkbox_isempty.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isEmpty = "1";
                } else {
                    isEmpty = "0";
                }
            }
        });

    }

    /**
     * Shown on the dashboard's shared content view instead of this fragment's root. When a field
     * is given it gets focus, so the user lands on the field that failed.
     */
    private void showSnackbar(String msg, EditText editText) {

        ActDashboard mainActivity = (ActDashboard) getActivity();
        Snackbar snackbar = Snackbar
                .make(ActDashboard.contentDashboardView, msg, Snackbar.LENGTH_LONG)
                .setAction("هشدار", null);

        snackbar.show();

        if (editText != null) {
            editText.requestFocus();
        }
    }

    private void createSuit() {
        // A fallback for an empty value; the checkbox listener only ever stores "1" or "0".
        if (isEmpty.equals(""))
            isEmpty = "0";


        ((ActDashboard) getActivity()).loadingDialog.show();


        // The nine values are passed in the order createGroupSuit declares its parameters, so
        // reordering them here would send fields under the wrong names.
        Global.panelRetrofit.create(RetroBaseApi.class).createGroupSuit(
                this.towerId,
                this.metraj,
                this.isEmpty,
                this.countSuite,
                this.countPersion,
                this.countParking,
                this.block,
                this.sakendefaultCharge,
                this.malekdefaultCharge
        )
                .enqueue(new Callback<RetroMobileNummber>() {
                    @Override
                    public void onResponse(Call<RetroMobileNummber> call, Response<RetroMobileNummber> response) {
                        if (response.isSuccessful()) {
                            RetroMobileNummber Messages = response.body();
                            if (Messages != null) {

                                // The reply is kept in the fields before branching, and every
                                // branch below reads message from there.
                                status = Messages.getStatus();
                                message = Messages.getMessage();
                                // Status 1 is success: dismiss loading, show the server message,
                                // and leave the form. Status 2 or above, except 200, shows the
                                // message in the activity's dialog. Status 0 or below shows the
                                // message as a warning snackbar.
                                if (status == 1) {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar
                                            .make(rootview, message, Snackbar.LENGTH_LONG)
                                            .setAction("توجه", null);
                                    snackbar.show();
                                    ((ActDashboard) getActivity()).onBackPressed();
                                } else if (status >= 2 && status != 200) {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    ((ActDashboard) getActivity()).showDiscountDialogMessage(message, 1);
                                } else if (status == 200) { //access token expiration
                                    // The stored user info is sent through
                                    // Global.requestAuthToken. This request is not retried here
                                    // afterwards.
                                    String authorizeBase64Info = Global.getUserInfo();
                                    Global.requestAuthToken(authorizeBase64Info);
                                } else {
                                    ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                    Snackbar snackbar = Snackbar
                                            .make(rootview, message, Snackbar.LENGTH_LONG)
                                            .setAction("هشدار", null);
                                    snackbar.show();
                                }
                            } else {
                                // An HTTP success with an empty body is treated like a failed
                                // save.
                                Log.e("CyviZa", "ProblemAtEndPoint");
                                ((ActDashboard) getActivity()).loadingDialog.dismiss();
                                Snackbar.make(rootview, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                            }
                        } else {
                            // A non-2xx HTTP reply also shows the generic could-not-save message.
                            Utiles.Log("failedToGetAPI ||| ");
                            ((ActDashboard) getActivity()).loadingDialog.dismiss();
                            Snackbar.make(rootview, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<RetroMobileNummber> call, Throwable t) {
                        // Network or conversion failures close the loading dialog and show the
                        // same could-not-save message.
                        Utiles.Log("onFailure ||| " + t);
                        ((ActDashboard) getActivity()).loadingDialog.dismiss();
                        Snackbar snackbar = Snackbar
                                .make(rootview, getResources().getString(R.string.error_dont_save), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null);

                        snackbar.show();
                    }
                });


    }

    private void getTextFromEdittex() {
        // The tower ID is read from the activity at click time, so a tower changed in the
        // dashboard before pressing Add is the one used.
        towerId = ((ActDashboard) getActivity()).towerId;
        countSuite = add_suite_edt_count_suite.getText().toString();
        countParking = add_suite_edt_parking.getText().toString();
        countPersion = add_suite_edt_count_persion.getText().toString();
        metraj = add_suite_edt_metraj.getText().toString();
        block = add_suite_edt_block.getText().toString();
        // Both ASCII commas and the Arabic thousands separator are removed, so a field showing
        // 1,250,000 is sent as 1250000.
        sakendefaultCharge = add_suite_edt_default_saken_charge.getText().toString().replace(",", "").replace("٬", "");
        malekdefaultCharge = add_suite_edt_default_malek_charge.getText().toString().replace(",", "").replace("٬", "");
    }


}
