/*
 * Keeps the views of one bill payment row for a RecyclerView adapter to fill on bind. The fields
 * start null and are public and mutable. The constructor only passes itemView to
 * RecyclerView.ViewHolder as the row's root.
 */
package apartment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one bill payment row. The creator assigns each view field after construction.
 */
public final class TransactionHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView logoImage;
    public ImageView arrowIcon;
    public TextView titleText;
    public TextView billIdText;
    public TextView paymentIdText;
    public TextView amountText;
    public TextView dateText;
    public TextView fullNameText;
    public TextView numberText;
    public Button detailButton;
    public RelativeLayout footerLayout;

    public TransactionHolder(View itemView) {
        super(itemView);
    }
}
