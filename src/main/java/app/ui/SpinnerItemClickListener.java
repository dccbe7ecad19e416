/*
 * Stores the text of a tapped item in BalanceReportFragment.selectedFundSource, so the items array
 * must follow the same order as the list the adapter shows.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final BalanceReportFragment fragment;

    public final String[] items;

    public SpinnerItemClickListener(BalanceReportFragment fragment, String[] items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.selectedFundSource = items[position];
    }
}
