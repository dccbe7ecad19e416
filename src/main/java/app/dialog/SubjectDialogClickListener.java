/*
 * Handles the two buttons of SubjectListDialog2: action 0 dismisses the list, and any other action
 * opens a SubjectDialogFragment to create a new subject. The new dialog gets an empty id, name and
 * rating, color "2", and the list's parentId as dashboardId. It also gets references back to the
 * list dialog and to its AddIncomeFragment.
 */
package app.dialog;

import android.os.Bundle;
import android.view.View;

import ui.HostActivity;

import com.cyviza.apartment.activity.ActDashboard;

import app.ui.AddIncomeFragment;

public final class SubjectDialogClickListener implements View.OnClickListener
{

    public final SubjectListDialog2 fragment;
    public final int action;
    public SubjectDialogClickListener(SubjectListDialog2 fragment, int action)
    {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v)
    {
        switch (action)
        {
            case 0:
            {
                fragment.dismiss();
                break;
            }
            default: {
                String fragParent = fragment.parentId;
                // The activity must be both a HostActivity and an ActDashboard, since it is cast
                // to each.
                HostActivity hostAct = (HostActivity) fragment.getActivity();
                AddIncomeFragment addIn = fragment.subjectSelectListener;
                SubjectDialogFragment newFragment = new SubjectDialogFragment();
                androidx.fragment.app.Fragment f2;

                androidx.fragment.app.FragmentManager fm = ((ActDashboard) hostAct).getSupportFragmentManager();
                f2 = new SubjectDialogFragment();

                Bundle args = new Bundle();
                newFragment.activity = hostAct;
                newFragment.subjectId = "";
                newFragment.subjectName = "";
                newFragment.subjectColor = "2";
                newFragment.subjectRating = "";
                newFragment.dashboardId = fragParent;
                newFragment.colorAdapter = fragment;
                newFragment.fragmentManager = addIn;

                f2.setArguments(args);

                // Shown on the activity's fragment manager; this branch doesn't dismiss the list
                // dialog, so it stays open beneath.
                newFragment.show(fm, "fragment_CreateOrUodateSubject");

                break;

            }
        }
    }
}
