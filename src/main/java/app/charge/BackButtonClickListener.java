/*
 * Forwards a tap to the host activity's back handling, reaching that activity through the fragment
 * it was built with.
 */
package app.charge;

import android.view.View;

import app.charge.ChargeFragment3.AddExpenseFragment;
import com.cyviza.apartment.activity.ActCharge;

public final class BackButtonClickListener implements View.OnClickListener {
    public final AddExpenseFragment fragment;

    public BackButtonClickListener(AddExpenseFragment addExpenseFragment) {
        this.fragment = addExpenseFragment;
    }

    /**
     * The host is cast to ActCharge, so the fragment must be attached to that activity when the
     * tap arrives.
     */
    @Override
    public final void onClick(View view) {
        ((ActCharge) this.fragment.getActivity()).onBackPressed();
    }
}
