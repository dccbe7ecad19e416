/*
 * Hosts the third step of the charge wizard, where the user confirms, cancels or publishes a
 * charge worked out for the tower whose id the ActCharge activity holds. init wires the views,
 * then either reuses the ChargeHolder already stored on the activity or fetches the calculation
 * from the server and builds one. Button taps open confirmation dialogs, which route through
 * sendOrGetDataFromServer; that method dispatches on a status string to a Retrofit call. Each call
 * shows a non-cancelable loading dialog that its callback dismisses, and on success moves the
 * wizard through the activity's stepManager.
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

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;

import com.badoualy.stepperindicator.StepperIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroCalcCharge;
import com.cyviza.apartment.Api.RetroGetChargeInfoData;
import com.cyviza.apartment.Api.RetroGetInvoicesRemain;
import com.cyviza.apartment.Api.RetroGetSuiteBesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.ChargeHolder;
import com.cyviza.apartment.helper.EditText_DigitSeperator;
import com.cyviza.apartment.model.ModelGetSuiteInvoiceRemain;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the click listener for its three buttons, so onClick below tells them apart
 * by view id.
 */
public class FragmentChargeStep3 extends Fragment implements View.OnClickListener {

    /**
     * Retrofit service built from Global.panelRetrofit in init; every server call in this fragment
     * goes through it.
     */
    RetroBaseApi retro;

    View rootview;
    Dialog dialog_loading;
    /**
     * Points at the same ChargeHolder object as the activity's ChargeHolder field, so data stored
     * by earlier steps or by getChargeDetails is shared with later steps.
     */
    ChargeHolder charge_holder;

    StepperIndicator stepper_indicator;
    LinearLayout charge_info_line, charge_buttons_sh_li;
    RelativeLayout charge_header, charge_content_message, charge_content_step1_fields;

    AppCompatButton charge_btn_submit, charge_btn_show_invoice, charge_btn_cancel;

    //------------------------------------------------------- field header
    TextView charge_tv_total_charge_tower, charge_tv_total_expense_tower, charge_tv_penalty,
            charge_tv_dead_time,charge_tv_message, charge_status, charge_tv_title_lable;
    ImageView ic_charge_status;

    //------------------------------------------------------- field content title
    AppCompatEditText charge_edt_title, charge_edt_dead_time, charge_edt_penalty;

    //------------------------------------------------------- field variable
    String towerId;
    /**
     * Replaced wholesale by the list from each successful remain-invoice response, so its size is
     * the count passed to the listener.
     */
    private ArrayList<RetroGetInvoicesRemain> getSuitesInvoices = new ArrayList<>();
    /**
     * Entries are appended on each successful remain-invoice response and the list is not cleared
     * in this class, so repeated calls add to what earlier calls stored.
     */
    private ArrayList<ModelGetSuiteInvoiceRemain> SuiteInvoiceRemainArray = new ArrayList<>();
    private FirebaseAnalytics analytics;
    /**
     * Currency label appended to every money amount shown; read from preferences, with the Toman
     * string as the default.
     */
    public String Currency = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootview = inflater.inflate(R.layout.fragment_charge, container, false);

        // init needs rootview to be inflated first, because it looks up every view from it and may
        // start a server request.
        init();
        Currency = Global.preferences.getString(
                "ShPCurrency",
                Global.appContext.getResources().getString(R.string.CToman));
        return rootview;
    }

    private void showDialogLoading() {
        // A new Dialog replaces the field on each call, so the dismiss calls in the callbacks act
        // on the most recently shown loading dialog.
        dialog_loading = new Dialog(getActivity());
        dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The user cannot close the dialog with the back key, so each response or failure branch
        // has to dismiss it.
        dialog_loading.setCancelable(false);
        dialog_loading.setContentView(R.layout.dialog_loading);

        TextView dialog_loading_tv_title = dialog_loading.findViewById(R.id.dialog_loading_title);
        dialog_loading_tv_title.setText(getString(R.string.charge_get_charge_info_progress_title));

        dialog_loading.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final WindowManager.LayoutParams wmlp = dialog_loading.getWindow().getAttributes();
        wmlp.windowAnimations = R.style.DialogTheme;
        dialog_loading.show();
    }

    /**
     * The layout is shared with other steps, so init switches the step-specific parts on or off
     * and then chooses between using cached data and loading it from the server.
     */
    public void init() {

        // Requires the host activity to be ActCharge; the cast throws a ClassCastException
        // otherwise.
        towerId = ((ActCharge) getActivity()).towerId;
        retro = Global.panelRetrofit.create(RetroBaseApi.class);
        stepper_indicator = rootview.findViewById(R.id.stepper_indicator);
        charge_info_line = rootview.findViewById(R.id.charge_info_line);
        charge_buttons_sh_li = rootview.findViewById(R.id.charge_buttons_sh_li);
        charge_header = rootview.findViewById(R.id.charge_header);
        charge_content_message = rootview.findViewById(R.id.charge_content_message);
        charge_content_step1_fields = rootview.findViewById(R.id.charge_content_step1_fields);
        charge_btn_submit = rootview.findViewById(R.id.charge_btn_submit);
        charge_btn_show_invoice = rootview.findViewById(R.id.charge_btn_show_invoice);
        charge_btn_cancel = rootview.findViewById(R.id.charge_btn_cancel);
        charge_tv_total_charge_tower = rootview.findViewById(R.id.charge_tv_total_charge_tower);
        charge_tv_total_expense_tower = rootview.findViewById(R.id.charge_tv_total_expense_tower);
        charge_tv_penalty = rootview.findViewById(R.id.charge_tv_penalty);
        charge_tv_dead_time = rootview.findViewById(R.id.charge_tv_dead_time);
        charge_tv_message = rootview.findViewById(R.id.charge_tv_message);
        charge_status = rootview.findViewById(R.id.charge_status);
        charge_tv_title_lable = rootview.findViewById(R.id.charge_tv_title_lable);
        charge_edt_title = rootview.findViewById(R.id.charge_edt_title);
        charge_edt_dead_time = rootview.findViewById(R.id.charge_edt_dead_time);
        charge_edt_penalty = rootview.findViewById(R.id.charge_edt_penalty);
        ic_charge_status = rootview.findViewById(R.id.ic_charge_status);
        //---------------------- setVisible
        stepper_indicator.setCurrentStep(2);
        // Shows the header, info line, message area and button row used by this step and hides the
        // step-one input fields and the status label.
        charge_info_line.setVisibility(View.VISIBLE);
        charge_buttons_sh_li.setVisibility(View.VISIBLE);
        charge_status.setVisibility(View.GONE);
        charge_header.setVisibility(View.VISIBLE);
        charge_content_message.setVisibility(View.VISIBLE);
        charge_content_step1_fields.setVisibility(View.GONE);
        charge_btn_submit.setText(getString(R.string.charge_label_show_charge));
        ic_charge_status.setImageDrawable(getResources().getDrawable(R.mipmap.ic_checked_white));
        charge_btn_submit.setOnClickListener(this);
        charge_btn_cancel.setOnClickListener(this);
        charge_btn_show_invoice.setOnClickListener(this);

        // A null holder means no earlier step or earlier load has stored charge data on the
        // activity, so it must be fetched; otherwise the views are filled straight away.
        charge_holder = ((ActCharge) getActivity()).ChargeHolder;

        if (charge_holder == null) {
            sendOrGetDataFromServer("get_charge_details");
        } else {
            setViewsData();
        }
    }

    private void setViewsData() {
        // Needs charge_holder and its RetroGetChargeInfoData to be non-null, which holds after
        // getChargeDetails or when an earlier step stored a full holder.
        charge_tv_total_charge_tower.setText(EditText_DigitSeperator.GetMoneyFormat(charge_holder.getTotal_charge_tower()) + " " + Currency);
        // Total expense comes from the nested info object as a string and is passed through the
        // same money formatter as the total charge.
        charge_tv_total_expense_tower.setText(EditText_DigitSeperator.GetMoneyFormat(charge_holder.getRetroGetChargeInfoData().getTotalExpense()) + " " + Currency);
        charge_tv_dead_time.setText(charge_holder.getDead_time() + " " + getString(R.string.day));
        charge_tv_penalty.setText(charge_holder.getPenalty() + " " + Currency);
        charge_tv_title_lable.setText(charge_holder.getTitle());
        charge_tv_message.setText(getString(R.string.charge_message_step3));
    }

    /**
     * Callback used by get_suites_remain_invoice to hand back the number of returned rows and the
     * accumulated model list once a response with status 1 arrives.
     */
    private interface OnCheckSuitesRemain {
        public void OnRemainCheckListener(int CountCheck, ArrayList<ModelGetSuiteInvoiceRemain> ModelGetSuiteInvoiceRemains);
    }

    /**
     * Loads the per-suite remaining-invoice rows for one charge id, copies each into a
     * ModelGetSuiteInvoiceRemain and reports to the listener; other statuses show a message,
     * request a new token or show a server-error snackbar.
     */
    private void get_suites_remain_invoice(int ChargeID, final OnCheckSuitesRemain onCheckSuitesRemain) {
        showDialogLoading();
        retro.getSuitesBesOnCalc(ChargeID).enqueue(new Callback<RetroGetSuiteBesData>() {
            @Override
            public void onResponse(Call<RetroGetSuiteBesData> call, Response<RetroGetSuiteBesData> response) {
                // A non-2xx HTTP code skips parsing and goes to the snackbar branch below.
                if (response.isSuccessful()) {
                    RetroGetSuiteBesData m = response.body();
                    if (m != null) {
                        // The loading dialog is dismissed as soon as a body exists, before the
                        // status is checked, so every status path leaves it closed.
                        dialog_loading.dismiss();
                        if (m.getStatus() == 1) {

                            // The response list is used without a null check, so a status-1 body
                            // is expected to always carry it.
                            getSuitesInvoices = m.getRetroGetInvoicesRemains();
                            if (getSuitesInvoices.size() > 0) {

                                // Copies the eight fields one by one; any field not set here keeps
                                // the model's default value.
                                for (RetroGetInvoicesRemain item : getSuitesInvoices) {
                                    ModelGetSuiteInvoiceRemain Obj = new ModelGetSuiteInvoiceRemain();

                                    Obj.setTitle(item.getTitle());
                                    Obj.setAmount(item.getAmount());
                                    Obj.setName(item.getName());
                                    Obj.setPrice(item.getPrice());
                                    Obj.setRoleTitle(item.getRoleTitle());
                                    Obj.setSuiteID(item.getSuiteID());
                                    Obj.setRemain(item.getRemain());
                                    Obj.setRole(item.getRole());

                                    SuiteInvoiceRemainArray.add(Obj);
                                }
                            }


                            // The listener is reached only on status 1, and it also runs when the
                            // list is empty, giving a count of 0.
                            if (onCheckSuitesRemain != null) {
                                onCheckSuitesRemain.OnRemainCheckListener(getSuitesInvoices.size(), SuiteInvoiceRemainArray);
                            }
                        } else if (m.getStatus() == 200) {
                            // access token expired, request a new one
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            // The message dialog's OK button sends the wizard back to step 1, so
                            // any unexpected status leaves this step.
                            showDialog("message", m.getMessage());

                        }
                    } else {
                        // A successful HTTP code with an empty or unparseable body lands here.
                        Log.e("ApartmentApp", "ProblemAtEndPoint ");
                        dialog_loading.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    Log.e("ApartmentApp", "failedToGetAPI ");
                    dialog_loading.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroGetSuiteBesData> call, Throwable t) {
                // Network or conversion failure; the request is not retried automatically.
                Log.e("ApartmentApp", "onfailure " + t);
                dialog_loading.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Central dispatcher keyed by a status string; noNet retries call it again with the same
     * string. The cancel_charge, show_charge, show_invoice_custom and show_invoice branches read
     * the charge id from charge_holder's RetroCalcCharge, so they need a holder that went through
     * getChargeDetails or otherwise had setRetroCalcCharge called.
     */
    public void sendOrGetDataFromServer(String status) {
        // With no network, the requested status is passed to the no-net dialog as its message so
        // its retry button can repeat the same action.
        if (!Utiles.isNetworkConnected())
            showDialog("noNet", status);
        else if (status.equals("get_charge_details"))
            getChargeDetails(towerId);
        else if (status.equals("cancel_charge"))
            ShowOrCancelCharge(towerId, String.valueOf(charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getChargeID()), false);
        else if (status.equals("show_charge"))
            ShowOrCancelCharge(towerId, String.valueOf(charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getChargeID()), true);
        else if (status.equals("show_invoice_custom"))
            ShowOrCancelCharge(towerId, String.valueOf(charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getChargeID()), true);
        else if (status.equals("nextStep"))
            ((ActCharge) getActivity()).stepManager(4);
        else if (status.equals("show_invoice")) {

            // Lists suites with remaining invoices for the current charge first; the charge is
            // published only when that list is empty.
            get_suites_remain_invoice(charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getChargeID(), new OnCheckSuitesRemain() {
                @Override
                public void OnRemainCheckListener(int CountCheck, ArrayList<ModelGetSuiteInvoiceRemain> ModelGetSuiteInvoiceRemains) {
                    // With one or more rows the callback does nothing, so the charge is not shown;
                    // a count of 0 moves on to show_charge, which calls the show endpoint and then
                    // step 4.
                    if (CountCheck <= 0)
                        sendOrGetDataFromServer("show_charge");
                }
            });
        }
    }

    /**
     * Builds one of three dialogs chosen by dialogType: noNet, a confirm dialog for cancel or
     * show, or a one-button message dialog; any other type creates a dialog that is never shown.
     */
    private void showDialog(final String dialogType, final String Message) {
        final Dialog dialog = new Dialog(((ActCharge) getActivity()).context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        // For noNet, Message holds the status string to retry, not text to display.
        if (dialogType.equals("noNet")) {
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogTheme;
            Button btn_dialog_setting = dialog.findViewById(R.id.dialog_btn_setting);
            Button btn_dialog_retry = dialog.findViewById(R.id.dialog_btn_retry);
            btn_dialog_setting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Settings.ACTION_WIFI_SETTINGS);
                    startActivity(i);
                }
            });

            // Retry closes this dialog and re-enters the dispatcher, which shows a new no-net
            // dialog if the network is still down.
            btn_dialog_retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    sendOrGetDataFromServer(Message);
                }
            });

            ImageView dialog_img_close = dialog.findViewById(R.id.dialog_img_close);
            dialog_img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }

            });
            dialog.show();
        } else if (dialogType.equals("confirm_cancel_charge") || dialogType.equals("confirm_show_charge")) {
            // Both confirm types reuse the logout dialog layout with its title replaced by Message
            // and its buttons relabelled.
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogTheme;
            TextView tv_dialog_logout = dialog.findViewById(R.id.dialog_logout_tv_title);
            Button btn_dialog_logout_ok = dialog.findViewById(R.id.dialog_btn_logout);
            Button btn_dialog_logout_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
            tv_dialog_logout.setText(Message);
            btn_dialog_logout_cancel.setText(getString(R.string.cancel));
            btn_dialog_logout_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            btn_dialog_logout_ok.setText(getString(R.string.ok));
            // OK dispatches the matching server action and then closes the dialog; the action
            // shows its own loading dialog.
            btn_dialog_logout_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dialogType.equals("confirm_cancel_charge"))
                        sendOrGetDataFromServer("cancel_charge");
                    else if (dialogType.equals("confirm_show_charge"))
                        sendOrGetDataFromServer("show_charge");
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else if (dialogType.equals("message")) {
            // Not cancelable, so the user has to press the single remaining button, which returns
            // the wizard to step 1.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            final WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogTheme;
            TextView tv_dialog_logout = dialog.findViewById(R.id.dialog_logout_tv_title);
            Button btn_dialog_logout_ok = dialog.findViewById(R.id.dialog_btn_logout);
            Button btn_dialog_logout_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
            tv_dialog_logout.setText(Message);
            btn_dialog_logout_ok.setVisibility(View.GONE);
            btn_dialog_logout_cancel.setText(getString(R.string.ok));
            // The right-hand button is reused as the only button while the left one is hidden.
            btn_dialog_logout_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ActCharge) getActivity()).stepManager(1);
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * Asks the server to calculate the charge for the tower; statuses 1 and 2 build a new
     * ChargeHolder on the activity and fill the views, 200 requests a new token, and other
     * statuses show a message that sends the user back to step 1.
     */
    private void getChargeDetails(String towerId) {
        showDialogLoading();
        retro.calcCharge(towerId, "1", "0", "0").enqueue(new Callback<RetroCalcCharge>() {
            @Override
            public void onResponse(Call<RetroCalcCharge> call, Response<RetroCalcCharge> response) {
                // Stops if the fragment is detached, since getActivity, getString and getResources
                // need an attached fragment.
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    RetroCalcCharge m = response.body();
                    if (m != null) {
                        dialog_loading.dismiss();
                        // Statuses 1 and 2 are handled alike here.
                        if (m.getStatus() == 1 || m.getStatus() == 2) {

                            //-------------------------------->SetHolder
                            RetroGetChargeInfoData retroGetChargeInfoData = new RetroGetChargeInfoData();
                            // A fresh info object is built from the nested charge details instead
                            // of reusing the response's own info object.
                            retroGetChargeInfoData.setTitle(m.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getChargeTitle());
                            retroGetChargeInfoData.setTotalExpense(String.valueOf(m.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getTotalPriceExp()));
                            retroGetChargeInfoData.setTotalIncome(String.valueOf(m.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getTotalPriceInc()));


                            ActCharge act = (ActCharge) getActivity();
                            // The fourth argument is total expense minus total income, each parsed
                            // with Utiles.parseNumber; for example, an expense of 5000000 and an
                            // income of 1200000 give 3800000.
                            act.ChargeHolder = new ChargeHolder(retroGetChargeInfoData.getTitle(),
                                    String.valueOf(m.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getDeadTime()),
                                    String.valueOf(m.getRetroGetChargeInfoData().getCalcCharge_ChargeDetails().getLeatPrice()),
                                    String.valueOf(Utiles.parseNumber(retroGetChargeInfoData.getTotalExpense()) - Utiles.parseNumber(retroGetChargeInfoData.getTotalIncome())),
                                    retroGetChargeInfoData);

                            // Re-read from the activity so the fragment field and the activity
                            // field refer to the same new object.
                            charge_holder = ((ActCharge) getActivity()).ChargeHolder;
                            // The full response is stored so sendOrGetDataFromServer can later
                            // read the charge id from it.
                            charge_holder.setRetroCalcCharge(m);

                            setViewsData();
                        } else if (m.getStatus() == 200) {
                            // access token expired, request a new one
                            Global.requestAuthToken(Global.getUserInfo());
                        } else {
                            showDialog("message", m.getMessage());
                        }
                        // Logs the server message for every non-null body, including the 200 and
                        // error statuses.
                        Log.i("ApartmentApp", m.getMessage());
                    } else {
                        Log.e("ApartmentApp", "ProblemAtEndPoint ");
                        dialog_loading.dismiss();
                        Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                                .setAction("هشدار", null).show();
                    }
                } else {
                    Log.e("ApartmentApp", "failedToGetAPI ");
                    dialog_loading.dismiss();
                    Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                }
            }

            @Override
            public void onFailure(Call<RetroCalcCharge> call, Throwable t) {
                if (!isAdded()) return;
                Log.e("ApartmentApp", "onfailure " + t);
                dialog_loading.dismiss();
                Snackbar.make(rootview, getResources().getString(R.string.error_server), Snackbar.LENGTH_LONG)
                        .setAction("هشدار", null).show();
            }
        });
    }

    /**
     * Calls the cancel endpoint when isShow is false and the show endpoint when true, then moves
     * the wizard: to step 1 after a cancel, to step 4 after a show.
     */
    private void ShowOrCancelCharge(String towerID, String ChargeID, final boolean isShow) {
        showDialogLoading();

        // Both endpoints return the same RetroBaseMessage type, so one callback serves both.
        Call<RetroBaseMessage> call = !isShow ? retro.cancelCharge(towerID, ChargeID) : retro.showCharge(towerID, ChargeID);
        call.enqueue(new Callback<RetroBaseMessage>() {
            @Override
            public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    dialog_loading.dismiss();
                    RetroBaseMessage m = response.body();
                    // The body's status field is not checked here; any non-null body counts as
                    // success and moves the wizard on.
                    if (m != null) {
                        if (!isShow) {
                            // This snackbar is attached to the activity's root view, not this
                            // fragment's, and the wizard then goes back to step 1.
                            Snackbar.make(((ActCharge) getActivity()).rootview, m.getMessage(), Snackbar.LENGTH_SHORT).show();
                            ((ActCharge) getActivity()).stepManager(1);
                        } else {

                            ((ActCharge) getActivity()).stepManager(4);
                        }
                        Log.i("ApartmentApp", m.getMessage());

                    } else {
                        Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                        dialog_loading.dismiss();
                        Log.e("ApartmentApp", "ProblemAtEndPoint ");
                    }
                } else {
                    Snackbar.make(rootview, getString(R.string.error_server), Snackbar.LENGTH_SHORT).show();
                    dialog_loading.dismiss();
                    Log.e("ApartmentApp", "failedToGetAPI ");
                }
            }

            @Override
            public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
                if (!isAdded()) return;
                Log.e("ApartmentApp", "onfailure " + t);
                dialog_loading.dismiss();
                // The failure text appends the throwable's string form on a new line after the
                // server-error message.
                Snackbar.make(rootview, getString(R.string.error_server) + "\n" + t, Snackbar.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Submit and cancel ask for confirmation first; the invoice button moves the wizard at
        // once without calling the server.
        switch (v.getId()) {
            case R.id.charge_btn_submit:
                showDialog("confirm_show_charge", getString(R.string.charge_message_step3_show));
                break;
            case R.id.charge_btn_cancel:
                showDialog("confirm_cancel_charge", getString(R.string.charge_message_step3_cancel));
                break;
            // Goes to step 5 and then sets the activity's stepNo to 6, so the stored step number
            // differs from the one just shown.
            case R.id.charge_btn_show_invoice:
                ((ActCharge) getActivity()).stepManager(5);
                ((ActCharge) getActivity()).stepNo = 6;
                break;
            default:
                break;
        }
    }
}
