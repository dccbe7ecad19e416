/*
 * Holds a banner row's container and icon views; both fields stay null until the creating code
 * assigns them.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class BannerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView iconImage;

    public BannerViewHolder(View v) {
        super(v);
    }
}
