/*
 * Handles a click by dismissing the expenses tab fragment's noNetDialog, then calling that same
 * fragment's getChargeInfo.
 */
package app.charge;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
    public final ChargeFragment3.ExpensesTabFragment fragment;

    public CancelClickListener(ChargeFragment3.ExpensesTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View arg0) {
        fragment.noNetDialog.dismiss();
        fragment.getChargeInfo();
    }
}
