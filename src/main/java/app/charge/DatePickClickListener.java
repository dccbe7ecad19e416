/*
 * Handles a choice in a dialog. It closes the dialog, calls AddExpenseFragment.createCameraIntent,
 * and stores the returned value in one of the fragment's two image URI fields.
 */
package app.charge;

import android.app.Dialog;
import android.view.View;

import app.charge.ChargeFragment3.AddExpenseFragment;

public final class DatePickClickListener implements View.OnClickListener {
    public final AddExpenseFragment fragment;
    public final Dialog dialog;
    /**
     * Only the exact string "one" selects imageUri with requestTypeCamera; any other value fills
     * imageUri2 using requestTypeGallery.
     */
    public final String choice;

    public DatePickClickListener(AddExpenseFragment addExpenseFragment, Dialog dialog, String str) {
        this.fragment = addExpenseFragment;
        this.dialog = dialog;
        this.choice = str;
    }

    @Override
    public final void onClick(View view) {
        // The dialog is closed before the intent is created, on both branches.
        this.dialog.dismiss();
        if (this.choice.equals("one")) {
            AddExpenseFragment addExpenseFragment = this.fragment;
            addExpenseFragment.imageUri = AddExpenseFragment.createCameraIntent(addExpenseFragment, addExpenseFragment.requestTypeCamera);
            return;
        }
        AddExpenseFragment addExpenseFragment2 = this.fragment;
        addExpenseFragment2.imageUri2 = AddExpenseFragment.createCameraIntent(addExpenseFragment2, addExpenseFragment2.requestTypeGallery);
    }
}
