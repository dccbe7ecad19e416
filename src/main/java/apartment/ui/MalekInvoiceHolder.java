/*
 * Keeps references to the views of one suite row of an invoice list, so an adapter can fill them
 * on each bind without looking them up again. The fields are public, mutable and null until set.
 * The constructor only hands itemView to RecyclerView.ViewHolder, which keeps it as the row's
 * root.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Holds one suite row of an invoice. The creator assigns each view field after construction.
 */
public final class MalekInvoiceHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView logoView;
    public TextView floorView;
    public TextView sakenSahmView;
    public TextView sakenView;
    public TextView sumView;
    public TextView metrajView;
    public TextView persionView;
    public TextView parkingView;
    public TextView settleTypeView;
    public TextView malekSettleTypeView;
    public ImageView updateIcon;
    public CardView card;
    public RelativeLayout settleRow;
    public RelativeLayout settleLayout;
    public LinearLayout line2;

    public MalekInvoiceHolder(View itemView) {
        super(itemView);
    }
}
