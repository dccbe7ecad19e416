/*
 * Holds one invoice row's header, deadline and price texts, status image and card;
 * InvoiceChooserAdapter assigns them in onCreateViewHolder and fills them during binding.
 */
package apartment.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

public final class InvoiceViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {

    public TextView headerText;
    public TextView deadlineText;
    public TextView priceText;
    public ImageView imageView;
    public CardView cardView;

    public InvoiceViewHolder2(View c) {
        super(c);
    }
}
