/*
 * Holds the container layout and icon for one image row. Both stay null until the creator assigns
 * them.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class ImageHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout container;
    public ImageView icon;

    public ImageHolder2(View itemView) {
        super(itemView);
    }
}
