/*
 * Drives the settlement dialog of an InvoiceFragment2. With action 0, a click builds a new dialog
 * from the fragment's balances and amounts. It chooses which cards are visible and which radio
 * starts checked, writes an amount line on each card, and wires the confirm button and the three
 * cards to their listeners. Any other action dismisses the dialog stored in progressDialog; the
 * dialog's own close button uses that path, so an action-0 click must have run first.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.persian.PersianEditText;
import util.AppUtils;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import ui.ClickListener;

public final class SettlementClickListener implements View.OnClickListener {
    public final InvoiceFragment2 dialogOwner;
    public final int action;

    public SettlementClickListener(InvoiceFragment2 owner , int action) {
        this.action = action;
        this.dialogOwner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                InvoiceFragment2 owner = this.dialogOwner;
                // Integer.valueOf throws NumberFormatException if either balance is not a plain
                // whole number, and that happens before any dialog is created.
                int intValue = Integer.valueOf(owner.secondaryBalance).intValue();
                int intValue2 = Integer.valueOf(owner.primaryBalance).intValue();
                // str holds residentAmount and str2 holds ownerShare. Both are compared to "" and
                // "0" below and are formatted for the card texts.
                String str = owner.residentAmount;
                String str2 = owner.ownerShare;
                // Each action-0 click replaces progressDialog, so the close listener always
                // dismisses the most recently built dialog.
                owner.progressDialog = new Dialog(owner.getActivity());
                // It must be requested before
                // setContentView, or the platform throws.
                owner.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                owner.progressDialog.setCancelable(false);
                owner.progressDialog.setContentView(R.layout.dialog_settelment);
                // It is applied after setContentView
                // so it sizes the inflated layout.
                owner.progressDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                owner.progressDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                Button button = owner.progressDialog.findViewById(R.id.dialog_settelment_btn_add);
                Button button2 = owner.progressDialog.findViewById(R.id.dialog_settelment_btn_close);
                RadioButton radioButton = owner.progressDialog.findViewById(R.id.user_suit_list_radio_saken);
                RadioButton radioButton2 = owner.progressDialog.findViewById(R.id.user_suit_list_radio_malek);
                RadioButton radioButton3 = owner.progressDialog.findViewById(R.id.user_suit_list_radio_duplicate);
                TextView tv_description_saken = owner.progressDialog.findViewById(R.id.diaog_select_role_tv_description_saken);
                TextView tv_description_malek = owner.progressDialog.findViewById(R.id.diaog_select_role_tv_description_malek);
                TextView tv_description_duplicate = owner.progressDialog.findViewById(R.id.diaog_select_role_tv_description_duplicate);
                CardView cardSaken = owner.progressDialog.findViewById(R.id.dialogselect_role_cardview_saken);
                CardView cardMalek = owner.progressDialog.findViewById(R.id.dialogselect_role_cardview_malek);
                CardView cardDuplicate = owner.progressDialog.findViewById(R.id.dialogselect_role_cardview_duplicate);
                LinearLayout linearMalekColor = owner.progressDialog.findViewById(R.id.dialog_settelment_color_line_malek);
                LinearLayout linearSakenColor = owner.progressDialog.findViewById(R.id.dialog_settelment_color_line_saken);
                LinearLayout linearColorDuplicate = owner.progressDialog.findViewById(R.id.dialog_settelment_color_line_duplicate);
                // cardDuplicate starts hidden, and no later step in this branch makes it visible
                // again.
                cardDuplicate.setVisibility(View.GONE);
                // Trace of the initial check. Resident "500" with share "0" checks radioButton2.
                // Resident "0" or "" checks radioButton. Resident "500" with share "300" changes
                // neither radio.
                if (str2.equals("") && str2.equals("0") || !str.equals("") && !str.equals("0")) {
                    if (str2.equals("") || str2.equals("0")) {
                        radioButton.setChecked(false);
                        radioButton2.setChecked(true);
                    }
                } else {
                    radioButton.setChecked(true);
                    radioButton2.setChecked(false);
                }
                // cardSaken is hidden when the owner share is empty or "0", or when primaryBalance
                // is above zero. For example, share "300" with primaryBalance 0 keeps it visible.
                if (str2.equals("") || str2.equals("0") || intValue2 > 0) {
                    cardSaken.setVisibility(View.GONE);
                    cardDuplicate.setVisibility(View.GONE);
                }
                // cardMalek follows the same rule using the resident amount and secondaryBalance.
                if (str.equals("") || str.equals("0") || intValue > 0) {
                    cardMalek.setVisibility(View.GONE);
                    cardDuplicate.setVisibility(View.GONE);
                }

                // The confirm button hands all three radios to ClickListener with the mode value
                // 3.
                button.setOnClickListener(new ClickListener(owner, radioButton, radioButton2, radioButton3, 3));



                // The close button reuses this class with action 1, which reaches the default
                // branch.
                button2.setOnClickListener(new SettlementClickListener(owner, 1));

                if (str2.equals("")) {
                    str2.equals("0");
                } else if (str.equals("")) {
                    str.equals("0");
                }

                // The owner share is used in the cardSaken text and the resident amount in the
                // cardMalek text. Each is thousands-formatted and followed by currencyLabel.
                String formatThousands = PersianEditText.formatThousands(str2);
                String formatThousands2 = PersianEditText.formatThousands(str);
                int ownerTotal = AppUtils.toInt(str2);
                // The third card shows the sum of both amounts, for example share "300" plus
                // resident "500" gives 800, formatted the same way.
                int sumTotal = ownerTotal + AppUtils.toInt(str);
                tv_description_saken.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_saken) + " " + formatThousands + " " + owner.currencyLabel);
                tv_description_malek.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_malek) + " " + formatThousands2 + " " + owner.currencyLabel);
                tv_description_duplicate.setText(Global.appContext.getResources().getString(R.string.dialog_settelment_by_duplicate) + " " + PersianEditText.formatThousands(String.valueOf(sumTotal)) + " " + owner.currencyLabel);
                // The cards get modes 2, 0 and 1 in the order cardSaken, cardMalek, cardDuplicate.
                // Each listener receives all three radios and all three colour lines.
                cardSaken.setOnClickListener(new RadioTabClickListener(owner, radioButton, radioButton2, radioButton3, linearSakenColor, linearMalekColor, linearColorDuplicate, 2));
                cardMalek.setOnClickListener(new RadioTabClickListener(owner, radioButton, radioButton2, radioButton3, linearSakenColor, linearMalekColor, linearColorDuplicate, 0));
                cardDuplicate.setOnClickListener(new RadioTabClickListener(owner, radioButton, radioButton2, radioButton3, linearSakenColor, linearMalekColor, linearColorDuplicate, 1));
                // Shown only after every view has been filled and wired.
                owner.progressDialog.show();
                return;
            default:
                InvoiceFragment2 closingOwner = this.dialogOwner;
                // Requires progressDialog to have been set by an earlier action-0 click on the
                // same owner.
                closingOwner.progressDialog.dismiss();
                return;
        }

    }
}
