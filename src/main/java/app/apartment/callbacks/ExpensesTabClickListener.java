/*
 * Click handler for the expenses tab screen: action 0 closes the screen with finish(), and any
 * other value calls showAddExpense(true) to bring up the add-expense view.
 */
package app.apartment.callbacks;

import android.view.View;

import com.cyviza.apartment.activity.ActExpensesTab;

public final class ExpensesTabClickListener implements View.OnClickListener {
    public final int action;
    public final ActExpensesTab tab;

    public ExpensesTabClickListener(ActExpensesTab tab, int i) {
        this.action = i;
        this.tab = tab;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ActExpensesTab expensesTab = tab;
                expensesTab.finish();
                break;
            }
            default:
                tab.showAddExpense(true);
    }
}
}
