/*
 * Groups the root card and the views of one score row, so a screen can fill them through one
 * object. Every field is final and set once in the constructor. All fields but root are typed as
 * plain View, so callers cast them before setting text.
 */
package apartment.ui;

import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * The view binding of view_score_data: the card and the views that one score row fills.
 */
public final class ScoreDataBinding {
    public final CardView root;
    public final View icon;
    public final View row;
    public final View dateText;
    public final View scoreDateText;
    public final View statusText;
    public final View balanceText;
    public final View titleText;

    public ScoreDataBinding(CardView root, View icon, View row, View dateText, View scoreDateText, View statusText, View balanceText, View titleText) {
        this.root = root;
        this.icon = icon;
        this.row = row;
        this.dateText = dateText;
        this.scoreDateText = scoreDateText;
        this.statusText = statusText;
        this.balanceText = balanceText;
        this.titleText = titleText;
    }
}
