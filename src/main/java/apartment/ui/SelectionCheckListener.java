/*
 * Keeps Global.pendingRequests in step with the poll option check boxes of a VoteOptionAdapter.
 * voteId 1 acts as single choice, and voteId 2 as multiple choice, adding a selected copy of an
 * option on check and removing it on uncheck. Any other voteId changes nothing.
 */
package apartment.ui;

import android.widget.CompoundButton;

import com.cyviza.apartment.Api.PollOption;
import com.cyviza.apartment.activity.Global;

import java.util.List;

public final class SelectionCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final VoteOptionAdapter owner;
    public final CheckableHolder holder;
    public final PollOption item;

    public SelectionCheckListener(VoteOptionAdapter owner, CheckableHolder holder, PollOption item) {
        this.owner = owner;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        CompoundButton changeBox = holder.checkBox;
        VoteOptionAdapter voteAdapter = owner;
        PollOption item = this.item;
        List<PollOption> multi = voteAdapter.options;
        if (voteAdapter.voteId == 1) {
            // In single-choice mode, deselect every previously selected option once
            if (voteAdapter.selectedCount == 0) {
                for (int index = 0; index < multi.size(); index++) {
                    if (multi.get(index).isSelected()) {
                        multi.set(index, new PollOption(multi.get(index).getPollingOptionId(), multi.get(index).getOptionNumber(), multi.get(index).getOption(), multi.get(index).getVoteCount(), false, multi.get(index).getVoteDetail()));
                        if (Global.pendingRequests.size() > 0) {
                            voteAdapter.notifyDataSetChanged();
                            changeBox.setChecked(true);
                        }
                    }
                }
                voteAdapter.selectedCount++;
            }
            // A check replaces whatever was pending with a copy of this option flagged selected,
            // so in this mode the list holds at most one entry after each change.
            if (isChecked) {
                // If an earlier choice is still pending, the list is redrawn and this box is set
                // back to checked.
                if (Global.pendingRequests.size() > 0) {
                    voteAdapter.notifyDataSetChanged();
                    changeBox.setChecked(true);
                }
                Global.pendingRequests.clear();
                Global.pendingRequests.add(new PollOption(item.getPollingOptionId(), item.getOptionNumber(), item.getOption(), item.getVoteCount(), true, item.getVoteDetail()));
            } else if (true != isChecked) {
                Global.pendingRequests.clear();
            }
        } else if (voteAdapter.voteId == 2) {
            if (isChecked) {
                Global.pendingRequests.add(new PollOption(item.getPollingOptionId(), item.getOptionNumber(), item.getOption(), item.getVoteCount(), true, item.getVoteDetail()));
            } else if (true != isChecked) {
                String optionId = item.getPollingOptionId();
                int removeIndex = -1;
                // The loop keeps the last matching index, so only one copy is removed per uncheck.
                // For example, pending ids A, B, A lose index 2.
                for (int index2 = 0; index2 < Global.pendingRequests.size(); index2++) {
                    if (((PollOption) Global.pendingRequests.get(index2)).getPollingOptionId().equals(optionId)) {
                        removeIndex = index2;
                    }
                }
                if (removeIndex != -1) {
                    Global.pendingRequests.remove(removeIndex);
                }
            }
        }
    }
}
