/*
 * Click handler that asks AddExpenseFragment to toggle its "role" section; whether the section
 * opens or closes is decided in toggleSection.
 */
package app.charge;

import android.view.View;

public final class RoleClickListener implements View.OnClickListener {
    public final ChargeFragment3.AddExpenseFragment holder;

    public RoleClickListener(ChargeFragment3.AddExpenseFragment addExpenseFragment) {
        this.holder = addExpenseFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        holder.toggleSection("role");
    }
}
