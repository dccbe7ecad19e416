/*
 * Holds one choice row's views; the constructor leaves all of them null, so the row's creator must
 * assign them.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ChoiceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView nameText;
    public TextView detailText;
    public ImageView checkIcon;


    public ChoiceViewHolder(View view) {
        super(view);
    }
}
