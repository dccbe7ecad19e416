/*
 * Submits or closes the AddSuiteFragment form. For mode 0 it checks connectivity and copies the
 * inputs into the fragment's text fields. It strips thousands separators from the two charge
 * inputs and turns empty charges into "0". It then validates in a fixed order and stops at the
 * first failure through showValidationError. Only when every check passes does it show the loading
 * dialog and enqueue createGroupSuit, whose reply goes to ApiResponseHandler2 mode 1.
 */
package app.ui;

import android.view.View;

import util.AppUtils;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

/**
 * Click listener dispatcher for {@link AddSuiteFragment} controls:
 * <ul>
 *     <li>0 – "add" button: builds and submits the suite creation form</li>
 *     <li>other – "close" button: navigates back</li>
 * </ul>
 */
public final class SuiteAddClickListener implements View.OnClickListener {

    public final int mode;
    public final AddSuiteFragment fragment;

    public SuiteAddClickListener(AddSuiteFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (mode != 0) {
            // close button
            ((ActDashboard) fragment.getActivity()).onBackPressed();
            return;
        }

        // add button — full form submission logic
        AddSuiteFragment fragment = this.fragment;
        // Offline, the add button shows the no-network dialog instead of validating, and no request is
        // sent.
        if (!AppUtils.isOnline()) {
            ((ActDashboard) fragment.getActivity()).showNoNetDialog();
            return;
        }

        // towerIdText comes from the dashboard rather than an input, so an empty tower id is
        // reported with no field to focus.
        fragment.towerIdText = ((ActDashboard) fragment.getActivity()).towerId;
        fragment.suiteCountText = fragment.suiteCountInput.getText().toString();
        fragment.parkingText = fragment.parkingInput.getText().toString();
        fragment.personCountText = fragment.personCountInput.getText().toString();
        fragment.areaText = fragment.areaInput.getText().toString();
        // defaultSakenCharge is taken from blockInput, defaultMalekCharge from sakenChargeInput
        // and suiteCharge from malekChargeInput. createGroupSuit receives them in that order as
        // its last three arguments.
        fragment.defaultSakenCharge = fragment.blockInput.getText().toString();
        // Both separators are removed, so "1,250,000" shown by the watcher is sent as "1250000".
        fragment.defaultMalekCharge = fragment.sakenChargeInput.getText().toString().replace(",", "").replace("٬", "");
        fragment.suiteCharge = fragment.malekChargeInput.getText().toString().replace(",", "").replace("٬", "");
        // An empty charge becomes "0", while an empty block value stays empty.
        if (fragment.defaultMalekCharge.equals("") || fragment.defaultMalekCharge.equals(null)) {
            fragment.defaultMalekCharge = "0";
        }
        if (fragment.suiteCharge.equals("") || fragment.suiteCharge.equals(null)) {
            fragment.suiteCharge = "0";
        }
        if (fragment.defaultSakenCharge.equals("") || fragment.defaultSakenCharge.equals(null)) {
            fragment.defaultSakenCharge = "";
        }
        // Checks run in this order and only the first failure is shown. For example, an empty
        // count with an empty area reports only the count.
        if (fragment.towerIdText.equals("")) {
            AddSuiteFragment.showValidationError(fragment, fragment.getString(R.string.msg_towerid_not_valid), null);
        } else if (fragment.suiteCountText.equals("")) {
            AddSuiteFragment.showValidationError(fragment, fragment.getString(R.string.msg_countSuite_not_valid), fragment.suiteCountInput);
        } else if (AppUtils.toNumber(fragment.suiteCountText) > 500
                || AppUtils.toNumber(fragment.suiteCountText) == 0) {
            AddSuiteFragment.showValidationError(fragment, fragment.getString(R.string.msg_maximum_count_suite_valid), fragment.suiteCountInput);
        } else if (fragment.areaText.equals("")) {
            AddSuiteFragment.showValidationError(fragment, fragment.getString(R.string.msg_area_not_valid), fragment.areaInput);
        } else if (fragment.personCountText.equals("")) {
            AddSuiteFragment.showValidationError(fragment, fragment.getString(R.string.msg_count_person_valid), fragment.personCountInput);
        } else if (fragment.parkingText.equals("")) {
            AddSuiteFragment.showValidationError(fragment, fragment.getString(R.string.msg_count_parking_valid), fragment.parkingInput);
        } else {
            // defaultMalekText is not read from any view; before sending, it only turns from empty
            // into "0".
            if (fragment.defaultMalekText.equals("")) {
                fragment.defaultMalekText = "0";
            }
            ((ActDashboard) fragment.getActivity()).loadingDialog.show();
            ApartmentApi api = Global.tokenRetrofit.create(ApartmentApi.class);
            retrofit2.Call call = api.createGroupSuit(fragment.towerIdText,
                    fragment.areaText,
                    fragment.defaultMalekText,
                    fragment.suiteCountText,
                    fragment.personCountText,
                    fragment.parkingText,
                    fragment.defaultSakenCharge,
                    fragment.defaultMalekCharge, fragment.suiteCharge);
            // The request runs asynchronously, and ApiResponseHandler2 mode 1 gets the reply with
            // this fragment.
            call.enqueue(new ApiResponseHandler2(1, fragment));
        }
    }
}
