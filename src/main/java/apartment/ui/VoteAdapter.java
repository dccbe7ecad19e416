/*
 * Shows a list of polls; each row has a title, a start text, an end text and a participate area.
 * Binding picks fallback strings for missing values, then sets the row's click listeners by
 * status. Status "2" opens the finished-vote review, "1" opens the vote dialog through
 * VoteClickListener, and any other status clears both listeners. getStatus must not return null,
 * because equals is called on its result.
 */
package apartment.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.cyviza.apartment.Api.Poll;
import com.cyviza.apartment.Api.PollOption;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;

import java.util.ArrayList;

import app.ui.VoteListFragment;
import views.LayoutInflater2;

public final class VoteAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * Holds Poll objects and must be set before the RecyclerView asks for the item count.
     */
    public ArrayList votes;
    public VoteListFragment callback;
    /**
     * titleValue, startValue and endValue are shared by all rows and overwritten on each bind, so
     * after binding they hold the text of the last bound row.
     */
    public String titleValue;
    public String startValue;
    public String endValue;
    /**
     * Set on each onCreateViewHolder, so it points at the most recently inflated row.
     */
    public View inflatedView;

    public VoteAdapter() {
        super();
    }

    @Override
    public final int getItemCount() {
        return votes.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int index) {
        VoteViewHolder voteHodler = (VoteViewHolder)holder;
        View participationLayout = voteHodler.participateLayout;
        Poll vote = (Poll) votes.get(index);
        // The question is trimmed before display, so "  Lift repair " shows as "Lift repair"; a
        // null or blank question gives noTitle.
        if (vote.getQuestion() != null && !vote.getQuestion().toString().trim().equals(""))
            titleValue = vote.getQuestion().toString().trim();
        else
            titleValue = Global.appContext.getResources().getString(R.string.noTitle);

        // Unlike the question, the show date is not trimmed; a null or empty date gives the noName
        // string.
        if (vote.getShowDate() != null && !vote.getShowDate().equals(""))
            startValue = vote.getShowDate();
        else
            startValue = Global.appContext.getResources().getString(R.string.noName);

        // An ended vote (status "2") shows vote_ended whatever its deadline. Every vote that is
        // not ended gets the participate text and frame_buttom background.
        if (vote.getStatus().equals("2"))
            endValue = Global.appContext.getResources().getString(R.string.vote_ended);
        else if (vote.getDeadTime() != null && !vote.getDeadTime().equals(""))
        {
            endValue = vote.getDeadTime();
            voteHodler.participateText.setText(Global.appContext.getResources().getString(R.string.vote_participate));
            participationLayout.setBackgroundResource(R.drawable.frame_buttom);
        }
        else
        {
            endValue = Global.appContext.getResources().getString(R.string.noName);
            voteHodler.participateText.setText(Global.appContext.getResources().getString(R.string.vote_participate));
            participationLayout.setBackgroundResource(R.drawable.frame_buttom);
        }

        TextView titleView = voteHodler.titleText;
        View cardView = voteHodler.voteCard;
        titleView.setText(titleValue);
        voteHodler.startText.setText(startValue);
        voteHodler.endText.setText(endValue);

        for (int i = 0; i < vote.getOptions().size(); i++)
        {
            PollOption option = (PollOption) vote.getOptions().get(i);
        }

        // status "2" is a finished vote, "1" an open one
        if (vote.getStatus().equals("2"))
        {
            // The finished-vote listeners get only this adapter and a mode, not the row position.
            // The gray background set next replaces any earlier one.
            participationLayout.setOnClickListener(new ReviewFinishedClickListener(this, 0));
            cardView.setOnClickListener(new ReviewFinishedClickListener(this, 1));
            participationLayout.setBackgroundResource(R.drawable.frame_buttom_gray);
        }
        else if (vote.getStatus().equals("1"))
        {
            participationLayout.setOnClickListener(new VoteClickListener(this, index, 0));
            cardView.setOnClickListener(new VoteClickListener(this, index, 1));
        }
        else
        {
            // Clearing is needed because recycled holders keep the listeners from the row they
            // showed before.
            participationLayout.setOnClickListener(null);
            cardView.setOnClickListener(null);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each call inflates a new row and overwrites the shared inflatedView field.
        inflatedView  = LayoutInflater2.inflate(parent, R.layout.view_votes_items, parent, false);
        VoteViewHolder voteHodler = new VoteViewHolder(inflatedView);
        View view = inflatedView;
        voteHodler.titleText = (TextView)view.findViewById(R.id.vote_tv_title);
        voteHodler.startText = (TextView)view.findViewById(R.id.vote_tv_start);
        voteHodler.endText = (TextView)view.findViewById(R.id.vote_tv_end);
        voteHodler.participateText = (TextView)view.findViewById(R.id.vote_tv_participate);
        voteHodler.participateLayout = (LinearLayout)view.findViewById(R.id.vote_layout_participate);
        voteHodler.voteCard = (CardView)view.findViewById(R.id.vote_cardview_vote);

        return voteHodler;
    }
}
