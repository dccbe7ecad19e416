/*
 * Binds poll results. For each option it shows the option number, a count text, and the option's
 * integer share of totalVotes, both as a percent label and as a progress value. totalVotes and
 * items must be set on the adapter before it is used, since nothing here assigns them.
 */
package apartment.ui;

import android.view.View;
import android.view.ViewGroup;

import views.LayoutInflater2;
import text.ChargeTextBuilder;
import util.AppUtils;
import com.cyviza.apartment.Api.PollOption;
import com.cyviza.apartment.R;

import java.util.List;

public final class VoteResultAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    public int totalVotes;
    public String countText;
    public String optionNumberText;
    public String percentText;
    public int voteCount;
    public int percent;
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        VoteResultViewHolder viewHolder = (VoteResultViewHolder) holder;
        PollOption option = (PollOption) this.items.get(position);
        // A leading space is put before the option number.
        this.optionNumberText = " " + option.getOptionNumber();
        this.voteCount = AppUtils.normalizeCount(option.getVoteCount());

        // The count text comes from ChargeTextBuilder.build, given totalVotes, a label and a
        // prefix holding this option's count.
        this.countText = ChargeTextBuilder.build(this.totalVotes, "رای ", new StringBuilder().append(this.voteCount).append(" رای از "));

        // Only when both counts are zero does the row get the fixed "0%".
        if (this.totalVotes == 0 && this.voteCount == 0) {
            this.percentText = "0%";
            this.percent = 0;
        } else {
            // Integer division truncates: 1 vote of 3 gives 33% and 2 of 3 gives 66%. The progress
            // bar gets the same number.
            this.percentText = String.valueOf(this.voteCount * 100 / this.totalVotes) + "%";
            this.percent = (this.voteCount * 100) / this.totalVotes;
        }

        viewHolder.optionNumberView.setText(this.optionNumberText);
        viewHolder.optionCountView.setText(this.countText);
        viewHolder.optionPercentView.setText(this.percentText);
        viewHolder.optionProgressBar.setProgress(this.percent);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = LayoutInflater2.inflate(parent, R.layout.view_vote_option_result, parent, false);
        return new VoteResultViewHolder(inflatedView);
    }
}
