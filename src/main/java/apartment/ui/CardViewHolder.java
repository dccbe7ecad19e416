/*
 * Holds one card row's container, card, image and label views for a RecyclerView. The constructor
 * only passes the root view up, so whoever inflates the row must assign these fields before
 * binding reads them.
 */
package apartment.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public FrameLayout container;
    public CardView card;
    public ImageView image;
    public TextView label;

    public CardViewHolder(View itemView) {
        super(itemView);
    }
}
