/*
 * Runs the first step of the charge flow. It loads charge info for the host's tower id, collects a
 * title, a dead time and a penalty, and hands them with a balance to the host as chargeData for
 * the next screen. navigateStep is the single router: each step runs only when
 * AppUtils.isNetworkAvailable passes, and otherwise the no-network dialog opens, whose retry
 * button calls navigateStep again. nextStep reads balanceInfo, which nothing in this class
 * assigns, so it must be set before the user submits. Dialog buttons are wired to
 * ChargeDialogClickListener and NetworkDialogClickListener.
 */
package app.charge;

import android.app.Dialog;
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

import android.os.Bundle;

import com.badoualy.stepperindicator.StepperIndicator;
import callbacks.SixValueHolder;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.FinanceTotals;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.Global;

import listeners.DialogDismissListener;
import app.persian.ThousandsTextWatcher;
import app.ui.ChargeInfoListener;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public class ChargeFragment extends Fragment implements View.OnClickListener {

    public View rootView;

    public LinearLayout chargeInfoLine;
    public LinearLayout buttonsLayout;
    public RelativeLayout messageLayout;
    public RelativeLayout fieldsLayout;
    public RelativeLayout headerLayout;

    public StepperIndicator stepper;

    public AppCompatEditText titleInput;
    public AppCompatEditText deadTimeInput;
    public AppCompatEditText penaltyInput;

    public AppCompatButton submitButton;

    /**
     * A new dialog is created and shown, non-cancelable, on each getChargeInfo step. This class
     * never dismisses it; the request callback receives this fragment and can reach it.
     */
    public Dialog loadingDialog;

    /**
     * Copied from the host's towerId in onCreateView and sent as the id argument of getChargeInfo.
     */
    public String chargeId;
    public String titleText = "";
    /**
     * Used as the default when a field is left blank; onClick also resets a blank dead time or
     * penalty to "0" before nextStep packs the data.
     */
    public String deadTimeText = "0";
    public String penaltyText = "0";

    /**
     * Built from Global.tokenRetrofit in onCreateView, before the first navigateStep call that
     * uses it.
     */
    public ApartmentApi chargeApi;

    public FinanceTotals balanceInfo;

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * getChargeInfo shows a loading dialog and enqueues the info request. nextStep packs the form
     * and balance into the host's chargeData and shows screen 2. step3 shows screen 4. Unknown
     * step names do nothing.
     */
    public void navigateStep(String step){
        if (AppUtils.isNetworkAvailable())
        {
            if (step.equals("getChargeInfo")){
                String chargeId = this.chargeId;
                loadingDialog = new Dialog(getActivity());
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setCancelable(false);
                // The content view must be set before findViewById can find the title view inside
                // the dialog.
                loadingDialog.setContentView(R.layout.dialog_loading);
                TextView dialogMessage = loadingDialog.findViewById(R.id.dialog_loading_title);
                dialogMessage.setText(getString(R.string.charge_get_charge_info_progress_title));
                loadingDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                loadingDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                loadingDialog.show();
                String mobile = ((ActCharge) getActivity()).userMobile;
                // enqueue returns at once; the result arrives later on a ChargeInfoListener built
                // with code 14 and this fragment.
                chargeApi.getChargeInfo(chargeId, mobile).enqueue(new ChargeInfoListener(14, this));
            }
            else if (step.equals("nextStep")){
                // Only the title is read here; onClick has already stored dead time and penalty.
                // The fourth holder value is total expense minus total income as a string, e.g.
                // expense "500000" and income "200000" give "300000". Long.parseLong throws
                // NumberFormatException if either total is not a plain integer string.
                titleText = titleInput.getText().toString();
                ((ActCharge) getActivity()).chargeData = new SixValueHolder(titleText,
                        deadTimeText,
                        penaltyText,
                        String.valueOf(Long.parseLong(balanceInfo.getTotalExpense()) - Long.parseLong(balanceInfo.getTotalIncome())),
                        balanceInfo);
                ((ActCharge) getActivity()).showScreen(2);
            } else if (step.equals("step3")){
                ((ActCharge) getActivity()).showScreen(4);
            }
        }
        else{
            // The message argument is ignored on the noNet branch, so an empty string is passed.
            showDialog("noNet", "");
        }
    }

    /**
     * The dialog is built on the host's activity field. noNet is cancelable and offers Wi-Fi
     * settings, retry and close. cant_calc_charge and step3 reuse the logout layout, become
     * non-cancelable, hide its logout button, and show errorMessage with an OK button. Any other
     * status builds a dialog but never shows it.
     */
    public void showDialog(String status, String errorMessage){
        Dialog dialog = new Dialog(((ActCharge) getActivity()).activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        if(status.equals("noNet")){
            dialog.setContentView(R.layout.dialog_no_net);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            Button settingButton = dialog.findViewById(R.id.dialog_btn_setting);
            Button retryButton = dialog.findViewById(R.id.dialog_btn_retry);
            ImageView dialogImgClose = dialog.findViewById(R.id.dialog_img_close);

            // Settings opens Wi-Fi settings and retry dismisses the dialog and reruns
            // getChargeInfo, both with action 0. The close icon gets DialogDismissListener with
            // the dialog and code 18.
            settingButton.setOnClickListener(new NetworkDialogClickListener(this, 0));
            retryButton.setOnClickListener(new ChargeDialogClickListener(this, dialog, 0));
            dialogImgClose.setOnClickListener(new DialogDismissListener(dialog, 18));

            dialog.show();
        }
        else {
            // Non-cancelable is set only on this branch, so only the error dialogs require a
            // button press to leave them.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.dialog_logout);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

            if (status.equals("cant_calc_charge")) {
                TextView titleView = dialog.findViewById(R.id.dialog_logout_tv_title);
                Button closeImageView = dialog.findViewById(R.id.dialog_btn_logout);
                Button cancelButton = dialog.findViewById(R.id.dialog_logout_btn_cancel);

                titleView.setText(errorMessage);
                closeImageView.setVisibility(View.GONE);

                cancelButton.setText(getString(R.string.ok));
                // OK sends a back press to the host through NetworkDialogClickListener action 1,
                // leaving this screen.
                cancelButton.setOnClickListener(new NetworkDialogClickListener(this, 1));

                dialog.show();
            } else if (status.equals("step3")) {
                TextView titleView = dialog.findViewById(R.id.dialog_logout_tv_title);
                Button closeImageView = dialog.findViewById(R.id.dialog_btn_logout);
                Button cancelButton = dialog.findViewById(R.id.dialog_logout_btn_cancel);

                titleView.setText(errorMessage);
                closeImageView.setVisibility(View.GONE);

                cancelButton.setText(getString(R.string.ok));
                // OK moves on to screen 4 and then closes the dialog.
                cancelButton.setOnClickListener(new ChargeDialogClickListener(this, dialog, 1));

                dialog.show();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id != R.id.charge_btn_submit) {
            return;
        }

        deadTimeText = deadTimeInput.getText().toString();
        // Commas are stripped so the stored penalty is a plain number: "1,500,000" becomes
        // "1500000".
        penaltyText = penaltyInput.getText().toString().replace(",", "");
        if (deadTimeText.equals(null) || deadTimeText.equals("")){
            deadTimeText = "0";
        }
        if (penaltyText.equals(null) || penaltyText.equals("")){
            penaltyText = "0";
        }

        if (!titleInput.getText().toString().equals(null) && !titleInput.getText().toString().matches("")) {
            navigateStep("nextStep");
        }
        else
        {
            Snackbar bar = Snackbar.make(messageLayout, getString(R.string.charge_message_no_title), Snackbar.LENGTH_SHORT);
            bar.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_charge, container, false);

        chargeId = ((ActCharge) getActivity()).towerId;
        chargeApi = Global.tokenRetrofit.create(ApartmentApi.class);

        navigateStep("getChargeInfo");

        stepper = rootView.findViewById(R.id.stepper_indicator);
        chargeInfoLine = rootView.findViewById(R.id.charge_info_line);
        buttonsLayout = rootView.findViewById(R.id.charge_buttons_sh_li);
        headerLayout = rootView.findViewById(R.id.charge_header);
        messageLayout = rootView.findViewById(R.id.charge_content_message);
        fieldsLayout = rootView.findViewById(R.id.charge_content_step1_fields);
        submitButton = rootView.findViewById(R.id.charge_btn_submit);
        TextView totalCharge = rootView.findViewById(R.id.charge_tv_total_charge_tower);
        TextView totalExpense = rootView.findViewById(R.id.charge_tv_total_expense_tower);
        titleInput = rootView.findViewById(R.id.charge_edt_title);
        deadTimeInput = rootView.findViewById(R.id.charge_edt_dead_time);
        penaltyInput = rootView.findViewById(R.id.charge_edt_penalty);
        // Attaches the thousands formatter to the penalty field; onClick removes the commas again
        // before storing the value.
        penaltyInput.addTextChangedListener(new ThousandsTextWatcher(penaltyInput));

        // Initial state for step one: the stepper is at its first step and only the fields panel
        // is visible.
        stepper.setCurrentStep(0);
        chargeInfoLine.setVisibility(View.GONE);
        buttonsLayout.setVisibility(View.GONE);
        headerLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        fieldsLayout.setVisibility(View.VISIBLE);
        submitButton.setText(getString(R.string.charge_label_next_step));

        // The fragment is its own click listener; onClick ignores any view id other than the
        // submit button.
        submitButton.setOnClickListener(this);

        return rootView;
    }
}
