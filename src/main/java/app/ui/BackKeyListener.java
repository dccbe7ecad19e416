/*
 * Handles back-key releases for several add-form fragments, with mode choosing which fragment
 * class fragment is cast to and what state is reset. Each branch then calls the activity's
 * onBackPressed. Every branch consumes the event only for ACTION_UP with KEYCODE_BACK and returns
 * false otherwise, so the key press and other keys keep their normal handling. The owning fragment
 * installs this listener on its focused root view, so mode must match that fragment's class or the
 * cast throws ClassCastException.
 */
package app.ui;

import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Generic key listener that performs a fragment-specific action when the
 * back button is released. The behavior is selected by {@link #mode}:
 * <ul>
 *     <li>0 – flag the expense fragment for refresh and go back</li>
 *     <li>1 – reset income form fields and go back</li>
 *     <li>2 – reset suite form state and go back</li>
 *     <li>3 – reset transfer form and go back</li>
 *     <li>other – mark the suite-add fragment as submitted and go back</li>
 * </ul>
 */
public final class BackKeyListener implements View.OnKeyListener {

    /**
     * Fixed at construction. Values 0 to 3 pick a specific branch, and any other value, such as 4
     * from AddSuiteFragment, takes the default.
     */
    public final int mode;
    /**
     * Held as the base type and cast inside each branch; that cast is what ties each mode to one
     * fragment class.
     */
    public final Fragment fragment;

    public BackKeyListener(int mode, Fragment fragment) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (mode) {
            // Only sets needsRefresh on the expense fragment; its form fields are left as they
            // are.
            case 0: {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    AddExpenseFragment f = (AddExpenseFragment) fragment;
                    f.needsRefresh = true;
                    f.getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
            case 1: {
                // Unlike modes 0 and 4, this branch casts before the key check, so it runs for
                // every key event delivered to the view, not just back.
                AddIncomeFragment f = (AddIncomeFragment) fragment;
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // Clears both text fields, resets kind and source to "0" and re-enables the
                    // send button at full alpha, so the form reopens in its initial state.
                    f.descriptionEdit.setText("");
                    f.balanceEdit.setText("");
                    f.selectedKind = "0";
                    f.selectedSource = "0";
                    f.sendButton.setEnabled(true);
                    f.sendButton.setAlpha(1f);
                    f.getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
            case 2: {
                AddSuiteFragment2 f = (AddSuiteFragment2) fragment;
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // The cached string values are blanked first. Then a restorer is posted, and
                    // then the visible inputs are cleared.
                    f.tenantDefaultChargeValue = "";
                    f.ownerDefaultChargeValue = "";
                    f.blockValue = "";
                    f.tenantBalanceHint = "";
                    f.tenantPhoneHint = "";
                    f.blockValue = "";
                    f.ownerPhoneHint = "";
                    f.tenantNameHint = "";
                    f.ownerBalanceHint = "";
                    f.ownerNameText = "";
                    f.tenantNameText = "";
                    f.tenantStatusText = "";
                    f.tenantPhoneValue = "";
                    f.ownerDefaultChargeValue = "";
                    f.tenantDefaultChargeValue = "";
                    f.tenantPhoneText = "";
                    // post queues SuiteFormRestorer mode 0 on the main thread, so it runs after
                    // this handler returns, that is after the clears below and after
                    // onBackPressed.
                    f.bodyScroll.post(new SuiteFormRestorer(f, 0));

                    f.ownerName.setText("");
                    f.tenantName.setText("");
                    f.ownerPhone.setText("");
                    f.tenantPhone.setText("");

                    f.floorField.setText("");
                    f.blockField.setText("");
                    f.personCount.setText("");
                    f.parkingCount.setText("");
                    f.areaField.setText("");
                    f.nameField.setText("");

                    f.ownerDefaultCharge.setText("");
                    f.tenantDefaultCharge.setText("");
                    f.ownerBalance.setText("");
                    f.tenantBalance.setText("");

                    // Navigation happens only after every field is cleared, so a reused fragment
                    // instance shows an empty form.
                    f.getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
            case 3: {
                AddTransferFragment f = (AddTransferFragment) fragment;
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    // AddTransferFragment owns its own reset, so this branch only delegates and
                    // goes back.
                    f.resetForm();

                    f.getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
            default: {
                if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                    AddSuiteFragment f = (AddSuiteFragment) fragment;
                    // Marks the suite-add fragment as submitted; that fragment's onResume clears
                    // the flag again.
                    f.submitted = true;
                    f.getActivity().onBackPressed();
                    return true;
                }
                return false;
            }
        }
    }
}
