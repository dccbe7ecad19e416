/*
 * Holds the score screen's views so they are looked up once; each is typed as View, so users cast
 * to the widget type they need.
 */
package databinding;

import android.view.View;

/**
 * The views of the score screen (fragment_score_list) that ScoreFragment looks up once.
 */
public final class ScoreDataBinding {
    public final View root;
    public final View button;
    public final View headerTitle;
    public final View scoreEmptyLayout;
    public final View giftEmptyLayout;
    public final View scoreRecycler;
    public final View giftRecycler;
    public final View emptyText;

    /**
     * The parameter order puts giftEmptyLayout before scoreEmptyLayout, which differs from the
     * field order, so callers must pass those two arguments in this order.
     */
    public ScoreDataBinding(View root, View button, View headerTitle, View giftEmptyLayout, View scoreEmptyLayout,
                            View scoreRecycler, View giftRecycler, View emptyText) {
        this.root = root;
        this.button = button;
        this.headerTitle = headerTitle;
        this.scoreEmptyLayout = scoreEmptyLayout;
        this.giftEmptyLayout = giftEmptyLayout;
        this.scoreRecycler = scoreRecycler;
        this.giftRecycler = giftRecycler;
        this.emptyText = emptyText;
    }
}
