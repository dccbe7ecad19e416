/*
 * Shows the account balance and takes a number for accepting a transfer, with the balance coloured
 * by its sign. The caller sets balanceText, towerId, ownerId, suiteCode and isTowerMode before
 * showing the dialog: onViewCreated reads balanceText once, and TransferAcceptClick reads the rest
 * on submit. onCreateView sets up the window and inflates the layout. onViewCreated then binds the
 * views and gives the submit and close buttons a TransferAcceptClick of kind 0 and kind 1.
 */
package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.DialogFragment;

import com.cyviza.apartment.R;

import app.persian.PersianEditText;
import app.ui.CheckChangeListener;
import util.AppUtils;

public class AcceptTransferDialog extends DialogFragment {

    public EditText shabaInput;
    public AppCompatCheckBox shabaCheckBox;
    public TextView balanceLabel;
    public Button submitButton, closeButton;
    public String ownerId = "", shabaNumber = "";
    public String towerId, suiteCode;
    /**
     * Defaults to "0" so the label has a value when the caller sets none.
     */
    public String balanceText = "0";

    /**
     * Picks the host activity that TransferAcceptClick casts to on submit: ActDashboard when true,
     * ActUserSuiteList when false.
     */
    public boolean isTowerMode;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        this.shabaCheckBox = (AppCompatCheckBox) view.findViewById(R.id.dialog_accept_transfer_chkbox_shaba);
        this.submitButton = (Button) view.findViewById(R.id.dialog_accept_transfer_btn_add);
        this.balanceLabel = (TextView) view.findViewById(R.id.dialog_transfer_tv_cashdesk_remain);
        this.closeButton = (Button) view.findViewById(R.id.dialog_accept_transfer_btn_close);
        EditText editText = (EditText) view.findViewById(R.id.dialog_accept_transfer_edt_shaba_number);
        this.shabaInput = editText;
        editText.requestFocus();
        // The balance text is grouped into thousands and followed by the rial label, then placed
        // into the format string.
        this.balanceLabel.setText(String.format(getString(R.string.transfer_tv_account_balance_admin), PersianEditText.formatThousands(this.balanceText) + " " + getString(R.string.rial)));
        // Zero and positive balances use the primary colour; a negative one such as "-2500" turns
        // red.
        if (AppUtils.parseInt(this.balanceText) >= 0) {
            this.balanceLabel.setTextColor(getActivity().getColor(R.color.colorPrimary));
        } else {
            this.balanceLabel.setTextColor(getActivity().getColor(R.color.red_line));
        }
        this.shabaCheckBox.setOnCheckedChangeListener(new CheckChangeListener(2, this));
        this.submitButton.setOnClickListener(new TransferAcceptClick(this, 0));
        this.closeButton.setOnClickListener(new TransferAcceptClick(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Window window = getDialog().getWindow();
        // The title feature is dropped before the layout is inflated, because requestFeature only
        // works before content is added.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        return inflater.inflate(R.layout.dialog_accept_transfer_tower, container);
    }
}
