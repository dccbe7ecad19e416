package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one row of a spinner list with its edit and delete icons. The creator assigns each view
 * field after construction.
 */
public final class itemHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView title;
    public LinearLayout status;
    public ImageView delete;
    public ImageView edit;
    public RelativeLayout cardHeaderStatus;

    public itemHolder(View itemView) {
        super(itemView);
    }
}
