/*
 * Handles clicks for MessageFragment, with the action code picking the behavior. Code 0 opens an
 * AddMessageDialog for the fragment's tower. Any other code dismisses the fragment's loading
 * dialog and reloads its messages through loadMessagesLocal.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cyviza.apartment.activity.ActDashboard;

import app.dialog.AddMessageDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final int action;

    public final MessageFragment owner;

    public DialogClickListener(MessageFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                MessageFragment msgFragment = owner;
                FragmentManager fragmentManager = ((ActDashboard) msgFragment.getActivity()).getSupportFragmentManager();
                AddMessageDialog dialog = new AddMessageDialog();
                String tower = msgFragment.towerId;
                new AddMessageDialog();
                // The dialog gets the tower id as roleId and the fragment as its uploader;
                // selectedId "0" is passed to the dialog as is.
                dialog.roleId = tower;
                dialog.uploader = msgFragment;
                dialog.selectedId = "0";
                dialog.show(fragmentManager, "add message");
                return;
            default:
                owner.loadingDialog.dismiss();
                owner.loadMessagesLocal();
                return;
        }
    }
}
