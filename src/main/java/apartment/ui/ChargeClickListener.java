/*
 * Handles clicks on an expense row in BillingAdapter. Kinds 0 and 1 both show the expense's image
 * dialog through BillingAdapter.showExpenseImageDialog. Any other kind posts the expense on the
 * default EventBus, wrapped in a ConfigHolder, and then opens the expense editor.
 */
package apartment.ui;

import android.view.View;

import com.cyviza.apartment.activity.ActCharge;
import com.cyviza.apartment.activity.ActExpensesTab;

import app.persian.ConfigHolder;
import model.ExpenseItem;

// Click listener for an expense row.
public final class ChargeClickListener implements View.OnClickListener {

    public final int kind;
    public final BillingAdapter host;
    public final ExpenseItem charge;

    public ChargeClickListener(BillingAdapter host, ExpenseItem charge, int kind) {
        this.kind = kind;
        this.host = host;
        this.charge = charge;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                BillingAdapter.showExpenseImageDialog(host, this.charge);
                break;
            case 1:
                BillingAdapter.showExpenseImageDialog(host, this.charge);
                break;
            default: { // edit expense
                // Post the item as an event, then open the expense editor.
                ExpenseItem item = charge;
                org.greenrobot.eventbus.EventBus.getDefault().post(new ConfigHolder(item));
                // The context must be an instance of both ActCharge and ActExpensesTab, or one of
                // the casts throws ClassCastException.
                ActExpensesTab expensesTab = (ActExpensesTab) (Object) (ActCharge) host.context;
                // eventItem is assigned before showAddExpense(false) runs.
                expensesTab.eventItem = item;
                expensesTab.showAddExpense(false);
                break;
            }
        }
    }
}
