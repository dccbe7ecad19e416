/*
 * Handles the create-or-edit subject dialog's buttons and the retry from its no-network dialog.
 * Both submitting paths choose the create or edit tag by whether subjectId is empty.
 */
package app.dialog;

import android.view.View;

import com.cyviza.apartment.R;

import com.google.android.material.snackbar.Snackbar;

/**
 * Kind 0 only calls dismiss(). Kind 1 validates and submits. Any other kind is the retry
 * after the no-network dialog.
 */
public final class SubjectDialogClick implements View.OnClickListener {
    public final int kind;

    public final CreateExpenseDialog owner;

    public SubjectDialogClick(CreateExpenseDialog owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.owner.dismiss();
                return;
                
            case 1:
                CreateExpenseDialog submitDialog = this.owner;
                // The field is written before validation so that submit reads the text just typed.
                submitDialog.subjectTitle = submitDialog.titleEdit.getText().toString();
                // Only an exactly empty title is rejected; a title of spaces passes and is
                // submitted.
                if (submitDialog.subjectTitle.equals("")) {
                    Snackbar.make(submitDialog.rootView, submitDialog.getString(R.string.msg_subject_name_not_valid), Snackbar.LENGTH_SHORT).show();
                    submitDialog.titleEdit.requestFocus();
                    
                } else if (submitDialog.subjectId.equals("")) {
                    CreateExpenseDialog.submit(submitDialog, "dialog_subject_create");
                } else {
                    CreateExpenseDialog.submit(submitDialog, "dialog_subject_edite");
                }
                return;
                
            default:
                CreateExpenseDialog submitDialog2 = this.owner;
                // The retry path dismisses noNetDialog first and then submits with the create or edit tag.
                submitDialog2.noNetDialog.dismiss();
                CreateExpenseDialog.submit(submitDialog2, submitDialog2.subjectId.equals("") ? "dialog_subject_create" : "dialog_subject_edite");
                return;
        }
    }
}
