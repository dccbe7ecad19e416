package com.cyviza.apartment.fragment.chargeFragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.badoualy.stepperindicator.StepperIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroCalcCharge;
import com.cyviza.apartment.Api.RetroGetChargeInfoData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.ChargeHolder;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelSuiteExpense;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Step of the charge wizard that hosts either the add-expense form or the expense list in
 * charge_content_step2_sabet, sends the calculation request, and on success moves the activity to
 * step 4.
 */
public class FragmentChargeStep31 extends Fragment implements View.OnClickListener{
    StepperIndicator stepper_indicator;
    AppCompatButton charge_btn_show_invoice;
    AppCompatButton charge_prev_step;
    AppCompatButton charge_btn_submit;
    AppCompatButton charge_btn_cancel;

    TextView fragment_charge_top_tv_title;
    TextView charge_status;
    TextView charge_tv_total_charge_tower;
    TextView charge_tv_total_expense_tower;
    TextView charge_tv_penalty;
    TextView charge_tv_dead_time;
    TextView charge_tv_title_lable;
    TextView charge_tv_message;

    RelativeLayout charge_header;
    RelativeLayout charge_content_message;
    RelativeLayout charge_content_step1_fields;
    RelativeLayout charge_content_step2_fields;
    RelativeLayout charge_content_step2_sabet;

    LinearLayout charge_info_line;
    LinearLayout charge_total_line;
    LinearLayout charge_buttons_sh_li;
    LinearLayout charge_buttons;

    ImageView ic_charge_status;

    AppCompatEditText charge_edt_title;
    AppCompatEditText charge_edt_dead_time;
    AppCompatEditText charge_edt_penalty;
    private ActCharge activity;


    View rootview;
    Dialog dialog_loading;
    RetroBaseApi retro;
    ChargeHolder charge_holder;

    String towerId;
    private FirebaseAnalytics analytics;


    public FragmentChargeStep31 fContext;
    public String Currency = "";
    int ChargeType = 1;

    public ArrayList<String> ExpIncArray = new ArrayList<>();



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootview = inflater.inflate(R.layout.fragment_charge, container, false);
        // Must be assigned before init(), which reads towerId, ChargeType and ChargeHolder from
        // the activity.
        activity = (ActCharge) getActivity();

        init();

        // Falls back to the CToman string when no currency preference is stored.
        Currency = Global.Preferences_Time.getString("ShPCurrency", Global.context.getResources().getString(R.string.CToman));

        return rootview;
    }

    /**
     * The dialog is not cancelable, so it stays up while the request runs; every early return in
     * charge_calculation and every callback branch dismisses it.
     */
    public void showDialogLoading() {

        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        TextView title = (TextView) dialog_loading.findViewById(R.id.dialog_loading_title);
        title.setText(getString(R.string.charge_get_charge_info_progress_title));
        dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog_loading.show();
    }

    public void init(){

        fContext = this;
        towerId = activity.towerId;
        ChargeType = activity.ChargeType;
        retro = Global.retrofit.create(RetroBaseApi.class);

        stepper_indicator = (StepperIndicator) rootview.findViewById(R.id.stepper_indicator);
        charge_info_line = (LinearLayout) rootview.findViewById(R.id.charge_info_line);
        charge_total_line = (LinearLayout) rootview.findViewById(R.id.charge_total_line);
        charge_buttons_sh_li = (LinearLayout) rootview.findViewById(R.id.charge_buttons_sh_li);
        charge_buttons = (LinearLayout) rootview.findViewById(R.id.charge_buttons);
        charge_header = (RelativeLayout) rootview.findViewById(R.id.charge_header);
        charge_content_message = (RelativeLayout) rootview.findViewById(R.id.charge_content_message);
        charge_content_step1_fields = (RelativeLayout) rootview.findViewById(R.id.charge_content_step1_fields);
        charge_content_step2_fields = (RelativeLayout) rootview.findViewById(R.id.charge_content_step_2);
        charge_content_step2_sabet = (RelativeLayout) rootview.findViewById(R.id.charge_content_step2_sabet);

        charge_btn_submit = (AppCompatButton) rootview.findViewById(R.id.charge_btn_submit);
        charge_prev_step = (AppCompatButton) rootview.findViewById(R.id.charge_prev_step);
        charge_btn_show_invoice = (AppCompatButton) rootview.findViewById(R.id.charge_btn_show_invoice);
        charge_btn_cancel = (AppCompatButton) rootview.findViewById(R.id.charge_btn_cancel);

        charge_tv_total_charge_tower = (TextView) rootview.findViewById(R.id.charge_tv_total_charge_tower);
        charge_tv_total_expense_tower = (TextView) rootview.findViewById(R.id.charge_tv_total_expense_tower);
        charge_tv_penalty = (TextView) rootview.findViewById(R.id.charge_tv_penalty);
        charge_tv_dead_time = (TextView) rootview.findViewById(R.id.charge_tv_dead_time);
        charge_tv_message = (TextView) rootview.findViewById(R.id.charge_tv_message);
        charge_status = (TextView) rootview.findViewById(R.id.charge_status);
        charge_tv_title_lable = (TextView) rootview.findViewById(R.id.charge_tv_title_lable);
        charge_edt_title = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_title);
        charge_edt_dead_time = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_dead_time);
        charge_edt_penalty = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_penalty);
        ic_charge_status = (ImageView) rootview.findViewById(R.id.ic_charge_status);
        fragment_charge_top_tv_title = (TextView) rootview.findViewById(R.id.fragment_charge_top_tv_title);
        fragment_charge_top_tv_title.setText(String.format(getString(R.string.fragment_charge_title),activity.ChargeHolder.getTitle()));

        // Only the charge_content_step2_sabet container is left visible among the content areas,
        // because the child fragment is added into it below.
        stepper_indicator.setCurrentStep(2);
        charge_total_line.setVisibility(View.GONE);
        charge_prev_step.setVisibility(View.VISIBLE);
        charge_info_line.setVisibility(View.GONE);
        charge_buttons.setVisibility(View.VISIBLE);
        charge_buttons_sh_li.setVisibility(View.GONE);
        charge_status.setVisibility(View.GONE);
        charge_header.setVisibility(View.VISIBLE);
        charge_content_message.setVisibility(View.GONE);

        charge_content_step1_fields.setVisibility(View.GONE);
        charge_content_step2_fields.setVisibility(View.GONE);
        charge_btn_submit.setVisibility(View.VISIBLE);
        charge_content_step2_sabet.setVisibility(View.VISIBLE);

        ic_charge_status.setImageDrawable(getResources().getDrawable(R.mipmap.ic_checked_white));



        charge_btn_submit.setOnClickListener(this);
        charge_btn_cancel.setOnClickListener(this);
        charge_prev_step.setOnClickListener(this);
        charge_btn_show_invoice.setOnClickListener(this);

        charge_holder = activity.ChargeHolder;



            // Types 1 and 2 get the add-expense form and any other type gets the expense list. The
            // new instance is stored on the activity because charge_calculation reads the form
            // through activity.fragmentAddExpense.
            if (activity.ChargeType == 1 || activity.ChargeType == 2) {
                activity.fragmentAddExpense = new FragmentAddExpense();

                addFragment(activity.fragmentAddExpense);

            } else {

                activity.fragmentExpense = new FragmentExpensesList();

                addFragment(activity.fragmentExpense);

            }
    }



    /**
     * Both earlier expense fragments are removed before the new one is added, so the container
     * holds one child. The transaction goes on the back stack, so Back undoes it.
     */
    private void addFragment(Fragment fragment) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        transaction.remove(activity.fragmentAddExpense);
        transaction.remove(activity.fragmentExpense);


        transaction.add(R.id.charge_content_step2_sabet, fragment);
        transaction.addToBackStack(null);
        transaction.commit();
    }
    private void setViewsData() {
        charge_tv_total_charge_tower.setText(EditText_DigitSeperator.GetMoneyFormat(charge_holder.getTotal_charge_tower()) + " " + Currency);
        charge_tv_total_expense_tower.setText(EditText_DigitSeperator.GetMoneyFormat(charge_holder.getRetroGetChargeInfoData().getTotalExpense()) + " " + Currency);
        charge_tv_dead_time.setText(charge_holder.getDead_time() + " " + getString(R.string.day));
        charge_tv_penalty.setText(charge_holder.getPenalty() + " " + Currency);
        charge_tv_title_lable.setText(charge_holder.getTitle());
        charge_tv_message.setText(getString(R.string.charge_message_step3));
    }
    /**
     * The network check gates every flag, including plain navigation, so Previous also shows the
     * no-network dialog when offline. Flags other than the three below cause no action.
     */
    private void sendOrGetDataFromServer(String flag) {
        if (!Utiles.isNetworkConnected()) {
            showDialog("noNet", "");
        } else {
            if (flag.equals("charge_calculation")) {
                charge_calculation();
            } else if(flag.equals("nextStep")){
                activity.stepManager(4);
            } else if(flag.equals("prevStep")){
                activity.stepManager(2);
            }
        }
    }
    private void removeExpenseFragments() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        transaction.remove(activity.fragmentAddExpense);
        transaction.remove(activity.fragmentExpense);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    /**
     * The loading dialog is shown first. Every validation exit below must dismiss it, or the
     * non-cancelable dialog stays on screen.
     */
    private void charge_calculation() {
        showDialogLoading();

        if(ChargeType == 1 || ChargeType == 2) {

            // Subjects 1 and 2 always go to a per-suite split. hazine_who is cleared here so the
            // block below rebuilds it on every submit.
            if (activity.fragmentAddExpense.subjectId == 1 || activity.fragmentAddExpense.subjectId == 2) {
                activity.fragmentAddExpense.isSuits = true;
                activity.fragmentAddExpense.hazine_how_to = String.valueOf(1);
                activity.fragmentAddExpense.hazine_who = "";
            }

            AppCompatEditText ed = activity.fragmentAddExpense.fragment_add_expense_lin_sabet_edt_sahm;
            // Strips both the ASCII comma and the Arabic thousands separator before parsing, e.g.
            // "1,500" becomes "1500".
            String sahme = ed.getText().toString().replace(",", "").replace("٬", "");

            if (activity.fragmentAddExpense.hazine_who.equals("")) {
            if (activity.fragmentAddExpense.subjectId == 1 || activity.fragmentAddExpense.subjectId == 2) {
                Map<String, Integer> map_sabet = new HashMap<String, Integer>();
                ArrayList<ModelSuiteExpense> list_sabet = activity.fragmentAddExpense.modelSuiteExpensesSabet;

                for(int i=0; i<list_sabet.size(); i++){
                    ModelSuiteExpense sabetObj = list_sabet.get(i);

                    // a single share amount applies to every suite
                    if (activity.fragmentAddExpense.subjectId == 1) {
                        sabetObj.setPrice(sahme);
                    }
                    // Suites with an empty id or empty price are left out of the map. A repeated
                    // id keeps the last price put.
                    if(!sabetObj.getId().equals("") && !sabetObj.getPrice().equals("")){
                        map_sabet.put(sabetObj.getId(), Utiles.parseNumber(sabetObj.getPrice()));
                    }
                }

                // Maps suite id to amount, e.g. id "12" with price "1500" gives {"12":1500}. For
                // subject 1, every suite carries the same share.
                JSONObject json = new JSONObject(map_sabet);
                Utiles.Log(json + "2");

                if (activity.fragmentAddExpense.isSuits) {
                    activity.fragmentAddExpense.hazine_who = json.toString();
                    activity.fragmentAddExpense.prices = activity.fragmentAddExpense.calcPrice(json);
                }

            } else {
                // Other subjects send the list as a JSON array. The master list is cleared first
                // so earlier submits don't add duplicates, and entries equal to "" are dropped.
                activity.fragmentAddExpense.modelSuiteExpensesMaster.clear();
                for (int i = 0; i < activity.fragmentAddExpense.modelSuiteExpenses.size(); i++) {
                    if (!activity.fragmentAddExpense.modelSuiteExpenses.get(i).equals("")) {
                        activity.fragmentAddExpense.modelSuiteExpensesMaster.add(activity.fragmentAddExpense.modelSuiteExpenses.get(i));
                    }
                }

                JSONArray array = new JSONArray(activity.fragmentAddExpense.modelSuiteExpensesMaster);
                activity.fragmentAddExpense.hazine_who = array.toString();
            }

            }


            // For subjects 1 and 2, the price typed on the form is replaced by the total that
            // calcPrice computed from the per-suite map.
            if (activity.fragmentAddExpense.subjectId == 1 || activity.fragmentAddExpense.subjectId == 2) {
                activity.fragmentAddExpense.price = String.valueOf(activity.fragmentAddExpense.prices);
            }

            // Separators are removed again because the price may come from the form text as well
            // as from calcPrice.
            activity.fragmentAddExpense.price = activity.fragmentAddExpense.price.replace(",","").replace("٬","");
            activity.fragmentAddExpense.price = EditText_DigitSeperator.ChangeArabicNumber(activity.fragmentAddExpense.price);

            // The checks run in this order: empty share, then share of 100 or less (101 passes),
            // then a total of exactly 100, then a total below 100. Each case shows its own
            // message. They run after the form fields above have been rewritten.
            if (activity.fragmentAddExpense.subjectId == 1 && ed.getText().toString().equals("")) {
                Snackbar.make(rootview, getString(R.string.msg_charge_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                dialog_loading.dismiss();
                return;
            } else if (activity.fragmentAddExpense.subjectId == 1 && Utiles.parseNumber(sahme) <= 100) {
                Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_amount_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                dialog_loading.dismiss();
                return;
            } else if (activity.fragmentAddExpense.prices == 100 && Integer.valueOf(activity.fragmentAddExpense.subjectId) == 1) {
                dialog_loading.dismiss();
                Snackbar.make(rootview, getActivity().getResources().getString(R.string.add_subject_error_nodata_edt_sahm), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                return;
            } else if (activity.fragmentAddExpense.prices < 100 && Integer.valueOf(activity.fragmentAddExpense.subjectId) == 1) {
                Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_how_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                dialog_loading.dismiss();
                return;
            }
        }



        // Type 3 skips the form block above but needs at least one entry in activity.ExpIncArray.
        if(activity.ExpIncArray.size() < 1 && ChargeType == 3){
            Snackbar.make(rootview, getActivity().getResources().getString(R.string.msg_hazine_exp_selected_not_valid), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
            dialog_loading.dismiss();
            return;
        }


            // ExpIncArray is sent in ArrayList.toString form, e.g. entries "5" and "9" become "[5,
            // 9]". A null comment is sent as an empty string.
            retro.calculationCharge(this.towerId,
                    charge_holder.getTitle(), charge_holder.getDead_time(),
                    charge_holder.getPenalty(), ChargeType + "", activity.ExpIncArray.toString(),
                    String.valueOf(activity.fragmentAddExpense.subjectId), activity.fragmentAddExpense.price, activity.fragmentAddExpense.hazine_how_to,
                    activity.fragmentAddExpense.hazine_who, (activity.fragmentAddExpense.comment != null) ? activity.fragmentAddExpense.comment : "",
                    "1", activity.fragmentAddExpense.hazine_role,activity.fragmentAddExpense.imageId1,activity.fragmentAddExpense.imageId2
            ).enqueue(new Callback<RetroCalcCharge>() {
                @Override
                public void onResponse(Call<RetroCalcCharge> call, Response<RetroCalcCharge> response) {
                    // A non-2xx HTTP status and a null body both end in the same server-error
                    // snackbar.
                    if (response.isSuccessful()) {
                        RetroCalcCharge getCalculatedCharge_info = response.body();

                        if (getCalculatedCharge_info != null) {
                            // Dismissed for every parsed body, whatever its status, before the
                            // status is branched on.
                            dialog_loading.dismiss();

                            // Status 1 is success. The result replaces the activity's ChargeHolder
                            // so later steps see the calculated values, not the ones entered here.
                            if(getCalculatedCharge_info.getStatus() == 1){
                                RetroGetChargeInfoData getCaculatedChargeInfoData = new RetroGetChargeInfoData();
                                getCaculatedChargeInfoData.setTitle(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getChargeTitle());
                                getCaculatedChargeInfoData.setTotalExpense(String.valueOf(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getTotalPriceExp()));
                                getCaculatedChargeInfoData.setTotalIncome(String.valueOf(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getTotalPriceInc()));



                                // The fourth value is total expense minus total income, e.g.
                                // 5,000,000 − 1,200,000 = 3,800,000.
                                activity.ChargeHolder = new ChargeHolder(getCaculatedChargeInfoData.getTitle(),
                                        String.valueOf(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getDeadTime()),
                                        String.valueOf(getCalculatedCharge_info.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getLeatPrice()),
                                        String.valueOf(Utiles.parseNumber(getCaculatedChargeInfoData.getTotalExpense()) - Utiles.parseNumber(getCaculatedChargeInfoData.getTotalIncome())),
                                        getCaculatedChargeInfoData);

                                // The local reference is re-pointed because setViewsData reads
                                // charge_holder, not activity.ChargeHolder.
                                charge_holder = activity.ChargeHolder;
                                charge_holder.setRetroCalcCharge(getCalculatedCharge_info);
                                setViewsData();
                                sendOrGetDataFromServer("nextStep");

                            } else if (getCalculatedCharge_info.getStatus() == 200){
                                // Status 200 only requests a new access token. The calculation is
                                // not re-sent and nothing is shown to the user.
                                Global.getAccessToken(Global.getAuthorizeBase64Info());
                            } else {
                                // Any other status shows the server message. That dialog's OK
                                // sends the wizard back to step 1.
                                showDialog("message", getCalculatedCharge_info.getMessage());
                            }
                            String Message = getCalculatedCharge_info.getMessage();
                            Log.i("CyviZa", Message);
                        } else {
                            Log.e("CyviZa", "ProblemAtEndPoint ");
                            dialog_loading.dismiss();
                            Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();

                        }
                    } else {
                        Log.e("CyviZa", "failedToGetAPI ");
                        dialog_loading.dismiss();

                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                    }

                }

                @Override
                public void onFailure(Call<RetroCalcCharge> call, Throwable t) {
                    Log.e("CyviZa", "onfailure " + t);
                    dialog_loading.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
            });

    }

    /**
     * Builds one of three dialogs by type: no-network, a yes/no confirmation, or a server message.
     * The confirmation and message dialogs reuse the logout layout with relabelled buttons.
     */
    private void showDialog(final String dialogType, String Message) {
        final Dialog dialog = new Dialog(activity.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);

        if (dialogType.equals("noNet")) {
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            Button settingBtn = (Button) dialog.findViewById(R.id.dialog_btn_setting);
            Button retryBtn = (Button) dialog.findViewById(R.id.dialog_btn_retry);

            retryBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                }
            });

            settingBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sendOrGetDataFromServer("getChargeInfo");
                }
            });

            ImageView img_close = (ImageView) dialog.findViewById(R.id.dialog_img_close);
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else if (dialogType.equals("confirm_cancel_charge") ||
                dialogType.equals("confirm_show_charge")) {
            // The OK button forwards a flag chosen by dialogType to sendOrGetDataFromServer.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            TextView title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
            Button okButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
            Button cancelButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
            title.setText(Message);

            cancelButton.setText(getString(R.string.cancel));
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            okButton.setText(getString(R.string.ok));

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dialogType.equals("confirm_cancel_charge")){
                        sendOrGetDataFromServer("cancel_charge");
                    }else if(dialogType.equals("confirm_show_charge")){
                        sendOrGetDataFromServer("show_charge");
                    }

                    dialog.dismiss();
                }
            });
            dialog.show();
        }else if (dialogType.equals("message")) {
            // Not cancelable, so the user must press OK, which returns to step 1 before
            // dismissing.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            TextView title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
            Button okButton = (Button) dialog.findViewById(R.id.dialog_btn_logout);
            Button cancelButton = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
            title.setText(Message);

            // Only one button is shown, and the cancel button is relabelled OK.
            okButton.setVisibility(View.GONE);
            cancelButton.setText(getString(R.string.ok));
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.stepManager(1);
                    dialog.dismiss();
                }
            });

            dialog.show();
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.charge_btn_submit:
                sendOrGetDataFromServer("charge_calculation");
                break;
            case R.id.charge_btn_show_invoice:
                // stepNo is set only after stepManager(5) returns, so stepManager runs with the
                // previous stepNo.
                activity.stepManager(5);
                activity.stepNo = 6;
                break;
            case R.id.charge_btn_cancel:
                // Cancelling asks for confirmation first.
                showDialog("confirm_cancel_charge", getString(R.string.charge_message_step3_cancel));
                break;
            case R.id.charge_prev_step:
                // Going back to step 2 still passes the network check.
                sendOrGetDataFromServer("prevStep");
                break;
        }
    }




}
