package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.cyviza.apartment.activity.Global;

/**
 * Picks in the drop-down lists of AddTransferFragment. Mode 0 takes the cash desk at the picked
 * position, in the order of Global.itemList (the cash desks) that filled the list. Mode 1 (users)
 * and mode 2 (invoices) handle the pick as the list's selection listener does.
 */
public final class TransferItemClickListener implements AdapterView.OnItemClickListener {
    public final AddTransferFragment fragment;
    public final int mode;

    public TransferItemClickListener(AddTransferFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (mode) {
            case 0:
                fragment.selectedCashDeskId = ((com.cyviza.apartment.Api.CashDesk) Global.itemList.get(position)).getCashDeskId();
                return;
            case 1:
                new SpinnerListener(fragment, 2).onItemSelected(parent, view, position, id);
                return;
            default:
                new SpinnerListener(fragment, 0).onItemSelected(parent, view, position, id);
        }
    }
}
