/*
 * Keeps references to the views of one invoice payment row for a RecyclerView, including one
 * CustomImageView from the app's helper package; the holder adds no behavior of its own.
 */
package apartment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.cyviza.apartment.helper.CustomImageView;

/**
 * Holds one invoice payment row. The creator assigns each view field after construction.
 */
public final class InvoiceDetailHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ProgressBar progressBar;
    public CustomImageView detailImage;
    public ImageView logoImage;
    public ImageView arrowIcon;
    public TextView titleText;
    public TextView billIdText;
    public TextView paymentIdText;
    public TextView amountText;
    public TextView dateText;
    public TextView fullNameText;
    public TextView numberText;
    public TextView commentText;
    public Button detailButton;
    public RelativeLayout footerLayout;
    public LinearLayout footerContainer;

    /**
     * RecyclerView.ViewHolder stores the given view as itemView, and a null view makes that
     * constructor throw IllegalArgumentException.
     */
    public InvoiceDetailHolder(View itemView) {
        super(itemView);
    }
}
