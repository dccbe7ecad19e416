/*
 * Shows a dialog that confirms acceptance of an incoming tower transfer. It shows the remaining
 * cash-desk balance and collects a SHABA number, which is either typed in or copied from the one
 * passed in by ticking a checkbox. The add button checks the number's length, and
 * sendOrGetDataFromServer then hands the acceptance to the host activity. isDashboard decides
 * whether that host is cast to ActDashboard or ActUserSuiteList, so the flag must match the
 * activity that shows the dialog. This dialog makes no network call of its own.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActUserSuiteList;
import com.cyviza.apartment.helper.EditText_DigitSeperator;

import java.util.ArrayList;

/**
 * Confirmation dialog whose result is passed to the host activity's acceptTransferTower.
 */
public class DialogFragmentTransferTowerAccept extends DialogFragment {

    private View rootview;

    private int status;
    private String message;

    private String userMobile;
    private String towerID = "";
    private String transferID;
    /**
     * Holds the SHABA number passed in, offered through the checkbox, until the add button
     * overwrites it with the field's text.
     */
    private String shabaNumber = "";
    private String accept = "0";
    private String CashdeskAmount = "0";

    /**
     * Chooses which activity type getActivity() is cast to when going offline or accepting.
     */
    private boolean isDashboard;

    private ArrayList<String> towerList;

    private Button dialog_accept_transfer_btn_add, dialog_accept_transfer_btn_close;
    private TextView dialog_transfer_tv_cashdesk_remain;
    private EditText dialog_accept_transfer_edt_shaba_number;
    private AppCompatCheckBox checkBox;

    /**
     * Creates a new dialog and writes every argument straight into its fields, so the values live
     * only on that object and not in an arguments Bundle.
     */
    public DialogFragmentTransferTowerAccept newInstance(String userMobile, String towerID, String transferID, boolean isDashboard, String shabaNumber, String CashdeskRemain) {

        DialogFragmentTransferTowerAccept dialogFragmentTransferTower = new DialogFragmentTransferTowerAccept();
        dialogFragmentTransferTower.userMobile = userMobile;
        dialogFragmentTransferTower.towerID = towerID;
        dialogFragmentTransferTower.transferID = transferID;
        dialogFragmentTransferTower.isDashboard = isDashboard;
        dialogFragmentTransferTower.shabaNumber = shabaNumber;
        dialogFragmentTransferTower.CashdeskAmount = CashdeskRemain;
        return dialogFragmentTransferTower;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;

        return inflater.inflate(R.layout.dialog_accept_transfer_tower, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootview = view;

        checkBox = view.findViewById(R.id.dialog_accept_transfer_chkbox_shaba);
        dialog_accept_transfer_btn_add = view.findViewById(R.id.dialog_accept_transfer_btn_add);
        dialog_transfer_tv_cashdesk_remain = view.findViewById(R.id.dialog_transfer_tv_cashdesk_remain);
        dialog_accept_transfer_btn_close = view.findViewById(R.id.dialog_accept_transfer_btn_close);
        dialog_accept_transfer_edt_shaba_number = view.findViewById(R.id.dialog_accept_transfer_edt_shaba_number);
        dialog_accept_transfer_edt_shaba_number.requestFocus();

        // Money-formats the balance, appends the rial label, and fills the result into the
        // account-balance format string.
        dialog_transfer_tv_cashdesk_remain.setText(String.format(getString(R.string.transfer_tv_account_balance_admin), EditText_DigitSeperator.GetMoneyFormat(CashdeskAmount) + " " + getString(R.string.rial)));

        // Zero and positive balances use the primary color and negative ones use red. The color is
        // decided by Utiles.parseNumber on the same string that was formatted above.
        if (Utiles.parseNumber(CashdeskAmount) >= 0){
            dialog_transfer_tv_cashdesk_remain.setTextColor(ContextCompat.getColor(getActivity(), R.color.colorPrimary));

        }else {
            dialog_transfer_tv_cashdesk_remain.setTextColor(ContextCompat.getColor(getActivity(), R.color.red_line));

        }


        // Ticking the box copies the passed-in number into the field and locks it. Unticking
        // clears the field and unlocks it for typing.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (isChecked){

                    dialog_accept_transfer_edt_shaba_number.setText(shabaNumber);
                    dialog_accept_transfer_edt_shaba_number.setEnabled(false);

                }else {

                    dialog_accept_transfer_edt_shaba_number.setText("");
                    dialog_accept_transfer_edt_shaba_number.setEnabled(true);
                }
            }
        });

        dialog_accept_transfer_btn_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The field's text replaces the passed-in value, so a ticked checkbox sends that
                // value unchanged.
                shabaNumber = dialog_accept_transfer_edt_shaba_number.getText().toString();

                // An empty field gets its own prompt message, different from the too-short error
                // below.
                if (shabaNumber.equals("")) {
                    Snackbar.make(v, getResources().getString(R.string.tower_spn_shaba), BaseTransientBottomBar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                    dialog_accept_transfer_edt_shaba_number.requestFocus();
                    return;
                }

                // Any non-empty number shorter than 24 characters is rejected, for example 23
                // characters. There is no upper limit and no character check.
                if (shabaNumber.length() > 0 && shabaNumber.length() < 24) {
                    Snackbar.make(v, getResources().getString(R.string.tower_error_shaba), BaseTransientBottomBar.LENGTH_LONG)
                            .setAction("هشدار", null).show();
                    dialog_accept_transfer_edt_shaba_number.requestFocus();
                    return;

                }

                // The accept value is always "1" from this button; the class field accept is not
                // used on this path.
                sendOrGetDataFromServer("accept_transfer", "1");
            }
        });

        dialog_accept_transfer_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    /**
     * Only "accept_transfer" is acted on. With no network each host shows its own offline dialog
     * and this dialog stays open, so the user can retry.
     */
    private void sendOrGetDataFromServer(String actionFor, String accept) {

        if (actionFor.equals("accept_transfer")){

            if (isDashboard) {

                if (!Utiles.isNetworkConnected()) {
                    ((ActDashboard) getActivity()).showNoNetDialog();
                }else {
                    ((ActDashboard) getActivity()).acceptTransferTower(userMobile, towerID, transferID, accept, shabaNumber);
                    // Dismissed only after the call has been handed to the dashboard, which
                    // performs and reports the request.
                    dismiss();
                }
            }
            else {

                if (!Utiles.isNetworkConnected()) {
                    ((ActUserSuiteList) getActivity()).showMenuDialog();

                }else {
                    ((ActUserSuiteList) getActivity()).acceptTransferTower(userMobile, towerID, transferID, accept, shabaNumber);
                    // Same handoff as the dashboard branch, this time to the suite-list activity's
                    // acceptTransferTower.
                    dismiss();
                }
            }

        }
    }
}
