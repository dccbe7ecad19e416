/*
 * Holds the views of one suite row. All six fields start as null and are filled by
 * SuiteListAdapter.onCreateViewHolder right after the holder is constructed.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class SuiteViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView buildingView;
    public TextView logoView;
    public TextView buildingCodeView;
    public TextView roleView;
    public ImageView deleteIcon;
    public CardView cardView;

    public SuiteViewHolder(View itemView) { super(itemView); }
}
