package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Views are public and left null by the constructor. The creator must set them before the holder
 * is bound.
 */
public final class DetailViewHolder3 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView imageView;
    public TextView valueView;
    public TextView subtitleView;
    public TextView titleView;
    public TextView dateView;

    public DetailViewHolder3(View view) {
        super(view);
    }
}
