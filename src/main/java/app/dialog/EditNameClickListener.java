/*
 * Handles clicks for an AddSuiteDialog. Each instance keeps one action code and acts only on the
 * owner passed in, so it carries no other state.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

/**
 * Action 0 calls dismiss() on AddSuiteDialog and then opens a GetTowerDialog tagged
 * "fragment_edit_name" with a "title" argument. Any other action only calls dismiss().
 */
public final class EditNameClickListener implements View.OnClickListener {
    public final int action;
    public final AddSuiteDialog owner;

    public EditNameClickListener(AddSuiteDialog dialog, int id) {
        action = id;
        owner = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                owner.dismiss();
                FragmentManager fragmentManager;
                fragmentManager = owner.getFragmentManager();
                GetTowerDialog editNameDialog = new GetTowerDialog();
                Bundle bundle = new Bundle();
                bundle.putString("title", "Some Title");
                editNameDialog.setArguments(bundle);
                editNameDialog.show(fragmentManager, "fragment_edit_name");
                break;
            default:
                owner.dismiss();
                break;
        }
    }

}
