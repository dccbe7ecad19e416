/*
 * Holds the views of one detail row: count, date, note, price, title and subtitle texts, a
 * container layout and an icon. The constructor only passes the item view up, so the creator must
 * assign every field.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class DetailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView countView;
    public TextView dateView;
    public TextView noteView;
    public TextView priceView;
    public LinearLayout container;
    public TextView subtitleView;
    public ImageView icon;
    public TextView titleView;

    public DetailHolder(View itemView) {
        super(itemView);
    }
}
