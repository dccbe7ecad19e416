/*
 * Formats an amount field of AddExpenseFragment while the user types. onTextChanged records
 * whether the text holds the decimal separator. afterTextChanged then strips grouping separators,
 * parses the number and writes it back grouped, keeping the fraction when showingDecimal is set.
 * It also shifts the cursor by the change in length, stores the parsed amount in the fragment's
 * suiteAmount and refreshes suiteAdapter.
 */
package app.charge;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import util.AppUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import app.persian.PersianEditText;

public final class CurrencyTextWatcher implements TextWatcher {
    public final ChargeFragment3.AddExpenseFragment holder;
    public final DecimalFormat decimalFormat;
    public final EditText editText;
    public final DecimalFormat integerFormat;
    public boolean showingDecimal;

    public CurrencyTextWatcher(ChargeFragment3.AddExpenseFragment addExpenseFragment,
                                               EditText editText) {
        this.holder = addExpenseFragment;
        this.decimalFormat = new DecimalFormat("#,###.##");
        // A trailing separator stays visible, so while a fraction is being typed, 12 followed by
        // the separator formats as "12." rather than losing it.
        this.decimalFormat.setDecimalSeparatorAlwaysShown(true);
        this.integerFormat = new DecimalFormat("#,###");
        this.editText = editText;
        this.showingDecimal = false;
    }

    // Regroups the typed number with thousands separators, keeps the cursor in place and updates the amount.
    @Override
    public final void afterTextChanged(Editable s) {
        final ChargeFragment3.AddExpenseFragment threadAddExpenseFragment = this.holder;
        DecimalFormat decimalFormat = this.decimalFormat;
        final EditText editText = this.editText;
        boolean needNoDecimal = this.showingDecimal;
        // Detached before setText and reattached at the end; otherwise setText would call
        // afterTextChanged again and recurse.
        editText.removeTextChangedListener(this);
        try {
            int inilen, after, cp;
            String givenstring = s.toString();
            Number n;
            inilen = editText.getText().length();

            String cleanString = givenstring.replace("" + decimalFormat.getDecimalFormatSymbols().getGroupingSeparator(), "");

            n = decimalFormat.parse(cleanString);
            cp = editText.getSelectionStart();
            if (needNoDecimal) {
                PersianEditText.keepTypedFraction(decimalFormat, cleanString);
                editText.setText(decimalFormat.format(n));
            } else {
                editText.setText(integerFormat.format(n));
            }
            after = editText.getText().length();
            // The cursor moves by the growth in length. For example, typing a fourth digit at the
            // end of 123 gives inilen 4 and cp 4; "1,234" has length 5, so cp becomes 5 and the
            // cursor stays at the end.
            cp = cp + (after - inilen);
            if (cp > 0 && cp <= editText.getText().length()) {
                editText.setSelection(cp);
            } else if (cp <= 0) {
                editText.setSelection(0);
            } else {
                editText.setSelection(editText.getText().length() - 1);
            }

            // Both the comma and the ٬ character are stripped before parseAmount, since the
            // grouping separator DecimalFormat writes depends on the locale.
            String currentString = editText.getText().toString().replace(",", "");
            threadAddExpenseFragment.suiteAmount = AppUtils.parseAmount(currentString.replace("٬", ""));
            // No grid stands before the suite list has loaded, or for a tower without suites.
            if (threadAddExpenseFragment.suiteAdapter != null) threadAddExpenseFragment.suiteAdapter.notifyDataSetChanged();
        } catch (NumberFormatException | ParseException e) {
        }
        // Empty or unparseable text throws ParseException into the empty catch, leaving the text,
        // cursor and suiteAmount as they were; the listener is reattached either way.
        editText.addTextChangedListener(this);
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs before afterTextChanged for the same edit, so the flag set here decides which
        // format that edit uses.
        String str = String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator());
        if (s.toString().contains(str)) {
            this.showingDecimal = true;
        } else {
            this.showingDecimal = false;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
}
