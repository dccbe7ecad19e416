package apartment.ui;

import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;
import android.view.View;

/**
 * Shows a fixed message anchored to the clicked view. The same text is also passed as the tag,
 * and every methodId behaves the same.
 */
public final class ReviewFinishedClickListener implements View.OnClickListener {

    public final int methodId;
    public final VoteAdapter owner;

    public ReviewFinishedClickListener(final VoteAdapter voteFuncHolder, final int methodId) {
        this.methodId = methodId;
        this.owner = voteFuncHolder;
    }

    @Override
    public final void onClick(final View view) {
        View outerView;
        final String contentText = "نظرسنجی اتمام یافته است!";
        final String tag = "نظرسنجی اتمام یافته است!";

        switch (this.methodId) {
            case 0:
                outerView = view;
                HelperView.showSnackbar(outerView, contentText, Snackbar.LENGTH_LONG, tag, null);
                break;

            default:
                outerView = view;
                HelperView.showSnackbar(outerView, contentText, Snackbar.LENGTH_LONG, tag, null);
                break;
        }
    }
}
