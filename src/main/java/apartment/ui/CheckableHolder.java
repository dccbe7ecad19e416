/*
 * Holds the check box and two text views of one checkable row. The constructor leaves all three
 * null, so whoever creates it must assign them.
 */
package apartment.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

public final class CheckableHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public CheckBox checkBox;
    public TextView titleView;
    public TextView subtitleView;

    public CheckableHolder(View itemView) {
        super(itemView);
    }
}
