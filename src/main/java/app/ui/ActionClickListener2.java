/*
 * Handles the clicks of an income-entry screen: one listener class serves many buttons, and the
 * type code given at construction picks the action run against the shared AddIncomeFragment. The
 * actions open an image-source dialog, check and request detail for the chosen source or kind,
 * cancel an upload, reset the image state, go back, open a subject picker and submit the income.
 * Submission checks the network first; when offline it shows a NoNetDialog whose retry button is
 * another instance of this class with type 9, kept in pendingCallback so the retry can dismiss it
 * before checking again.
 */
package app.ui;

import com.cyviza.apartment.helper.HelperView;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import app.callback.MultiCallback;
import app.dialog.NoNetDialog;
import app.dialog.SubjectListDialog;
import app.dialog.SubjectListDialog2;
import androidx.appcompat.app.AppCompatActivity;
import util.AppUtils;
import com.google.android.material.snackbar.Snackbar;

public final class ActionClickListener2 implements View.OnClickListener {
    public final int type;
    public final AddIncomeFragment fragment;

    public ActionClickListener2(AddIncomeFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Types 0 to 8 are listed; any other value, including the 9 used for the offline retry,
        // falls to the default branch.
        switch (this.type) {
            case 0:
                final AddIncomeFragment addIncomeFragment = this.fragment;
                final Dialog dialog = new Dialog(addIncomeFragment.getActivity());
                // The dialog shows only its content
                // layout.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.dialog_logout);
                // The dialog sizes to its
                // content.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
                // The layout's title and both buttons are relabelled from string resources below,
                // and each button gets a PermissionDialogListener holding this dialog, with code 0
                // for the first button and 1 for the second.
                Button b10 = (Button) dialog.findViewById(R.id.dialog_btn_logout);
                final Button b11 = (Button) dialog.findViewById(R.id.dialog_logout_btn_cancel);
                TextView tt = (TextView) dialog.findViewById(R.id.dialog_logout_tv_title);
                b10.setText(addIncomeFragment.getActivity().getResources().getString(R.string.expense_btn_galary));
                b11.setText(addIncomeFragment.getActivity().getResources().getString(R.string.expense_btn_camera));
                tt.setText(addIncomeFragment.getActivity().getResources().getString(R.string.expense_dialog_tv_comment));
                b10.setOnClickListener(new PermissionDialogListener(addIncomeFragment, dialog, 0));
                b11.setOnClickListener(new PermissionDialogListener(addIncomeFragment, dialog, 1));
                dialog.show();
                break;
            case 1:
                AddIncomeFragment addIncomeFragment2 = this.fragment;
                // Only an empty selectedSource stops the request, with a warning snackbar, the
                // second file row hidden and the image title shown again; any other value,
                // including the "0" left by types 3 and 6, goes to requestDetail with the flag
                // true.
                if (addIncomeFragment2.selectedSource.equals("")) {
                    Snackbar snackbar = Snackbar.make(view, addIncomeFragment2.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
                    snackbar.setAction("هشدار", null);
                    snackbar.show();
                    addIncomeFragment2.fileLayout2.setVisibility(View.GONE);
                    addIncomeFragment2.imageTitleText.setVisibility(View.VISIBLE);
                } else {
                    AddIncomeFragment.requestDetail(addIncomeFragment2, addIncomeFragment2.selectedSource, true);
                }
                break;
            case 2:
                AddIncomeFragment addIncomeFragment3 = this.fragment;
                // Same check for selectedKind; the failure path also clears both image-origin
                // flags and hides the first file row, and success calls requestDetail with the
                // flag false.
                if (addIncomeFragment3.selectedKind.equals("")) {
                    Snackbar snackbar2 = Snackbar.make(view, addIncomeFragment3.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
                    snackbar2.setAction("هشدار", null);
                    snackbar2.show();
                    addIncomeFragment3.imageFromGallery = false;
                    addIncomeFragment3.imageFromCamera = false;
                    addIncomeFragment3.imageTitleText.setVisibility(View.VISIBLE);
                    addIncomeFragment3.fileLayout1.setVisibility(View.GONE);
                } else {
                    AddIncomeFragment.requestDetail(addIncomeFragment3, addIncomeFragment3.selectedKind, false);
                }
                break;
            case 3:
                AddIncomeFragment addIncomeFragment4 = this.fragment;
                // uploadCall must already be set, as cancel is called on it without a check; the
                // form then returns to idle, with the send button enabled at full opacity and both
                // selections back to "0".
                addIncomeFragment4.uploadCall.cancel();
                addIncomeFragment4.fileLayout1.setVisibility(View.GONE);
                addIncomeFragment4.addImageButton.setVisibility(View.VISIBLE);
                addIncomeFragment4.progressBar.setVisibility(View.GONE);
                addIncomeFragment4.addImageButton.setVisibility(View.VISIBLE);
                addIncomeFragment4.sendButton.setEnabled(true);
                addIncomeFragment4.sendButton.setAlpha(1.0f);
                addIncomeFragment4.selectedKind = "0";
                addIncomeFragment4.selectedSource = "0";
                addIncomeFragment4.imageTitleText.setText(addIncomeFragment4.getString(R.string.transfer_tv_image_title));
                break;
            case 4:
                ((ActDashboard) this.fragment.getActivity()).onBackPressed();
                break;
            case 5:
                // The clicked view hides itself, then the fragment's clear-photo button is clicked
                // in code so that button's own listener does the reset.
                view.setVisibility(View.GONE);
                this.fragment.clearPhotoButton.callOnClick();
                break;
            case 6:
                AddIncomeFragment addIncomeFragment5 = this.fragment;
                // Drops the chosen image and both selections; unlike type 3, no upload is
                // cancelled and no view visibility changes.
                addIncomeFragment5.selectedKind = "0";
                addIncomeFragment5.imageFile = null;
                addIncomeFragment5.imageFromGallery = false;
                addIncomeFragment5.imageFromCamera = false;
                addIncomeFragment5.selectedSource = "0";
                addIncomeFragment5.imageTitleText.setText(addIncomeFragment5.getString(R.string.transfer_tv_image_title));
                break;
            case 7:
                AddIncomeFragment addIncomeFragment6 = this.fragment;
                String str8 = addIncomeFragment6.sessionId;
                AppCompatActivity activity = (AppCompatActivity) addIncomeFragment6.getActivity();
                androidx.fragment.app.FragmentManager fragmentManager = ((ActDashboard) activity).getSupportFragmentManager();
                SubjectListDialog2 subjectListDialog2 = new SubjectListDialog2();
                androidx.fragment.app.Fragment subjectListDialog = new SubjectListDialog();
                Bundle bundle = new Bundle();
                // The picker gets the activity, the fragment's sessionId as parentId and the
                // fragment itself as the listener for the chosen subject, and is shown on the
                // activity's support fragment manager under the tag fragment_subject.
                subjectListDialog2.activity = activity;
                subjectListDialog2.parentId = str8;
                subjectListDialog2.subjectSelectListener = addIncomeFragment6;
                subjectListDialog.setArguments(bundle);
                subjectListDialog2.show(fragmentManager, "fragment_subject");
                break;
            case 8:
                boolean state = AppUtils.isNetworkConnected();
                AddIncomeFragment addIncomeFragment7 = this.fragment;
                if (!state) {
                    // The dialog's retry button is a new type 9 listener on the same fragment;
                    // storing the dialog in pendingCallback lets the default branch dismiss it.
                    NoNetDialog dialog2 = new NoNetDialog(addIncomeFragment7.getActivity(), new ActionClickListener2(addIncomeFragment7, 9));
                    addIncomeFragment7.pendingCallback = dialog2;
                    dialog2.show();
                } else if (addIncomeFragment7.selectedTypeIndex == 0) {
                    HelperView.showSnackbar(addIncomeFragment7.rootView, addIncomeFragment7.getString(R.string.fragment_income_add_sub_validation), Snackbar.LENGTH_LONG, "هشدار", null);
                } else if (addIncomeFragment7.balanceEdit.getText().toString().equals("")) {
                    HelperView.showSnackbar(addIncomeFragment7.rootView, addIncomeFragment7.getString(R.string.fragment_add_transfer_validation_price), Snackbar.LENGTH_LONG, "هشدار", null);
                } else {
                    AddIncomeFragment.submitIncome(addIncomeFragment7, addIncomeFragment7.isNewEntry, new MultiCallback(23, this));
                }
                break;
            default:
                // This branch is reached only through the offline dialog, so pendingCallback is
                // already set. It repeats the network and field checks before resubmitting, and
                // uses callback 24 instead of 23.
                AddIncomeFragment addIncomeFragment8 = this.fragment;
                MultiCallback callback = new MultiCallback(24, this);
                // The old dialog is dismissed before the network is checked again; if still
                // offline, a new dialog reusing this same listener takes its place, so the user
                // can retry any number of times.
                addIncomeFragment8.pendingCallback.dismiss();
                if (!AppUtils.isNetworkConnected()) {
                    NoNetDialog dialog3 = new NoNetDialog(addIncomeFragment8.getActivity(), this);
                    addIncomeFragment8.pendingCallback = dialog3;
                    dialog3.show();
                } else if (addIncomeFragment8.selectedTypeIndex == 0) {
                    HelperView.showSnackbar(addIncomeFragment8.rootView, addIncomeFragment8.getString(R.string.fragment_income_add_sub_validation), Snackbar.LENGTH_LONG, "هشدار", null);
                } else if (addIncomeFragment8.balanceEdit.getText().toString().equals("")) {
                    HelperView.showSnackbar(addIncomeFragment8.rootView, addIncomeFragment8.getString(R.string.fragment_add_transfer_validation_price), Snackbar.LENGTH_LONG, "هشدار", null);
                } else {
                    AddIncomeFragment.submitIncome(addIncomeFragment8, addIncomeFragment8.isNewEntry, callback);
                }
                break;
        }
    }
}
