package apartment.ui;

import androidx.cardview.widget.CardView;

import databinding.ScoreDataBinding;

/**
 * The binding root must be a CardView, or the constructor's cast throws.
 */
public final class CardHolder extends v1.x0_2 {
    public final ScoreDataBinding binding;

    public CardHolder(ScoreDataBinding binding) {
        super((CardView) binding.root);
        this.binding = binding;
    }
}
