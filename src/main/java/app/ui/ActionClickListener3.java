/*
 * Handles clicks for several screens, choosing the action from the mode number given at
 * construction. Mode 0 opens a fragment's ad link in an external viewer. Modes 1 and 2 send a
 * service request built from the fragment's fields and the first globally selected item, showing a
 * loading dialog first. Mode 3 clears a text field, mode 4 toggles a dropdown, and any other mode
 * toggles password masking. The target object must be the type its mode casts to, or the click
 * throws ClassCastException.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.Api.ConsultingItem;
import com.cyviza.apartment.Api.ServiceItem;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.Objects;

import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;
import textfield.ClearTextIconHandler;
import textfield.DropdownIconHandler;
import textfield.PasswordToggleIconHandler;

public final class ActionClickListener3 implements View.OnClickListener {
    /**
     * Cast in onClick to the type its mode expects: AdInfoFragment, ConsultingServicesFragment,
     * HomeServicesFragment, ClearTextIconHandler, DropdownIconHandler or
     * PasswordToggleIconHandler.
     */
    public final Object target;
    public final int mode;

    public ActionClickListener3(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0: {
                AdInfoFragment fragment = (AdInfoFragment) target;
                // ACTION_VIEW with the parsed link lets the system pick an app that can open it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(fragment.adLink));
                fragment.startActivity(intent);
            }
            return;

            case 1: {
                ConsultingServicesFragment fragment = (ConsultingServicesFragment) target;
                // With no selected item, only a warning snackbar is shown and no request is sent.
                if (Global.mappedItems.size() == 0) {
                    HelperView.showSnackbar(fragment.rootView, fragment.getString(R.string.our_service_home_please_select_service),
                            Snackbar.LENGTH_LONG, "هشدار", null);
                } else {
                    // Only the first selected item is used, and its consulting id is stored in
                    // apartmentAddress, which becomes the fourth request argument.
                    fragment.apartmentAddress = ((ConsultingItem) Global.mappedItems.get(0)).getConsultingId();
                    // A null or empty name is replaced by "0", so the request always carries a
                    // non-empty value here.
                    if (fragment.apartmentName == null || fragment.apartmentName.equals("")) {
                        fragment.apartmentName = "0";
                    }
                    Log.d("consulting", fragment.apartmentCode + "/" + fragment.apartmentName +
                            "/" + fragment.apartmentAddress + "/" + fragment.apartmentNumber + "/" + fragment.apartmentCity);
                    // Throws NullPointerException here if getActivity() returns null, before the cast and
                    // dialog call.
                    Objects.requireNonNull(fragment.getActivity());
                    ((ActDashboard) fragment.getActivity()).loadingDialog.show();
                    // The loading dialog is shown before the call is queued, and the result goes
                    // to ServiceResponseCallback in mode 1 with this fragment.
                    Global.tokenRetrofit.create(ApartmentApi.class).requestService(fragment.apartmentCode,
                            fragment.apartmentId, fragment.apartmentName, fragment.apartmentAddress,
                            "3", fragment.apartmentNumber, fragment.apartmentCity).enqueue(new ServiceResponseCallback(fragment, 1));
                }
            }
            return;

            case 2: {
                HomeServicesFragment fragment = (HomeServicesFragment) target;
                if (Global.cachedItems.size() == 0) {
                    HelperView.showSnackbar(fragment.rootView, fragment.getString(R.string.our_service_home_please_select_service),
                            Snackbar.LENGTH_LONG, "هشدار", null);
                } else {
                    // As in mode 1, only the first cached item is read.
                    fragment.serviceId = ((ServiceItem) Global.cachedItems.get(0)).getServiceId();
                    // A null or empty phone is sent as "0".
                    if (fragment.userPhone == null || fragment.userPhone.equals("")) {
                        fragment.userPhone = "0";
                    }
                    Objects.requireNonNull(fragment.getActivity());
                    ((ActDashboard) fragment.getActivity()).loadingDialog.show();
                    // The argument order differs from mode 1: address, name, phone, service id,
                    // the literal "1", code, city id. ApiResponseCallback in mode 1 receives the
                    // result.
                    Global.tokenRetrofit.create(ApartmentApi.class).requestService(fragment.userAddress,
                            fragment.userName, fragment.userPhone, fragment.serviceId, "1",
                            fragment.userCode, fragment.cityId).enqueue(new ApiResponseCallback(fragment, 1));
                }
            }
            return;

            case 3: {
                ClearTextIconHandler holder = (ClearTextIconHandler) target;
                // With no edit text the click does nothing, and refreshState is not called either.
                if (holder.editText != null) {
                    Editable editable = holder.editText.getText();
                    // Focus moves to the field only when the clicked icon view itself had focus.
                    if (v.hasFocus()) {
                        holder.editText.requestFocus();
                    }
                    if (editable != null) {
                        editable.clear();
                    }
                    // Called after clearing, so the holder sees the now-empty text.
                    holder.refreshState();
                }
            }
            return;

            case 4: {
                DropdownIconHandler filter = (DropdownIconHandler) target;
                filter.toggleDropdown();
            }
            return;

            default: {
                // Reached by every mode other than 0 to 4.
                PasswordToggleIconHandler holder = (PasswordToggleIconHandler) target;
                if (holder.textField != null) {
                    // getSelectionEnd returns -1 when there is no selection, which is why the
                    // restore below checks for a non-negative position.
                    int caretPosition = holder.textField.getSelectionEnd();
                    // A masked field (PasswordTransformationMethod) is unmasked by setting null.
                    // Any other method, including none, is replaced by the mask, so each click
                    // flips between the two states.
                    if (holder.textField != null && holder.textField.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        holder.textField.setTransformationMethod(null);
                    } else {
                        holder.textField.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (caretPosition >= 0) {
                        // Puts the caret back where it was, since changing the transformation
                        // method can move it.
                        holder.textField.setSelection(caretPosition);
                    }
                    holder.refreshState();
                }
            }
        }
    }
}
