/*
 * Shows each vote option's result as a row with its number, a count-out-of-total label, a
 * percentage and a progress bar. Each bind parses the option's chosen count and divides it by the
 * participant total given to the constructor, which stays fixed for the adapter's life. The
 * percent text and the progress value are the same truncated integer.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyviza.apartment.Api.RetroGetVoteOption;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;

import java.util.List;

public class AdapterVoteOptionResult extends RecyclerView.Adapter<AdapterVoteOptionResult.MainHolder> {
    /**
     * Scratch values rewritten on every bind; nothing reads them between rows.
     */
    private int chosenCount, progressValue;
    private String optionNumber, percent, title;
    private List<RetroGetVoteOption> modelVoteOptionResultList;
    private int allParticipants;
    private Context context;

    public AdapterVoteOptionResult(List<RetroGetVoteOption> modelVoteOptionResultList, int allParticipants, Context context) {
        this.modelVoteOptionResultList = modelVoteOptionResultList;
        this.allParticipants = allParticipants;
        this.context = context;
    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.view_vote_option_result, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(MainHolder holder, final int position) {
        final RetroGetVoteOption mVoteOption = modelVoteOptionResultList.get(position);
        // The option number is shown with a leading space.
        optionNumber = " " + mVoteOption.getVoteOptionNumber();

        chosenCount = Utiles.parseNumber(mVoteOption.getVoteOptionChosenCount());
        title = chosenCount + " رای از " + allParticipants + "رای ";
        // Only the case where both the total and the count are zero skips the division. A zero
        // total with a nonzero count reaches the division and throws ArithmeticException, so
        // allParticipants must be positive whenever any option has votes.
        if (allParticipants == 0 && chosenCount == 0) {
            percent = "0%";
            progressValue = 0;
        } else {
            // Integer division truncates: 1 vote out of 3 gives 100 / 3 = 33, shown as "33%" and
            // set as progress 33.
            percent = String.valueOf(chosenCount * 100 / allParticipants) + "%";
            progressValue = chosenCount * 100 / allParticipants;
        }
        holder.vote_option_result_tv_option_number.setText(optionNumber);
        holder.vote_option_result_tv_option_count.setText(title);
        holder.vote_option_result_tv_option_percent.setText(percent);
        holder.vote_option_result_progress_option_percent.setProgress(progressValue);
    }

    @Override
    public int getItemCount() {
        return modelVoteOptionResultList.size();
    }

    /**
     * Holds the four result views, looked up once per inflated row.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        private final TextView vote_option_result_tv_option_number;
        private final TextView vote_option_result_tv_option_count;
        private final TextView vote_option_result_tv_option_percent;
        private final ProgressBar vote_option_result_progress_option_percent;

        public MainHolder(View itemView) {
            super(itemView);
            vote_option_result_tv_option_number = (TextView) itemView.findViewById(R.id.vote_option_result_tv_option_number);
            vote_option_result_tv_option_count = (TextView) itemView.findViewById(R.id.vote_option_result_tv_option_count);
            vote_option_result_tv_option_percent = (TextView) itemView.findViewById(R.id.vote_option_result_tv_option_percent);
            vote_option_result_progress_option_percent = (ProgressBar) itemView.findViewById(R.id.vote_option_result_progress_option_percent);
        }

    }
}
