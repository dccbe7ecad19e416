package app.dialog;

import android.os.Bundle;
import android.view.View;

import com.cyviza.apartment.activity.ActDashboard;

import app.ui.AddIncomeFragment;

/**
 * Action 0 is the close button. Any other action opens SubjectDialogFragment to create a subject.
 */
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
                fragment.W(false, false);
                break;
            }
            default: {
                String fragParent = fragment.parentId;
                f.h_2 hostAct = fragment.g();
                AddIncomeFragment addIn = fragment.subjectSelectListener;
                SubjectDialogFragment newFragment = new SubjectDialogFragment();
                androidx.fragment.app.v_2 f2;

                // This cast requires an ActDashboard host.
                androidx.fragment.app.l0_2 fm = ((ActDashboard) hostAct).n();
                // The Bundle goes to this separate instance, not to newFragment. newFragment
                // receives its values only through the fields set below.
                f2 = new SubjectDialogFragment();

                Bundle args = new Bundle();
                newFragment.activity = hostAct;
                newFragment.subjectId = "";
                newFragment.subjectName = "";
                // Type "2" matches the type SubjectListDialog2 lists, so a new subject fits that
                // list.
                newFragment.subjectType = "2";
                newFragment.subjectDescription = "";
                newFragment.parentId = fragParent;
                newFragment.listDialog = fragment;
                newFragment.subjectSelectListener = addIn;

                f2.Q(args);

                newFragment.Y(fm, "fragment_CreateOrUodateSubject");

                break;

            }
        }
    }
}
