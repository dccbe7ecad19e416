/*
 * Holds a ScoreDataBinding for a RecyclerView row and hands the binding's root view to the base
 * holder.
 */
package apartment.ui;

import androidx.cardview.widget.CardView;

public final class CardHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ScoreDataBinding binding;

    public CardHolder(ScoreDataBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
