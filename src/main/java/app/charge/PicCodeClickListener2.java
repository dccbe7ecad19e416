/*
 * Checks that AddExpenseFragment has a suite code before its expense list is loaded; without one
 * it shows an error bar and resets the fragment's picked-image and camera flags.
 */
package app.charge;

import android.view.View;

import com.cyviza.apartment.R;
import app.charge.ChargeFragment3.AddExpenseFragment;
import com.google.android.material.snackbar.Snackbar;

public final class PicCodeClickListener2 implements View.OnClickListener {
    public final AddExpenseFragment host;

    public PicCodeClickListener2(AddExpenseFragment addExpenseFragment) {
        this.host = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        AddExpenseFragment addExpenseFragment = this.host;
        // suiteCode must not be null, since equals is called on it; an empty code clears
        // pickedImage and cameraShot, shows iconImage and hides file1Layout.
        if (addExpenseFragment.suiteCode.equals("")) {
            Snackbar messageBar = Snackbar.make(addExpenseFragment.dialogRoot, addExpenseFragment.getContext().getString(R.string.add_subject_error_in_pic_code), Snackbar.LENGTH_LONG);
            messageBar.setAction("هشدار", null);
            messageBar.show();
            addExpenseFragment.pickedImage = false;
            addExpenseFragment.cameraShot = false;
            addExpenseFragment.iconImage.setVisibility(View.VISIBLE);
            addExpenseFragment.file1Layout.setVisibility(View.GONE);
            return;
        }
        // With a code present, the static loadExpenseList is called with the fragment, that code
        // and false.
        AddExpenseFragment.loadExpenseList(addExpenseFragment, addExpenseFragment.suiteCode, false);
    }
}
