package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyviza.apartment.R;

// Updates the balance field hints of AddSuiteFragment2 when a nature spinner changes.
public final class BalanceSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final AddSuiteFragment2 dialog;

    public final int spinnerMode;

    // Handle item selection from either nature spinners.
    // For tenant spinner: labels the balance field based on the selected nature option.
    // For owner spinner: labels the balance field based on the selected nature option.
    @Override
    public final void onItemSelected(AdapterView parent, View view, int position, long id) {
        // Position 1 selects the plain balance hint. Any other position, including 0, selects the
        // _bes variant. Mode 0 changes the tenant hint and any other mode the owner hint.
        switch (spinnerMode) {
            case 0:
                AddSuiteFragment2 fragment = dialog;
                fragment.tenantInputLayout.setHint(fragment.getString(position == 1 ? R.string.add_suite_edt_saken_balance : R.string.add_suite_edt_saken_balance_bes));
                return;
            default:
                fragment = dialog;
                fragment.ownerInputLayout.setHint(fragment.getString(position == 1 ? R.string.add_suite_edt_malek_balance : R.string.add_suite_edt_malek_balance_bes));
                return;
        }
    }

    private void onSpinnerIdle(AdapterView adapterView) {
    }

    private void onSpinnerReset(AdapterView adapterView) {
    }

    public BalanceSpinnerListener(AddSuiteFragment2 fragment, int mode) {
        spinnerMode = mode;
        dialog = fragment;
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        switch (spinnerMode) {
            case 0:
                return;
            default:
                return;
        }
    }
}
