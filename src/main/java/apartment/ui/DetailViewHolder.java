/*
 * Holds the views of one detail row: four layouts, six text views, one action button and six
 * icons. The constructor only passes the root view up, so every field stays null until the
 * creating code assigns it.
 */
package apartment.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class DetailViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public RelativeLayout footerLayout;
    public LinearLayout bottomLayout;
    public TextView titleText;
    public TextView subtitleText;
    public TextView dateText;
    public TextView statusText;
    public TextView amountText;
    public TextView detailText;
    public Button actionButton;
    public LinearLayout topLayout;
    public LinearLayout actionLayout;
    public ImageView iconOne;
    public ImageView iconTwo;
    public ImageView iconThree;
    public ImageView iconFour;
    public ImageView iconFive;
    public ImageView iconSix;

    public DetailViewHolder(View v) {
        super(v);
    }
}
