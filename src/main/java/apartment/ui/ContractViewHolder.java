/*
 * Keeps references to the views of one contract row so a RecyclerView can reuse the row; the class
 * has no logic, and all binding is done by code that reads these public fields.
 */
package apartment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Holds one contract row. The creator assigns each view field after construction.
 */
public final class ContractViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView logoView;
    public TextView titleView;
    public TextView invoiceIdView;
    public TextView invoiceDateView;
    public TextView endDateView;
    public TextView startDateView;
    public TextView amountView;
    public TextView contractIdView;
    public TextView unitCountView;
    public Button slideButton;
    public ImageView arrowView;
    public RelativeLayout footerLayout;
    public LinearLayout line4Layout;
    public LinearLayout lineView;

    /**
     * RecyclerView.ViewHolder throws IllegalArgumentException when itemView is null.
     */
    public ContractViewHolder(View itemView) {
        super(itemView);
    }
}
