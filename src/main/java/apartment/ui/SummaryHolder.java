/*
 * Row holder with label, value and penalty text views that stay null until assigned after
 * construction.
 */
package apartment.ui;

import android.view.View;
import android.widget.TextView;

public final class SummaryHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView labelView;
    public TextView valueView;
    public TextView penaltyView;

    public SummaryHolder(View v) {
        super(v);
    }
}
