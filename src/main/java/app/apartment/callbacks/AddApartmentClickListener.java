/*
 * Handles clicks on the add-tower screen, and the integer action fixed at construction picks the
 * behaviour. Actions 0 and 2 close the activity, and any other value outside 0–2 dismisses the
 * activity's confirm dialog. Action 1 fetches the three page fragments from the pager adapter and
 * copies their switch states and text fields into public fields of the activity. It then validates
 * those values in a fixed order and shows a message for the first failed check only. Only when
 * every check passes does it hand off to the info fragment's verifyShaba.
 */
package app.apartment.callbacks;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActAddApartmentTab;

import app.ui.AddTowerInformationFragment;
import app.ui.AddTowerSettingFragment;
import app.ui.InsertTowerDialog;

import app.persian.PersianEditText;

public final class AddApartmentClickListener implements View.OnClickListener {
    public final int action;
    public final ActAddApartmentTab tab;
    public AddApartmentClickListener (ActAddApartmentTab tab, int action) {
        this.action = action;
        this.tab = tab;
    }
    @Override
    public void onClick(View arg0) {
        switch (action) {
            case 0:
                tab.finish();
                break;
            case 1:
                // Fragments are looked up by fixed pager position: 2 is the InsertTowerDialog, 1
                // the settings page and 0 the information page. If the adapter's list holds them
                // in another order, these casts throw ClassCastException.
                tab.infoFragment = (InsertTowerDialog) tab.pagerAdapter.getItem(2);
                tab.settingFragment = (AddTowerSettingFragment) tab.pagerAdapter.getItem(1);
                tab.informationFragment = (AddTowerInformationFragment) tab.pagerAdapter.getItem(0);

                // Each switch becomes a 1/0 flag, so a checked lock switch gives lockValue 1 and
                // an unchecked one gives 0.
                tab.lockValue = tab.settingFragment.lockSwitch.isChecked() ? 1 : 0;
                tab.cashdeskValue = tab.settingFragment.cashdeskSwitch.isChecked() ? 1 : 0;
                tab.debtsValue = tab.settingFragment.debtsSwitch.isChecked() ? 1 : 0;
                tab.ownerName = tab.infoFragment.ownerNameEdit.getText().toString();
                tab.ownerFamily = tab.infoFragment.ownerFamilyEdit.getText().toString();
                tab.shabaNumber = tab.infoFragment.shabaEdit.getText().toString();
                tab.cityName = tab.infoFragment.cityEdit.getText().toString();
                String cityId = tab.infoFragment.selectedCityId;
                tab.type = tab.infoFragment.selectedTypeId;
                tab.extraText = tab.infoFragment.balanceEdit.getText().toString();
                tab.cashDateValue = tab.infoFragment.balanceDateEdit.getText().toString();
                // The terms field is read only when its view exists, so tab.terms keeps its
                // previous value when termsEditText is null.
                if (tab.informationFragment.termsEditText != null)
                    tab.terms = tab.informationFragment.termsEditText.getText().toString();
                tab.title = tab.infoFragment.titleEdit.getText().toString();
                tab.address = tab.infoFragment.addressEdit.getText().toString();
                // The balance is normalised by removing commas and the Arabic thousands separator
                // (U+066C), then passed through toEnglishDigits. For example, "1,200" becomes
                // "1200" before that call.
                tab.extraText = tab.infoFragment.balanceEdit.getText().toString().replace(",", "").replace("\u066C", "");
                tab.extraText = PersianEditText.toEnglishDigits(tab.extraText);
                // An empty balance is replaced by "0", so extraText is never empty after this
                // point.
                if (tab.extraText.equals("") || tab.extraText.equals(null)) {
                    tab.extraText = "0";
                }
                // Validation stops at the first failure in this order: title, type, balance, date,
                // city, address. Each failure shows a message, and for some fields it also moves
                // focus to that field.
                if (tab.title.equals(""))
                    ActAddApartmentTab.showSnackbarAndFocus(tab, tab.getString(R.string.msg_tower_title_not_valid), tab.infoFragment.titleEdit);
                else if (tab.type.equals("") || tab.type.equals("0")) {
                    // A type id of "" or "0" counts as no selection. Focus is moved to the spinner
                    // separately because showSnackbarAndFocus is given null here.
                    ActAddApartmentTab.showSnackbarAndFocus(tab, tab.getString(R.string.msg_type_not_valid), null);
                    tab.infoFragment.typeSpinner.requestFocus();
                }
                else if (tab.infoFragment.balanceEdit.getText().toString().equals("")) {
                    // This check reads the raw balance field, not extraText, because extraText was
                    // already defaulted to "0" above and could never be empty.
                    Snackbar.make(arg0, arg0.getResources().getText(R.string.add_tower_no_cashamount), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
                else if (tab.cashDateValue.equals("")) {
                    // The date is checked after the balance, so a missing balance is reported
                    // first even when both are empty.
                    Snackbar.make(arg0, arg0.getResources().getText(R.string.add_tower_no_cashdate), Snackbar.LENGTH_LONG).setAction("هشدار", null).show();
                }
                else if (tab.infoFragment.cityEdit.getText().toString().equals("")) {
                    ActAddApartmentTab.showSnackbarAndFocus(tab, tab.getString(R.string.msg_city_title_not_valid), null);
                    tab.infoFragment.cityEdit.requestFocus();
                }
                else if (tab.infoFragment.addressEdit.getText().toString().equals("")) {
                    ActAddApartmentTab.showSnackbarAndFocus(tab, tab.getString(R.string.msg_address_title_not_valid), null);
                    tab.infoFragment.addressEdit.requestFocus();
                }
                else {
                    // Reached only after all six checks pass. The flow continues in the info
                    // fragment's verifyShaba, called with true.
                    tab.infoFragment.verifyShaba (true);
                }
                break;
            case 2:
                tab.finish();
                break;
            default:
                // Any action outside 0–2 dismisses confirmDialog, so that dialog must already
                // exist when this listener fires.
                tab.confirmDialog.dismiss();
                break;
        }
    }
}
