/*
 * Handles submit for AddExpenseFragment. It derives price and comment text from the form and
 * checks them in a fixed order. It then either shows the first failing warning or requests
 * setNewExpenseIncome. Each check is tried only when the ones before it pass, so at most one
 * warning appears per tap.
 */
package app.charge;

import android.view.View;

import app.charge.ChargeFragment3.AddExpenseFragment;
import app.persian.PersianEditText;
import util.AppUtils;
import com.cyviza.apartment.R;

public final class ExpenseSubmitClickListener implements View.OnClickListener {
    public final AddExpenseFragment fragment;

    public ExpenseSubmitClickListener(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        AddExpenseFragment addExpenseFragment = this.fragment;
        // Charge types 1 and 2 take the price from totalAmount and force typeCode to "1", so they
        // never hit the final how-to warning. Other types read the price field.
        if (addExpenseFragment.chargeType == 1 || addExpenseFragment.chargeType == 2) {
            addExpenseFragment.priceText = String.valueOf(addExpenseFragment.totalAmount);
            addExpenseFragment.typeCode = String.valueOf(1);
        } else {
            addExpenseFragment.priceText = addExpenseFragment.priceEdit.getText().toString().replace(",", "");
        }
        addExpenseFragment.commentText = addExpenseFragment.commentEdit.getText().toString();
        // Separator characters are stripped and digits converted with toEnglishDigits before
        // parsing, e.g. "1,250" becomes "1250".
        addExpenseFragment.priceText = PersianEditText.toEnglishDigits(addExpenseFragment.priceText.replace(",", "").replace("\u066c", ""));
        if (addExpenseFragment.stickyEdit.getText().equals("") && addExpenseFragment.chargeType == 1) {
            addExpenseFragment.showWarning(addExpenseFragment.getString(R.string.msg_charge_not_valid), addExpenseFragment.stickyEdit);
        } else if (addExpenseFragment.priceText.equals("")) {
            addExpenseFragment.showWarning(addExpenseFragment.getString(R.string.msg_price_not_valid), addExpenseFragment.chargeType == 1 ? addExpenseFragment.stickyEdit : addExpenseFragment.priceEdit);
        } else if (AppUtils.parseNumber(addExpenseFragment.priceText) < 100 && addExpenseFragment.chargeType != 1 && addExpenseFragment.chargeType != 2) {
            addExpenseFragment.showWarning(addExpenseFragment.getString(R.string.expense_insert_warning_price), addExpenseFragment.priceEdit);
        } else if (addExpenseFragment.chargeType == 0) {
            addExpenseFragment.showWarning(addExpenseFragment.getString(R.string.expense_insert_warning_subject), null);
        } else if (addExpenseFragment.expenseValue.equals("")) {
            addExpenseFragment.showWarning(addExpenseFragment.getString(R.string.msg_hazine_role_not_valid), null);
        } else if (!addExpenseFragment.typeCode.equals("")) {
            addExpenseFragment.requestData("setNewExpenseIncome");
        } else if (addExpenseFragment.chargeType != 1 && addExpenseFragment.chargeType != 2) {
            addExpenseFragment.showWarning(addExpenseFragment.getString(R.string.msg_how_to_not_valid), null);
        }
    }
}
