/*
 * Keeps the views of one row of the transfers list, so an adapter can set text, images and layout
 * visibility on each bind. Every field is public, mutable and null until assigned. The constructor
 * only passes itemView to RecyclerView.ViewHolder, which keeps it as the row's root.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one transaction row of the transfers list. The creator assigns each view field after construction.
 */
public final class TurnoverHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout footerLayout;
    public RelativeLayout mainLayout;
    public ImageView arrowView;
    public ImageView logoImage;
    public TextView cashdeskTitle;
    public TextView idText;
    public TextView operationTypeText;
    public TextView amountText;
    public TextView settleDateText;
    public TextView commentText;
    public TextView receiptmentText;
    public TextView priceText;
    public LinearLayout line2;
    public LinearLayout lineLayout;

    public TurnoverHolder(View itemView) {
        super(itemView);
    }
}
