/*
 * Shows a form that collects a name, a mobile number, a suite code and whether the person is
 * owner, resident or both, and turns it into an SMS draft. onCreateView styles the window and
 * keeps the root view for snackbars. onViewCreated binds the fields and gives both buttons to
 * TowerFormClickListener, which validates the input and fills message, name and role.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import com.cyviza.apartment.R;

import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;

public class GetTowerDialog extends DialogFragment {
    public Button closeButton;
    public Button sendButton;
    public EditText nameEdit;
    public EditText phoneEdit;
    public EditText suiteEdit;
    public CheckBox residentCheck;
    public CheckBox ownerCheck;
    public View rootView;
    /**
     * TowerFormClickListener writes message, name and role. name ends up holding the entered phone
     * number, not the person's name.
     */
    public String message;
    public String name;
    public String role;
    public boolean isOwner = false;
    public boolean isResident = false;

    /**
     * Shows the message in a long snackbar on rootView, with a fixed action label and no action
     * handler. It then moves focus to the field at fault; pass null to skip the focus step.
     */
    public static void showError(GetTowerDialog frRef, String message, EditText classEdit) {
        HelperView.showSnackbar(frRef.rootView, message, Snackbar.LENGTH_LONG, "هشدار", null);
        if (classEdit != null) {
            classEdit.requestFocus();
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.closeButton = (Button) view.findViewById(R.id.dialog_get_tower_btn_close);
        this.sendButton = (Button) view.findViewById(R.id.dialog_get_tower_btn_send);
        this.nameEdit = (EditText) view.findViewById(R.id.dialog_get_tower_edt_name);
        this.phoneEdit = (EditText) view.findViewById(R.id.dialog_get_tower_edt_phone);
        this.suiteEdit = (EditText) view.findViewById(R.id.dialog_get_tower_edt_suite_code);
        LinearLayout ownerLayout = (LinearLayout) view.findViewById(R.id.dialog_get_tower_lin_malek);
        LinearLayout residentLayout = (LinearLayout) view.findViewById(R.id.dialog_get_tower_lin_saken);
        this.residentCheck = (CheckBox) view.findViewById(R.id.dialog_get_tower_chk_saken);
        this.ownerCheck = (CheckBox) view.findViewById(R.id.dialog_get_tower_chk_malek);
        // Index 0 is send and index 1 is close.
        this.sendButton.setOnClickListener(new TowerFormClickListener(this, 0));
        this.closeButton.setOnClickListener(new TowerFormClickListener(this, 1));
        // Resident starts checked and owner unchecked, so an untouched form submits the resident
        // role.
        this.residentCheck.setChecked(true);
        this.ownerCheck.setChecked(false);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        this.rootView = inflater.inflate(R.layout.dialog_get_towerid, container);
        return this.rootView;
    }
}
