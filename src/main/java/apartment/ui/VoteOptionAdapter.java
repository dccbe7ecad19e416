/*
 * Binds poll options to checkbox rows. In mode 1 the user can pick options. A bound option that is
 * marked selected is also queued once in the shared Global.pendingRequests list, with its position
 * added to Global.historyItems. Checkbox changes go to SelectionCheckListener unless voteStatus is
 * "1" and openStatus is "0". In mode 2 every box is shown checked and disabled. Each row shows the
 * option number and title, with fixed fallback texts when either is null or blank.
 */
package apartment.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import views.LayoutInflater2;
import com.cyviza.apartment.Api.PollOption;
import com.cyviza.apartment.R;
import com.cyviza.apartment.activity.Global;
import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;

import java.util.List;

public final class VoteOptionAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter {
    /**
     * optionNumber and optionAddress hold the texts of the last bound row, and optionView holds
     * the last inflated row.
     */
    public String optionAddress;
    public String optionNumber;
    public View optionView;
    public final List options;
    public final int voteId;
    public final int mode;
    public final String voteStatus;
    public final String openStatus;
    public int selectedCount = 0;

    public VoteOptionAdapter(List options, int voteId, int mode, String voteStatus, String openStatus) {
        this.options = options;
        this.voteId = voteId;
        this.mode = mode;
        this.voteStatus = voteStatus;
        this.openStatus = openStatus;
    }

    @Override
    public final int getItemCount() {
        return this.options.size();
    }

    @Override
    public final void onBindViewHolder(androidx.recyclerview.widget.RecyclerView.ViewHolder holder, int position) {
        CheckableHolder checkableHolder = (CheckableHolder) holder;
        CheckBox box = checkableHolder.checkBox;
        PollOption option = (PollOption) this.options.get(position);

        // Cleared first so the setChecked calls below don't fire a listener left on a recycled
        // view.
        box.setOnCheckedChangeListener(null);
        if (this.mode == 1) {
            box.setEnabled(true);

            boolean pending = false;
            // pending becomes true if any queued request has the same polling option id; for
            // example, a queue holding ids 4 and 9 marks option 9 as pending.
            for (Object request : Global.pendingRequests) {
                pending = pending || ((PollOption) request).getPollingOptionId().equals(option.getPollingOptionId());
            }
            if (option.isSelected()) {
                box.setChecked(true);
                // Each selected option not yet pending is copied with its selected flag forced to
                // true and queued in the shared pending list. Its position is queued in history as
                // a string.
                if (!pending) {
                    Global.pendingRequests.add(new PollOption(option.getPollingOptionId(), option.getOptionNumber(), option.getOption(), option.getVoteCount(), true, option.getVoteDetail()));
                    Global.historyItems.add(String.valueOf(position));
                }
            } else {
                // A rebind keeps the box checked while its option is pending.
                box.setChecked(pending);
            }

            // In this state the box stays disabled with no listener, and the snackbar shows again
            // on every bind of such a row.
            if (this.voteStatus.equals("1") && this.openStatus.equals("0")) {
                box.setEnabled(false);
                HelperView.showSnackbar(
                                checkableHolder.itemView,
                                "شما قبلا در نظرسنجی شرکت کرده اید.",
                                Snackbar.LENGTH_LONG,
                                "",
                                null);
            } else {
                box.setOnCheckedChangeListener(new SelectionCheckListener(this, checkableHolder, option));
            }
        } else if (this.mode == 2) {
            // Mode 2 shows every option checked and locked; any other mode leaves the box as the
            // recycled view had it.
            box.setChecked(true);
            box.setEnabled(false);
        }

        // Blank means empty after trim, so "  " also gets the placeholder.
        if (option.getOptionNumber() == null || option.getOptionNumber().trim().equals("")) {
            this.optionNumber = "بدون شماره";
        } else {
            this.optionNumber = option.getOptionNumber().toString();
        }

        if (option.getOption() == null || option.getOption().trim().equals("")) {
            this.optionAddress = "بدون عنوان";
        } else {
            this.optionAddress = option.getOption().toString();
        }

        checkableHolder.titleView.setText(this.optionNumber);
        checkableHolder.subtitleView.setText(this.optionAddress);
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflated view is kept in optionView, and the holder's three views are found once
        // here, not on each bind.
        this.optionView = LayoutInflater2.inflate(parent, R.layout.view_vote_option, parent, false);
        CheckableHolder holder = new CheckableHolder(this.optionView);
        View view = this.optionView;
        holder.titleView = view.findViewById(R.id.vote_option_tv_option_number);
        holder.subtitleView = view.findViewById(R.id.vote_option_tv_option_title);
        holder.checkBox = view.findViewById(R.id.vote_option_checkbox);
        return holder;
    }
}
