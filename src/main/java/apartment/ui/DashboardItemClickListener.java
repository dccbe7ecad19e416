/*
 * Dispatches a tap on a TurnoverAdapter transaction row by kind. Kinds 0, 2 and 6 open the row's
 * detail fragment, 4 and 5 open a dialog with its two images, and every other value opens the
 * delete dialog.
 */
package apartment.ui;

import android.view.View;

import com.cyviza.apartment.activity.ActDashboard;

import model.Transaction;

public final class DashboardItemClickListener implements View.OnClickListener {
    public final int kind;
    public final TurnoverAdapter host;
    public final Transaction item;

    public DashboardItemClickListener(TurnoverAdapter host, Transaction item, int kind) {
        this.kind = kind;
        this.host = host;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        switch (this.kind) {
            case 0:
                // The transaction is stored on the ActDashboard before the detail fragment opens,
                // and the tab index goes to the provider as a string.
                TurnoverAdapter turnoverAdapter = this.host;
                Transaction transaction = this.item;
                ((ActDashboard) turnoverAdapter.activity).selectedTransaction = transaction;
                turnoverAdapter.provider.openDetailFragment(String.valueOf(transaction.tabIndex), false);
                return;
            case 1:
            case 3:
            default:
                // Kinds 1 and 3 and any unlisted value, negatives included, land here. They pass
                // the code, the dashboard's tower id, the suite id, the role and the tab index to
                // the delete dialog.
                TurnoverAdapter.showDeleteDialog(this.host, this.item.code, ((ActDashboard) this.host.activity).towerId, this.item.suiteId, this.item.role, String.valueOf(this.item.tabIndex));
                return;
            case 2:
            case 6:
                TurnoverAdapter selectedAdapter = this.host;
                Transaction selectedTransaction = this.item;
                ((ActDashboard) selectedAdapter.activity).selectedTransaction = selectedTransaction;
                selectedAdapter.provider.openDetailFragment(String.valueOf(selectedTransaction.tabIndex), false);
                return;
            case 4:
            case 5:
                TurnoverAdapter.openDetailsDialog(this.host, this.item.firstImageUrl, this.item.secondImageUrl);
                return;
        }
    }
}
