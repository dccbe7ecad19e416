/*
 * Handles the buttons of a SubjectListDialog, building CreateExpenseDialog from the dialog's
 * subject name and from text made out of its AddExpenseFragment's image count.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.activity.ActExpensesTab;

import app.ui.AddExpenseFragment;
import text.ChargeTextBuilder;
import ui.HostActivity;

/**
 * Index 0 calls dismiss() on the dialog. Every other index opens CreateExpenseDialog for the
 * dialog's current subject.
 */
public final class SubjectClickListener2 implements View.OnClickListener{
    public final int index; public final SubjectListDialog subjectFragment;

    public SubjectClickListener2(SubjectListDialog fragment, int index) {
        this.index = index; subjectFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (index){
            case 0:
                subjectFragment.dismiss();
                break;
            default:
                String type = subjectFragment.subjectName;
                String text = ChargeTextBuilder.build(subjectFragment.subjectLoader.imageCount, "", new StringBuilder());
                // The host activity is cast to HostActivity here and to ActExpensesTab when
                // showing, so it must be of both types or a ClassCastException follows.
                HostActivity activity = (HostActivity) subjectFragment.getActivity();
                AddExpenseFragment loader = subjectFragment.subjectLoader;
                SubjectListDialog subjectDialog = subjectFragment;

                CreateExpenseDialog f = new CreateExpenseDialog();
                f.prepare("", type, "", text, "", activity, loader, subjectDialog);
                f.show(((ActExpensesTab) activity).getSupportFragmentManager(), "fragment_CreateOrUodateSubject");
                break;
        }
    }
}
