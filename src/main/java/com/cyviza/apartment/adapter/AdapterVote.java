/*
 * Lists votes in a RecyclerView and sets what each row does when tapped, based on the vote's
 * status string. Each bind fills the title, send date and end text, with resource fallbacks read
 * through Global.appContext. For status "2", both the row card and its participate button show an
 * ended message. For status "1", both open the first detail dialog of the FragmentVote passed in.
 * The title, date and participation values are adapter-level fields, so after binding they hold
 * the values of the last bound row, not per-row state.
 */
package com.cyviza.apartment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.cyviza.apartment.Api.RetroGetVoteData;
import com.cyviza.apartment.Api.RetroGetVoteOption;
import com.cyviza.apartment.R;
import com.cyviza.apartment.Utiles.Utiles;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.fragment.FragmentVote;
import com.cyviza.apartment.helper.JalaliCalendar;
import com.cyviza.apartment.interfaces.FragmentVoteReloadRecyclerVote;

import java.util.Calendar;
import java.util.List;

public class AdapterVote extends RecyclerView.Adapter<AdapterVote.MainHolder> {
    /**
     * Scratch values rewritten on every bind just before they are set on the holder; nothing reads
     * them between rows.
     */
    String title = "";
    String startDate = "";
    String endDate = "";
    private View view;
    private Context context;
    private List<RetroGetVoteData> retroGetVoteData;
    private FragmentVoteReloadRecyclerVote fragmentVoteReloadRecyclerVote;
    private FragmentVote fragmentVote;
    /**
     * Starts as the constructor value and is overwritten with "1" by any bind whose vote has a
     * selected option. Nothing in this class sets it back.
     */
    private String isParticipate;

    public AdapterVote(Context context, List<RetroGetVoteData> retroGetVoteData, FragmentVoteReloadRecyclerVote fragmentVoteReloadRecyclerVote, FragmentVote fragmentVote, String isParticipate) {
        this.context = context;
        this.retroGetVoteData = retroGetVoteData;
        this.fragmentVoteReloadRecyclerVote = fragmentVoteReloadRecyclerVote;
        this.fragmentVote = fragmentVote;
        this.isParticipate = isParticipate;

    }

    @Override
    public MainHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Holds the most recently inflated row. The ended-vote snackbars anchor on the tapped row.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.view_votes_items, viewGroup, false);
        return new MainHolder(view);
    }

    @Override
    public void onBindViewHolder(MainHolder holder, final int position) {
        final RetroGetVoteData RvGetVoteData = retroGetVoteData.get(position);
        // A null or blank title falls back to noTitle, read through Global.appContext.
        if (RvGetVoteData.getVoteTitle() == null || RvGetVoteData.getVoteTitle().toString().trim().equals("")) {
            title = Global.appContext.getResources().getString(R.string.noTitle);
        } else {
            title = RvGetVoteData.getVoteTitle().toString().trim();
        }
        // A null or empty send date shows the noName string instead of a blank field.
        if (RvGetVoteData.getSendDate() == null || RvGetVoteData.getSendDate().equals("")) {
            startDate = Global.appContext.getResources().getString(R.string.noName);
        } else {
            startDate = RvGetVoteData.getSendDate();
        }
        // getStatus() is compared with equals, so every vote must carry a non-null status. Status
        // "2" shows vote_ended in place of the deadline, even when a deadline is present.
        if (RvGetVoteData.getStatus().equals("2")) {
            endDate = Global.appContext.getResources().getString(R.string.vote_ended);
        } else if (RvGetVoteData.getDeadLine() == null || RvGetVoteData.getDeadLine().equals("")) {
            endDate = Global.appContext.getResources().getString(R.string.noName);
            holder.vote_tv_participate.setText(Global.appContext.getResources().getString(R.string.vote_participate));
            holder.vote_layout_participate.setBackgroundResource(R.drawable.frame_buttom);
        } else {
            endDate = RvGetVoteData.getDeadLine();
            // The participate label and frame_buttom background are set whenever the status is
            // not "2". Status "2" later switches the background to frame_buttom_gray.
            holder.vote_tv_participate.setText(Global.appContext.getResources().getString(R.string.vote_participate));
            holder.vote_layout_participate.setBackgroundResource(R.drawable.frame_buttom);
        }

        holder.vote_tv_title.setText(title);
        holder.vote_tv_start.setText(startDate);
        holder.vote_tv_end.setText(endDate);
        // Marks participation when any of this vote's options is selected. A vote with an empty
        // option list leaves the field unchanged. getVoteOption() must not return null.
        for (int i = 0; i < RvGetVoteData.getVoteOption().size(); i++) {
            if (RvGetVoteData.getVoteOption().get(i).isVoteIsSelect()) {
                isParticipate = "1";
            }
        }

        // Statuses other than "1" and "2" set no click listeners, so a recycled holder keeps the
        // listeners left by its previous bind. For status "2", the button and the card show the
        // same long ended-vote snackbar, whose action carries the same text and a null listener.
        if (RvGetVoteData.getStatus().equals("2")) {
            holder.vote_layout_participate.setOnClickListener(view -> Snackbar.make(view, "نظرسنجی اتمام یافته است!", Snackbar.LENGTH_LONG).setAction("نظرسنجی اتمام یافته است!", null).show());

            holder.vote_cardview_vote.setOnClickListener(view -> Snackbar.make(view, "نظرسنجی اتمام یافته است!", Snackbar.LENGTH_LONG).setAction("نظرسنجی اتمام یافته است!", null).show());
            holder.vote_layout_participate.setBackgroundResource(R.drawable.frame_buttom_gray);
      }
        else if (RvGetVoteData.getStatus().equals("1")) {
            // The lambda calls retroGetVoteData.get(position) at tap time with the position
            // captured at bind, so the dialog shows whichever vote sits at that index when tapped.
            // The multiple-choice value is parsed to an int through Utiles.parseNumber, and the
            // literal "0" is passed as the eighth argument rather than a row value.
            holder.vote_layout_participate.setOnClickListener(view -> fragmentVote.showDialogVoteDetailsStep1(retroGetVoteData.get(position).getVoteTitle(),
                    retroGetVoteData.get(position).getVoteOption(), Utiles.parseNumber(retroGetVoteData.get(position).getIsMultipleChoice()),
                    retroGetVoteData.get(position).getHasDescription(), retroGetVoteData.get(position).getVotersNumber(), retroGetVoteData.get(position).getVoteID(), retroGetVoteData.get(position).getIsChangeAble(), "0", retroGetVoteData.get(position).getStatus()));

            holder.vote_cardview_vote.setOnClickListener(view -> fragmentVote.showDialogVoteDetailsStep1(retroGetVoteData.get(position).getVoteTitle(),
                    retroGetVoteData.get(position).getVoteOption(), Utiles.parseNumber(retroGetVoteData.get(position).getIsMultipleChoice()),
                    retroGetVoteData.get(position).getHasDescription(), retroGetVoteData.get(position).getVotersNumber(), retroGetVoteData.get(position).getVoteID(), retroGetVoteData.get(position).getIsChangeAble(), "0", retroGetVoteData.get(position).getStatus()));

        }
    }

    /**
     * Builds a date text from a new JalaliCalendar moved forward by the deadline, parsed as a
     * number of days. For a deadline of "10", it advances the calendar ten days, then joins the
     * year, the MONTH field minus one and the day of month with slashes, without zero padding.
     */
    private String addDays(RetroGetVoteData mVote) {
        JalaliCalendar calendar = new JalaliCalendar();
        calendar.add(Calendar.DAY_OF_YEAR, Utiles.parseNumber(mVote.getDeadLine()));
        return calendar.get(Calendar.YEAR) + "/" + (calendar.get(Calendar.MONTH) - 1)  + "/" + calendar.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    public int getItemCount() {
        return retroGetVoteData.size();
    }

    /**
     * Caches the row's six views, looked up once when the row is inflated.
     */
    public static class MainHolder extends RecyclerView.ViewHolder {
        private TextView vote_tv_title;
        private TextView vote_tv_start;
        private TextView vote_tv_end;
        private TextView vote_tv_participate;
        private LinearLayout vote_layout_participate;
        private CardView vote_cardview_vote;

        public MainHolder(View itemView) {
            super(itemView);
            vote_tv_title = (TextView) itemView.findViewById(R.id.vote_tv_title);
            vote_tv_start = (TextView) itemView.findViewById(R.id.vote_tv_start);
            vote_tv_end = (TextView) itemView.findViewById(R.id.vote_tv_end);
            vote_tv_participate = (TextView) itemView.findViewById(R.id.vote_tv_participate);
            vote_layout_participate = (LinearLayout) itemView.findViewById(R.id.vote_layout_participate);
            vote_cardview_vote = (CardView) itemView.findViewById(R.id.vote_cardview_vote);
        }
    }
}
