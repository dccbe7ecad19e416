package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Holds one suite row of the expense form. The creator assigns each view field after construction.
 */
public final class SuitExpenseViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView detailText;
    public TextView nameText;
    public ImageView checkIcon;

    public SuitExpenseViewHolder(View itemView) {
        super(itemView);
    }
}
