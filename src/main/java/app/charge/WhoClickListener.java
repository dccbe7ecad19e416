/*
 * Click handler that asks AddExpenseFragment to toggle its "who" section, leaving the open or
 * closed logic to toggleSection.
 */
package app.charge;

import android.view.View;

public final class WhoClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public WhoClickListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        holder.toggleSection("who");
    }
}
