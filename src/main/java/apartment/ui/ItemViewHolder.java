/*
 * Holds the views of one expandable list row (content area, header, title, arrow and icon). The
 * constructor only passes the root view up, so the fields must be assigned after inflating.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout contentLayout;
    public RelativeLayout headerLayout;
    public TextView title;
    public ImageView arrowIcon;
    public ImageView iconImage;

    public ItemViewHolder(View view) {
        super(view);
    }
}
