/*
 * Holds the views of one card row in a RecyclerView: two images, four texts and the card. The
 * constructor only passes the view up, so whoever creates the holder must assign every field
 * before binding.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class CardImageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView leftImageView;
    public TextView titleView;
    public TextView subtitleView;
    public TextView valueView;
    public TextView dateView;
    public CardView cardView;
    public ImageView rightImageView;

    public CardImageViewHolder(View view) {
        super(view);
    }
}
