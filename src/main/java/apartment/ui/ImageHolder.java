/*
 * Keeps references to the views of one dashboard row for a RecyclerView, with no state beyond
 * those views and the row view.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one cash-desk turnover row of the dashboard list. The creator assigns each view field after construction.
 */
public final class ImageHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout line2Layout;
    public LinearLayout lineLayout;
    public RelativeLayout mainLayout;
    public RelativeLayout footerLayout;
    public ImageView logoView;
    public ImageView arrowView;
    public TextView operationView;
    public TextView settleDateView;
    public TextView commentView;
    public ImageView details1View;
    public ImageView details2View;
    public TextView receiptView;
    public TextView amountView;
    public TextView priceView;
    public TextView idView;
    /**
     * The two progress bars are plain fields like the rest; nothing here shows, hides or updates
     * them.
     */
    public ProgressBar progress1;
    public ProgressBar progress2;

    /**
     * The row view passed here becomes itemView on the superclass.
     */
    public ImageHolder(View itemView) {
        super(itemView);
    }
}
