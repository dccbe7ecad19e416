/*
 * Handles a click on one expense row, with the action set by the mode fixed at construction. Mode
 * 0 posts the charge on the default EventBus inside a ConfigHolder, records it as the dashboard's
 * selected expense and opens the payment fragment. Mode 1 swaps the income screen for a
 * GradualSettlementFragment filled from the charge. Mode 2 and any other value show the charge's
 * image dialog. host.activity must be an ActDashboard and host.owner an IncomeFragment, or the
 * casts throw.
 */
package apartment.ui;

import android.os.Bundle;
import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActDashboard;

import util.AppUtils;
import app.ui.IncomeFragment;
import app.persian.ConfigHolder;
import app.dialog.GradualSettlementFragment;

public final class ChargeClickListener2 implements android.view.View.OnClickListener {
    public final int mode;
    public final ExpenseAdapter2 host;
    public final model.ExpenseItem charge;

    public ChargeClickListener2(ExpenseAdapter2 host, model.ExpenseItem charge, int mode) {
        this.mode = mode;
        this.host = host;
        this.charge = charge;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                model.ExpenseItem expenseItem = charge;
                org.greenrobot.eventbus.EventBus.getDefault().post(new ConfigHolder(expenseItem));
                ((ActDashboard) host.activity).selectedExpense = expenseItem;
                ((IncomeFragment) host.owner).openPaymentFragment(false);
                break;
            }
            case 1: {
                IncomeFragment fragment = (IncomeFragment) host.owner;
                androidx.fragment.app.FragmentManager manager = fragment.getFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
                // The settlement gets dialogMode 2, the charge's price, settle type and
                // description, and the income fragment as its priceHelper. Its chargeKey comes
                // from the activity's towerId, not from the charge.
                GradualSettlementFragment settlement = new GradualSettlementFragment();
                int price = charge.price;
                int settleType = AppUtils.toInt(charge.settleType);
                String description = charge.description;
                String docId = ((ActDashboard) fragment.getActivity()).towerId;
                androidx.fragment.app.Fragment argumentsFragment = new GradualSettlementFragment();
                Bundle b = new Bundle();
                settlement.dialogMode = 2;
                settlement.chargeKey = docId;
                settlement.totalPrice = price;
                settlement.settleTypeId = settleType;
                settlement.description = description;
                argumentsFragment.setArguments(b);
                settlement.priceHelper = fragment;
                ((ActDashboard) fragment.getActivity()).showPaymentFragment(true);
                // The income fragment is removed and the settlement added in one transaction
                // placed on the back stack, so Back reverses both steps and brings the income
                // fragment back.
                transaction.remove(fragment);
                if (!settlement.isAdded()) {
                    transaction.replace(R.id.dashboard_body_fragment_payment, settlement);
                    transaction.addToBackStack(null);
                    transaction.commit();
                }
                break;
            }
            case 2: {
                ExpenseAdapter2.showImageDialog(host, charge);
                break;
            }
            default: {
                ExpenseAdapter2.showImageDialog(host, charge);
                break;
            }
        }
    }
}
