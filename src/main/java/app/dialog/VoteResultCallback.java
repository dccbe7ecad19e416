/*
 * Passes a step number from the second vote step to VoteDetailsDialog.handleStepResult.
 */
package app.dialog;

public final class VoteResultCallback {
    public final VoteDetailsDialog voteDialog;

    public VoteResultCallback(VoteDetailsDialog voteDialog) {
        this.voteDialog = voteDialog;
    }

    public void onResult(int step) {
        voteDialog.handleStepResult(step);
    }
}
