package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Fields start null. The creator assigns them after construction.
 */
public final class BannerViewHolder extends v1.x0_2 {
    public RelativeLayout container;
    public ImageView iconImage;

    public BannerViewHolder(View v) {
        super(v);
    }
}
