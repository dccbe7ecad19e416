/*
 * Collects a name, a mobile number, a suite code and a role, then opens the device's messaging app
 * with a prefilled SMS to that number. onViewCreated binds the views and sets the default checkbox
 * state. When send is pressed it checks the fields in a fixed order, builds the message from a
 * string-resource template and calls intentToSms. The dialog closes only if the messaging activity
 * was started.
 */
package com.cyviza.apartment.fragment.dialogFragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;

public class DialogFragmentGetTower extends DialogFragment {
    private View rootView;
    private Button dialog_get_tower_btn_close, dialog_get_tower_btn_send;
    private EditText dialog_get_tower_edt_name, dialog_get_tower_edt_phone, dialog_get_tower_edt_suite_code;
    private CheckBox dialog_get_tower_chk_malek, dialog_get_tower_chk_saken;
    private LinearLayout dialog_get_tower_lin_malek, dialog_get_tower_lin_saken;
    private boolean isMalek = false, isSaken = false;

    String managerMobile, bodyMessage, SuiteRole;

    /**
     * A public no-argument constructor lets the framework recreate the dialog after a
     * configuration change or process restart.
     */
    public DialogFragmentGetTower() {
    }

    public static DialogFragmentGetTower newInstance(String title) {
        DialogFragmentGetTower frag = new DialogFragmentGetTower();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        rootView = inflater.inflate(R.layout.dialog_get_towerid, container);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        dialog_get_tower_btn_close = view.findViewById(R.id.dialog_get_tower_btn_close);
        dialog_get_tower_btn_send = view.findViewById(R.id.dialog_get_tower_btn_send);
        dialog_get_tower_edt_name = view.findViewById(R.id.dialog_get_tower_edt_name);
        dialog_get_tower_edt_phone = view.findViewById(R.id.dialog_get_tower_edt_phone);
        dialog_get_tower_edt_suite_code = view.findViewById(R.id.dialog_get_tower_edt_suite_code);
        dialog_get_tower_lin_malek = view.findViewById(R.id.dialog_get_tower_lin_malek);
        dialog_get_tower_lin_saken = view.findViewById(R.id.dialog_get_tower_lin_saken);
        dialog_get_tower_chk_saken = view.findViewById(R.id.dialog_get_tower_chk_saken);
        dialog_get_tower_chk_malek = view.findViewById(R.id.dialog_get_tower_chk_malek);

        dialog_get_tower_btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String phone = dialog_get_tower_edt_phone.getText().toString();
                // The checks run in the order name, phone present, phone format, suite code. The
                // first failure shows a message, focuses that field and stops.
                if (dialog_get_tower_edt_name.getText().toString().equals("")) {
                    showSnackbar(getString(R.string.msg_your_name_not_valid), dialog_get_tower_edt_name);
                    return;
                } else if (phone.equals("")) {
                    showSnackbar(getString(R.string.msg_mobile_is_epity), dialog_get_tower_edt_phone);
                    return;
                }else if (!phone.matches("(^((\\+98|0098)[0-9]{10}))|(^((09)[0-9]{9}))")) {
                    showSnackbar(getString(R.string.mobileNo_Invalid), dialog_get_tower_edt_phone);
                    return;
                } else if (dialog_get_tower_edt_suite_code.getText().toString().equals("") || dialog_get_tower_edt_suite_code.getText().toString().length() <= 0) {
                    showSnackbar(getString(R.string.msg_suite_title_valid), dialog_get_tower_edt_suite_code);
                    return;
                } else {
                    //get role
                    isMalek = dialog_get_tower_chk_malek.isChecked();
                    isSaken = dialog_get_tower_chk_saken.isChecked();
                    // Both boxes checked gives the duplicate role string, and one box gives its
                    // own role. With neither checked SuiteRole is not set here, and the check
                    // below returns before it is used.
                    if (isMalek && isSaken) {
                        SuiteRole = getString(R.string.expense_array_role_list_duplicate);
                    } else if (isMalek && !isSaken) {
                        SuiteRole = getString(R.string.expense_array_role_list_malek);
                    } else if (!isMalek && isSaken) {
                        SuiteRole = getString(R.string.expense_array_role_list_saken);
                    }
                    if (!isMalek && !isSaken) {
                        Snackbar.make(rootView, getResources().getString(R.string.no_role_selected_resident), Snackbar.LENGTH_SHORT).setAction("هشدار", null).show();
                        return;
                    } else {
                        // Each placeholder word in the template is replaced literally, every
                        // occurrence, in the order Name, Role, Suite. Text inserted by an earlier
                        // step is therefore also searched by the later ones.
                        bodyMessage = getResources().getString(R.string.userSuit_sms_title).replace("Name", dialog_get_tower_edt_name.getText().toString())
                                .replace("Role", SuiteRole).replace("Suite", dialog_get_tower_edt_suite_code.getText().toString());

                        // This is the same text that passed the format check above.
                        managerMobile = dialog_get_tower_edt_phone.getText().toString();
                        try {
                            // dismiss runs only after startActivity returns normally.
                            intentToSms(managerMobile, bodyMessage);
                            dismiss();
                        } catch (ActivityNotFoundException e) {
                            // No messaging app: keep the dialog open with the entered data.
                        }
                    }
                }
            }
        });
        dialog_get_tower_btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The defaults are set after the listeners: saken starts checked and malek unchecked, so a
        // user who leaves the boxes alone sends the saken role.
        dialog_get_tower_chk_saken.setChecked(true);
        dialog_get_tower_chk_malek.setChecked(false);

    }

    private void showSnackbar(String message, EditText editText) {
        Snackbar.make(rootView, message, Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
        // With a null editText the message is shown and focus stays where it is.
        if (editText != null) {
            editText.requestFocus();
        }
    }

    private void intentToSms(String number, String message) {
        // The smsto: scheme with ACTION_SENDTO limits the intent to SMS apps, and sms_body
        // prefills the text while the user still sends it. startActivity throws
        // ActivityNotFoundException when no app handles the intent, and the caller catches it.
        Uri uri = Uri.parse("smsto:" + number);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", message);
        startActivity(intent);
    }

}
