package app.charge;

import android.view.View;

/**
 * Retry button of the no-network dialog on the add-expense form: asks for the tower's suites
 * again.
 */
public final class SuiteNoNetListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment fragment;

    public SuiteNoNetListener(ChargeFragment3.AddExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.requestData("getSuite");
    }
}
