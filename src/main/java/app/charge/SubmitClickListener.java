package app.charge;

import android.view.View;

import com.cyviza.apartment.R;

import com.google.android.material.snackbar.Snackbar;

/**
 * Checks the two image slots when the submit button is clicked.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment fragment;

    public SubmitClickListener(ChargeFragment3.AddExpenseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // Opens the image picker with "one" or "two" for an empty slot. A slot counts as filled
        // when either of its flags is true; when both slots are filled, the two-file message
        // is shown instead.
        if (!fragment.pickedImage && !fragment.pickedImage2 && !fragment.cameraShot && !fragment.cameraShot2) {

            ChargeFragment3.AddExpenseFragment.showImagePickerDialog(fragment, "one");
        } else if (!((!fragment.pickedImage && !fragment.cameraShot) || (fragment.pickedImage2 || fragment.cameraShot2))) {

            ChargeFragment3.AddExpenseFragment.showImagePickerDialog(fragment, "two");
        } else if (!((fragment.pickedImage || fragment.cameraShot) || (!fragment.pickedImage2 && !fragment.cameraShot2))) {

            ChargeFragment3.AddExpenseFragment.showImagePickerDialog(fragment, "one");
        } else if ((fragment.cameraShot || fragment.pickedImage) && (fragment.cameraShot2 || fragment.pickedImage2)) {
            Snackbar messageBar = Snackbar.make(fragment.dialogRoot, fragment.getContext().getString(R.string.add_subject_just_select_two_file), Snackbar.LENGTH_LONG);
            messageBar.setAction("\u0647\u0634\u062f\u0627\u0631", null);
            messageBar.show();
        }

    }
}
