/*
 * Runs the fourth step of the charge flow hosted by ActCharge, reusing the shared charge layout
 * with only the invoice area, the submit button and the previous button visible. onCreateView
 * inflates the view, then init reads towerId and ChargeHolder from the activity, sets up the
 * widgets and adds an invoice child fragment. Submit asks for confirmation and then sends a
 * show-charge request that moves the activity to step 5. Previous sends a cancel-charge request
 * that moves it to step 2. The dialog_loading field is shared between showDialogLoading and the
 * request callbacks that dismiss it.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.badoualy.stepperindicator.StepperIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroGetInvoicesRemain;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.ChargeHolder;
import app.charge.InvoiceFragment;
import com.cyviza.apartment.model.ModelGetSuiteInvoiceRemain;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentChargeStep4 extends Fragment implements View.OnClickListener {
    /**
     * Inflated in onCreateView; init looks up every widget in it, and the error Snackbars in the
     * request callbacks are anchored to it.
     */
    View rootview;
    StepperIndicator stepper_indicator;
    LinearLayout charge_info_line;
    LinearLayout charge_buttons_sh_li;
    RelativeLayout charge_header;
    RelativeLayout charge_content_message;
    RelativeLayout charge_content_step1_fields;
    RelativeLayout charge_content_invoice;
    AppCompatButton charge_btn_submit;
    TextView charge_tv_total_charge_tower;
    TextView charge_tv_total_expense_tower;
    TextView charge_tv_penalty;
    TextView charge_tv_dead_time;
    TextView charge_status;
    TextView charge_tv_message;
    ImageView ic_charge_status;
    RelativeLayout charge_content_step2_fields;
    RelativeLayout charge_content_step2_sabet;
    ChargeHolder charge_holder;
    TextView charge_tv_title_lable;
    AppCompatEditText charge_edt_title;
    AppCompatEditText charge_edt_dead_time;
    AppCompatEditText charge_edt_penalty;
    TextView fragment_charge_top_tv_title;
    Dialog dialog_loading;
    /**
     * Retrofit proxy for RetroBaseApi, built in init and used for both the show and cancel
     * requests.
     */
    RetroBaseApi retro;
    /**
     * Copied from the host ActCharge in init and sent with every charge request.
     */
    String towerId;
    private ArrayList<RetroGetInvoicesRemain> getSuitesInvoices = new ArrayList<>();
    private ArrayList<ModelGetSuiteInvoiceRemain> SuiteInvoiceRemainArray = new ArrayList<>();

    private FirebaseAnalytics analytics;
    AppCompatButton charge_prev_step;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // init must run after this line because it searches rootview.
        rootview= inflater.inflate(R.layout.fragment_charge,container,false);
        init();

        return rootview;
    }
    /**
     * Builds and shows a new non-cancelable loading dialog on each call and replaces the field.
     * Later dismiss calls act only on the newest one.
     */
    private void showDialogLoading() {
        dialog_loading=new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);
        TextView dialog_loading_title;
        dialog_loading_title=dialog_loading.findViewById(R.id.dialog_loading_title);
        dialog_loading_title.setText(getString(R.string.charge_get_charge_info_progress_title));
        // Wrap-content sizing so the dialog takes only the size of its spinner and title rather
        // than the default dialog width.
        dialog_loading.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog_loading.show();
    }
    public void init() {
        // Casts the host to ActCharge, so this fragment works only inside that activity;
        // getActivity() is non-null here because onCreateView runs while the fragment is attached.
        towerId=((ActCharge)getActivity()).towerId;

        retro = Global.panelRetrofit.create(RetroBaseApi.class);
        stepper_indicator=rootview.findViewById(R.id.stepper_indicator);
        charge_header=rootview.findViewById(R.id.charge_header);
        charge_info_line=rootview.findViewById(R.id.charge_info_line);
        charge_buttons_sh_li=rootview.findViewById(R.id.charge_buttons_sh_li);
        charge_content_message=rootview.findViewById(R.id.charge_content_message);
        charge_content_step1_fields=rootview.findViewById(R.id.charge_content_step1_fields);

        charge_content_invoice=rootview.findViewById(R.id.charge_content_invoice);
        charge_btn_submit=rootview.findViewById(R.id.charge_btn_submit);
        charge_prev_step=rootview.findViewById(R.id.charge_prev_step);
        charge_tv_total_charge_tower=rootview.findViewById(R.id.charge_tv_total_charge_tower);
        charge_tv_total_expense_tower=rootview.findViewById(R.id.charge_tv_total_expense_tower);
        charge_tv_penalty=rootview.findViewById(R.id.charge_tv_penalty);
        charge_tv_dead_time=rootview.findViewById(R.id.charge_tv_dead_time);
        charge_status=rootview.findViewById(R.id.charge_status);
        charge_tv_message=rootview.findViewById(R.id.charge_tv_message);
        charge_tv_title_lable=rootview.findViewById(R.id.charge_tv_title_lable);
        charge_edt_title=rootview.findViewById(R.id.charge_edt_title);
        charge_edt_dead_time=rootview.findViewById(R.id.charge_edt_dead_time);
        charge_edt_penalty=rootview.findViewById(R.id.charge_edt_penalty);
        ic_charge_status=rootview.findViewById(R.id.ic_charge_status);
        charge_content_step2_fields=rootview.findViewById(R.id.charge_content_step_2);
        charge_content_step2_sabet=rootview.findViewById(R.id.charge_content_step2_sabet);
        charge_btn_submit=rootview.findViewById(R.id.charge_btn_submit);
        fragment_charge_top_tv_title=rootview.findViewById(R.id.fragment_charge_top_tv_title);

        // The layout is shared by the flow's steps, so this block hides the header, message,
        // status and earlier-step field sections and shows only the invoice container, submit and
        // previous.
        stepper_indicator.setCurrentStep(3);
        charge_info_line.setVisibility(View.GONE);
        charge_buttons_sh_li.setVisibility(View.GONE);
        charge_status.setVisibility(View.GONE);
        charge_header.setVisibility(View.GONE);
        charge_prev_step.setVisibility(View.VISIBLE);
        charge_content_message.setVisibility(View.GONE);
        charge_content_step1_fields.setVisibility(View.GONE);
        ic_charge_status.setImageDrawable(getResources().getDrawable(R.mipmap.ic_checked_white));

        charge_btn_submit.setText(R.string.act_charge_show_charge);
        charge_content_step2_fields.setVisibility(View.GONE);

        charge_content_invoice.setVisibility(View.VISIBLE);
        charge_btn_submit.setVisibility(View.VISIBLE);
        charge_tv_title_lable.setVisibility(View.GONE);
        charge_content_step2_sabet.setVisibility(View.GONE);
        charge_btn_submit.setOnClickListener(this);
        charge_prev_step.setOnClickListener(this);

        // The holder carries data gathered in earlier steps; getRetroGetChargeInfoData() must
        // already be non-null here, since both of the next lines dereference it.
        charge_holder= ((ActCharge)getActivity()).ChargeHolder;
        charge_tv_title_lable.setText(charge_holder.getRetroGetChargeInfoData().getTitle());
        // Inserts the charge title into the fragment_charge_title format string for the top bar.
        fragment_charge_top_tv_title.setText(String.format(getString(R.string.fragment_charge_title),charge_holder.getRetroGetChargeInfoData().getTitle()));
        show_invoice();
    }

    /**
     * Adds the invoice fragment into charge_content_invoice through this fragment's child manager,
     * once: a recreated view finds it there again. commit() is asynchronous, so it runs after
     * onCreateView has returned the view.
     */
    private void show_invoice() {
        if (getChildFragmentManager().findFragmentById(R.id.charge_content_invoice) != null) {
            return;
        }
        InvoiceFragment frag_invoice=new InvoiceFragment();
        FragmentTransaction fragmentTransaction=getChildFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
        fragmentTransaction.add(R.id.charge_content_invoice,frag_invoice);
        fragmentTransaction.commit();
    }

    /**
     * Checks connectivity first: offline, it shows the noNet dialog, whose retry calls this method
     * again with the same status. Online, nextStep switches to step 5 with no request, show_charge
     * and show_invoice_custom send the same show request, and prevStep sends the cancel request.
     * Any other status does nothing.
     */
    public void sendOrGetDataFromServer(String status){
        if (!Utiles.isNetworkConnected()){
            showDialog("noNet",status);
            return;
        }
        else{
            if (status.equals("nextStep")){
                ((ActCharge)getActivity()).stepManager(5);
            }else if (status.equals("show_charge")){
                // Appending "" turns the numeric charge ID into the path string, e.g. 42 becomes
                // "42". The chain from getRetroCalcCharge() down to the charge details must be
                // non-null, or this throws before any request is made.
                ShowOrCancelCharge(towerId,
                        charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData()
                                .getCalcCharge_ChargeDetails().getChargeID() + "", true);
            }else if (status.equals("show_invoice_custom")){
                ShowOrCancelCharge(towerId,
                        charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData()
                                .getCalcCharge_ChargeDetails().getChargeID() + "", true);
            }
            else if (status.equals("prevStep")){
                // Cancels the calculated charge on the server. The reply moves the activity to
                // step 2.
                ShowOrCancelCharge(towerId,
                        charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData()
                                .getCalcCharge_ChargeDetails().getChargeID() + "", false);
            }
        }
    }

    /**
     * Runs one charge request. True calls showCharge and moves to step 5 on a non-null body. False
     * calls cancelCharge, shows the server message and moves to step 2. A null body, a non-2xx
     * response or a transport failure shows an error and leaves the step unchanged.
     */
    private void ShowOrCancelCharge(String towerId, String chargeID, boolean isShow) {
        // The request callbacks dismiss this dialog field on every path of an added fragment, so
        // it must be assigned before the call is queued.
        showDialogLoading();
        Call call;
        // Both API methods take the same tower and charge IDs; only the endpoint differs, and both
        // replies are read as a RetroBaseMessage.
        if (!isShow){
           call=retro.cancelCharge(towerId, chargeID);
        }else {
            call=retro.showCharge(towerId,chargeID);
        }
        // enqueue returns at once; Retrofit on Android delivers onResponse or onFailure later on
        // the main thread, so the callbacks may touch views.
        call.enqueue(new Callback<RetroBaseMessage>() {
            @Override
            public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                // The reply can arrive after the fragment has been removed or its activity
                // destroyed; getActivity() and getString() would then fail, so the callback
                // returns early.
                if (!isAdded()) return;
                // isSuccessful() is true only for HTTP codes 200 to 299; any other code takes the
                // else branch even if the server sent a body.
                if (response.isSuccessful()) {
                    dialog_loading.dismiss();
                    RetroBaseMessage msg=response.body();
                    if (msg!=null ){
                        if (!isShow){
                            // Anchored to the activity's root view rather than this fragment's,
                            // because stepManager(2) follows immediately.
                            Snackbar.make(((ActCharge) getActivity()).rootview, msg.getMessage(), Snackbar.LENGTH_SHORT).show();
                            ((ActCharge)getActivity()).stepManager(2);
                        }else {
                            ((ActCharge)getActivity()).stepManager(5);
                        }

                        // Logged for both show and cancel replies, after the step change has been
                        // requested.
                        Log.i("CyviZa", msg.getMessage());
                    }else {
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                        dialog_loading.dismiss();
                        Log.e("CyviZa","ProblemAtEndPoint ");
                    }
                }else {
                    Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                    dialog_loading.dismiss();
                    Log.e("CyviZa","failedToGetAPI ");
                }
            }

            @Override
            public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                if (!isAdded()) return;
                // Reached on transport problems such as a timeout, no route or a body that cannot
                // be parsed, not on HTTP error codes.
                Log.e("CyviZa", "onfailure " + t);
                dialog_loading.dismiss();
                // The throwable is appended through its toString(), so the user sees its class
                // name and message under the generic error text.
                Snackbar.make(rootview, getString(R.string.error_server)+"\n"+t, Snackbar.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Handles noNet, the two confirm_* types and message. For noNet, Message is the status that
     * retry sends again. An unknown type builds a dialog but never shows it.
     */
    private void showDialog(final String dialogType, final String Message) {
        // Built on the activity's context field instead of getActivity().
        final Dialog dialog = new Dialog(((ActCharge) getActivity()).context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable, so back or an outside tap closes the dialog without a retry.
        dialog.setCancelable(true);
        if (dialogType.equals("noNet")) {
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            Button btn_setting = (Button) dialog.findViewById(R.id.dialog_btn_setting);
            Button btn_retry = (Button) dialog.findViewById(R.id.dialog_btn_retry);
            btn_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                    // Dismisses first, then re-enters sendOrGetDataFromServer, which checks the
                    // network again; if it is still down, a fresh noNet dialog appears.
                    sendOrGetDataFromServer(Message);
                }
            });
            btn_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the system Wi-Fi settings screen and leaves this dialog open, so the
                    // user can come back and press retry.
                    startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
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
        } else if (dialogType.equals("confirm_cancel_charge") || dialogType.equals("confirm_show_charge")) {

            dialog.setCancelable(true);
            // Reuses the two-button dialog_logout layout as a generic confirm box, with Message as
            // its question.
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            TextView dialog_logout_tv_title = dialog.findViewById(R.id.dialog_logout_tv_title);
            Button dialog_btn_logout = dialog.findViewById(R.id.dialog_btn_logout);
            Button dialog_logout_btn_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);

            dialog_logout_tv_title.setText(Message);
            dialog_logout_btn_cancel.setText(getString(R.string.cancel));
            dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            dialog_btn_logout.setText(getString(R.string.ok));
            dialog_btn_logout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Maps the confirm type to the status handed to sendOrGetDataFromServer.
                    if (dialogType.equals("confirm_cancel_charge")) {
                        sendOrGetDataFromServer("cancel_charge");
                    } else if (dialogType.equals("confirm_show_charge")){
                        sendOrGetDataFromServer("show_charge");
                    }
                    // Dismissed after dispatch; by then a show request has already put up its own
                    // loading dialog.
                    dialog.dismiss();
                }
            });
            dialog.show();

        } else if (dialogType.equals("message")) {

            // Not cancelable, so the only way out is the OK button, which returns the flow to step
            // 1.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
            TextView dialog_logout_tv_title = dialog.findViewById(R.id.dialog_logout_tv_title);
            Button dialog_btn_logout = dialog.findViewById(R.id.dialog_btn_logout);
            Button dialog_logout_btn_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);

            dialog_logout_tv_title.setText(Message);
            // Hides the second button so the layout shows a single OK button.
            dialog_btn_logout.setVisibility(View.GONE);
            dialog_logout_btn_cancel.setText(getString(R.string.ok));
            dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActCharge) getActivity()).stepManager(1);
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.charge_prev_step:
                // Previous needs no confirmation; it goes straight to the server to cancel the
                // calculated charge.
                sendOrGetDataFromServer("prevStep");
                break;
            case R.id.charge_btn_submit:
                // Submit only opens a confirm dialog; its OK sends show_charge, and Cancel does
                // nothing.
                showDialog("confirm_show_charge", getString(R.string.charge_message_step3_show));
                break;
        }
    }
}
