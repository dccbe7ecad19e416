/*
 * Formats an amount EditText with grouping separators as the user types. When the fragment's
 * tadRadio is checked, it also keeps the fragment's remaining-price field equal to totalPrice
 * minus the entered amount. onTextChanged runs first and records whether the text holds a decimal
 * separator, and afterTextChanged uses that flag to choose between the decimal and integer
 * formats. The watcher detaches itself while it rewrites the text, so its own setText calls don't
 * re-enter it.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Toast;

import com.cyviza.apartment.R;

import java.text.DecimalFormat;
import java.text.ParseException;

import util.AppUtils;

public  final class AmountTextWatcher implements TextWatcher {
        public final DecimalFormat decimalFormat;
        public final DecimalFormat integerFormat;
        public final EditText editText;
        public boolean decimalTyped;
        public final GradualSettlementFragment fragment;

        public AmountTextWatcher(GradualSettlementFragment fragment,EditText entered) {
            this.fragment = fragment;
            decimalFormat = new DecimalFormat("#,###.##");
            // With the separator always shown, "12." parses to 12 and formats back as "12.", so a
            // trailing separator survives while the user is still typing decimals.
            decimalFormat.setDecimalSeparatorAlwaysShown(true);
            integerFormat = new DecimalFormat("#,###");
            editText = entered;
            decimalTyped = false;
        }

        @Override
        public void afterTextChanged(Editable s) {

            // Removed here and added back at the end, so the setText calls below don't call this
            // method again.
            editText.removeTextChangedListener(this);
            if (fragment.tadRadio.isChecked()) {
                // Both the ASCII comma and the Arabic thousands separator are stripped before
                // parsing, and empty text counts as "0".
                int remainAmount = AppUtils.parseInt(editText.getText().toString()
                        .replace(",", "").replace("٬", "")
                        .equals("") ? "0" : editText
                        .getText()
                        .toString()
                        .replace(",", "")
                        .replace("٬", ""));
                // If the amount exceeds totalPrice, the entry resets to 0 and the remaining field
                // shows the full total: a total of 500 with 600 entered gives 0 and 500.
                if (fragment.totalPrice - remainAmount < 0) {
                    Toast.makeText(
                            fragment.requireContext(),
                            fragment.getContext().getString(
                                    R.string.dialog_gradual_overflow_remain),
                            Toast.LENGTH_LONG).show();
                    editText.setText("0");
                    fragment.remainPriceInput.setText("" + fragment.totalPrice);
                } else {
                    fragment.remainPriceInput.setText(""
                            + (fragment.totalPrice - remainAmount));
                }
            }
            // Text that can't be parsed is left as typed, since both exceptions are caught and
            // nothing is done.
            try {
                int length = editText.getText().length();

                Number number = decimalFormat
                        .parse(editText.getText().toString()
                                .replace(
                                        String.valueOf(decimalFormat
                                                .getDecimalFormatSymbols()
                                                .getGroupingSeparator()), ""));
                int oldPosition = editText.getSelectionStart();
                if (decimalTyped)
                    editText.setText(decimalFormat.format(number));
                else
                    editText.setText(integerFormat.format(number));

                int newLength = editText.getText().length();
                // The cursor moves by the number of characters formatting added: "1234" with the
                // cursor at 4 becomes "1,234", so it lands at 5 - 4 + 4 = 5.
                int newPosition = newLength - length + oldPosition;
                if (newPosition > 0 && newPosition <= editText.getText().length())
                    editText.setSelection(newPosition);
                else
                    editText.setSelection(editText.getText().length() - 1);

            } catch (NumberFormatException | ParseException nfe) {

            }
            editText.addTextChangedListener(this);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Runs before afterTextChanged for the same edit, so decimalTyped matches the current
            // text when the format is chosen.
            if (s.toString().contains(
                    String.valueOf(decimalFormat.getDecimalFormatSymbols().getDecimalSeparator()))) {

                decimalTyped = true;
            } else {
                decimalTyped = false;
            }
        }
    }
