/*
 * Handles clicks for an AddTransferFragment, choosing the behaviour by the action code fixed at
 * construction. The behaviours are picking a date, dismissing the no-network dialog, choosing
 * gallery or camera, reloading or clearing the attached image, cancelling an upload, resetting and
 * leaving, and submitting. Submission checks the form fields in a fixed order and shows the first
 * failure as a Snackbar. It then calls submitTransfer or sends a manual settlement request, and
 * results return through FileUploadCallback objects that hold this listener.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.apartment.callbacks.CallbackDispatcher;
import app.callback.CallbackHandler;
import app.dialog.NoNetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;
import util.AppUtils;
import datepicker.DatePickerController;

import java.util.Calendar;

public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final AddTransferFragment fragment;

    public DashboardClickListener(AddTransferFragment addTransferFragment, int i) {
        this.action = i;
        this.fragment = addTransferFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(final View v) {
        switch (this.action) {
            case 0:
                final AddTransferFragment addTransferFragment = this.fragment;
                Calendar now = Calendar.getInstance();
                // MONTH is zero-based. Today
                // becomes the start date, and the picker opens on the last selected date.
                datepicker.CalendarDate minDate = new datepicker.CalendarDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                datepicker.DatePickerBuilder datePickerBuilder = new datepicker.DatePickerBuilder();
                ((DatePickerController) datePickerBuilder.controller).setStartDate(minDate);
                datePickerBuilder.themeResId = R.style.DialogThemeDate;
                datePickerBuilder.cancelable = true;
                int year = addTransferFragment.dateSelector.year;
                int month = addTransferFragment.dateSelector.month;
                int day = addTransferFragment.dateSelector.day;
                ((DatePickerController) datePickerBuilder.controller).setDate(year, month, day);
                // The fragment is passed to create, and the dialog is shown through the fragment
                // manager of the host activity, so this case needs the fragment to be attached to
                // an ActDashboard.
                datePickerBuilder.create(addTransferFragment).show(((ActDashboard) addTransferFragment.getActivity()).getSupportFragmentManager(), "");
                return;
            case 1:
                // Code 1 is the retry listener that the default branch hands to NoNetDialog. It
                // dismisses the dialog held in model and then runs a fresh listener with code -1,
                // which falls into the default branch and checks the network again.
                AddTransferFragment addTransferFragment2 = this.fragment;
                addTransferFragment2.model.dismiss();
                new DashboardClickListener(addTransferFragment2, -1).onClick(v);
                return;
            case 2:
                final AddTransferFragment addTransferFragment3 = this.fragment;
                final Dialog dialog2 = new Dialog(addTransferFragment3.getActivity());
                // The logout layout
                // is reused as a gallery/camera chooser with relabelled buttons.
                dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog2.setCancelable(true);
                dialog2.setContentView(R.layout.dialog_logout);
                dialog2.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog2.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                final Button buttonGalary = dialog2.findViewById(R.id.dialog_btn_logout);
                Button buttonCamera = dialog2.findViewById(R.id.dialog_logout_btn_cancel);
                TextView textViewTitle = dialog2.findViewById(R.id.dialog_logout_tv_title);
                buttonGalary.setText(addTransferFragment3.getActivity().getResources().getString(R.string.expense_btn_galary));
                buttonCamera.setText(addTransferFragment3.getActivity().getResources().getString(R.string.expense_btn_camera));
                textViewTitle.setText(addTransferFragment3.getActivity().getResources().getString(R.string.expense_dialog_tv_comment));
                // The gallery button gets PermissionDialogClickListener code 0 and the camera
                // button gets code 1, and both also receive the dialog.
                buttonGalary.setOnClickListener(new PermissionDialogClickListener(addTransferFragment3, dialog2, 0));
                buttonCamera.setOnClickListener(new PermissionDialogClickListener(addTransferFragment3, dialog2, 1));
                dialog2.show();
                return;
            case 3:
                AddTransferFragment fragment = this.fragment;
                // An empty totalBytes is treated as a failed image: a warning Snackbar is shown,
                // fileLayoutSecond is hidden and the image title returns. Cases 5 and 8 set the
                // value to "0" rather than empty, so after them this check passes and loadInvoices
                // receives "0".
                if (fragment.totalBytes.equals("")) {
                    Snackbar err_img = Snackbar.make(v, fragment.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
                    err_img.setAction("هشدار", null);
                    err_img.show();
                    fragment.fileLayoutSecond.setVisibility(View.GONE);
                    fragment.imageTitleText.setVisibility(View.VISIBLE);
                } else {
                    // Case 3 passes true to loadInvoices and case 4 passes false, and that flag is
                    // the only difference between the two load calls.
                    AddTransferFragment.loadInvoices(fragment, fragment.totalBytes, true);
                }
                return;
            case 4:
                AddTransferFragment fragment2 = this.fragment;
                if (fragment2.lastUploadedBytes.equals("")) {
                    Snackbar err_img2 = Snackbar.make(v, fragment2.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
                    err_img2.setAction("هشدار", null);
                    err_img2.show();
                    // Unlike case 3, this failure path clears both the picked and the captured
                    // flags and hides fileLayout instead of fileLayoutSecond.
                    fragment2.hasPickedImage = false;
                    fragment2.hasCapturedImage = false;
                    fragment2.imageTitleText.setVisibility(View.VISIBLE);
                    fragment2.fileLayout.setVisibility(View.GONE);
                } else {
                    AddTransferFragment.loadInvoices(fragment2, fragment2.lastUploadedBytes, false);
                }
                return;
            case 5:
                AddTransferFragment addTransferFragment4 = this.fragment;
                // Cancels the upload call held in uploadCall and restores the form. The add-image
                // button returns, the progress bar hides, the send button is re-enabled at full
                // opacity, and both byte fields become "0".
                addTransferFragment4.uploadCall.cancel();
                addTransferFragment4.fileLayout.setVisibility(View.GONE);
                addTransferFragment4.addImageButton.setVisibility(View.VISIBLE);
                addTransferFragment4.imageProgressBar.setVisibility(View.GONE);
                addTransferFragment4.addImageButton.setVisibility(View.VISIBLE);
                addTransferFragment4.sendButton.setEnabled(true);
                addTransferFragment4.sendButton.setAlpha(1.0f);
                addTransferFragment4.lastUploadedBytes = "0";
                addTransferFragment4.totalBytes = "0";
                addTransferFragment4.imageTitleText.setText(addTransferFragment4.getString(R.string.transfer_tv_image_title));
                return;
            case 6:
                AddTransferFragment addTransferFragment5 = this.fragment;
                // resetForm runs before onBackPressed, so the fields are cleared before the
                // activity navigates back.
                addTransferFragment5.resetForm();
                ((ActDashboard) addTransferFragment5.getActivity()).onBackPressed();
                return;
            case 7:
                // Hides the clicked view, then runs whatever listener removeIncomeImageButton has
                // through callOnClick.
                v.setVisibility(View.GONE);
                this.fragment.removeIncomeImageButton.callOnClick();
                return;
            case 8:
                AddTransferFragment addTransferFragment6 = this.fragment;
                // Clears the attachment: both byte fields become "0", attachmentFile becomes null,
                // both image flags become false, and the default image title is restored.
                addTransferFragment6.totalBytes = "0";
                addTransferFragment6.lastUploadedBytes = "0";
                addTransferFragment6.lastUploadedBytes = "0";
                addTransferFragment6.attachmentFile = null;
                addTransferFragment6.hasCapturedImage = false;
                addTransferFragment6.hasPickedImage = false;
                addTransferFragment6.imageTitleText.setText(addTransferFragment6.getString(R.string.transfer_tv_image_title));
                return;
            default:
                // Every code not matched above, including the -1 from the retry path, submits the
                // form. With no network, a NoNetDialog is stored in model so that a code-1
                // listener can dismiss it later.
                boolean isConnected = AppUtils.isNetworkAvailable();
                AddTransferFragment fragment3 = this.fragment;
                if (!isConnected) {
                    fragment3.model = new NoNetDialog(fragment3.getActivity(), new DashboardClickListener(fragment3, 1));
                    fragment3.model.show();
                } else if (!fragment3.transferTypeCode.equals("2") && !fragment3.transferTypeCode.equals("3") && fragment3.usersSpinner.getText().toString().equals("")) {
                    HelperView.showSnackbar(fragment3.rootView, fragment3.getString(fragment3.transferTypeCode.equals("4") ? R.string.fragment_add_transfer_out_validation_user : R.string.fragment_add_transfer_validation_user), Snackbar.LENGTH_LONG, "هشدار", null);
                } else if (fragment3.counter == 0 && fragment3.balanceEdit.getText().toString().equals("")) {
                    HelperView.showSnackbar(fragment3.rootView, fragment3.getString(R.string.fragment_add_transfer_validation_price), Snackbar.LENGTH_LONG, "هشدار", null);
                } else if (fragment3.counter == 1 && fragment3.invoiceSpinner.getText().toString().equals("")) {
                    HelperView.showSnackbar(fragment3.rootView, fragment3.getString(R.string.fragment_add_transfer_validation_invoice), Snackbar.LENGTH_LONG, "هشدار", null);
                } else if (fragment3.dateEdit.getText().toString().equals("")) {
                    HelperView.showSnackbar(fragment3.rootView, fragment3.getString(R.string.fragment_add_transfer_validation_date), Snackbar.LENGTH_LONG, "هشدار", null);
                } else if (fragment3.selectedCashDeskId == null) {
                    HelperView.showSnackbar(fragment3.rootView, fragment3.getString(R.string.fragment_add_transfer_validation_cash_desk), Snackbar.LENGTH_LONG, "هشدار", null);
                } else if (fragment3.transferTypeCode.equals("4")) {
                    if (fragment3.counter == 0) {
                        AddTransferFragment.submitTransfer(fragment3, fragment3.isNewTransfer, new FileUploadCallback(this, 0));
                    } else if (!fragment3.receiverId.equals("") && !fragment3.payerId.equals("")) {
                        // The arguments follow settlementManualV41's order. After the activity's
                        // userMobile, userId and receiverId come subCategoryId, currencyCode,
                        // payerId, categoryId, the date text and the description.
                        final String mobile = ((ActDashboard) fragment3.getActivity()).userMobile;
                        final String createdBy = fragment3.userId;
                        final String receiverId = fragment3.receiverId;
                        final String categoryId = fragment3.subCategoryId;
                        final String payerId = fragment3.payerId;
                        final String categoryId2 = fragment3.categoryId;
                        final String date = fragment3.dateEdit.getText().toString();
                        final String description = fragment3.descriptionEdit.getText().toString();
                        final String unitId = fragment3.currencyCode;
                        FileUploadCallback callback = new FileUploadCallback(this, 1);
                        ((ActDashboard) fragment3.hostActivity).loadingDialog.show();
                        ApartmentApi client = Global.tokenRetrofit.create(ApartmentApi.class);
                        client.settlementManualV41(mobile, createdBy, receiverId, categoryId, unitId, payerId, categoryId2, date, description).enqueue(new CallbackHandler(fragment3, 16, callback));
                    }
                } else {
                    // Every type other than "4" submits through submitTransfer with callback code
                    // 2, passing isNewTransfer unchanged.
                    AddTransferFragment.submitTransfer(fragment3, fragment3.isNewTransfer, new FileUploadCallback(this, 2));
                }
                return;
        }
    }
}
