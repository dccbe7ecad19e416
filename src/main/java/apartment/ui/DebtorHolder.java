/*
 * Keeps references to the views of one debtor row for a RecyclerView; nothing here binds data, so
 * callers set and read the public fields directly.
 */
package apartment.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;

/**
 * Holds one debtor suite row. The creator assigns each view field after construction.
 */
public final class DebtorHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * Each field stays null until it is assigned, so any binding code has to run only after every
     * view it touches has been set.
     */
    public TextView tvLogo;
    public TextView tvFloor;
    public TextView tvSakenPenalty;
    public TextView tvMalekPenalty;
    public TextView tvChargeTitle;
    public TextView tvSakenPrice;
    public TextView tvMalekPrice;
    public TextView tvSum;
    public TextView tvRightMalek;
    public TextView tvRightSaken;
    public LinearLayout llRightSectionSaken;
    public LinearLayout llRightSectionMalek;
    public LinearLayout linSakenPenalty;
    public LinearLayout linMalekPenalty;
    public LinearLayout malekLine;
    public LinearLayout sakenLine;
    public CardView cardView;

    public DebtorHolder(View itemView) {
        super(itemView);
    }
}
