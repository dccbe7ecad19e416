package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Fields start null and are assigned by the creator. progress1 and progress2 must be set
 * before an ImageLoadCallback on this holder fires.
 */
public final class DocumentViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout line1;
    public LinearLayout main;
    public RelativeLayout footer;
    public RelativeLayout bodyFooter;
    public ImageView iv;
    public ImageView pictureIV;
    public ImageView edit;
    public ImageView delete;
    public TextView tvComment;
    public TextView tvReceipment;
    public TextView tvRecDate;
    public TextView tvPrice;
    public TextView tvOprType;
    public TextView tvID;
    public ImageView imgDetals;
    public ImageView imgDetals2;
    public ProgressBar progress1;
    public ProgressBar progress2;

    public DocumentViewHolder(View v) {
        super(v);
    }
}
