/*
 * Holds a poll row's title, start, end and participate texts, its participate layout and its card;
 * VoteAdapter.onCreateViewHolder fills each field after construction.
 */
package apartment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class VoteViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView titleText;
    public TextView startText;
    public TextView endText;
    public TextView participateText;

    public LinearLayout participateLayout;
    public CardView voteCard;

    public VoteViewHolder(View view) {
        super(view);
    }
}
