/*
 * Click handler for an AddExpenseFragment that checks the fragment's howtoCode: when it is empty,
 * it warns with a long Snackbar and resets the second image selection; otherwise it loads the
 * expense list for that code.
 */
package app.charge;

import android.view.View;

import com.cyviza.apartment.R;

import com.google.android.material.snackbar.Snackbar;

public final class PicCodeClickListener implements View.OnClickListener {

    public final ChargeFragment3.AddExpenseFragment owner;

    public PicCodeClickListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.owner = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        ChargeFragment3.AddExpenseFragment fragment = this.owner;

        if (fragment.howtoCode.equals("")) {
            Snackbar bar = Snackbar.make(fragment.dialogRoot, fragment.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
            bar.setAction("هشدار", null);
            bar.show();
            // Clearing both source flags, hiding file2Layout and showing iconImage returns the
            // second attachment slot to its unpicked look.
            fragment.pickedImage2 = false;
            fragment.cameraShot2 = false;
            fragment.file2Layout.setVisibility(View.GONE);
            fragment.iconImage.setVisibility(View.VISIBLE);
        } else {
            ChargeFragment3.AddExpenseFragment.loadExpenseList(fragment,
                    fragment.howtoCode,
                    true);
        }
    }
}
