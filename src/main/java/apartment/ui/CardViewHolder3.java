/*
 * Holds one RecyclerView row's views: a card, a container, an icon and six text views. The
 * constructor only passes the view to the base class, so the creator must assign each field before
 * the adapter binds data.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public CardView cardView;
    public RelativeLayout container;
    public ImageView iconView;
    public TextView titleView;
    public TextView statusView;
    public TextView labelView;
    public TextView subtitleView;
    public TextView valueView;
    public TextView dateView;

    public CardViewHolder3(View view) {
        super(view);
    }
}
