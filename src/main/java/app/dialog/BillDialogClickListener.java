/*
 * Handles clicks inside BillPaymentDialog, and the action number fixed at construction picks the
 * behavior. Action 0 checks the bill id and payment id fields and opens ActPayment with the
 * dialog's state as extras. Action 1 requests a permission, 2 dismisses the dialog, 3 only checks
 * the two id fields, and 4 asks the server to delete the image. Any other action cancels an upload
 * and resets the image controls. It reads and writes the dialog's public fields directly, so
 * whatever BillNumberWatcher and RoleApiCallback left in sakenName and paymentCode is what the
 * payment intent carries.
 */
package app.dialog;

import android.content.Intent;
import android.view.View;

import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.ActPayment;
import com.cyviza.apartment.activity.Global;

import com.google.android.material.snackbar.Snackbar;
import app.ui.ChargeInfoListener;
import util.AppUtils;
import com.cyviza.apartment.helper.HelperView;

public final class BillDialogClickListener implements View.OnClickListener {
    /**
     * Chooses the onClick branch: 0 to 4 each have their own case, and every other value takes the
     * default reset branch.
     */
    public final int action;
    public final BillPaymentDialog fragment;

    public BillDialogClickListener(final BillPaymentDialog fragment, final int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final View obj) {
        switch (this.action) {
            case 0: {
                final BillPaymentDialog fragment = this.fragment;
                // Both the bill id and the payment id must be non-empty. The bill type text is not
                // checked and is sent as it is, even when BillNumberWatcher left it blank.
                if (fragment.idInput.getText().toString().length() != 0 && fragment.payInput.getText().toString().length() != 0) {
                    final Intent intent = new Intent(fragment.getActivity(), ActPayment.class);
                    intent.putExtra("payType", 1);
                    intent.putExtra("BillID", fragment.idInput.getText().toString());
                    intent.putExtra("PayID", fragment.payInput.getText().toString());
                    intent.putExtra("BillType", fragment.billTypeText.getText().toString());
                    // The amount extra is sakenName, which BillNumberWatcher derives from the
                    // payment id; it holds whatever the watcher last stored.
                    intent.putExtra("BillAmount", fragment.sakenName);
                    intent.putExtra("description", fragment.descInput.getText().toString());
                    intent.putExtra("billFiles", fragment.paymentCode);
                    // The cast requires the host activity to be ActDashboard. The tower name is
                    // saved to shared preferences before the payment screen starts.
                    Global.preferences.edit().putString("towerName", ((ActDashboard)fragment.getActivity()).towerName).apply();
                    fragment.startActivity(intent);
                }
                else {
                    HelperView.showSnackbar(fragment.rootView, "\u0634\u0646\u0627\u0633\u0647 \u0642\u0628\u0636 \u06cc\u0627 \u0634\u0646\u0627\u0633\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                }
                return;
            }
            case 1: {
                AppUtils.requestPermission(this.fragment.getActivity(), new ChargeInfoListener(29, this));
                return;
            }
            case 2: {
                this.fragment.dismiss();
                return;
            }
            case 3: {
                final BillPaymentDialog fragment = this.fragment;
                // This case only warns when either field is empty; with both filled, it does
                // nothing more.
                if (fragment.idInput.getText().toString().isEmpty() || fragment.payInput.getText().toString().isEmpty()) {
                    HelperView.showSnackbar(fragment.rootView, "\u0634\u0645\u0627\u0631\u0647 \u0642\u0628\u0636 \u06cc\u0627 \u0634\u0645\u0627\u0631\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0648\u0627\u0631\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a!", Snackbar.LENGTH_LONG, "\u0647\u0634\u062f\u0627\u0631", null);
                }
                return;
            }
            case 4: {
                final BillPaymentDialog fragment = this.fragment;
                // With no payment code recorded, no request is sent. The image flags are cleared
                // and the file row is swapped back for the file-name text.
                if (fragment.paymentCode.equals("")) {
                    final Snackbar message = Snackbar.make(obj, fragment.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
                    message.setAction("\u0647\u0634\u062f\u0627\u0631", null);
                    message.show();
                    fragment.hasPickedImage = false;
                    fragment.hasCapturedImage = false;
                    fragment.fileNameText.setVisibility(View.VISIBLE);
                    fragment.fileLayout.setVisibility(View.GONE);
                }
                else {
                    final String paymentCode = fragment.paymentCode;
                    ((ActDashboard)fragment.getActivity()).loadingDialog.show();
                    final String userMobile = ((ActDashboard)fragment.getActivity()).userMobile;
                    (Global.tokenRetrofit.create(ApartmentApi.class)).deleteExpenseIncomeImage(paymentCode, userMobile).enqueue(new RoleApiCallback(fragment, 1));
                }
                return;
            }
            default: {
                final BillPaymentDialog fragment = this.fragment;
                // uploadCall must be set before this branch runs. Cancelling it stops the pending
                // upload, and the lines after it restore the add-image state, re-enable the add
                // button, and leave paymentCode as "0" for a later payment intent.
                fragment.uploadCall.cancel();
                fragment.fileLayout.setVisibility(View.GONE);
                fragment.addImageButton.setVisibility(View.VISIBLE);
                fragment.uploadProgress.setVisibility(View.GONE);
                fragment.addImageButton.setVisibility(View.VISIBLE);
                fragment.addButton.setEnabled(true);
                fragment.addButton.setAlpha(1.0f);
                fragment.paymentCode = "0";
            }
        }
    }
}
