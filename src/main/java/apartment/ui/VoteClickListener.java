/*
 * Opens the vote dialog for one poll when its participate area or card is clicked. Both modes do
 * the same thing. Each fetches the Poll at the position stored at bind time and passes its
 * question, options, polling type as an int, comment flag, vote count, id and change flag to the
 * adapter's callback, which must be set.
 */
package apartment.ui;

import android.view.View;

import com.cyviza.apartment.Api.Poll;

import util.AppUtils;

public final class VoteClickListener implements View.OnClickListener {
    public final int mode;
    public final VoteAdapter adapter;
    public final int position;

    public VoteClickListener(VoteAdapter adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                Poll item = (Poll) adapter.votes.get(position);
                adapter.callback.openAddVoteDialog(item.getQuestion(), item.getOptions(), AppUtils.toInt(item.getPollingType()), item.getIsComment(), item.getCountVote(), item.getPollingId(), item.getCanChangeVote());
                break;
            }
            default: {
                Poll item = (Poll) adapter.votes.get(position);
                adapter.callback.openAddVoteDialog(item.getQuestion(), item.getOptions(), AppUtils.toInt(item.getPollingType()), item.getIsComment(), item.getCountVote(), item.getPollingId(), item.getCanChangeVote());
                break;
            }
        }
    }
}
