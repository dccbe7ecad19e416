/*
 * Handles the vote details dialog's submit area (kind 0) and close button (any other kind),
 * deciding on "0"/"1" flag strings read from the dialog. With isParticipated "0", allowMultiple
 * "0" submits at once and "1" opens the second step; each does so only when Global.pendingRequests
 * has entries, otherwise a toast appears. With isParticipated "1", allowMultiple "1" always opens
 * the second step, even with no selections. Otherwise ownerId "0" shows a snackbar, and ownerId
 * "1" submits or shows the toast as above. Any other combination does nothing.
 */
package app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.cyviza.apartment.activity.Global;

import com.cyviza.apartment.helper.HelperView;
import com.google.android.material.snackbar.Snackbar;

public final class VoteDetailsClick implements View.OnClickListener {
    public final int kind;

    public final VoteDetailsDialog owner;

    public VoteDetailsClick(VoteDetailsDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VoteDetailsDialog voteDetailsDialog = this.owner;
                boolean equals = voteDetailsDialog.isParticipated.equals("0");
                if (equals) {
                    if (voteDetailsDialog.allowMultiple.equals("0")) {
                        // The selections live in the shared Global.pendingRequests, not in the
                        // dialog, and only its size decides between submitting and the toast.
                        if (Global.pendingRequests.size() > 0) {
                            voteDetailsDialog.submitVotes();
                            return;
                        } else if (Global.pendingRequests.size() == 0) {
                            Context context2 = voteDetailsDialog.getActivity();
                            Toast.makeText(context2, "شما هیچ گزینه ایی را انتخاب نکرده اید", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            return;
                        }
                    } else if (voteDetailsDialog.allowMultiple.equals("1")) {
                        // A multiple-answer poll goes to the second step, which receives the
                        // pending selections themselves.
                        if (Global.pendingRequests.size() > 0) {
                            voteDetailsDialog.showStep2(Global.pendingRequests);
                            return;
                        } else if (Global.pendingRequests.size() == 0) {
                            Context context3 = voteDetailsDialog.getActivity();
                            Toast.makeText(context3, "شما هیچ گزینه ایی را انتخاب نکرده اید", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else if (voteDetailsDialog.isParticipated.equals("1") && voteDetailsDialog.allowMultiple.equals("1")) {
                    voteDetailsDialog.showStep2(Global.pendingRequests);
                    return;
                } else if (voteDetailsDialog.isParticipated.equals("1") && voteDetailsDialog.ownerId.equals("0")) {
                    View view2 = voteDetailsDialog.rootView;
                    HelperView.showSnackbar(view2, "شما قبلا در نظرسنجی شرکت کرده اید.", Snackbar.LENGTH_LONG, "", null);
                    return;
                } else if (voteDetailsDialog.isParticipated.equals("1") && voteDetailsDialog.ownerId.equals("1")) {
                    if (Global.pendingRequests.size() > 0) {
                        voteDetailsDialog.submitVotes();
                        return;
                    } else if (Global.pendingRequests.size() == 0) {
                        Context context4 = voteDetailsDialog.getActivity();
                        Toast.makeText(context4, "شما هیچ گزینه ایی را انتخاب نکرده اید", Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        return;
                    }
                } else {
                    return;
                }
                
            default:
                // The shared selections are cleared before the reload so the next dialog starts
                // with none. The host then reloads its votes, and this dialog closes.
                Global.pendingRequests.clear();
                VoteDetailsDialog voteDetailsDialog2 = this.owner;
                voteDetailsDialog2.dialogHost.reloadVotes();
                voteDetailsDialog2.dismiss();
                return;
        }
    }
}
