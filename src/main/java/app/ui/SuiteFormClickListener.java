/*
 * Handles clicks on the suite add/edit form and chooses its work from the actionId given at
 * construction. Action 0 copies the AddSuiteFragment2 field texts into the form's string fields
 * and fills empty amounts with "0". It then checks the required fields in order, sets the sign of
 * the two balances from the status spinners, and queues an edit or a create request through
 * Global.tokenRetrofit. Action 1 goes back. Action 2 and any other value save the form's field
 * texts to the "tempData" preferences and open the contact picker, with different request codes
 * and flags. All state lives on the form; this listener holds only the form and the action id.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.ContactsContract;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import app.apartment.callbacks.CallbackDispatcher;
import app.callback.MultiCallback;
import com.cyviza.apartment.Api.ApartmentApi;
import retrofit2.Call;
import util.AppUtils;

public final class SuiteFormClickListener implements View.OnClickListener {

    /**
     * Picks the branch in onClick: 0 submits, 1 goes back, 2 opens the contact picker with request
     * code 450, and any other value opens it with request code 550.
     */
    public final int actionId;

    public final AddSuiteFragment2 form;

    /**
     * The form comes first and the action id second, the reverse of the order in which they are
     * stored.
     */
    public SuiteFormClickListener(AddSuiteFragment2 form1, int n) {
        actionId = n;
        form = form1;

    }

    @Override
    public final void onClick(View v) {
        switch (actionId) {
            case 0:
                // The form is only read and sent for a logged-in user. Otherwise the no-network dialog
                // is shown and nothing else happens.
                if (!AppUtils.isLoggedIn()) {
                    ((ActDashboard) form.getActivity()).showNoNetDialog();
                    break;
                } else {


                    // The tower id is taken from the host ActDashboard, not from a view; if it is
                    // empty, submission stops at the first check below. Each form field here
                    // receives the text of the view on its right, and the pairing follows the
                    // assignment, not the name. For example, tenantPhoneText receives the tenant
                    // balance and ownerNameHint the owner balance.
                    form.tenantBalanceText = ((ActDashboard) form.getActivity()).towerId;
                    form.tenantPhoneHint = form.floorField.getText().toString();
                    form.ownerBalanceHint = form.parkingCount.getText().toString();
                    form.tenantNameHint = form.personCount.getText().toString();
                    form.tenantNameText = form.tenantName.getText().toString();
                    form.ownerNameText = form.ownerName.getText().toString();
                    form.tenantStatusText = form.tenantPhone.getText().toString();
                    form.ownerPhoneText = form.ownerPhone.getText().toString();
                    form.ownerPhoneHint = form.areaField.getText().toString();
                    form.tenantBalanceHint = form.nameField.getText().toString();
                    // Both the comma and the Arabic thousands separator (U+066C) are removed so
                    // the text parses as a plain number: "1,250,000" becomes "1250000". The two
                    // default charges below are stripped the same way.
                    form.tenantPhoneText = form.tenantBalance.getText().toString().replace(",", "").replace("\u066c", "");
                    form.ownerNameHint = form.ownerBalance.getText().toString().replace(",", "").replace("\u066c", "");
                    form.ownerBalanceValue = form.parkingNumber.getText().toString();
                    form.tenantBalanceValue = form.warehouseNumber.getText().toString();
                    form.tenantPhoneValue = form.phoneNumber.getText().toString();
                    form.blockValue = form.blockField.getText().toString();


                    form.tenantDefaultChargeValue = form.tenantDefaultCharge.getText().toString().replace(",", "").replace("\u066c", "");
                    form.ownerDefaultChargeValue = form.ownerDefaultCharge.getText().toString().replace(",", "").replace("\u066c", "");


                    // Empty balances and default charges are sent as "0", so the sign step and the
                    // request always get a number; an empty block stays empty.
                    if (form.tenantPhoneText.equals("") || form.tenantPhoneText.equals(null)) {

                        form.tenantPhoneText = "0";
                    }

                    if (form.ownerNameHint.equals("") || form.ownerNameHint.equals(null)) {

                        form.ownerNameHint = "0";
                    }

                    if (form.tenantDefaultChargeValue.equals("") || form.tenantDefaultChargeValue.equals(null)) {

                        form.tenantDefaultChargeValue = "0";
                    }

                    if (form.ownerDefaultChargeValue.equals("") || form.ownerDefaultChargeValue.equals(null)) {

                        form.ownerDefaultChargeValue = "0";
                    }
                    if (form.blockValue.equals("") || form.blockValue.equals(null)) {

                        form.blockValue = "";
                    }

                    String msg = null;

                    // Checks stop at the first empty value, in this order: tower id, title, area,
                    // person count, parking count. showWarning gets the view to point at, or null
                    // for the tower id, which has no view on this form. Nothing is sent when a
                    // check fails.
                    if (form.tenantBalanceText.equals("")) {
                        msg = form.getString(R.string.msg_towerid_not_valid);
                        AddSuiteFragment2.showWarning(form, msg, null);

                    } else if (form.tenantBalanceHint.equals("")) {
                        msg = form.getString(R.string.msg_suite_title_valid);
                        AddSuiteFragment2.showWarning(form, msg, form.nameField);
                    } else if (form.ownerPhoneHint.equals("")) {
                        msg = form.getString(R.string.msg_area_not_valid);
                        AddSuiteFragment2.showWarning(form, msg, form.areaField);

                    } else if (form.tenantNameHint.equals("")) {
                        msg = form.getString(R.string.msg_count_person_valid);
                        AddSuiteFragment2.showWarning(form, msg, form.personCount);


                    } else if (form.ownerBalanceHint.equals("")) {
                        msg = form.getString(R.string.msg_count_parking_valid);
                        AddSuiteFragment2.showWarning(form, msg, form.parkingCount);


                    } else if (form.isEditMode == true) {

                        // ownerHasDebt is sent as "0" when it is empty.
                        if (form.ownerHasDebt.equals("")) {

                            form.ownerHasDebt = "0";
                        }

                        // spinner position 1 stores the balance as negative, any other as positive
                        if (form.tenantStatusSpinner.getSelectedItemPosition() == 1) {


                            // Worked numbers: at position 1, an entered 1500 becomes -1500 and
                            // -1500 stays -1500. At any other position, 1500 stays 1500 and -1500
                            // becomes 1500. Only the spinner decides the sign, never a typed
                            // minus.
                            if(AppUtils.parseAmount(form.tenantPhoneText)<0){

                                form.tenantPhoneText = AppUtils.parseAmount(form.tenantPhoneText) + "";
                            }else{

                                form.tenantPhoneText = AppUtils.parseAmount(form.tenantPhoneText) * -1 + "";
                            }

                        } else {

                            if( AppUtils.parseAmount(form.tenantPhoneText)>0){

                                form. tenantPhoneText =  AppUtils.parseAmount(form.tenantPhoneText) + "";

                            }else{

                                form. tenantPhoneText =  AppUtils.parseAmount(form.tenantPhoneText)*-1 + "";
                            }
                        }
                        // The owner balance follows the same sign rule, driven by
                        // ownerStatusSpinner.
                        if (form.ownerStatusSpinner.getSelectedItemPosition() == 1) {


                            if(AppUtils.parseAmount(form.ownerNameHint)<0){

                                form.ownerNameHint = AppUtils.parseAmount(form.ownerNameHint) + "";
                            }else{

                                form.ownerNameHint = AppUtils.parseAmount(form.ownerNameHint) * -1 + "";
                            }

                        } else {

                            if( AppUtils.parseAmount(form.ownerNameHint)>0){

                                form. ownerNameHint =  AppUtils.parseAmount(form.ownerNameHint) + "";

                            }else{

                                form. ownerNameHint =  AppUtils.parseAmount(form.ownerNameHint)*-1 + "";
                            }
                        }
                        final String id = form.suiteData.itemId;

                        ((ActDashboard) form.getActivity()).loadingDialog.show();

                        // A new ApartmentApi is created from Global.tokenRetrofit on each submit.
                        ApartmentApi api2 = Global.tokenRetrofit.create(ApartmentApi.class);
                        // The values are passed by position, so their order here must match the
                        // parameter order of editSuitV4.
                        Call editCall = api2.editSuitV4(form.tenantBalanceText, id, form.tenantBalanceHint, form.ownerPhoneHint,
                                form.tenantPhoneHint, form.ownerHasDebt, form.tenantNameHint, form.ownerBalanceHint, form.ownerNameText, form.tenantNameText,
                                form.ownerPhoneText, form.tenantStatusText, form.tenantPhoneText, form.ownerNameHint, form.suiteData.ownerCode, form.suiteData.suiteCode,
                                form.blockValue, form.ownerBalanceValue, form.tenantBalanceValue, form.tenantPhoneValue, form.tenantDefaultChargeValue, form.ownerDefaultChargeValue);

                        // The reply goes to a MultiCallback built with 25 and the form; the create
                        // path uses a CallbackDispatcher built with 18 instead.
                        MultiCallback callback = new MultiCallback(25, form);
                        editCall.enqueue(callback);

                    } else {

                        // Same defaulting and sign steps as the edit branch; a change to one
                        // branch must be made in the other too, or edit and create will send
                        // differently signed balances.
                        if (form.ownerHasDebt.equals("")) {

                            form.ownerHasDebt = "0";
                        }

                        // spinner position 1 stores the balance as negative, any other as positive
                        if (form.tenantStatusSpinner.getSelectedItemPosition() == 1) {


                            if(AppUtils.parseAmount(form.tenantPhoneText)<0){

                                form.tenantPhoneText = AppUtils.parseAmount(form.tenantPhoneText) + "";
                            }else{

                                form.tenantPhoneText = AppUtils.parseAmount(form.tenantPhoneText) * -1 + "";
                            }

                        } else {

                            if( AppUtils.parseAmount(form.tenantPhoneText)>0){

                                form. tenantPhoneText =  AppUtils.parseAmount(form.tenantPhoneText) + "";

                            }else{

                                form. tenantPhoneText =  AppUtils.parseAmount(form.tenantPhoneText)*-1 + "";
                            }
                        }
                        if (form.ownerStatusSpinner.getSelectedItemPosition() == 1) {


                            if(AppUtils.parseAmount(form.ownerNameHint)<0){

                                form.ownerNameHint = AppUtils.parseAmount(form.ownerNameHint) + "";
                            }else{

                                form.ownerNameHint = AppUtils.parseAmount(form.ownerNameHint) * -1 + "";
                            }

                        } else {

                            if( AppUtils.parseAmount(form.ownerNameHint)>0){

                                form. ownerNameHint =  AppUtils.parseAmount(form.ownerNameHint) + "";

                            }else{

                                form. ownerNameHint =  AppUtils.parseAmount(form.ownerNameHint)*-1 + "";
                            }
                        }
                        ((ActDashboard) form.getActivity()).loadingDialog.show();

                        ApartmentApi billRetrofitBinding = Global.tokenRetrofit.create(ApartmentApi.class);
                        // createSuitV4 takes the same values as editSuitV4 without the item id,
                        // owner code and suite code, again by position.
                        Call createCall = billRetrofitBinding.createSuitV4(form.tenantBalanceText,
                                form.tenantBalanceHint, form.ownerPhoneHint, form.tenantPhoneHint, form.ownerHasDebt, form.tenantNameHint, form.ownerBalanceHint, form.ownerNameText, form.tenantNameText, form.ownerPhoneText, form.tenantStatusText,  form.tenantPhoneText, form.ownerNameHint, form.blockValue, form.ownerBalanceValue, form.tenantBalanceValue,form.tenantPhoneValue, form.tenantDefaultChargeValue, form.ownerDefaultChargeValue);

                        CallbackDispatcher callback = new CallbackDispatcher(18, form);
                        createCall.enqueue(callback);

                    }
                }

                break;
            // Back navigation is delegated to the host activity.
            case 1:
                ((ActDashboard) form.getActivity()).onBackPressed();
                break;
            case 2: {

                // keep the form input while the contact picker is open
                form.prefs = form.requireContext().getSharedPreferences("tempData", Context.MODE_PRIVATE);
                // Twelve field texts are written under fixed "add_suite_edt_" keys. apply updates
                // the in-memory preferences at once and writes to disk in the background, so the
                // values are readable before the picker returns.
                final SharedPreferences.Editor editor = form.prefs.edit();
                StringBuilder builder = new StringBuilder();
                editor.putString("add_suite_edt_name", builder.append(form.nameField.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_block", builder.append(form.blockField.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_metraj", builder.append(form.areaField.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_count_persion", builder.append(form.personCount.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_parking", builder.append(form.parkingCount.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_parking_number", builder.append(form.parkingNumber.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_warehouse_number", builder.append(form.warehouseNumber.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_floor", builder.append(form.floorField.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_malek_balance", builder.append(form.ownerBalance.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_tell_number", builder.append(form.phoneNumber.getText().toString()).append("").toString());

                builder = new StringBuilder();
                editor.putString("add_suite_edt_default_charge_saken", builder.append(form.tenantDefaultCharge.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_default_charge_malek", builder.append(form.ownerDefaultCharge.getText().toString()).append("").toString());
                editor.apply();

                // Both flags true go with request code 450; the default branch sets both to false
                // and uses 550.
                form.showTenant=true;
                form.showOwner=true;

                // ACTION_PICK on contacts with the phone content type lets the user choose a phone
                // entry. The result returns to the form's onActivityResult with code 450.
                Intent intent_contact = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent_contact.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                form.startActivityForResult(intent_contact, 450);
                break;
            }

            // Identical to case 2 apart from the flags and request code 550, so a change to the
            // saved keys must be made in both.
            default: {

                // keep the form input while the contact picker is open
                form.prefs = form.requireContext().getSharedPreferences("tempData", Context.MODE_PRIVATE);

                final SharedPreferences.Editor editor = form.prefs.edit();
                StringBuilder builder = new StringBuilder();
                editor.putString("add_suite_edt_name", builder.append(form.nameField.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_block", builder.append(form.blockField.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_metraj", builder.append(form.areaField.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_count_persion", builder.append(form.personCount.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_parking", builder.append(form.parkingCount.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_parking_number", builder.append(form.parkingNumber.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_warehouse_number", builder.append(form.warehouseNumber.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_floor", builder.append(form.floorField.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_malek_balance", builder.append(form.ownerBalance.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_tell_number", builder.append(form.phoneNumber.getText().toString()).append("").toString());

                builder = new StringBuilder();
                editor.putString("add_suite_edt_default_charge_saken", builder.append(form.tenantDefaultCharge.getText().toString()).append("").toString());
                builder = new StringBuilder();
                editor.putString("add_suite_edt_default_charge_malek", builder.append(form.ownerDefaultCharge.getText().toString()).append("").toString());
                editor.apply();

                form.showOwner=false;
                form.showTenant=false;



                Intent intent2 = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                intent2.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                // Request code 550 is what separates this pick from the one started by action 2.
                form.startActivityForResult(intent2, 550);

                break;
            }
        }
    }
}
