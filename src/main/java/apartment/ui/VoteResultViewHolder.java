/*
 * Holds one vote-result row and finds its four views once, in the constructor, so each later bind
 * only sets the number, count and percent texts and the progress bar. The layout must contain all
 * four ids, or the matching field is null.
 */
package apartment.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.cyviza.apartment.R;

public final class VoteResultViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView optionNumberView;
    public final TextView optionCountView;
    public final TextView optionPercentView;
    public final ProgressBar optionProgressBar;

    public VoteResultViewHolder(View view) {
        super(view);
        this.optionNumberView = view.findViewById(R.id.vote_option_result_tv_option_number);
        this.optionCountView = view.findViewById(R.id.vote_option_result_tv_option_count);
        this.optionPercentView = view.findViewById(R.id.vote_option_result_tv_option_percent);
        this.optionProgressBar = view.findViewById(R.id.vote_option_result_progress_option_percent);
    }
}
