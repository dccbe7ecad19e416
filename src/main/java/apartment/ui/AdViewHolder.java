package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AdViewHolder extends v1.x0_2 {

    public TextView titleView;
    public ImageView imageView;

    /**
     * The constructor sets neither view field; the creating adapter has to fill them.
     */
    public AdViewHolder(View view) {
        super(view);
    }
}
