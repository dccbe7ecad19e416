/*
 * Sends a tap on an expense row to one of three actions, chosen by an integer code fixed at
 * construction. Code 1 opens the item for editing, code 2 opens a gradual settlement form, and
 * code 0 or any other value shows the item's image. Editing posts the item on the default
 * EventBus, stores it on the activity, then shows the add-expense view. Settlement fills a
 * GradualSettlementFragment from the item and the activity's tower id and pushes it onto the back
 * stack.
 */
package apartment.ui;

import android.os.Bundle;
import android.view.View;

import app.dialog.GradualSettlementFragment;
import model.ExpenseItem;
import app.persian.ConfigHolder;
import app.ui.ExpenseIncomeFragment;
import util.AppUtils;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.ActExpensesTab;

public final class ExpenseClickListener implements View.OnClickListener {
    public final int action;
    public final ExpenseAdapter host;
    public final ExpenseItem item;

    public ExpenseClickListener(ExpenseAdapter host, ExpenseItem item, int action) {
        this.action = action;
        this.host = host;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            // The item is both posted on the EventBus and stored as the activity's eventItem
            // before showAddExpense(false) runs.
            case 1:
                org.greenrobot.eventbus.EventBus.getDefault().post(new ConfigHolder(item));
                host.activity.eventItem = item;
                host.activity.showAddExpense(false);
                break;
            // Code 0 and the default branch do the same thing: show the item's image through the
            // adapter.
            case 0:
                ExpenseAdapter.showImageDialog(host, item);
                break;
            case 2:
                ExpenseAdapter adapter = host;
                ActExpensesTab activity = adapter.activity;
                ExpenseIncomeFragment fragment = adapter.calendarHelper;
                androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                // The add-expense container is made visible before the transaction so the fragment
                // added into it can be seen.
                activity.setAddExpenseVisible(true);
                GradualSettlementFragment settlementDialog = new GradualSettlementFragment();
                int price = item.price;
                // The string id goes through AppUtils.toInt and becomes the dialog's settleTypeId.
                int expenseId = AppUtils.toInt(item.id);
                String description = item.description;
                String towerId = activity.towerId;
                androidx.fragment.app.Fragment argumentsFragment = new GradualSettlementFragment();
                Bundle bundle = new Bundle();
                // Mode 1 plus the tower id, price, id and description set up the form for this
                // expense; settlementHelper lets it reach the adapter's ExpenseIncomeFragment.
                settlementDialog.dialogMode = 1;
                settlementDialog.chargeKey = towerId;
                settlementDialog.totalPrice = price;
                settlementDialog.settleTypeId = expenseId;
                settlementDialog.description = description;
                argumentsFragment.setArguments(bundle);
                settlementDialog.settlementHelper = fragment;

                // The fragment is added over R.id.addExpFrame rather than replacing it and is put
                // on the back stack, so Back removes it.
                transaction.add(R.id.addExpFrame, settlementDialog, null);
                transaction.addToBackStack(null);
                transaction.commit();
                break;
            default:
                ExpenseAdapter.showImageDialog(host, item);
        }
    }
}
