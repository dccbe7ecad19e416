package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Fields start null and are assigned by the creator. leftProgress and rightProgress must be set
 * before an ImageLoadCallback on this holder fires.
 */
public final class DocumentViewHolder extends v1.x0_2 {
    public RelativeLayout leftContainer;
    public RelativeLayout rightContainer;
    public LinearLayout leftLayout;
    public LinearLayout rightLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView statusText;
    public TextView amountText;
    public TextView detailText;
    public ImageView iconOne;
    public ImageView iconTwo;
    public ImageView iconThree;
    public ImageView iconFour;
    public ImageView leftImage;
    public ImageView rightImage;
    public ProgressBar leftProgress;
    public ProgressBar rightProgress;

    public DocumentViewHolder(View v) {
        super(v);
    }
}
