/*
 * Holds a charge row's container, side layouts, title text and value text; every field stays null
 * until the creating code assigns it.
 */
package apartment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ChargeRowViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout container;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public TextView titleText;
    public TextView valueText;

    public ChargeRowViewHolder(View v) {
        super(v);
    }
}
