/*
 * Holds one ad row. titleView and imageView start as null and are left for the code that creates
 * the holder to assign.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class AdViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView titleView;
    public ImageView imageView;

    public AdViewHolder(View view) {
        super(view);
    }
}
