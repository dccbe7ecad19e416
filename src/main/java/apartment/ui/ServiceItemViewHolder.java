/*
 * Holds a service card's name text and card view; both stay null until the adapter assigns them
 * after creating the holder.
 */
package apartment.ui;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class ServiceItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView nameText;
    public CardView cardView;

    public ServiceItemViewHolder(View v) {
        super(v);
    }
}
