/*
 * Handles every click in the comment dialog, with one listener instance per control, and picks its
 * behaviour from the action code passed at construction. Action 0 submits the comment. It fills in
 * missing values on the owning CommentDialogFragment, shows the host activity's loading dialog and
 * queues the request, whose reply goes to a TaggedCallback tagged 9. Actions 1, 2 and any other
 * value select the good, medium or low rating. Each writes "3", "2" or "1" into the fragment's
 * shared rating field and repaints the three icons and labels so only the chosen one is
 * highlighted.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.R;
import com.cyviza.apartment.Api.ApartmentApi;
import com.cyviza.apartment.activity.ActDashboard;
import com.cyviza.apartment.activity.Global;

import java.util.Objects;

import app.callbacks.TaggedCallback;

public final class CommentClickListener implements View.OnClickListener {
    /**
     * Fixed per instance; CommentDialogFragment wires 0 to the send button and 1, 2 and 3 to the
     * good, medium and low rows, so 3 reaches the default branch.
     */
    public final int action;
    public final CommentDialogFragment owner;

    public CommentClickListener(CommentDialogFragment commentDialogFragment, int i) {
        this.action = i;
        this.owner = commentDialogFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CommentDialogFragment commentDialogFragment = this.owner;
                // The title is sent as it stands, so a dialog that never got a title sends an
                // empty string rather than null.
                if (commentDialogFragment.title == null) {
                    commentDialogFragment.title = "";
                }
                // The host must be an ActDashboard, or the cast throws ClassCastException; a
                // detached fragment with a null activity fails requireNonNull before any request
                // is made.
                ActDashboard actDashboard = (ActDashboard) commentDialogFragment.getActivity();
                Objects.requireNonNull(actDashboard);
                // dashboardId is overwritten with the host's userRole on every send, whatever it
                // held before.
                commentDialogFragment.dashboardId = String.valueOf(actDashboard.userRole);
                ActDashboard actDashboard2 = (ActDashboard) commentDialogFragment.getActivity();
                Objects.requireNonNull(actDashboard2);
                // The loading dialog belongs to the activity, not this fragment, and is shown
                // before the call is queued; the comment text is trimmed, so leading and trailing
                // spaces never reach the server.
                actDashboard2.loadingDialog.show();
                (Global.tokenRetrofit.create(ApartmentApi.class)).sendCommentServices(commentDialogFragment.dashboardId, commentDialogFragment.title, commentDialogFragment.subjectId, commentDialogFragment.commentInput.getText().toString().trim() + "", commentDialogFragment.serviceId, commentDialogFragment.rating).enqueue(new TaggedCallback(9, commentDialogFragment));
                return;
            case 1:
                CommentDialogFragment commentDialogFragment2 = this.owner;
                // Clicking the rating that is already selected returns early and skips the
                // repaint; because onViewCreated starts rating at "3", a first click on good does
                // nothing.
                if (commentDialogFragment2.rating.equals("3")) {
                    return;
                }
                commentDialogFragment2.rating = "3";
                commentDialogFragment2.goodImage.setImageResource(R.drawable.ic_good_enable);
                commentDialogFragment2.mediumImage.setImageResource(R.drawable.ic_normal_disable);
                commentDialogFragment2.lowImage.setImageResource(R.drawable.ic_low_disable);
                commentDialogFragment2.goodText.setTextColor(commentDialogFragment2.requireContext().getColor(R.color.colorPrimaryDark));
                commentDialogFragment2.mediumText.setTextColor(commentDialogFragment2.requireContext().getColor(R.color.gray));
                commentDialogFragment2.lowText.setTextColor(commentDialogFragment2.requireContext().getColor(R.color.gray));
                return;
            case 2:
                CommentDialogFragment commentDialogFragment3 = this.owner;
                if (commentDialogFragment3.rating.equals("2")) {
                    return;
                }
                commentDialogFragment3.rating = "2";
                commentDialogFragment3.goodImage.setImageResource(R.drawable.ic_good_disable);
                commentDialogFragment3.mediumImage.setImageResource(R.drawable.ic_normal_enable);
                commentDialogFragment3.lowImage.setImageResource(R.drawable.ic_low_disable);
                commentDialogFragment3.goodText.setTextColor(commentDialogFragment3.requireContext().getColor(R.color.gray));
                commentDialogFragment3.mediumText.setTextColor(commentDialogFragment3.requireContext().getColor(R.color.colorPrimaryDark));
                commentDialogFragment3.lowText.setTextColor(commentDialogFragment3.requireContext().getColor(R.color.gray));
                return;
            // Only the low row, action 3, reaches this branch; it mirrors the others, enabling the
            // low icon and giving its label the primary dark color.
            default:
                CommentDialogFragment commentDialogFragment4 = this.owner;
                if (commentDialogFragment4.rating.equals("1")) {
                    return;
                }
                commentDialogFragment4.rating = "1";
                commentDialogFragment4.goodImage.setImageResource(R.drawable.ic_good_disable);
                commentDialogFragment4.mediumImage.setImageResource(R.drawable.ic_normal_disable);
                commentDialogFragment4.lowImage.setImageResource(R.drawable.ic_low_enable);
                commentDialogFragment4.goodText.setTextColor(commentDialogFragment4.requireContext().getColor(R.color.gray));
                commentDialogFragment4.mediumText.setTextColor(commentDialogFragment4.requireContext().getColor(R.color.gray));
                commentDialogFragment4.lowText.setTextColor(commentDialogFragment4.requireContext().getColor(R.color.colorPrimaryDark));
                return;
        }
    }
}
