package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/**
 * The view binding of view_score_gifts: the card and the image, body and header of one gift.
 */
public final class GiftBinding {
    public final CardView root;
    public final ImageView image;
    public final TextView body;
    public final TextView header;

    public GiftBinding(CardView root, ImageView image, TextView body, TextView header, int layoutCode) {
        this.root = root;
        this.image = image;
        this.body = body;
        this.header = header;
    }
}
