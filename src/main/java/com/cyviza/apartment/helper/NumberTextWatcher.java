/*
 * Rewrites an EditText's contents as comma-grouped digits after each edit.
 */
package com.cyviza.apartment.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/** Groups the digits of an amount field by thousands as it is typed: 1250000 -> 1,250,000. */
public class NumberTextWatcher implements TextWatcher {

    private final EditText editText;
    /**
     * US symbols keep the separator a comma on any device locale, which matches the comma stripped
     * in afterTextChanged.
     */
    private final DecimalFormat format = new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US));

    public NumberTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String digits = s.toString().replace(",", "").replace("٬", "");
        // At most 18 ASCII digits with an optional minus, so parseLong cannot overflow; any other
        // text, such as a decimal point, is left as typed.
        if (digits.isEmpty() || !digits.matches("-?\\d{1,18}")) {
            return;
        }
        String grouped = format.format(Long.parseLong(digits));
        if (!grouped.equals(s.toString())) {
            // The watcher is removed while it sets the text, so its own edit does not call it
            // again, and the cursor goes to the end.
            editText.removeTextChangedListener(this);
            editText.setText(grouped);
            editText.setSelection(grouped.length());
            editText.addTextChangedListener(this);
        }
    }
}
