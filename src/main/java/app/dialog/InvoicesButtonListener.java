/*
 * A click listener that closes InvoicesFragment. It refreshes the balance, form and list of its
 * AddTransferFragment, steps the ActDashboard back, and dismisses the dialog.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.activity.ActDashboard;

public final class InvoicesButtonListener implements View.OnClickListener {
    /**
     * The value 0 comes from the close button. Any other value, such as 1 from the hidden add
     * button, takes the default branch.
     */
    public final int buttonIndex;
    public final InvoicesFragment owner;

    public InvoicesButtonListener(InvoicesFragment invoicesFragment, int index) {
        this.buttonIndex = index;
        this.owner = invoicesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.buttonIndex) {
            // Steps back first, then reloads the balance, resumes the list and resets the form.
            case 0 -> {
                InvoicesFragment invoicesFragment = owner;
                ((ActDashboard) invoicesFragment.getActivity()).onBackPressed();
                invoicesFragment.parentController.loadBalance();
                invoicesFragment.parentController.listFragment.onResume();
                invoicesFragment.parentController.resetForm();
                invoicesFragment.dismiss();
                return;
            }
            // Same steps, but the form is reset before stepping back.
            default -> {
                InvoicesFragment invoicesFragment = owner;
                invoicesFragment.parentController.loadBalance();
                invoicesFragment.parentController.resetForm();
                ((ActDashboard) invoicesFragment.getActivity()).onBackPressed();
                invoicesFragment.parentController.listFragment.onResume();
                invoicesFragment.dismiss();
                return;
            }
        }
    }
}
