/*
 * Reacts to edits in the bill id and payment id fields of BillPaymentDialog, building a
 * BillIdentifier from the current text on each change. From it, the dialog's bill type text,
 * amount text, type icon, add button state and sakenName are updated. The add button is enabled
 * only while both ids pass validation. Kind 1 treats the changed text as the bill id and kind 0
 * treats it as the payment id, and only onTextChanged does any work.
 */
package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import com.cyviza.apartment.Utiles.BillIdentifier;

public final class BillNumberWatcher implements TextWatcher {
    /**
     * Picks which id the changed text stands for: 1 means the bill id and 0 means the payment id.
     */
    public final int kind;
    public final BillPaymentDialog fragment;

    public BillNumberWatcher(final BillPaymentDialog fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        switch (this.kind) {
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        switch (this.kind) {
        }
    }

    @Override
    public final void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        final int kind = this.kind;
        final String emptyValue = "";
        switch (kind) {
            // The default case has no break, so any kind other than 0 or 1 runs the case 1 code.
            default: {
            }
            case 1: {
                // Nothing updates until the bill id is longer than five characters. Shorter text
                // leaves the previous type text, amount and button state in place.
                if (charSequence.length() > 5) {
                    final BillPaymentDialog fragment = this.fragment;
                    final BillIdentifier billNumberParser = new BillIdentifier(charSequence.toString(), fragment.payInput.getText().toString(), (ActDashboard)fragment.getActivity());
                    // getBillInformation indexes the bill type names by the type digit, so for a valid
                    // bill id it must fall within that array.
                    fragment.billTypeText.setText(billNumberParser.checkBillValidation(charSequence.toString()) ? billNumberParser.getBillInformation() : emptyValue);
                    // The amount and icon are refreshed only once the payment id also has more
                    // than three characters. A second BillIdentifier is built from the same inputs
                    // as the first.
                    if (charSequence.length() > 5 && this.fragment.payInput.getText().toString().length() > 3) {
                        final BillIdentifier billNumberParser2 = new BillIdentifier(charSequence.toString(), this.fragment.payInput.getText().toString(), (ActDashboard)this.fragment.getActivity());
                        this.fragment.amountText.setText(billNumberParser2.getBillAmount());
                        if (billNumberParser2.checkBillValidation(charSequence.toString()) && billNumberParser2.checkPaymentValidation(this.fragment.payInput.getText().toString())) {
                            // Type ids 4 and 5 share one icon. An id with no case keeps whatever
                            // drawable the image already had, and that image is still made
                            // visible.
                            switch (billNumberParser2.getBillTypeID()) {
                                case 1: {
                                    this.fragment.paymentTypeImage.setImageDrawable(this.fragment.getContext().getDrawable(R.drawable.ic_ghabz_aab));
                                    break;
                                }
                                case 3: {
                                    this.fragment.paymentTypeImage.setImageDrawable(this.fragment.getContext().getDrawable(R.drawable.ic_ghabz_gas));
                                    break;
                                }
                                case 8: {
                                    this.fragment.paymentTypeImage.setImageDrawable(this.fragment.getContext().getDrawable(R.drawable.ic_ghabz_maliyati));
                                    break;
                                }
                                case 2: {
                                    this.fragment.paymentTypeImage.setImageDrawable(this.fragment.getContext().getDrawable(R.drawable.ic_ghabz_bargh));
                                    break;
                                }
                                case 5:
                                case 4: {
                                    this.fragment.paymentTypeImage.setImageDrawable(this.fragment.getContext().getDrawable(R.drawable.ic_ghabz_mokhaberat));
                                    break;
                                }
                                case 6: {
                                    this.fragment.paymentTypeImage.setImageDrawable(this.fragment.getContext().getDrawable(R.drawable.ic_ghabz_shahrdari));
                                    break;
                                }
                            }
                            this.fragment.paymentTypeImage.setVisibility(View.VISIBLE);
                            this.fragment.addButton.setEnabled(true);
                            this.fragment.addButton.setAlpha(1.0f);
                            // sakenName drops the payment id's last five digits and multiplies by
                            // 1000. For example, 1234567 / 100000 = 12, which gives 12000.
                            this.fragment.sakenName = (billNumberParser2.checkPaymentValidation(this.fragment.payInput.getText().toString()) ? String.valueOf(Long.parseLong(this.fragment.payInput.getText().toString()) / 100000L * 1000L) : emptyValue);
                        }
                        else {
                            // An invalid pair disables and dims the add button and hides the type
                            // icon, but leaves sakenName as it was.
                            this.fragment.addButton.setEnabled(false);
                            this.fragment.addButton.setAlpha(0.5f);
                            this.fragment.paymentTypeImage.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
            case 0: {
                // The payment id must exceed three characters and the bill id must be non-empty.
                // This kind never changes the bill type text or the icon.
                if (charSequence.length() > 3) {
                    final BillPaymentDialog fragment2 = this.fragment;
                    if (fragment2.idInput.getText().toString().length() > 0) {
                        final BillIdentifier billNumberParser3 = new BillIdentifier(this.fragment.idInput.getText().toString(), this.fragment.payInput.getText().toString(), (ActDashboard)this.fragment.getActivity());
                        this.fragment.amountText.setText(billNumberParser3.getBillAmount());
                        if (billNumberParser3.checkBillValidation(this.fragment.idInput.getText().toString()) && billNumberParser3.checkPaymentValidation(charSequence.toString())) {
                            this.fragment.addButton.setEnabled(true);
                            this.fragment.addButton.setAlpha(1.0f);
                            if (billNumberParser3.checkPaymentValidation(this.fragment.payInput.getText().toString())) {
                                // This uses the same amount rule as kind 1: for example, 9900000
                                // becomes 99, then 99000.
                                this.fragment.sakenName = String.valueOf(Long.parseLong(this.fragment.payInput.getText().toString()) / 100000L * 1000L);
                            }
                            else {
                                this.fragment.sakenName = emptyValue;
                            }
                        }
                        else {
                            // The button is disabled and dimmed as in kind 1, but the type icon
                            // stays as it was.
                            this.fragment.addButton.setEnabled(false);
                            this.fragment.addButton.setAlpha(0.5f);
                        }
                    }
                }
            }
        }
    }

}
