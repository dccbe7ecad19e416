/*
 * Handles the send and close buttons of GetTowerDialog. For send, it checks the fields in a fixed
 * order and stops at the first failure, showing a snackbar and focusing that field: name not
 * empty, phone not empty, phone format, suite code not empty. It then derives a role string from
 * the two checkboxes and fills a message template. Finally it opens an SMS draft to the entered
 * number, closing the dialog only when a messaging app started.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.cyviza.apartment.R;

import com.google.android.material.snackbar.Snackbar;

/**
 * Index 0 validates the form and opens an SMS draft. Any other index only calls dismiss().
 */
public final class TowerFormClickListener implements View.OnClickListener {
    public final int index;
    public final GetTowerDialog fragment;

    public TowerFormClickListener(GetTowerDialog fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        label35:
        {
            GetTowerDialog frRef;
            switch (this.index) {
                case 0:
                    frRef = this.fragment;
                    String mobileNo = frRef.phoneEdit.getText().toString();

                    if (frRef.nameEdit.getText().toString().equals("")) {
                        GetTowerDialog.showError(frRef, frRef.getString(R.string.msg_your_name_not_valid), frRef.nameEdit);
                    } else if (mobileNo.equals("")) {
                        GetTowerDialog.showError(frRef, frRef.getString(R.string.msg_mobile_is_epity), frRef.phoneEdit);
                    } else if (!mobileNo.matches("(^((\\+98|0098)[0-9]{10}))|(^((09)[0-9]{9}))")) {
                        GetTowerDialog.showError(frRef, frRef.getString(R.string.mobileNo_Invalid), frRef.phoneEdit);
                    } else if (!frRef.suiteEdit.getText().toString().equals("") && frRef.suiteEdit.getText().toString().length() > 0) {
                        frRef.isOwner = frRef.ownerCheck.isChecked();
                        boolean residentChecked = frRef.residentCheck.isChecked();
                        frRef.isResident = residentChecked;
                        boolean ownerChecked = frRef.isOwner;
                        // Example: both boxes checked gives the duplicate role string, owner alone
                        // the malek string and resident alone the saken string. With neither
                        // checked, role keeps whatever it held and the snackbar below stops the
                        // send.
                        if (ownerChecked && residentChecked) {
                            frRef.role = frRef.getString(R.string.expense_array_role_list_duplicate);
                        } else if (ownerChecked && !residentChecked) {
                            frRef.role = frRef.getString(R.string.expense_array_role_list_malek);
                        } else if (!ownerChecked && residentChecked) {
                            frRef.role = frRef.getString(R.string.expense_array_role_list_saken);
                        }

                        if (!frRef.isOwner && !frRef.isResident) {
                            Snackbar message = Snackbar.make(frRef.rootView, frRef.getContext().getString(R.string.no_role_selected_resident), Snackbar.LENGTH_SHORT);
                            message.setAction("هشدار", null);
                            message.show();
                        } else {
                            // Each occurrence of the words Name, Role and Suite in the template
                            // resource is replaced with the entered name, the chosen role string
                            // and the suite code.
                            frRef.message = frRef.getContext().getString(R.string.userSuit_sms_title).replace("Name", frRef.nameEdit.getText().toString()).replace("Role", frRef.role).replace("Suite", frRef.suiteEdit.getText().toString());
                            frRef.name = frRef.phoneEdit.getText().toString();
                            String phoneNo = frRef.name;
                            String smsText = frRef.message;
                            // The smsto: URI addresses the draft to the number typed in the form,
                            // and the text goes in as sms_body.
                            Uri uri = Uri.parse("smsto:" + phoneNo);
                            Intent intent = new Intent("android.intent.action.SENDTO", uri);
                            intent.putExtra("sms_body", smsText);
                            try {
                                frRef.startActivity(intent);
                                frRef.dismiss();
                            } catch (ActivityNotFoundException e) {
                                // No messaging app: the dialog stays open with the entered data.
                            }
                        }
                    } else {
                        GetTowerDialog.showError(frRef, frRef.getString(R.string.msg_suite_title_valid), frRef.suiteEdit);
                    }
                    break label35;

                default:
                    frRef = this.fragment;
                    frRef.dismiss();
            }

        }
    }
}
