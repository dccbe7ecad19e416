/*
 * Row holder with a shaped thumbnail and name, price and date text fields, all left null by the
 * constructor until assigned.
 */
package apartment.ui;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class ImageTextViewHolder extends ViewHolder {

    public ImageTextViewHolder(View itemView) {
        super(itemView);
    }


    public ShapeableImageView thumbnailImage;

    public TextView nameText;

    public TextView priceText;
    public TextView dateText;

}
