/*
 * Click handler that only asks its AddExpenseFragment to toggle the section named "subject"; it
 * keeps no state besides that fragment.
 */
package app.charge;

import android.view.View;

public final class SubjectClickListener implements View.OnClickListener {

    public final ChargeFragment3.AddExpenseFragment owner;

    public SubjectClickListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.owner = addExpenseFragment;
    }

    @Override
    public final void onClick(View view) {
        ChargeFragment3.AddExpenseFragment fragment = this.owner;
        fragment.toggleSection("subject");
    }
}
