/*
 * Row holder for a GiftBinding that gives the binding's root view to RecyclerView as the item
 * view.
 */
package apartment.ui;

import androidx.cardview.widget.CardView;

import app.databinding.GiftBinding;

public final class InvoiceViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final GiftBinding binding;

    public InvoiceViewHolder(GiftBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
