/*
 * Click handler that asks AddExpenseFragment to toggle its "sahm" section, leaving the open or
 * closed logic to toggleSection.
 */
package app.charge;

import android.view.View;

public final class ShareClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public ShareClickListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override
    public final void onClick(View v) {
        holder.toggleSection("sahm");
    }
}
