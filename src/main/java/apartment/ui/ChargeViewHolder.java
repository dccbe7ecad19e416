/*
 * Plain holder for one charge row. It only keeps references to the row's layouts, texts, icons,
 * progress bars and buttons. The constructor leaves every field null for the code that builds the
 * row to fill in.
 */
package apartment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

// View holder for a charge row.
public final class ChargeViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    /**
     * The holder itself never changes these four row sections; showing or hiding them is left to
     * the code using the holder.
     */
    public LinearLayout checkRow;
    public LinearLayout detailRow;
    public LinearLayout payRow;
    public LinearLayout footerRow;
    public TextView titleView;
    public TextView dateView;
    public TextView amountView;
    public TextView statusView;
    public ImageView statusIcon;
    public ImageView typeIcon;
    public ImageView menuIcon;
    public ImageView expandIcon;
    public ProgressBar progressBar;
    public TextView noteView;
    public TextView balanceView;
    public ProgressBar loadingBar;
    public AppCompatButton payButton;
    public Button actionButton;
    public ImageView receiptView;
    public ImageView photoView;
    public ImageView shareIcon;
    public ImageView editIcon;
    public ImageView deleteIcon;

    public ChargeViewHolder(View itemView) {
        super(itemView);
    }
}
