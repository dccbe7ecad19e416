/*
 * Runs one of two IncomeFragment actions on a click: index 0 opens the payment fragment with true,
 * and any other index dismisses towerDialog and then reloads the incomes.
 */
package app.ui;

import android.view.View;

/**
 * Click handlers of IncomeFragment; the action index selects the handler.
 */
public final class DialogButtonClickListener implements View.OnClickListener {

    public final IncomeFragment owner;
    public final int action;

    public DialogButtonClickListener(IncomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {

            case 0: {
                IncomeFragment incomeFragment = owner;
                incomeFragment.openPaymentFragment(true);
                return;
            }

            // Any index other than 0, negatives included, lands here, and the dialog is dismissed
            // before loadIncomes runs.
            default: {
                IncomeFragment incomeFragment = owner;
                incomeFragment.towerDialog.dismiss();
                incomeFragment.loadIncomes();
                return;
            }
        }
    }
}
