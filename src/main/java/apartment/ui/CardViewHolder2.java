/*
 * Row holder with public text, card and image fields that the constructor leaves null, so whoever
 * creates it must assign them before binding.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;

public final class CardViewHolder2 extends ViewHolder {
    public CardViewHolder2(View itemView) {
        super(itemView);
    }

    public TextView firstText;
    public TextView secondText;
    public TextView thirdText;
    public CardView cardView;
    public ImageView imageView;
}
