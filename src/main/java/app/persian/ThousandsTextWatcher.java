/*
 * Reformats an EditText's number with grouping separators after each change. onTextChanged records
 * whether the text holds the decimal separator, and afterTextChanged then formats with the
 * fractional or the integer format and moves the cursor by the change in length. The watcher
 * removes itself while it rewrites the text, so its own setText does not trigger it again. A parse
 * failure leaves the typed text as it is.
 */
package app.persian;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.ParseException;

public final class ThousandsTextWatcher implements TextWatcher {

    public final EditText editText;
    public final DecimalFormat thousandsFormat;
    public final DecimalFormat integerFormat;

    /**
     * Written by onTextChanged and read by afterTextChanged, which Android calls afterwards for
     * the same edit.
     */
    public boolean hasDecimal;

    public ThousandsTextWatcher(EditText editText) {

        thousandsFormat = new DecimalFormat("#,###.##");
        // Keeps a trailing separator, so while "12." is being typed it is not reduced to "12".
        thousandsFormat.setDecimalSeparatorAlwaysShown(true);

        integerFormat = new DecimalFormat("#,###");
        this.editText = editText;
        hasDecimal = false;
    }

    @Override
    public void afterTextChanged(Editable s) {
        DecimalFormat formatter = thousandsFormat;
        EditText editText = this.editText;
        // Removed before setText and added back at the end, even after a caught parse error, so
        // the rewrite does not re-enter this method.
        editText.removeTextChangedListener(this);

        try {
            int inilen = editText.getText().length();
            // Grouping separators are stripped before parsing; both formats use the default
            // locale's symbols.
            String v = s.toString().replace(String.valueOf(formatter.
                            getDecimalFormatSymbols().getGroupingSeparator()),
                    "");
            Number n = formatter.parse(v);
            int cp = editText.getSelectionStart();
            if (hasDecimal) {
                PersianEditText.keepTypedFraction(formatter, v);
                editText.setText(formatter.format(n));
            } else {
                editText.setText(integerFormat.format(n));
            }

            int endlen = editText.getText().length();
            // Shifts the old cursor by the length change: "1234" with the cursor at 4 becomes
            // "1,234", which puts the cursor at 4 + (5 - 4) = 5.
            int sel = (cp + (endlen - inilen));
            if (sel > 0 && sel <= editText.getText().length()) {
                editText.setSelection(sel);
            } else if (sel <= 0) {
                editText.setSelection(0);
            } else {
                // A position past the end is clamped to one before the last character.
                editText.setSelection(editText.getText().length() - 1);
            }
        } catch (NumberFormatException | ParseException ignored) {
        }

        editText.addTextChangedListener(this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String value = s.toString();
        // Decides which format afterTextChanged will use; the check is against the format's locale
        // separator, not a fixed ".".
        String decimalValue = String.valueOf(thousandsFormat.getDecimalFormatSymbols().getDecimalSeparator());
        if (value.contains(decimalValue)) {
            hasDecimal = true;
        } else {
            hasDecimal = false;
        }
    }
}
