/*
 * Holds the views of one invoice card: parking, person, area, sum, resident and share texts, plus
 * the card, the update icon and several layouts. The constructor assigns none of them, so they
 * stay null until the creator looks them up.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class InvoiceHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView parkingView;
    public CardView cardView;
    public TextView personView;
    public TextView areaView;
    public TextView sumView;
    public TextView residentView;
    public TextView shareView;
    public ImageView updateIcon;
    public RelativeLayout updateLayout;
    public RelativeLayout headerLayout;
    public LinearLayout line2Layout;
    public LinearLayout tasvieLayout;

    public InvoiceHolder(View itemView) {
        super(itemView);
    }
}
