package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * All views are public and left null by the constructor. They must be assigned before the holder
 * is bound.
 */
public final class ItemViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView iconLeft;
    public TextView titleView;
    public RelativeLayout headerLayout;
    public ImageView iconRight;
    public LinearLayout contentLayout;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
