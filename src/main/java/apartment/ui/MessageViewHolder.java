/*
 * Holds the views of one message card; the fields stay null until
 * MessageAdapter.onCreateViewHolder assigns them right after construction.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class MessageViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView title_tv;
    public TextView description_tv;
    public TextView date_tv;
    public TextView role;
    public ImageView logo;
    public CardView cardView;
    public ImageView message;
    public ImageView img_sender;
    public ImageView attach_img_message;
    public MessageViewHolder(final View data) {
        super(data);

    }

}
