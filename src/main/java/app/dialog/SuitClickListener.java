package app.dialog;

import android.view.View;

import com.cyviza.apartment.R;

import com.google.android.material.snackbar.Snackbar;

/**
 * Click handler for the create/edit expense-subject dialog: 0 closes, 1 validates the title and
 * saves (edit when a subjectId is set, otherwise create), any other value retries the same way after
 * a connection failure.
 */
public final class SuitClickListener implements View.OnClickListener {
    public final CreateExpenseDialog owner;
    public final int action;

    public SuitClickListener(CreateExpenseDialog owner, int action) {
        this.owner = owner;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                owner.dismiss();
                return;
            case 1:
                owner.subjectTitle = owner.titleEdit.getText().toString();
                if (owner.subjectTitle.equals("")) {
                    Snackbar.make(owner.rootView, owner.getString(R.string.msg_subject_name_not_valid), Snackbar.LENGTH_SHORT).show();
                    owner.titleEdit.requestFocus();
                } else if (!owner.subjectId.equals("")) {
                    CreateExpenseDialog.submit(owner, "dialog_subject_edite");
                } else {
                    CreateExpenseDialog.submit(owner, "dialog_subject_create");
                }
                return;
            default:
                owner.noNetDialog.dismiss();
                CreateExpenseDialog.submit(owner, owner.subjectId.equals("") ? "dialog_subject_create" : "dialog_subject_edite");
        }
    }
}
