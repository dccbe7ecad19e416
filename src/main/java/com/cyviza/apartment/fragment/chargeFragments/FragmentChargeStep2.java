/*
 * Runs the second step of a charge wizard on the shared charge layout: it hides the step-one
 * parts, shows the step-two panel, and lets the user pick one of three charge types. The choice is
 * written into the host ActCharge's ChargeType field as 1, 2 or 3. Each choice row and its radio
 * button both go through showClick. The submit and previous buttons go through
 * sendOrGetDataFromServer, which checks connectivity and then either asks the activity's
 * stepManager to move, or opens a no-network dialog whose retry repeats the same request. The host
 * activity is cast to ActCharge throughout, so this fragment only works inside that activity.
 */
package com.cyviza.apartment.fragment.chargeFragments;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.fragment.app.Fragment;

import com.badoualy.stepperindicator.StepperIndicator;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;

/**
 * Implements View.OnClickListener so that the submit and previous-step buttons share one onClick
 * switch, while the charge-type rows and radios use their own anonymous listeners.
 */
public class FragmentChargeStep2 extends Fragment implements View.OnClickListener {
    // set all views
    View rootview;
    RetroBaseApi retro;
    String towerId;
    Dialog dialog_loading;
    StepperIndicator stepper_indicator;
    LinearLayout charge_info_line,charge_buttons_sh_li,fragment_charge_ll_step2_monthly,fragment_charge_ll_step2_default,fragment_charge_ll_step2_expense;
    RelativeLayout charge_header,charge_content_message,charge_content_step1_fields,charge_content_step2_fields;
    AppCompatButton charge_btn_submit,charge_prev_step;
    TextView charge_tv_total_charge_tower, charge_tv_total_expense_tower, fragment_charge_top_tv_title,charge_tv_penalty
            ,charge_tv_dead_time,charge_status,charge_tv_title_lable;
    private FirebaseAnalytics analytics;

    AppCompatEditText charge_edt_title,charge_edt_dead_time,charge_edt_penalty;

    AppCompatRadioButton charge_radio_default,charge_radio_monthly,charge_radio_expense;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with attachToRoot false because the fragment manager attaches the returned
        // view. rootview must be assigned before init runs, since every view lookup in init goes
        // through it.
        rootview=inflater.inflate(R.layout.fragment_charge, container, false);
        init();
        return rootview;
    }

    /**
     * Builds a new untitled, non-cancelable dialog on each call and stores it in dialog_loading,
     * replacing any earlier reference. Its title is set to the charge-info progress text.
     */
    private void showDialogLoading() {
        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        TextView tv=dialog_loading.findViewById(R.id.dialog_loading_title);
        tv.setText(getString(R.string.charge_get_charge_info_progress_title));
        // Window size and animation are set after setContentView, so the window already holds the
        // loading layout when it is sized to wrap its content.
        dialog_loading.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog_loading.show();
    }

    public void init(){
        // Reads towerId straight from the activity. The cast throws ClassCastException if the
        // fragment is hosted by anything other than ActCharge, and getActivity must be non-null,
        // which holds while onCreateView runs.
        towerId = ((ActCharge)getActivity()).towerId;
        // A new API proxy is created from Global.panelRetrofit on every init, so Global.panelRetrofit must
        // be built before this fragment loads.
        retro = Global.panelRetrofit.create(RetroBaseApi.class);
        
        // Each cast below must match the view type declared for that id in fragment_charge, or
        // init fails with a ClassCastException.
        stepper_indicator = (StepperIndicator) rootview.findViewById(R.id.stepper_indicator);

        
        charge_info_line = (LinearLayout) rootview.findViewById(R.id.charge_info_line);
        charge_buttons_sh_li = (LinearLayout) rootview.findViewById(R.id.charge_buttons_sh_li);
        fragment_charge_ll_step2_monthly = (LinearLayout) rootview.findViewById(R.id.fragment_charge_ll_step2_monthly);
        fragment_charge_ll_step2_default = (LinearLayout) rootview.findViewById(R.id.fragment_charge_ll_step2_default);
        fragment_charge_ll_step2_expense = (LinearLayout) rootview.findViewById(R.id.fragment_charge_ll_step2_expense);
        charge_header = (RelativeLayout) rootview.findViewById(R.id.charge_header);
        charge_content_message= (RelativeLayout) rootview.findViewById(R.id.charge_content_message);
        charge_content_step1_fields = (RelativeLayout) rootview.findViewById(R.id.charge_content_step1_fields);
        // The field name and the layout id differ here: the step-two panel is looked up by
        // charge_content_step_2.
        charge_content_step2_fields = (RelativeLayout) rootview.findViewById(R.id.charge_content_step_2);
        
        
        charge_btn_submit = (AppCompatButton) rootview.findViewById(R.id.charge_btn_submit);
        charge_prev_step = (AppCompatButton) rootview.findViewById(R.id.charge_prev_step);


        
        charge_tv_total_charge_tower = (TextView) rootview.findViewById(R.id.charge_tv_total_charge_tower);
        charge_tv_total_expense_tower = (TextView) rootview.findViewById(R.id.charge_tv_total_expense_tower);
        fragment_charge_top_tv_title = (TextView) rootview.findViewById(R.id.fragment_charge_top_tv_title);
        charge_tv_penalty = (TextView) rootview.findViewById(R.id.charge_tv_penalty);
        charge_tv_dead_time = (TextView) rootview.findViewById(R.id.charge_tv_dead_time);
        charge_status = (TextView) rootview.findViewById(R.id.charge_status);
        charge_tv_title_lable = (TextView) rootview.findViewById(R.id.charge_tv_title_lable);

        charge_edt_title = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_title);
        charge_edt_dead_time = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_dead_time);
        charge_edt_penalty = (AppCompatEditText) rootview.findViewById(R.id.charge_edt_penalty);

        // The radio ids do not follow the field names, so when layout ids change, update this
        // mapping: default, monthly and expense map to the three ids below in that order.
        charge_radio_default = (AppCompatRadioButton) rootview.findViewById(R.id.fragment_charge_radio_sabet_pishfarz);
        charge_radio_monthly = (AppCompatRadioButton) rootview.findViewById(R.id.fragment_charge_radio_sabet_mahiane);
        charge_radio_expense = (AppCompatRadioButton) rootview.findViewById(R.id.fragment_charge_radio_hazienh);

        
        // The format string must contain a placeholder for the title, and ActCharge.ChargeHolder
        // must be set before this step loads, or getTitle fails on null.
        fragment_charge_top_tv_title.setText(String.format(getString(R.string.fragment_charge_title),((ActCharge)getActivity()).ChargeHolder.getTitle()));

        // no charge type chosen yet: default to monthly
        if (((ActCharge)getActivity()).ChargeType == 0){
            charge_radio_monthly.setChecked(true);
            charge_radio_expense.setChecked(false);
            charge_radio_default.setChecked(false);
            ((ActCharge)getActivity()).ChargeType =1;
        }

        // A row and its matching radio button pass the same status: 1 for monthly, 2 for default,
        // 3 for expense. Tapping either one therefore gives the same radio state and ChargeType.
        fragment_charge_ll_step2_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClick(1);
            }
        });
        fragment_charge_ll_step2_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClick(2);
            }
        });
        fragment_charge_ll_step2_expense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClick(3);
            }
        });
        charge_radio_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClick(2);
            }
        });
        charge_radio_monthly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClick(1);
            }
        });
        charge_radio_expense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showClick(3);
            }
        });



        // Moves the stepper indicator to position 1 for this step.
        stepper_indicator.setCurrentStep(1);

        charge_btn_submit.setOnClickListener(this);
        charge_prev_step.setOnClickListener(this);

        // fragment_charge is shared between steps, so the parts that belong to other steps are
        // hidden here. After these calls, only the step-two panel and the previous-step button are
        // made visible.
        charge_info_line.setVisibility(View.GONE);
        charge_buttons_sh_li.setVisibility(View.GONE);
        charge_content_step1_fields.setVisibility(View.GONE);
        charge_status.setVisibility(View.GONE);
        charge_header.setVisibility(View.GONE);


        charge_content_step2_fields.setVisibility(View.VISIBLE);
        charge_prev_step.setVisibility(View.VISIBLE);

    }

    /**
     * Checks one radio, clears the other two and stores the same number in ActCharge.ChargeType.
     * For example, status 2 checks the default radio, unchecks monthly and expense, and sets
     * ChargeType to 2. Any value outside 1 to 3 changes nothing.
     */
    private void showClick(int status) {
        if (status == 1){
            charge_radio_monthly.setChecked(true);
            charge_radio_expense.setChecked(false);
            charge_radio_default.setChecked(false);
            ((ActCharge)getActivity()).ChargeType =1;

        }else if (status == 2){
            charge_radio_monthly.setChecked(false);
            charge_radio_expense.setChecked(false);
            charge_radio_default.setChecked(true);
            ((ActCharge)getActivity()).ChargeType =2;
        }else if (status == 3){
            charge_radio_monthly.setChecked(false);
            charge_radio_expense.setChecked(true);
            charge_radio_default.setChecked(false);
            ((ActCharge)getActivity()).ChargeType =3;
        }
    }

    /**
     * Makes no request itself. It only checks connectivity and then asks ActCharge.stepManager to
     * change step. Offline, it passes Status on to the no-network dialog as its message so that
     * retry can repeat the same move.
     */
    private void sendOrGetDataFromServer(String Status){
        if (!Utiles.isNetworkConnected()){
            showDialog("noNet",Status);
        }else {
            // Status must be non-null, because equals is called on it. When online, "nextStep"
            // goes to step 31, "prevStep" goes to step 1, and any other string does nothing.
            if (Status.equals("nextStep")){
                ((ActCharge)getActivity()).stepManager(31);

            }else if (Status.equals("prevStep")){
                ((ActCharge)getActivity()).stepManager(1);
            }
        }
    }

    /**
     * Handles the "noNet" and "cant_calc_charge" types. Any other type builds a dialog that is
     * never shown. Message is the pending step for "noNet" and the text for "cant_calc_charge".
     */
    private void showDialog(String dialogType ,String Message){
        // The dialog is built on ActCharge's own context field rather than the fragment's context.
        final Dialog dialog = new Dialog(((ActCharge)getActivity()).context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable by default for the no-network case. The cant_calc_charge branch switches this
        // off below.
        dialog.setCancelable(true);
        if (dialogType.equals("noNet")){
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            Button dialog_no_net_btn_setting = (Button) dialog.findViewById(R.id.dialog_btn_setting);
            Button dialog_no_net_btn_retry = (Button) dialog.findViewById(R.id.dialog_btn_retry);


            dialog_no_net_btn_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the system Wi-Fi settings and leaves this dialog open, so the user can
                    // come back and press retry.
                    Intent intent = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(intent);
                }
            });

            dialog_no_net_btn_retry.setOnClickListener(new View.OnClickListener() {
                // Dismisses the dialog and retries the pending step. While offline this only
                // reopens the dialog.
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    sendOrGetDataFromServer(Message);
                }
            });

            // The close icon only dismisses the dialog, so the pending step move is dropped.
            ImageView dialog_img_close = (ImageView) dialog.findViewById(R.id.dialog_img_close);
            dialog_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }else if (dialogType.equals("cant_calc_charge")){
            dialog.setCancelable(false);
            // Reuses the logout dialog layout: the logout button is hidden and the cancel button
            // is relabelled OK, which leaves a one-button message box showing Message.
            dialog.setContentView(R.layout.dialog_logout);

            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            TextView dialog_logout_tv_title = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
            Button dialog_btn_logout = (Button) dialog.findViewById(R.id.dialog_btn_logout);
            Button dialog_logout_btn_cancel = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);

            dialog_logout_tv_title.setText(Message);
            dialog_btn_logout.setVisibility(View.GONE);

            dialog_logout_btn_cancel.setText(getString(R.string.ok));
            dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // OK does not dismiss the dialog directly. It sends a back press to the
                    // activity, and because this dialog is not cancelable, OK is its one button.
                    getActivity().onBackPressed();
                }
            });

            dialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        // Only the submit and previous-step buttons register this listener. Any other id falls
        // through to the default case and does nothing.
        switch (view.getId()){

            case R.id.charge_btn_submit:
                sendOrGetDataFromServer("nextStep");
                break;
            case R.id.charge_prev_step:
                sendOrGetDataFromServer("prevStep");
                break;
            default:
                break;
        }
    }
}
