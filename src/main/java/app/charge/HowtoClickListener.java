/*
 * Click handler that asks AddExpenseFragment to toggle its "howto" section; the open or closed
 * logic lives in toggleSection.
 */
package app.charge;

import android.view.View;

public final class HowtoClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public HowtoClickListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        holder.toggleSection("howto");
    }
}
