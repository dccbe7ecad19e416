/*
 * Holds the widgets of one row; SuitAdapter.onCreateViewHolder fills these public fields and
 * onBindViewHolder reads them.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class SuitViewHolder extends ViewHolder {
    public SuitViewHolder(View itemView) {
        super(itemView);
    }

    public TextView sizeText;
    public TextView residentsText;
    public TextView parkingText;
    public TextView logoText;
    public TextView floorText;
    public CardView cardView;
    public ImageView arrowImage;
    public ImageView updateImage;
    public ImageView deleteImage;
    public LinearLayout lineLayout;
    public LinearLayout operationLayout;
    /**
     * Hidden when the adapter's hideButtons is set; its clicks carry action code 3.
     */
    public AppCompatButton reportButton;
}
