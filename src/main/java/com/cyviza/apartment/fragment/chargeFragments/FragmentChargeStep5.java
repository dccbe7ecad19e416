/*
 * Drives the last charge step: it reuses the shared charge layout, hides everything but the
 * message and invoice areas, and marks the stepper at index 3. On creation, init reads the tower
 * id and ChargeHolder from the hosting ActCharge, then asks the server for suites with remaining
 * invoices on the calculated charge. When the answer has status 1 and at least one entry, the
 * entries are copied into ModelGetSuiteInvoiceRemain objects and handed to
 * DialogFragmentCalcInvoiceChooser together with this fragment.
 * sendOrGetDataFromServer("SettleSelectedSuite") posts the activity's SelectedSuites to settle
 * them, and when offline it routes through a retry dialog that calls it again. Both requests share
 * the one dialog_loading field.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.badoualy.stepperindicator.StepperIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.cyviza.apartment.Api.RetroBaseApi;
import com.cyviza.apartment.Api.RetroBaseMessage;
import com.cyviza.apartment.Api.RetroGetInvoicesRemain;
import com.cyviza.apartment.Api.RetroGetSuiteBesData;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.dialogFragment.DialogFragmentCalcInvoiceChooser;
import com.cyviza.apartment.helper.ChargeHolder;
import com.cyviza.apartment.model.ModelGetSuiteInvoiceRemain;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentChargeStep5 extends Fragment {
	
	View rootview;
	ChargeHolder charge_holder;
	RelativeLayout charge_header,charge_content_step1_fields,charge_content_step2_fields, charge_content_step2_sabet,
			charge_content_invoice, charge_content_message;
	LinearLayout charge_info_line,charge_buttons_sh_li, charge_total_line;
	StepperIndicator stepper_indicator;
	TextView fragment_charge_top_tv_title,charge_tv_message, charge_tv_total_charge_tower, charge_tv_total_expense_tower, charge_tv_dead_time, charge_tv_penalty,
			charge_status, charge_tv_title_lable;
	AppCompatEditText charge_edt_title, charge_edt_dead_time, charge_edt_penalty;
	AppCompatButton charge_btn_submit, charge_btn_close;
	ImageView ic_charge_status;
	private FirebaseAnalytics analytics;
	RetroBaseApi retro;
	/**
	 * Each showDialogLoading call replaces this field, so every dismiss in a callback acts on the
	 * dialog shown most recently.
	 */
	Dialog dialog_loading;
	/**
	 * Copied from ActCharge in init and sent as the first argument of the settle request.
	 */
	String towerId;
	/**
	 * Starts empty and is replaced by the list from the response body; its size is what gets
	 * reported as RemainSize.
	 */
	private ArrayList<RetroGetInvoicesRemain> getSuitesInvoices = new ArrayList<>();
	/**
	 * Filled by appending one model per received entry; this list, not the raw response list, is
	 * what reaches the chooser.
	 */
	private ArrayList<ModelGetSuiteInvoiceRemain> SuiteInvoiceRemainArray = new ArrayList<>();
	
	public FragmentChargeStep5() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager attaches the returned view itself.
		rootview = inflater.inflate(R.layout.fragment_charge, container, false);
		// init looks up every view through rootview, so it must run after the inflate assigns it.
		init();
		return rootview;
	}
	
	public void init() {
		// The cast means this fragment only works inside ActCharge; any other host throws
		// ClassCastException here.
		towerId = ((ActCharge) getActivity()).towerId;
		// Both network calls in this fragment go through this one service instance.
		retro = Global.panelRetrofit.create(RetroBaseApi.class);
		
		stepper_indicator = (StepperIndicator) rootview.findViewById(R.id.stepper_indicator);
		charge_info_line = rootview.findViewById(R.id.charge_info_line);
		charge_buttons_sh_li = rootview.findViewById(R.id.charge_buttons_sh_li);
		charge_total_line = rootview.findViewById(R.id.charge_total_line);
		charge_header = rootview.findViewById(R.id.charge_header);
		charge_content_message = rootview.findViewById(R.id.charge_content_message);
		charge_content_step1_fields = rootview.findViewById(R.id.charge_content_step1_fields);
		charge_content_step2_fields = rootview.findViewById(R.id.charge_content_step_2);
		charge_content_step2_sabet = rootview.findViewById(R.id.charge_content_step2_sabet);
		charge_content_invoice = rootview.findViewById(R.id.charge_content_invoice);
		charge_btn_submit = rootview.findViewById(R.id.charge_btn_submit);
		charge_btn_close = rootview.findViewById(R.id.charge_btn_close);
		charge_tv_total_charge_tower = rootview.findViewById(R.id.charge_tv_total_charge_tower);
		charge_tv_total_expense_tower = rootview.findViewById(R.id.charge_tv_total_expense_tower);
		charge_tv_penalty = rootview.findViewById(R.id.charge_tv_penalty);
		charge_tv_dead_time = rootview.findViewById(R.id.charge_tv_dead_time);
		charge_status = rootview.findViewById(R.id.charge_status);
		charge_tv_message = rootview.findViewById(R.id.charge_tv_message);
		charge_tv_title_lable = rootview.findViewById(R.id.charge_tv_title_lable);
		charge_edt_title = rootview.findViewById(R.id.charge_edt_title);
		charge_edt_dead_time = rootview.findViewById(R.id.charge_edt_dead_time);
		charge_edt_penalty = rootview.findViewById(R.id.charge_edt_penalty);
		ic_charge_status = rootview.findViewById(R.id.ic_charge_status);
		fragment_charge_top_tv_title = rootview.findViewById(R.id.fragment_charge_top_tv_title);
		stepper_indicator.setCurrentStep(3);
		// The shared layout serves every step, so this block hides the header, totals, info line,
		// input fields and submit button, leaving only close, the message and the invoice area.
		charge_btn_close.setVisibility(View.VISIBLE);
		charge_info_line.setVisibility(View.GONE);
		charge_total_line.setVisibility(View.GONE);
		charge_buttons_sh_li.setVisibility(View.GONE);
		charge_status.setVisibility(View.GONE);
		charge_header.setVisibility(View.GONE);
		charge_content_message.setVisibility(View.VISIBLE);
		charge_content_invoice.setVisibility(View.VISIBLE);
		charge_content_step1_fields.setVisibility(View.GONE);
		charge_content_step2_fields.setVisibility(View.GONE);
		charge_content_step2_sabet.setVisibility(View.GONE);
		ic_charge_status.setImageDrawable(getResources().getDrawable(R.mipmap.ic_checked_white));
		charge_btn_submit.setVisibility(View.GONE);
		charge_tv_title_lable.setVisibility(View.GONE);
		// Both the title below and the charge ID passed to the request come from this holder, so
		// it must already carry charge info and a calculated charge or init throws.
		charge_holder = ((ActCharge) getActivity()).ChargeHolder;
		fragment_charge_top_tv_title.setText(String.format(getString(R.string.fragment_charge_title),
				charge_holder.getRetroGetChargeInfoData().getTitle()));
		// Close finishes the whole activity rather than going back a step.
		charge_btn_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});
		charge_tv_message.setText(getString(R.string.charge_message_step4));
		// The charge ID comes from the calculated charge's data, not from the charge info object
		// used for the title.
		get_suites_remain_invoice(charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData()
						.getCalcCharge_ChargeDetails().getChargeID(), new OnCheckSuitesRemain() {
					@Override
					public void OnRemainCheckListener(int RemainSize, ArrayList<ModelGetSuiteInvoiceRemain> getSuitesInvoices) {
						// With zero suites nothing more happens and only the step message stays on
						// screen.
						if (RemainSize > 0) {
							FragmentManager fragmentManager = ((ActCharge)FragmentChargeStep5.this.getActivity()).getSupportFragmentManager();
							DialogFragmentCalcInvoiceChooser newFragment = new DialogFragmentCalcInvoiceChooser();
							// The return value of newInstance is not used; the dialog that gets
							// shown is newFragment itself.
							newFragment.newInstance(getSuitesInvoices, FragmentChargeStep5.this);
							newFragment.show(fragmentManager, "");
						}
					}
				});
	}
	
	/**
	 * Builds and shows a non-cancelable loading dialog, so it cannot be dismissed by back or outside touches
	 * while a request runs.
	 */
	private void showDialogLoading() {
		dialog_loading = new Dialog(getActivity());
		dialog_loading.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog_loading.setCancelable(false);
		dialog_loading.setContentView(R.layout.dialog_loading);
		TextView dialog_loading_title = dialog_loading.findViewById(R.id.dialog_loading_title);
		dialog_loading_title.setText(getString(R.string.charge_get_charge_info_progress_title));
		dialog_loading.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		dialog_loading.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
		dialog_loading.show();
	}

	/**
	 * Shows the loading dialog before enqueuing; Retrofit on Android delivers these callbacks on
	 * the main thread, so the UI work inside them is allowed.
	 */
	private void get_suites_remain_invoice(int ChargeID, final OnCheckSuitesRemain checkSuitesRemain) {
		showDialogLoading();
		Call<RetroGetSuiteBesData> call = retro.getSuitesBesOnCalc(ChargeID);
		call.enqueue(new Callback<RetroGetSuiteBesData>() {
			@Override
			public void onResponse(Call<RetroGetSuiteBesData> call, Response<RetroGetSuiteBesData> response) {
				// An unsuccessful HTTP code or a null body ends in a log line and a server-error
				// snackbar; a usable body branches on its status field.
				if(response.isSuccessful()){
					RetroGetSuiteBesData data = response.body();
					if(data!=null) {
						// Dismissing before the status check closes the loading dialog for all
						// three status outcomes.
						dialog_loading.dismiss();
						if(data.getStatus()==1) {
							getSuitesInvoices = data.getRetroGetInvoicesRemains();
							// For example, a body with 3 entries appends 3 models, and the
							// listener then receives 3 and that list.
							if (getSuitesInvoices.size() > 0) {
									for (RetroGetInvoicesRemain invoiceRemain : getSuitesInvoices) {
										ModelGetSuiteInvoiceRemain modelGetSuiteInvoiceRemain = new ModelGetSuiteInvoiceRemain();
										modelGetSuiteInvoiceRemain.setTitle(invoiceRemain.getTitle());
										modelGetSuiteInvoiceRemain.setAmount(invoiceRemain.getAmount());
										modelGetSuiteInvoiceRemain.setName(invoiceRemain.getName());
										modelGetSuiteInvoiceRemain.setPrice(invoiceRemain.getPrice());
										modelGetSuiteInvoiceRemain.setRoleTitle(invoiceRemain.getRoleTitle());
										modelGetSuiteInvoiceRemain.setSuiteID(invoiceRemain.getSuiteID());
										modelGetSuiteInvoiceRemain.setRemain(invoiceRemain.getRemain());
										modelGetSuiteInvoiceRemain.setRole(invoiceRemain.getRole());
										SuiteInvoiceRemainArray.add(modelGetSuiteInvoiceRemain);
									}
							}
							// The listener is called even when the list is empty, with a
							// RemainSize of 0; the decision to open the chooser is left to it.
							if (checkSuitesRemain!=null)
								checkSuitesRemain.OnRemainCheckListener(getSuitesInvoices.size(),SuiteInvoiceRemainArray);

						}else if(data.getStatus()==200){
							// Status 200 only triggers a token request with the stored user info;
							// the invoice request is not repeated here.
							Global.requestAuthToken(Global.getUserInfo());
						}else{
							// Any other status shows the server message in a non-cancelable dialog
							// whose OK button backs out of the activity.
							showDialog("cant_calc_charge",data.getMessage());
						}
					}else {
						Log.e("CyviZa","ProblemAtEndPoint ");
						dialog_loading.dismiss();
						Snackbar.make(rootview,getResources().getString(R.string.error_server),Snackbar.LENGTH_LONG)
								.setAction("هشدار",null).show();
					}
				}else {
					Log.e("CyviZa","failedToGetAPI ");
					dialog_loading.dismiss();
					Snackbar.make(rootview,getResources().getString(R.string.error_server),Snackbar.LENGTH_LONG)
							.setAction("هشدار",null).show();
				}
			}
			@Override
			public void onFailure(Call<RetroGetSuiteBesData> call, Throwable t) {
				dialog_loading.dismiss();
			}
		});
	}


	/**
	 * Online, only the value "SettleSelectedSuite" starts a request and any other value does
	 * nothing; offline, the value is kept in the no-network dialog so retry can pass it back in.
	 */
	public void sendOrGetDataFromServer(String Sending) {
		if (!Utiles.isNetworkConnected()){
			showDialog("noNet",Sending);
		}else {
			if (Sending.equals("SettleSelectedSuite")){
				// The charge ID is turned into a string by concatenation, and the activity's
				// SelectedSuites string is passed through Global.encodeBase64 before sending.
				SettleSelectedSuite(towerId,charge_holder.getRetroCalcCharge().getRetroGetChargeInfoData()
						.getCalcCharge_ChargeDetails().getChargeID() + "",
						Global.encodeBase64(((ActCharge) getActivity()).SelectedSuites.toString()));
			}
		}
	}

	/**
	 * The first argument selects the layout. Only "noNet" and "cant_calc_charge" call show(), and
	 * the second argument is the message of "cant_calc_charge" and, for "noNet", what retry sends again.
	 */
	private void showDialog(String message,final String Message) {
		// Built on the context field held by ActCharge, not on the fragment's own context.
		final Dialog dialog = new Dialog(((ActCharge)getActivity()).context);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setCancelable(true);
		// Cancelable by back or outside touch; the settings button opens Wi-Fi settings without
		// dismissing, so the dialog is still there on return.
		if (message.equals("noNet")){
			dialog.setContentView(R.layout.dialog_no_net);
			dialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
			//init components...
			Button dialog_btn_setting = dialog.findViewById(R.id.dialog_btn_setting);
			Button dialog_btn_retry = dialog.findViewById(R.id.dialog_btn_retry);
			dialog_btn_setting.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
				}
			});
			dialog_btn_retry.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// Retry dismisses first and then re-runs the whole check, so if the network is
					// still down a fresh no-network dialog appears.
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
		}else if (message.equals("cant_calc_charge")){
			// Overrides the cancelable setting above, so only the OK button can leave this state.
			dialog.setCancelable(false);
			dialog.setContentView(R.layout.dialog_logout);
			dialog.getWindow().setLayout(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
			dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
			//init components...
			TextView dialog_logout_tv_title = dialog.findViewById(R.id.dialog_logout_tv_title);
			Button dialog_btn_logout = dialog.findViewById(R.id.dialog_btn_logout);
			Button dialog_logout_btn_cancel = dialog.findViewById(R.id.dialog_logout_btn_cancel);
			dialog_logout_tv_title.setText(Message);
			// The logout layout is reused as a message box, so its logout button is hidden and
			// cancel is relabeled OK.
			dialog_btn_logout.setVisibility(View.GONE);
			dialog_logout_btn_cancel.setText(getString(R.string.ok));
			dialog_logout_btn_cancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The listener does not dismiss the dialog; it relies on the back press
					// leaving the screen.
					getActivity().onBackPressed();
				}
			});
			dialog.show();
		}
	}

	private void SettleSelectedSuite(String TowerID, String ChargeID, String AcceptedSuites) {
		showDialogLoading();
		// All three arguments travel as strings; the loading dialog stays up until one of the
		// callbacks dismisses it.
		Call<RetroBaseMessage> call = retro.settleSuitesInvoices(TowerID, ChargeID, AcceptedSuites);
		call.enqueue(new Callback<RetroBaseMessage>() {
			@Override
			public void onResponse(Call<RetroBaseMessage> call, Response<RetroBaseMessage> response) {
				if (response.isSuccessful()){
					dialog_loading.dismiss();
					RetroBaseMessage data = response.body();
					if (data!= null){
						// The server's message is shown on the activity's rootview, not on this
						// fragment's view.
						Snackbar.make(((ActCharge)getActivity()).rootview,data.getMessage(),Snackbar.LENGTH_SHORT).show();
						Log.i("CyviZa",data.getMessage());
					}else {
						Snackbar.make(rootview,getString(R.string.error_server),Snackbar.LENGTH_SHORT).show();
						dialog_loading.dismiss();
						Log.e("CyviZa","ProblemAtEndPoint ");
					}
				}else {
					Snackbar.make(rootview,getString(R.string.error_server),Snackbar.LENGTH_SHORT).show();
					dialog_loading.dismiss();
					Log.e("CyviZa","failedToGetAPI ");
				}
			}
			
			@Override
			public void onFailure(Call<RetroBaseMessage> call, Throwable t) {
				Log.e("CyviZa","onfailure "+t);
				dialog_loading.dismiss();
				// The throwable's text is appended after a line break to the generic server error.
				Snackbar.make(rootview,getString(R.string.error_server)+"\n"+t,Snackbar.LENGTH_SHORT).show();
			}
		});
		
	}

	/**
	 * The only implementation is the anonymous one in init that opens the chooser.
	 */
	private interface OnCheckSuitesRemain{
		void OnRemainCheckListener(int RemainSize, ArrayList<ModelGetSuiteInvoiceRemain> getSuitesInvoices);
	}
}
